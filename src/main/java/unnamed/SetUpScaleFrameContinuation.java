/*
 * Holds a suspended call's saved state: the activity, the saved locals, the resumed result and the
 * resume label.
 */
package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Continuation of {@link WorkActivity}'s setUpScaleFrame.
 */
@DebugMetadata(c = "com.dornenex.toxx.app.work.WorkActivity", f = "WorkActivity.kt", l = 1764, m = "setUpScaleFrame")
public final class SetUpScaleFrameContinuation extends ContinuationImpl {
  public final WorkActivity activity;

  public int savedInt1;

  public int savedInt2;

  public Object savedState1;

  public Object savedState2;

  public Object savedState3;

  public Object savedState4;

  public Object savedState5;

  public Object savedState6;

  public Object savedState7;

  public Object savedState8;

  public Object result;

  /**
   * Holds the resume point; invokeSuspend sets its top bit on each resume.
   */
  public int resultLabel;

  public SetUpScaleFrameContinuation(WorkActivity work, Continuation<? super SetUpScaleFrameContinuation> continuation) {
    super((Continuation) continuation);
    this.activity = work;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits intact.
    this.resultLabel |= Integer.MIN_VALUE;
    // Re-enters WorkActivity.addSingleTextBlock with this object and null for the other arguments,
    // so that method restores its state from here; its return value is passed up.
    return WorkActivity.addSingleTextBlock(this.activity, null, null, null, this);
  }
}
