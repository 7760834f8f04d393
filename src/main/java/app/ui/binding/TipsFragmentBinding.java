/*
 * Gives typed access to the ten views of the tips_fragment layout under a LinearLayout root: two
 * filter TextViews each paired with a dropdown ImageView, a swipe-refresh container, a
 * RecyclerView, and the emptyStatus LinearLayout with three emptyStatus views, an ImageView and
 * two TextViews. Either inflate overload ends in bind, which calls the private constructor only
 * after all ten lookups succeed, so every field is non-null on any instance. The one-argument
 * inflate passes no parent and leaves the root detached; the fields are final and keep the views
 * the binding was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for tips_fragment. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class TipsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsFilter;

  @NonNull
  public final ImageView tipsDropdown;

  @NonNull
  public final TextView sportFilter;

  @NonNull
  public final ImageView sportDropdown;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout emptyStatus;

  @NonNull
  public final ImageView emptyStatusImage;

  @NonNull
  public final TextView emptyStatusText;

  @NonNull
  public final TextView emptyStatusAction;

  private TipsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsFilter, @NonNull ImageView tipsDropdown, @NonNull TextView sportFilter, @NonNull ImageView sportDropdown, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyStatus, @NonNull ImageView emptyStatusImage, @NonNull TextView emptyStatusText, @NonNull TextView emptyStatusAction) {
    this.rootView = rootView;
    this.tipsFilter = tipsFilter;
    this.tipsDropdown = tipsDropdown;
    this.sportFilter = sportFilter;
    this.sportDropdown = sportDropdown;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.emptyStatus = emptyStatus;
    this.emptyStatusImage = emptyStatusImage;
    this.emptyStatusText = emptyStatusText;
    this.emptyStatusAction = emptyStatusAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when a parent is given, which
    // the cast in bind relies on; addView below attaches it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tips_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss; id is reassigned before each
    // one so the break leaves it naming that view.
    missingId: {
      id = R.id.tips_filter;
      TextView tipsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tipsFilter == null) {
        break missingId;
      }

      id = R.id.tips_dropdown;
      ImageView tipsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tipsDropdown == null) {
        break missingId;
      }

      id = R.id.sport_filter;
      TextView sportFilter = ViewBindings.findChildViewById(rootView, id);
      if (sportFilter == null) {
        break missingId;
      }

      id = R.id.sport_dropdown;
      ImageView sportDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sportDropdown == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Example: with empty_status absent, the six lookups above succeed, the break leaves id at
      // R.id.empty_status, the three empty_status_* lookups are skipped, and the message ends in
      // id/empty_status.
      id = R.id.empty_status;
      LinearLayout emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      // Like every lookup here, this one starts from rootView rather than from emptyStatus, so the
      // id only needs to appear somewhere under the root.
      id = R.id.empty_status_image;
      ImageView emptyStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusImage == null) {
        break missingId;
      }

      id = R.id.empty_status_text;
      TextView emptyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusText == null) {
        break missingId;
      }

      id = R.id.empty_status_action;
      TextView emptyStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusAction == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share a type, so a
      // swap still compiles and binds the wrong view to a field.
      return new TipsFragmentBinding((LinearLayout) rootView, tipsFilter, tipsDropdown, sportFilter, sportDropdown, swipeRefresh, recycler, emptyStatus, emptyStatusImage, emptyStatusText, emptyStatusAction);
    }
    // getResourceName maps the numeric id back to its name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
