/*
 * Declares an empty abstract base that implements Handler and adds no members.
 */
package unnamed;

public abstract class AbstractHandler implements Handler {

}
