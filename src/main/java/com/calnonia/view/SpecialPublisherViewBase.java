package com.calnonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import th.i_2;

import wh.b_2;
import wh.d_2;

public abstract class SpecialPublisherViewBase extends FrameLayout implements b_2 {

  private i_2 component;
  private boolean componentInjected;

  SpecialPublisherViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the layout editor's edit mode, so previews never request injection.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  /**
   * Returns the component manager for this view, creating it on first use.
   */
  public final i_2 component() {
    if (component == null) {
      component = createComponent();
    }
    return component;
  }

  protected i_2 createComponent() {
    return new i_2(this, false);
  }

  protected void injectIfNeeded() {
    // Set before injecting, so any repeat call, even one made during injection, does nothing.
    if (!componentInjected) {
      componentInjected = true;
      ((SpecialPublisherViewInjector) generatedComponent())
          .inject((SpecialPublisherView) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }
}
