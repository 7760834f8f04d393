/*
 * Holds only the root of its layout and looks up no children. inflate creates the layout,
 * optionally attaches it, and bind wraps whatever non-null view it gets.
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
public final class SimpleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attachment, which skips the addView path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleViewBinding bind(@NonNull View rootView) {
    // Rejects null at runtime with the message rootView rather than storing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SimpleViewBinding(rootView);
  }
}
