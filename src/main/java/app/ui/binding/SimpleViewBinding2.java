/*
 * Wraps an inflated root of any view type and performs no child lookups, so creating the binding
 * can fail only on a null root. The one-argument inflate delegates with no parent and no
 * attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SimpleViewBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleViewBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleViewBinding2 bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check is what turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleViewBinding2(rootView);
  }
}
