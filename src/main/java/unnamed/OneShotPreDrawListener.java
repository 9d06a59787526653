package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * {@code ViewTreeObserver.OnPreDrawListener} implementation that is robust against possible
 * {@code ViewTreeObserver} changes before {@link #onPreDraw()} callback. It will automatically
 * terminate once the callback is dispatched.
 */
public final class OneShotPreDrawListener implements
    ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
  /** Convenience method for {@link #OneShotPreDrawListener(View, Runnable)}. */
  public static OneShotPreDrawListener attach(View view, Runnable action) {
    Objects.requireNonNull(view, "view == null");
    OneShotPreDrawListener listener = new OneShotPreDrawListener(view, action);
    // Registers for both pre-draw and detach so the listener is removed even if no draw happens.
    view.getViewTreeObserver().addOnPreDrawListener(listener);
    view.addOnAttachStateChangeListener(listener);
    return listener;
  }

  public final View view;
  public final Runnable action;
  public ViewTreeObserver observer;

  public OneShotPreDrawListener(View view, Runnable action) {
    this.view = view;
    this.observer = view.getViewTreeObserver();
    this.action = action;
  }

  /** Remove the pre-draw listener. */
  public void detach() {
    // Removing from a dead observer throws, so fall back to the view's current one.
    ViewTreeObserver realObserver = observer.isAlive() ? observer : view.getViewTreeObserver();
    realObserver.removeOnPreDrawListener(this);
    view.removeOnAttachStateChangeListener(this);
  }

  @Override
  public boolean onPreDraw() {
    // Detaching before the action prevents a second run; true lets this draw proceed.
    detach();
    action.run();
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // Tracks the observer the view gets when reattached.
    observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    detach();
  }
}
