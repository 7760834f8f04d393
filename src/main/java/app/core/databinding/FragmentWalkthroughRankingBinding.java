/*
 * Gives typed access to fragment_walkthrough_ranking: its toolbar, the tab row, the pager under it
 * and the bottom navigation, all found once when the binding is made. Both inflate overloads end
 * in bind, which throws if any of the four views is absent.
 */
package app.core.databinding;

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
import com.calnonia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_walkthrough_ranking: toolbar, the ranking tabs, their pager and the
 * bottom navigation.
 */
public final class FragmentWalkthroughRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private FragmentWalkthroughRankingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout resultTabs, @NonNull ViewPager viewpager, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.resultTabs = resultTabs;
    this.viewpager = viewpager;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that when asked, so the binding
    // keeps the inflated root.
    View root = inflater.inflate(R.layout.fragment_walkthrough_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughRankingBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so the break leaves the ID of the failing view
    // behind. Checks run toolbar, tabs, pager, navigation; if the pager and the navigation are
    // both missing, the pager is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.result_tabs;
      TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // All four were found; the root must be a LinearLayout, otherwise the cast throws.
      return new FragmentWalkthroughRankingBinding((LinearLayout) rootView, toolbar, resultTabs, viewpager, bottomNavigation);
    }
    // The error text carries the resource name of the missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
