package com.calnonia.presentation.chat.report

import androidx.appcompat.widget.Toolbar
import com.calnonia.presentation.base.BaseFragment

/**
 * The report form's toolbar: the title and, when showBackButton is set, the back arrow. Its menu
 * comes from the screen's own menu provider, so hasMenu changes nothing here.
 */
internal fun BaseFragment<*>.initToolbar(
    toolbar: Toolbar,
    title: String?,
    showBackButton: Boolean,
    @Suppress("UNUSED_PARAMETER") hasMenu: Boolean,
) = initToolbar(toolbar = toolbar, title = title, showNavIcon = showBackButton)
