/*
 * Callback contract for nested-scroll events, each carrying a type argument alongside the child
 * and target views, mirroring the platform's nested-scrolling parent callbacks.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback {
  boolean onStartNestedScroll(View child, View target, int axes, int type);

  void onNestedScrollAccepted(View child, View target, int axes, int type);

  void onStopNestedScroll(View target, int type);

  void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

  void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
