package com.calnonia.presentation.main

/**
 * Implemented by fragments that wish to be notified when they become the selected page.
 */
interface PageSelectable {
    /**
     * Called from MainPagerAdapter.notifyPageSelected when this fragment's position is selected.
     */
    fun onPageSelected2()
}
