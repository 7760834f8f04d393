/*
 * Binds a layout with a LinearLayout root that holds an AppCompatEditText and an androidx Toolbar.
 * inflate creates the tree and hands it to bind. bind finds the edit text first and then the
 * toolbar, and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final AppCompatEditText searchInput;

  @NonNull public final Toolbar toolbar;

  private ToolbarEditBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText searchInput,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the returned view is the inflated root that bind
    // expects.
    View root = inflater.inflate(2131558595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If searchInput is missing, the toolbar is never searched and the message names searchInput's
    // id.
    missingId: {
      id = 2131362762;
      AppCompatEditText searchInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362762);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363418);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarEditBinding((LinearLayout) rootView, searchInput, toolbar);
    }
    // The id saved before the failed lookup becomes a readable resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
