/*
 * Binds the simple_list layout, a RelativeLayout root with one LinearLayout under the id listView.
 * inflate inflates detached, optionally attaches the root to parent, and then defers to bind.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * listView is typed LinearLayout, so a view of another class under the id listView makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout listView;

  private SimpleListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.listView;
      // There is a single lookup; if it returns null, the block is left with id equal to
      // R.id.listView and the throw below names that resource.
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new SimpleListBinding((RelativeLayout) rootView, listView);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
