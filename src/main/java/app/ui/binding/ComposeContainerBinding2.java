/*
 * Wraps a LinearLayout root and its single required ComposeView child. Only bind is offered, so
 * the layout must already be inflated. bind throws a NullPointerException naming the resource when
 * the ComposeView is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeContainerBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeContainerBinding2(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeContainerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363510;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child is found, so a wrong root type fails with
      // ClassCastException here.
      return new ComposeContainerBinding2((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
