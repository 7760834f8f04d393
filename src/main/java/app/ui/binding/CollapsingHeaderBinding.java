/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout, so
 * callers can reach the app bar, toolbar, list, Compose hosts and animation views without doing
 * their own lookups. A caller either gets a fresh tree from inflate, which inflates and then hands
 * the root to bind, or passes an existing root straight to bind. bind resolves sixteen child ids
 * in a fixed order and throws at the first one it cannot find. Only when every child is present
 * does it build an instance, whose fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnonia.R;

public final class CollapsingHeaderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once in the private constructor, so a built binding
   * always points at the same views; it stores references into the tree, not copies.
   */
  public final AppBarLayout appBar;

  public final LinearLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout headerLayout;

  public final LottieAnimationView animationView;

  public final RecyclerView recyclerView;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView footerText;

  public final View emptyStatus;

  public final View floating;

  public final LottieAnimationView ncAnimation;

  public final ComposeView shimmer;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * no field of a built instance is null.
   */
  private CollapsingHeaderBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      LinearLayout contentLayout, AppCompatTextView titleText, AppCompatImageView iconImage,
      AppCompatTextView subtitleText, RelativeLayout headerLayout,
      LottieAnimationView animationView, RecyclerView recyclerView, ComposeView composeView,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView footerText, View emptyStatus, View floating, LottieAnimationView ncAnimation, ComposeView shimmer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.footerText = footerText;
    this.emptyStatus = emptyStatus;
    this.floating = floating;
    this.ncAnimation = ncAnimation;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object bind received and cast, not a new lookup.
    return rootView;
  }

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply layout parameters, while the
    // returned root stays the inflated view instead of the parent that LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(2131558570, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the view is added before bind runs, so it is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // The labeled block gives an early exit: each failed lookup breaks out with id still holding
    // the id that failed, and only a full pass reaches the return inside the block.
    missingId: {
      id = 2131361914;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but another class throws ClassCastException here instead of taking
      // the missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362339;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362340;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362341;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362342;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362453;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362838;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363060;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363176;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363425;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131363450;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // From here the ids come from R.id constants rather than literals; the lookup and the break
      // on null behave the same.
      id = R.id.emptyStatus;
      View emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.floating;
      View floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.ncAnimation;
      LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ncAnimation == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ComposeView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even after all sixteen children were found.
      return new CollapsingHeaderBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          titleText, iconImage, subtitleText, headerLayout, animationView, recyclerView,
          composeView, toolbar, collapsingToolbar, footerText, emptyStatus, floating, ncAnimation, shimmer);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message, and itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as NullPointerException, not as a resource exception, and the
    // message names only the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
