/*
 * Binds fragment_tips_container, exposing its toolbar, nc_animation Lottie view, tab layout and
 * view pager. The inflate overloads produce the tree and defer to bind, which resolves the four
 * ids in order and only then builds the binding, so every field is non-null once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_tips_container. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class FragmentTipsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView ncAnimation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTipsContainerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LottieAnimationView ncAnimation, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ncAnimation = ncAnimation;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params; the addView
    // below attaches it once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tips_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nc_animation;
      // The generic lookup is cast to LottieAnimationView at this assignment, so a view of another
      // type under nc_animation fails with ClassCastException rather than the missing-view
      // exception.
      LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ncAnimation == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager must be the androidx.viewpager ViewPager, not a ViewPager2, for this assignment
      // to succeed.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTipsContainerBinding((LinearLayout) rootView, toolbar, ncAnimation, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
