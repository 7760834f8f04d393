package com.calnonia.presentation.main

/**
 * Implemented by fragments that wish to be notified when they become the selected page.
 */
interface PageSelectable {
    /**
     * Called from MainPagerAdapter.notifyPageSelected when this fragment's position is selected.
     */
    fun onPageSelected2() = onPageSelected()

    /** The name the other pages take the selection by; onPageSelected2 passes it on. */
    fun onPageSelected() = onTabSelected()

    /** The name the tips tabs take the selection by; onPageSelected passes it on. */
    fun onTabSelected() {}
}
