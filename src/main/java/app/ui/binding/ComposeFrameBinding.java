/*
 * Binds a LinearLayout root, inflated from its own layout resource, to the one ComposeView it must
 * contain. Callers get the binding either from inflate or from bind on a root that is already
 * inflated, and getRoot returns that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContent;

  private ComposeFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContent) {
    this.rootView = rootView;
    this.composeContent = composeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. The explicit addView below attaches the
    // root, and a call with attachToParent true and a null parent fails there.
    View root = inflater.inflate(2131558798, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = 2131362434;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new ComposeFrameBinding((LinearLayout) rootView, composeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
