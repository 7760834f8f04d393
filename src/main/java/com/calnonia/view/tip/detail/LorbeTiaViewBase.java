/*
 * Base RelativeLayout that injects a LorbeTiaView while it is being built. The constructor calls
 * inject, which gets the lazily created ViewComponentManager, casts its generated component to
 * LorbeTiaViewInjector and passes this object to it. Injection is skipped in the layout editor's
 * edit mode.
 */
package com.calnonia.view.tip.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LorbeTiaView that builds a view component and injects the view from it in the
 * constructor.
 */
public abstract class LorbeTiaViewBase extends RelativeLayout implements GeneratedComponentManager {

  private ViewComponentManager component;
  private boolean injected;

  LorbeTiaViewBase(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  public final ViewComponentManager getComponent() {
    // Built on the first call, which comes from the constructor through inject.
    if (component == null) {
      component = createComponent();
    }
    return component;
  }

  protected ViewComponentManager createComponent() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeat call returns at once.
      injected = true;
      LorbeTiaViewInjector injector = (LorbeTiaViewInjector) generatedComponent();
      LorbeTiaView view = UnsafeCasts.unsafeCast(this);
      injector.inject(view);
    }
  }
}
