/*
 * Sends a font request result to its callback through the given Handler: code 0 posts a success
 * task with the typeface, any other code posts an error task with the code.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class TypefaceResultDispatcher {
  public final FontRequestCallback fontRequest;
  public final Handler handler;

  public void dispatchResult(FontRequestResult.Result result) {
    int resultCode = result.resultCode;
    boolean success = resultCode == 0;
    if(success) {
      Typeface typeface = result.typeface;
      FontRequestCallback callback = this.fontRequest;
      Handler handler = this.handler;
      TypefaceSuccessTask task = new TypefaceSuccessTask(this, callback, typeface);
      // Posting runs the callback on the handler's thread rather than the caller's.
      handler.post(task);
    } else {
      FontRequestCallback callback = this.fontRequest;
      Handler handler = this.handler;
      TypefaceErrorTask task = new TypefaceErrorTask(this, callback, resultCode);
      handler.post(task);
    }
  }

  public TypefaceResultDispatcher(FontRequestCallback fontRequest, Handler handler) {
    this.fontRequest = fontRequest;
    this.handler = handler;
  }
}
