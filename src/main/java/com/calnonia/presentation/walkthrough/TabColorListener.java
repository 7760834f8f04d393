/*
 * Recolours tab icons as the selection changes: the icon of the newly selected tab is tinted white
 * and the one left behind is tinted grey. SRC_IN keeps each icon's shape and alpha but replaces
 * its colours.
 */
package com.calnonia.presentation.walkthrough;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    final int grey;
    final int white;

    /**
     * Both values are colour ints already resolved from the theme by WalkthroughRankingFragment.
     */
    TabColorListener(int grey, int white) {
        this.grey = grey;
        this.white = white;
    }

    /**
     * Reselecting keeps the white tint already applied.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tabLayout) {
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tabLayout) {
        if (tabLayout != null) {
            Drawable icon = tabLayout.getIcon();
            if (icon != null) {
                icon.setColorFilter(white, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tabLayout) {
        if (tabLayout != null) {
            Drawable icon = tabLayout.getIcon();
            if (icon != null) {
                icon.setColorFilter(grey, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
