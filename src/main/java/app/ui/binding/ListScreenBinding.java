/*
 * Binds a screen layout whose root is a LinearLayout to its list, title, toolbar, search title and
 * pull-to-refresh container. inflate builds the screen and calls bind; bind also wraps an existing
 * root. bind looks the five children up in a fixed order, throws at the first missing one and
 * otherwise returns an instance whose references stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.calnonia.R;

public final class ListScreenBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  public final TextView searchTitle;

  /**
   * The SwipeRefreshLayout found under the root; like every field here it is final and set only by
   * the constructor.
   */
  public final SwipeRefreshLayout swipeRefresh;

  private ListScreenBinding(LinearLayout rootView, RecyclerView recyclerView,
      AppCompatTextView titleText, Toolbar toolbar, TextView searchTitle, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.searchTitle = searchTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout is returned rather than parent, while parent
    // still provides layout parameters.
    View root = inflater.inflate(2131558572, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // A break leaves id holding the failing lookup; if recyclerView is present but titleText is
    // not, the message names the titleText id.
    missingId: {
      id = 2131363060;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363268;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all five children
      // were found.
      return new ListScreenBinding((LinearLayout) rootView, recyclerView, titleText, toolbar, searchTitle, swipeRefresh);
    }
    // getResourceName resolves the failing id to its full name for the message and throws if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
