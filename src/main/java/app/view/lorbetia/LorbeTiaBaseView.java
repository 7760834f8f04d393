package app.view.lorbetia;

import android.content.Context;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of TicketTipForSylaRiaView, in the style of the other view bases: the fields are
 * injected from the constructor, before the subclass's init blocks run.
 */
public abstract class LorbeTiaBaseView extends RelativeLayout implements GeneratedComponentManager {

  private ViewComponentManager component;
  private boolean componentInjected;

  LorbeTiaBaseView(Context context) {
    super(context);
    // Skipped in the layout editor's edit mode, so previews never request injection.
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
    // Set before injecting, so any repeat call, even one made during injection, does nothing.
    if (!componentInjected) {
      componentInjected = true;
      ((TicketTipForSylaRiaViewInjector) generatedComponent())
          .inject((TicketTipForSylaRiaView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }
}
