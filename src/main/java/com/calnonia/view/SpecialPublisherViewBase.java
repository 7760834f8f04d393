/*
 * Supplies a Hilt-aware FrameLayout base for SpecialPublisherView that injects its members once,
 * during construction. The component manager is created lazily and is shared by
 * generatedComponent() and injection. Layout editor previews skip injection entirely.
 */
package com.calnonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SpecialPublisherViewBase extends FrameLayout implements GeneratedComponentManager {

  private ViewComponentManager component;
  private boolean componentInjected;

  SpecialPublisherViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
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
      // this object to be a SpecialPublisherView and the component to implement
      // SpecialPublisherViewInjector.
      componentInjected = true;
      ((SpecialPublisherViewInjector) generatedComponent())
          .inject((SpecialPublisherView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }
}
