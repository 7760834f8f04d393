/*
 * Maps the tipsters list layout onto typed fields, so the list screen reaches each view without
 * looking it up again. inflate builds the view tree, first without attaching it, and passes it to
 * bind. bind looks up every child by ID in a fixed order and builds the binding only once all
 * eleven are found. The shimmer child is wrapped in its own ShimmerBinding, so its inner views are
 * reached through that nested binding. getRoot hands back the outer LinearLayout that the host
 * adds to its view hierarchy.
 */
package shared.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import core.common.databinding.ShimmerBinding;

/**
 * Binds R.layout.fragment_tipsters_list: the filter bar (sport, sort and country), the loading shimmer, the
 * refreshable ranking list and the empty state with its button. The sort text sits in
 * countryFilterContainer and the country text in tipstersFilterContainer, as the list screen wires them.
 */
public final class FragmentTipstersListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and typed LinearLayout because bind casts the root to that type
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sportFilterContainer;

  @NonNull
  public final TextView sportFilter;

  @NonNull
  public final LinearLayout countryFilterContainer;

  @NonNull
  public final TextView tipstersFilter;

  @NonNull
  public final LinearLayout tipstersFilterContainer;

  @NonNull
  public final TextView countryFilter;

  /**
   * Holds a nested binding rather than a view, so the shimmer's own root is shimmer.getRoot().
   */
  @NonNull
  public final ShimmerBinding shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout emptyStatus;

  @NonNull
  public final Button emptyStatusButton;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * each field is therefore set whenever an object exists.
   */
  private FragmentTipstersListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sportFilterContainer, @NonNull TextView sportFilter, @NonNull LinearLayout countryFilterContainer, @NonNull TextView tipstersFilter, @NonNull LinearLayout tipstersFilterContainer, @NonNull TextView countryFilter, @NonNull ShimmerBinding shimmer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyStatus, @NonNull Button emptyStatusButton) {
    this.rootView = rootView;
    this.sportFilterContainer = sportFilterContainer;
    this.sportFilter = sportFilter;
    this.countryFilterContainer = countryFilterContainer;
    this.tipstersFilter = tipstersFilter;
    this.tipstersFilterContainer = tipstersFilterContainer;
    this.countryFilter = countryFilter;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.emptyStatus = emptyStatus;
    this.emptyStatusButton = emptyStatusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipstersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not resolve the root's layout params against
    // a container; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipstersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
    // layout's own root, so bind searches that root and not the parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tipsters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipstersListBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block reports that one view; success returns from inside, so
    // the code after runs only on a miss.
    missingId: {
      id = R.id.sport_filter_container;
      LinearLayout sportFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportFilterContainer == null) {
        break missingId;
      }

      id = R.id.sport_filter;
      TextView sportFilter = ViewBindings.findChildViewById(rootView, id);
      if (sportFilter == null) {
        break missingId;
      }

      id = R.id.country_filter_container;
      LinearLayout countryFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryFilterContainer == null) {
        break missingId;
      }

      id = R.id.tipsters_filter;
      TextView tipstersFilter = ViewBindings.findChildViewById(rootView, id);
      if (tipstersFilter == null) {
        break missingId;
      }

      id = R.id.tipsters_filter_container;
      LinearLayout tipstersFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipstersFilterContainer == null) {
        break missingId;
      }

      id = R.id.country_filter;
      TextView countryFilter = ViewBindings.findChildViewById(rootView, id);
      if (countryFilter == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looked up as a plain View because the nested binding decides its own root type, and
      // ShimmerBinding.bind then wraps it.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer = ShimmerBinding.bind(shimmer);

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

      id = R.id.empty_status;
      LinearLayout emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_status_button;
      Button emptyStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusButton == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new FragmentTipstersListBinding((LinearLayout) rootView, sportFilterContainer, sportFilter, countryFilterContainer, tipstersFilter, tipstersFilterContainer, countryFilter, binding_shimmer, swipeRefresh, recycler, emptyStatus, emptyStatusButton);
    }
    // Turns the numeric ID back into its full resource name, so a missing recycler yields a name
    // ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than at its
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
