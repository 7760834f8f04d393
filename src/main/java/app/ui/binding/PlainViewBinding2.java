/*
 * Wraps the root of a layout that exposes no child views, so bind does no lookups and accepts a
 * root of any View class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private PlainViewBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters are inherited and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainViewBinding2 bind(@NonNull View rootView) {
    // The root is the only thing checked: a null root throws NullPointerException with the message
    // rootView instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlainViewBinding2(rootView);
  }
}
