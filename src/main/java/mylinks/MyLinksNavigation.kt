/*
 * Adds an AppNavigator call that shows the premium links dialog for comingFrom on the caller
 * fragment's parent fragment manager under a fixed tag.
 */
package mylinks

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.brarivex.channel.quick_access_premium.MyLinksPremiumFragment

fun AppNavigator.showMyLinks(
    fragment: Fragment,
    comingFrom: String
) {
    MyLinksPremiumFragment.newInstance(comingFrom).show(
        fragment.parentFragmentManager,
        "RALRIVIO_MY_LINKS_REQUEST_CODE"
    )
}
