package com.calnonia.presentation.premium.users

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import com.calnonia.presentation.base.BaseFragment

/**
 * The toolbar with the title and, when showBackButton is set, normalColorIcon1 as the back icon; a
 * transparent toolbar has no elevation.
 */
internal fun BaseFragment<*>.initToolbar(
    toolbar: Toolbar,
    title: String?,
    showBackButton: Boolean,
    isTransparent: Boolean,
    normalColorIcon1: Drawable?
) = initToolbar(
    toolbar = toolbar,
    title = title,
    showNavIcon = showBackButton,
    showElevation = !isTransparent,
    drawable = normalColorIcon1
)
