/*
 * Two display modes, Composite and Single, with no fields or behaviour of their own.
 */
package unnamed;

public enum DisplayMode {

    Composite,

    Single,
}
