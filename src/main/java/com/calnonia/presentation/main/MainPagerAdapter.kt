/*
 * Serves a fixed list of fragments as pager pages, resuming only the current one, and forwards
 * page selection to fragments that implement PageSelectable.
 */
package com.calnonia.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class MainPagerAdapter(
    private val fragments: List<Fragment>, fm: FragmentManager,
) : FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
    ) {
    fun notifyPageSelected(position: Int) {
        val fragment = fragments[position]
        if (fragment is PageSelectable) {
            fragment.onPageSelected2()
        }
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
