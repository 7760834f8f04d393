/*
 * Supplies a Hilt-aware ConstraintLayout base for BannerView that injects its members once, during
 * construction. The component manager is created lazily and is shared by generatedComponent() and
 * injection. Layout editor previews skip injection entirely.
 */
package com.calnonia.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BannerViewBase extends ConstraintLayout implements GeneratedComponentManager {

  private ViewComponentManager component;
  private boolean componentInjected;

  BannerViewBase(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Previews in the layout editor build the view with no injection.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  /**
   * Returns the component manager for this view, creating it on first use.
   */
  public final ViewComponentManager component() {
    if (component == null) {
      component = createComponent();
    }
    return component;
  }

  protected ViewComponentManager createComponent() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNeeded() {
    if (!componentInjected) {
      // The flag is set before injecting, so a repeated call does nothing; the cast below requires
      // this object to be a BannerView and the component to implement BannerViewInjector.
      componentInjected = true;
      ((BannerViewInjector) generatedComponent()).inject((BannerView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }
}
