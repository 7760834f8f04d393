/*
 * Binds the compose_layout view tree, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up four children by ID, reuses the root
 * as coordinatorLayout, and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeLayoutBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; bind casts the root once for that field and again for this
   * one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout plansLinear;

  /**
   * A second ComposeView, found under R.id.shimmer and separate from composeView.
   */
  @NonNull
  public final ComposeView shimmer;

  private ComposeLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ComposeView composeView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout plansLinear, @NonNull ComposeView shimmer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.plansLinear = plansLinear;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The only overload here. It inflates with attachToParent false and, when asked, adds the root
   * to parent itself, so parent must then be non-null.
   */
  @NonNull
  public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break out on the first null, leaving id set to that view's ID for
    // the message below.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after content_layout and compose_view were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.plansLinear;
      LinearLayout plansLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (plansLinear == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ComposeView shimmer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ComposeLayoutBinding((CoordinatorLayout) rootView, contentLayout, composeView,
          coordinatorLayout, plansLinear, shimmer);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
