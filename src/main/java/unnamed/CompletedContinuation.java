/*
 * Immutable record of a finished continuation: its result plus an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancel cause. Value equality, hashing and the
 * text form cover all five fields, and copy builds a new instance from an existing one under a bit
 * mask.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class CompletedContinuation {
  public final Object result;
  @Nullable
  public final CancelHandler cancelHandler;
  @Nullable
  public final Function1<Throwable, Unit> onCancellation;
  @Nullable
  public final Object idempotentResume;
  @Nullable
  public final Throwable cancelCause;

  public CompletedContinuation(Object result0, CancelHandler cancelHandler0, Function1<? super Throwable, Unit> onCancellation0, @Nullable Object idempotentResume0, @Nullable Throwable cancelCause0) {
    super();
    result = result0;
    cancelHandler = cancelHandler0;
    onCancellation = (Function1<Throwable, Unit>) onCancellation0;
    idempotentResume = idempotentResume0;
    cancelCause = cancelCause0;
  }

  // Each set bit of n replaces the matching argument with null.
  public CompletedContinuation(Object result0, CancelHandler cancelHandler0, Function1 onCancellation0, Object idempotentResume0, Throwable cancelCause0, int n) {
    // Bit 1 is not checked, so result is always passed through; for example n = 6 nulls
    // cancelHandler and onCancellation and keeps the rest.
    this(result0,
        (n & 2) != 0 ? null : cancelHandler0,
        (n & 4) != 0 ? null : onCancellation0,
        (n & 8) != 0 ? null : idempotentResume0,
        (n & 16) != 0 ? null : cancelCause0);
  }

  // Only cancelHandler and cancelCause take the given values; the other fields are kept when their bit is set, else cleared.
  public static CompletedContinuation copy(CompletedContinuation completedContinuation, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int n) {
    // For example n = 1 keeps the old result, takes the given cancelHandler and cancelCause, and
    // leaves onCancellation and idempotentResume null; n = 31 keeps every field of the original.
    Object result1 = (n & 1) != 0 ? completedContinuation.result : null;
    CancelHandler cancelHandler1 = (n & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
    Function1 onCancellation1 = (n & 4) != 0 ? completedContinuation.onCancellation : null;
    Object idempotentResume1 = (n & 8) != 0 ? completedContinuation.idempotentResume : null;
    Throwable cancelCause1 = (n & 16) != 0 ? completedContinuation.cancelCause : cancelCause;
    Objects.requireNonNull(completedContinuation);
    return new CompletedContinuation(result1, cancelHandler1, onCancellation1, idempotentResume1, cancelCause1);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
    // otherwise calls equals on the left value.
    if (this == other)
      return true;
    if (!(other instanceof CompletedContinuation)) return false;
    CompletedContinuation completedContinuation = (CompletedContinuation) other;
    if (!Intrinsics.areEqual(result, completedContinuation.result))
      return false;
    if (!Intrinsics.areEqual(cancelHandler, completedContinuation.cancelHandler))
      return false;
    if (!Intrinsics.areEqual(onCancellation, completedContinuation.onCancellation))
      return false;
    if (!Intrinsics.areEqual(idempotentResume, completedContinuation.idempotentResume))
      return false;
    return Intrinsics.areEqual(cancelCause, completedContinuation.cancelCause);
  }

  @Override
  public int hashCode() {
    // Folds the fields with a multiplier of 31, counting null as 0. A result hashing to 1 with all
    // other fields null gives 1*31*31*31*31 = 923521, because cancelCause is added last without a
    // multiply.
    int result1 = (result == null ? 0 :
      result.hashCode()) * 31;
    int result11 = (result1 + (cancelHandler == null ? 0 :
      cancelHandler.hashCode())) * 31;
    int result12 = (result11 + (onCancellation == null ? 0 :
      onCancellation.hashCode())) * 31;
    int result13 = (result12 + (idempotentResume == null ? 0 :
      idempotentResume.hashCode())) * 31;
    int result14 = (cancelCause == null ? 0 :
      cancelCause.hashCode());
    return result13 + result14;
  }

  @Override
  public String toString() {
    // Prints each field by name in declaration order, so equal instances print alike when their
    // fields' toString results match.
    return "CompletedContinuation(result=" +
      result +
      ", cancelHandler=" +
      cancelHandler +
      ", onCancellation=" +
      onCancellation +
      ", idempotentResume=" +
      idempotentResume +
      ", cancelCause=" +
      cancelCause +
      ')';
  }
}
