/*
 * Adds an AppNavigator helper that shows the status sheet on the given fragment's parent
 * FragmentManager, tagged with the request code.
 */
package com.calnonia.presentation.chat.status

import androidx.fragment.app.Fragment
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showRalrivioStatusSheet(fragment: Fragment, sectionType: SpaceSectionType, requestCode: String) {
    RalrivioStatusSheetFragment.newInstance(sectionType, requestCode)
        .show(fragment.parentFragmentManager, requestCode)
}
