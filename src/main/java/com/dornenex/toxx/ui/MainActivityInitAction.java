/*
 * Zero-argument Kotlin callback that calls MainActivity.showPaywallIfNeeded and returns Unit;
 * whether anything is shown is decided by that method.
 */
package com.dornenex.toxx.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainActivityInitAction extends Lambda<Unit> implements Function0<Unit> {

  public final MainActivity activity;

  public MainActivityInitAction(final MainActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    activity.showPaywallIfNeeded();
    return Unit.INSTANCE;
  }
}
