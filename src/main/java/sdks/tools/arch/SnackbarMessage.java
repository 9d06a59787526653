/*
 * SingleLiveEvent of Integer values, so each set value is delivered at most once.
 */
package sdks.tools.arch;

public final class SnackbarMessage extends SingleLiveEvent<Integer> {
}
