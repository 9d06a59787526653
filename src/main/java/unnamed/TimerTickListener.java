/*
 * Declares a listener type that inherits DialogController and adds nothing.
 */
package unnamed;

public interface TimerTickListener extends DialogController {
}
