/*
 * Wraps the root_only layout for callers that need only its root: there are no child fields, and
 * bind stores whatever non-null view it receives.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private RootOnlyBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootOnlyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootOnlyBinding2 bind(@NonNull View rootView) {
    // Null is rejected here because nothing else in bind touches rootView. No type check follows,
    // so any View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding2(rootView);
  }
}
