package com.dornenex.toxx.ui;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

public final class MainActivityInitAction extends Lambda implements Function0<Unit> {

  public final MainActivity activity;

  public MainActivityInitAction(final MainActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    // Wrapped as a Function0 so the paywall check runs only when the holder invokes it.
    activity.showPaywallIfNeeded();
    return Unit.INSTANCE;
  }
}
