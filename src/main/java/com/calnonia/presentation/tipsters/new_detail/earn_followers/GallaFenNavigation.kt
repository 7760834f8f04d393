/*
 * Opens the GallaFen bottom sheet for a URL. The request code also serves as the fragment manager
 * tag, and openGallaFen always passes the default code.
 */
package com.calnonia.presentation.tipsters.new_detail.earn_followers

import androidx.fragment.app.FragmentManager
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showGallaFen(fm: FragmentManager, url: String, code: String = "EARN_FOLLOWERS") {
    GallaFenSheetFragment
        .newInstance(url, code)
        .show(fm, code)
}

/** showGallaFen with the default request code. */
fun AppNavigator.openGallaFen(fm: FragmentManager, url: String) = showGallaFen(fm, url)
