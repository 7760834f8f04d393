/*
 * Binds the fragment_chat_rooms_list layout: an app bar, a toolbar, search and refresh text views,
 * an animation, a loading shimmer, a main list with its empty-state text, and a recommended
 * section with title, subtitle and list. bind checks the twelve children under the root in field
 * order and stops at the first one missing. Only the shimmer is an included layout, wrapped in
 * ListShimmerBinding right after its view is found. Callers read the fields, and getRoot gives the
 * LinearLayout to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds R.layout.fragment_chat_rooms_list, the chat room list: toolbar with search and refresh, loading
 * shimmer, the joined rooms and the recommended rooms.
 */
public final class FragmentChatRoomsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final LottieAnimationView ncAnimation;

  /**
   * Binding of the included shimmer layout rather than its view.
   */
  @NonNull
  public final ListShimmerBinding shimmer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final TextView recommendedTitle;

  @NonNull
  public final TextView recommendedSubTitle;

  @NonNull
  public final RecyclerView recyclerRecommended;

  /**
   * Assigns each argument to its field unchanged; the shimmer argument arrives already wrapped as
   * a nested binding.
   */
  private FragmentChatRoomsListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView searchButton, @NonNull TextView refreshButton, @NonNull LottieAnimationView ncAnimation, @NonNull ListShimmerBinding shimmer, @NonNull LinearLayout container, @NonNull RecyclerView recycler, @NonNull TextView emptyStatus, @NonNull TextView recommendedTitle, @NonNull TextView recommendedSubTitle, @NonNull RecyclerView recyclerRecommended) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.searchButton = searchButton;
    this.refreshButton = refreshButton;
    this.ncAnimation = ncAnimation;
    this.shimmer = shimmer;
    this.container = container;
    this.recycler = recycler;
    this.emptyStatus = emptyStatus;
    this.recommendedTitle = recommendedTitle;
    this.recommendedSubTitle = recommendedSubTitle;
    this.recyclerRecommended = recyclerRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; parent, if any, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_chat_rooms_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomsListBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // A break leaves this labeled block before the return, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      // The generic result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ncAnimation;
      LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ncAnimation == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Kept as a plain View; the null check precedes wrapping so ListShimmerBinding.bind is never
      // called with null.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Built before the remaining six lookups, so it exists even if one of them fails.
      ListShimmerBinding binding_shimmer = ListShimmerBinding.bind(shimmer);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.empty_status;
      TextView emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.recommended_title;
      TextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = R.id.recommended_sub_title;
      TextView recommendedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSubTitle == null) {
        break missingId;
      }

      id = R.id.recycler_recommended;
      RecyclerView recyclerRecommended = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommended == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views; the root must be a LinearLayout or the
      // cast throws.
      return new FragmentChatRoomsListBinding((LinearLayout) rootView, appBar, toolbar, searchButton, refreshButton, ncAnimation, binding_shimmer, container, recycler, emptyStatus, recommendedTitle, recommendedSubTitle, recyclerRecommended);
    }
    // Resolves the failing id to its package:id/entry name, for example one ending in
    // :id/refresh_button when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
