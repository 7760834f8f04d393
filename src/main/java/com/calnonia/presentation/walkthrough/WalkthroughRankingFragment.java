/*
 * Builds the walkthrough version of the tipsters ranking screen: a toolbar with the logged user's
 * avatar, the bottom navigation on the ralrivio item, and a pager holding one
 * WalkthroughTipstersListFragment per TabType under linked tabs. initViews does all setup in a
 * fixed order. The pager adapter is set first, then the tabs are linked to the pager, then icons
 * and tints are applied, and finally the tab views are disabled. Every other lifecycle hook is
 * empty.
 */
package com.calnonia.presentation.walkthrough;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.calnonia.R;
import com.calnonia.model.user.LoggedUser;
import com.calnonia.model.user.User;
import com.calnonia.presentation.base.BaseFragment;
import com.calnonia.presentation.tipsters.container.TabType;
import com.calnonia.presentation.tipsters.container.TipstersPagerAdapter;

import app.core.databinding.FragmentWalkthroughRankingBinding;
import app.theme.ThemeColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WalkthroughRankingFragment extends BaseFragment<FragmentWalkthroughRankingBinding> {

    /**
     * Titles follow TabType.values() order, the same order getTabFragments uses, so the adapter
     * pairs each title with its page by index.
     */
    private List<String> getTabTitles() {
        final TabType[] values = TabType.values();
        final ArrayList arrayList = new ArrayList(values.length);
        for (final TabType tabType : values) {
            arrayList.add(getString(tabType.getTitleResId()));
        }
        return arrayList;
    }

    /**
     * One page per TabType, built by the walkthrough list fragment's factory.
     */
    private List<Fragment> getTabFragments() {
        final TabType[] values = TabType.values();
        final ArrayList arrayList = new ArrayList(values.length);
        for (final TabType tabType : values) {
            arrayList.add(WalkthroughTipstersListFragment.Companion.newInstance(tabType));
        }
        return arrayList;
    }

    private void styleTabIcons() {
        // Both colours stay 0 when the fragment has no context.
        int greyColor = 0;
        final Context context = getContext();
        final int colorAttr = context != null
                ? ThemeColors.INSTANCE.resolveColor(context, R.attr.white)
                : 0;
        final Context context2 = getContext();
        if (context2 != null) {
            greyColor = ThemeColors.INSTANCE.resolveColor(context2, R.attr.grey);
        }
        // Tab index i walks alongside the enum order; a tab missing at an index is skipped.
        final TabType[] values = TabType.values();
        int i = 0;
        for (final TabType tabType : values) {
            final int nextIndex = i + 1;
            final TabLayout.Tab tab = getBinding().resultTabs.getTabAt(i);
            if (tab != null) {
                tab.setIcon(tabType.getIconResId());
                final Drawable icon = tab.getIcon();
                if (icon != null) {
                    // The first tint follows the current selection, because the listener added
                    // below only reacts to later changes.
                    icon.setColorFilter(tab.isSelected() ? colorAttr : greyColor, PorterDuff.Mode.SRC_IN);
                }
            }
            i = nextIndex;
        }
        // The listener takes grey first and white second, matching its constructor.
        getBinding().resultTabs.addOnTabSelectedListener(new TabColorListener(greyColor, colorAttr));
    }

    @Override
    public void initViews() {
        final Toolbar toolbar = getBinding().toolbar;
        final String string = getString(R.string.fragment_tipsters_title);
        final Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_perfil_selected);
        final User loggedUser = LoggedUser.INSTANCE.getLoggedUser();
        final String avatarUrl = loggedUser != null ? loggedUser.getAvatarUrl() : null;
        // A logged user without an avatar, or no logged user at all, gives an empty avatar URL.
        initToolbar(toolbar, string, null, null, false, false, NoOpAction.INSTANCE, false, null, null, null, drawable, avatarUrl == null ? "" : avatarUrl, NoOpAction.INSTANCE, null, false);
        final BottomNavigationView bottomNavigationView = getBinding().bottomNavigation;
        // Marks the ralrivio item as the current bottom navigation destination.
        bottomNavigationView.setSelectedItemId(R.id.ralrivio);
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        final TipstersPagerAdapter tipstersPagerAdapter = new TipstersPagerAdapter(childFragmentManager, getTabFragments(), getTabTitles());
        final ViewPager viewPager = getBinding().viewpager;
        viewPager.setAdapter(tipstersPagerAdapter);
        // setupWithViewPager must follow setAdapter, as it builds the tabs from the adapter's
        // pages and titles.
        getBinding().resultTabs.setupWithViewPager(getBinding().viewpager);
        // Icons are applied only now, since setupWithViewPager replaces the tabs and would drop
        // icons set earlier.
        styleTabIcons();
        // The tabs are for display only during the walkthrough.
        final HorizontalScrollView horizontalScrollView = getBinding().resultTabs;
        // getTouchables collects the touchable views inside the tab strip; disabling each one
        // stops taps from selecting tabs.
        final Iterable touchables = horizontalScrollView.getTouchables();
        if (touchables != null) {
            final Iterator it = touchables.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setEnabled(false);
            }
        }
    }

    /**
     * The lifecycle hooks below need no work here.
     */
    public void onStartHook() {
        // Nothing to do.
    }

    public void onStopHook() {
        // Nothing to do.
    }

    public void onDestroyHook() {
        // Nothing to do.
    }

    public void onPauseHook() {
        // Nothing to do.
    }

    @Override
    public FragmentWalkthroughRankingBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final FragmentWalkthroughRankingBinding binding = FragmentWalkthroughRankingBinding
                .inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    @Override
    public FragmentWalkthroughRankingBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return inflateBinding(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void setupAdapters() {
        // The pager adapter is set in initViews.
    }

    @Override
    public void bindObservers() {
        // Nothing to observe.
    }

    @Override
    public void clearViewRefs() {
        // Nothing to clear.
    }

    @Override
    public void loadData() {
        // The pages load their own tipsters.
    }
}
