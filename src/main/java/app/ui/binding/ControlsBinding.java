package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included loading controls of coordinator_screen; the screens only show and hide
 * its root.
 */
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ControlsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControlsBinding(rootView);
  }
}
