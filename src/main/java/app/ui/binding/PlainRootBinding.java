/*
 * Holds an inflated layout's root view and looks up no children, so bind only checks for null and
 * keeps the view as it is. The short inflate overload passes a null parent and no attachment to
 * the full one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that wraps a root view directly.
 */
public final class PlainRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PlainRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainRootBinding bind(@NonNull View rootView) {
    // Checks for null at runtime despite the annotation, so a null from a caller that ignores it
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlainRootBinding(rootView);
  }
}
