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

/** showMyLinks under the name the screens call. */
fun AppNavigator.openMyLinks(fragment: Fragment, challenge: Boolean, comingFrom: String) =
    showMyLinks(fragment, challenge, comingFrom)

/** The quick access sheet of a channel: the ralrivio's links. */
fun AppNavigator.openQuickAccess(fragment: Fragment, challenge: Boolean, comingFrom: String) =
    showMyLinks(fragment, challenge, comingFrom)

/** The quick access sheet of a given ralrivio's links. */
fun AppNavigator.openQuickAccess(fragment: Fragment, challenge: Boolean, comingFrom: String, ralrivioId: String?) =
    showMyLinks(fragment, challenge, comingFrom, ralrivioId)
