/*
 * Binds a layout whose root is a CoordinatorLayout and exposes two required LinearLayout panels
 * found beneath it. inflate creates the tree and always passes its root to bind, which looks up
 * the two panels and then casts the root. coordinatorContent and rootView end up referring to the
 * same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorContent;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  private CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorContent, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel) {
    this.rootView = rootView;
    this.coordinatorContent = coordinatorContent;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so the returned view is the layout root. It is
    // added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(2131558545, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // leftPanel is looked up before rightPanel, so if both are absent the message names
      // leftPanel's id.
      id = 2131362977;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363017;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing panel is reported before a root of the
      // wrong class causes a ClassCastException.
      CoordinatorLayout coordinatorContent = (CoordinatorLayout) rootView;

      return new CoordinatorBinding((CoordinatorLayout) rootView, coordinatorContent, leftPanel,
          rightPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
