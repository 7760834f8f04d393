/*
 * Binds a small layout whose root is a CoordinatorLayout to its two text views, and exposes the
 * root a second time as contentLayout. inflate builds the tree and passes it to bind, which throws
 * at the first missing text view and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PairRowBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  public final CoordinatorLayout contentLayout;

  private PairRowBinding(CoordinatorLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attach false keeps the inflated root as the bound view.
    View root = inflater.inflate(2131558573, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Only the two text views are looked up, in this order; a break keeps the id that failed.
    missingId: {
      id = 2131362228;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362993;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Cannot break: the root is reused, and the cast throws ClassCastException if it is not a
      // CoordinatorLayout.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      return new PairRowBinding((CoordinatorLayout) rootView, titleText, subtitleText,
          contentLayout);
    }
    // Reached only after a break; the failing id is turned into its resource name, which throws if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
