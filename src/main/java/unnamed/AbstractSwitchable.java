/*
 * Base Switchable whose switchTo returns null for either requested state.
 */
package unnamed;

public abstract class AbstractSwitchable implements Switchable {
  @Override
  public Switchable switchTo(boolean to) {
    return null;
  }
}
