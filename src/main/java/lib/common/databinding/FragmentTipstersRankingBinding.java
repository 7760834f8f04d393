/*
 * Binds the fragment_tipsters_ranking layout by finding its toolbar, tab layout and view pager
 * under the root LinearLayout and keeping them in final fields. Both inflate overloads end in
 * bind, and the one-argument form passes no parent and never attaches. bind looks the three views
 * up in a fixed order inside a labelled block. A complete layout returns from inside that block,
 * so the code after it runs only when a lookup failed.
 */
package lib.common.databinding;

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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_tipsters_ranking: the toolbar, the ranking tabs and their pager.
 */
public final class FragmentTipstersRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTipstersRankingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipstersRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipstersRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own LinearLayout; when asked, it is added to
    // the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_tipsters_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipstersRankingBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, a missing tab layout leaves id at R.id.tab_layout, and the toolbar
    // already found is dropped.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentTipstersRankingBinding((LinearLayout) rootView, toolbar, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
