package com.calnonia.presentation.spaces

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.search.SearchRalrivioActivity
import com.calnonia.presentation.search.SearchType

/*
 * The navigation the spaces screens call. Each one opens an existing screen: the notification
 * center, the ralrivio search, or the unfollow confirmation.
 */

/** Opens the notification center, reporting fromId as the origin. */
fun AppNavigator.openSpacesTab(context: Context, fromId: String) = openNotificationCenter(context, fromId)

/** Opens the notification center from the spaces tab. */
fun AppNavigator.openNotifications(context: Context) = openNotificationCenter(context, "channels_tab")

/** Opens the ralrivio search (the searching kind, EXPLORE) to find a space to add. */
fun AppNavigator.openSpaceSearch(context: Context) =
    navigate(context, SearchRalrivioActivity.createIntent(context, SearchType.EXPLORE))

/** Opens the ralrivio search; from names the screen it is opened from. */
@Suppress("UNUSED_PARAMETER")
fun AppNavigator.openSearch(context: Context, from: String) = openSpaceSearch(context)

/**
 * Asks to confirm leaving the space: the unfollow confirmation sheet with the space's name and
 * image, whose answer comes back under UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE. protectState
 * (the premium flag, null read as false) and isOwner (a special space) are passed on as the
 * sheet's two flags.
 */
fun AppNavigator.openSpaceSettings(
    fragment: Fragment,
    spaceId: String,
    spaceName: String,
    spaceDescription: String,
    protectState: Boolean,
    isOwner: Boolean,
) = showUnfollowConfirmation(fragment, spaceId, spaceName, spaceDescription, protectState, isOwner)
