/*
 * Holds typed references to every view of the walkthrough tipsters list page, so screen code reads
 * fields instead of calling findViewById. inflate builds the view tree from the layout and hands
 * its root to bind. bind looks up each required ID in a fixed order and wraps the included shimmer
 * in its own ShimmerBinding. Only then does it call the private constructor, so a binding exists
 * only when every view was found. getRoot returns the LinearLayout that the screen attaches as its
 * content.
 */
package core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;

/**
 * Binds R.layout.fragment_walkthrough_tipsters_list, one walkthrough ranking page: title and info,
 * the three follow marks and the completion views, loading shimmer, the tipsters list, the empty
 * state and the continue button.
 */
public final class FragmentWalkthroughTipstersListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is how ViewBinding hands the root to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView infoWalkthrough;

  @NonNull
  public final RelativeLayout followsContainer;

  @NonNull
  public final AppCompatImageView followingMark1;

  @NonNull
  public final AppCompatImageView followingMark2;

  @NonNull
  public final AppCompatImageView followingMark3;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView completedTitle;

  @NonNull
  public final AppCompatTextView completedSubtitle;

  /**
   * The shimmer is an included layout, so it is held as its own binding rather than as a bare
   * view; the shimmer view itself is shimmer.getRoot().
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
  public final AppCompatButton continueButton;

  private FragmentWalkthroughTipstersListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView infoWalkthrough, @NonNull RelativeLayout followsContainer, @NonNull AppCompatImageView followingMark1, @NonNull AppCompatImageView followingMark2, @NonNull AppCompatImageView followingMark3, @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView completedTitle, @NonNull AppCompatTextView completedSubtitle, @NonNull ShimmerBinding shimmer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyStatus, @NonNull AppCompatButton continueButton) {
    this.rootView = rootView;
    this.title = title;
    this.infoWalkthrough = infoWalkthrough;
    this.followsContainer = followsContainer;
    this.followingMark1 = followingMark1;
    this.followingMark2 = followingMark2;
    this.followingMark3 = followingMark3;
    this.animationView = animationView;
    this.completedTitle = completedTitle;
    this.completedSubtitle = completedSubtitle;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.emptyStatus = emptyStatus;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughTipstersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughTipstersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the new root itself rather than
    // the parent. The parent still supplies the root's layout params, and attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.fragment_walkthrough_tipsters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughTipstersListBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // A labelled block: each failed lookup breaks out of it with id still holding the ID just
    // tried, so the code after the block knows which view was missing. For example, if
    // follows_container is absent, title and info_walkthrough were found and id is
    // R.id.follows_container.
    missingId: {
      id = R.id.title;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match in child order.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.info_walkthrough;
      AppCompatTextView infoWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (infoWalkthrough == null) {
        break missingId;
      }

      id = R.id.follows_container;
      RelativeLayout followsContainer = ViewBindings.findChildViewById(rootView, id);
      if (followsContainer == null) {
        break missingId;
      }

      id = R.id.following_mark_1;
      AppCompatImageView followingMark1 = ViewBindings.findChildViewById(rootView, id);
      if (followingMark1 == null) {
        break missingId;
      }

      id = R.id.following_mark_2;
      AppCompatImageView followingMark2 = ViewBindings.findChildViewById(rootView, id);
      if (followingMark2 == null) {
        break missingId;
      }

      id = R.id.following_mark_3;
      AppCompatImageView followingMark3 = ViewBindings.findChildViewById(rootView, id);
      if (followingMark3 == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.completed_title;
      AppCompatTextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.completed_subtitle;
      AppCompatTextView completedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (completedSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Binding the included layout right after its lookup means a wrong root type there fails
      // with a ClassCastException from ShimmerBinding.bind, not with the missing-view message.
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

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast requires the layout's root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new FragmentWalkthroughTipstersListBinding((LinearLayout) rootView, title, infoWalkthrough, followsContainer, followingMark1, followingMark2, followingMark3, animationView, completedTitle, completedSubtitle, binding_shimmer, swipeRefresh, recycler, emptyStatus, continueButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form for the message, so a missing recycler gives a name ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
