/*
 * Runs an action that takes no input without having to pass Unit.
 */
package unnamed

fun <Result> Action<Unit, Result>.perform(): Result {
    return perform(Unit)
}
