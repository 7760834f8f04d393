/*
 * Turns requests to open a space into BrariVexActivity intents and hands them to
 * AppNavigator.navigate. The name-based overload builds its intent with createRalrivioIntent. The
 * id-based functions all go through navigateToBrariVexWithIntent, which feeds createSpaceIntent
 * and also passes a home flag, a tab and an optional intent list to navigate.
 */
package com.calnonia.presentation.brarivex

import android.content.Context
import android.content.Intent
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.main.MainTab

/**
 * Does nothing when ralrivioName is null. toChat, follow and messageId are not forwarded, so they
 * stay at their false/null defaults.
 */
fun AppNavigator.navigateToBrariVex(
    context: Context,
    ralrivioName: String?,
    formerRalrivioId: String?,
    formerRalrivioName: String?,
    formerSectionId: String?,
    clearTask: Boolean,
    tab: MainTab?
) {
    ralrivioName?.let {
        // clearTask and tab are passed positionally, and no fixedIntent list is given on this
        // path.
        navigate(
            context,
            BrariVexActivity.createRalrivioIntent(
                context,
                ralrivioName,
                formerRalrivioId,
                formerRalrivioName,
                formerSectionId
            ),
            clearTask,
            tab
        )
    }
}

/**
 * Parameter names differ from the extras they fill: openSubscribeScreen sets arg.follow,
 * openSharedSubscribeScreen sets arg.follow.shared, the three subscription strings set the follow
 * source, detail and deeplink url, fromNotificationsChannel sets arg.to_notifications, and
 * chatMessageId sets arg.message_id.
 */
fun AppNavigator.navigateToBrariVexWithIntent(
    context: Context,
    ralrivioId: String?,
    sectionId: String? = null,
    includeChatTab: Boolean = false,
    openSubscribeScreen: Boolean = false,
    openSharedSubscribeScreen: Boolean = false,
    subscriptionSource: String = "",
    subscriptionSourceDetail: String = "",
    subscriptionDeeplinkUrl: String = "",
    fromNotificationsChannel: Boolean = false,
    fromPush: Boolean = false,
    isChatRoom: Boolean = false,
    navigateToHome: Boolean = false,
    mainTab: MainTab? = null,
    chatMessageId: String? = null,
    customIntentList: (() -> List<Intent>)? = null
) {
    // Arguments are positional, so their order must track createSpaceIntent's parameter list.
    // toChat is true if either chat flag is set, e.g. includeChatTab false and isChatRoom true
    // gives arg.to.chat true.
    ralrivioId?.let { id ->
        navigate(
            context,
            BrariVexActivity.createSpaceIntent(
                context,
                id,
                sectionId,
                includeChatTab || isChatRoom,
                openSubscribeScreen,
                openSharedSubscribeScreen,
                subscriptionSource,
                subscriptionSourceDetail,
                subscriptionDeeplinkUrl,
                fromNotificationsChannel,
                fromPush,
                chatMessageId
            ),
            navigateToHome,
            mainTab,
            fixedIntent = customIntentList
        )
    }
}

/** Opens a space from a chat; source is told as the subscription source. */
fun AppNavigator.openBrariVex(context: Context, ralrivioId: String?, source: String? = null) =
    navigateToBrariVexWithIntent(context, ralrivioId, subscriptionSource = source.orEmpty())

/** The space of a ralrivio by its id: navigateToBrariVexWithIntent with the defaults. */
fun AppNavigator.navigateToBrariVex(context: Context, ralrivioId: String?) =
    navigateToBrariVexWithIntent(context, ralrivioId)
