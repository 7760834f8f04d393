/*
 * Opens RecommendedTipPublishFragment as a dialog on the calling fragment's parent fragment
 * manager. The same string is used as both the result request code and the fragment tag.
 */
package com.calnonia.presentation.chat.publish.recommended_live

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

internal fun AppNavigator.showRecommendedTipPublish(
    fragment: Fragment,
    sectionId: String,
    path: String,
    imageHeight: Int?,
    imageWidth: Int?,
) {
    val fragmentManager = fragment.parentFragmentManager
    RecommendedTipPublishFragment
        .newInstance(
            sectionId = sectionId,
            path = path,
            imageHeight = imageHeight,
            imageWidth = imageWidth,
            requestCode = "PUBLISH_RECOMMENDED_TIP"
        )
        .show(fragmentManager, "PUBLISH_RECOMMENDED_TIP")
}
