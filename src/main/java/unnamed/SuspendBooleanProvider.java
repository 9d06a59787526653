/*
 * Declares a Kotlin-style suspending call that yields a Boolean through the given continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public interface SuspendBooleanProvider {
    Object awaitBoolean (Continuation<? super Boolean> continuation);
}
