/*
 * Binds the collapsing_header2 layout: inflate builds the tree under a FrameLayout root and always
 * ends in bind, which finds seven child views by id in field order. A missing id stops the search
 * and is named in the thrown NullPointerException; otherwise the root is cast and the views go
 * into final fields. The two FragmentContainerView fields are only located here; no fragment is
 * added to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;

/**
 * Binding for collapsing_header2. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class CollapsingHeaderBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * A Lottie animation view from a third-party library; if the view with this id has a different
   * class in the layout, bind throws ClassCastException on the assignment, not
   * NullPointerException.
   */
  @NonNull
  public final LottieAnimationView ncAnimation;

  @NonNull
  public final RecyclerView filters;

  /**
   * The two FragmentContainerView fields have different ids and are both required; the binding
   * hands back the containers, and placing fragments in them is left to the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentNordeVel;

  @NonNull
  public final FragmentContainerView fragmentWelsaVio;

  @NonNull
  public final FrameLayout floating;

  private CollapsingHeaderBinding2(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull LottieAnimationView ncAnimation, @NonNull RecyclerView filters, @NonNull FragmentContainerView fragmentNordeVel, @NonNull FragmentContainerView fragmentWelsaVio, @NonNull FrameLayout floating) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.ncAnimation = ncAnimation;
    this.filters = filters;
    this.fragmentNordeVel = fragmentNordeVel;
    this.fragmentWelsaVio = fragmentWelsaVio;
    this.floating = floating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself rather than parent; if
    // attachToParent is true, parent must be non-null, and the root is added afterwards with
    // addView.
    View root = inflater.inflate(R.layout.collapsing_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingHeaderBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Labeled block: any failed lookup breaks to the error path below, and only a complete set
    // returns from inside it.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView, so a root that is not a ViewGroup
      // fails here and toolbar is reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nc_animation;
      LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ncAnimation == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.fragment_norde_vel;
      FragmentContainerView fragmentNordeVel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNordeVel == null) {
        break missingId;
      }

      id = R.id.fragment_welsa_vio;
      FragmentContainerView fragmentWelsaVio = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelsaVio == null) {
        break missingId;
      }

      id = R.id.floating;
      // floating is looked up last, so its absence is reported only when the six views before it
      // exist.
      FrameLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new CollapsingHeaderBinding2((FrameLayout) rootView, toolbar, title, ncAnimation, filters, fragmentNordeVel, fragmentWelsaVio, floating);
    }
    // For example, if fragment_norde_vel is found but fragment_welsa_vio is not, id still holds
    // R.id.fragment_welsa_vio and the message ends with its name of the form
    // package:id/fragment_welsa_vio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
