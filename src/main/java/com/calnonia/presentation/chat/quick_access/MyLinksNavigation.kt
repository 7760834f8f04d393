package com.calnonia.presentation.chat.quick_access

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

internal fun AppNavigator.showMyLinks(
    fragment: Fragment,
    challenge: Boolean,
    comingFrom: String,
    ralrivioId: String? = null,
) {
    // Shown in the caller's parent fragment manager under a fixed tag.
    MyLinksFragment.newInstance(
        ralrivioId = ralrivioId,
        showPromocodes = challenge,
        comingFrom = comingFrom
    ).show(fragment.parentFragmentManager, "RALRIVIO_MY_LINKS_REQUEST_CODE")
}
