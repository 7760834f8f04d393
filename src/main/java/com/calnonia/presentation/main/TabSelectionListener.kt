/*
 * Receives the MainTab that has just become selected.
 */
package com.calnonia.presentation.main

interface TabSelectionListener {
    fun onTabSelected(tab: MainTab)
}
