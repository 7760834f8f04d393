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
 * A null spaceId makes this a no-op. Every other argument is forwarded to createSpaceIntent in its
 * declared order. intentsProvider is passed by name and goes only to navigate, not into the
 * intent.
 */
fun AppNavigator.navigateToBrariVexWithIntent(
    context: Context,
    spaceId: String?,
    sectionId: String? = null,
    toChat: Boolean = false,
    follow: Boolean = false,
    followShared: Boolean = false,
    followSource: String = "",
    followDetail: String = "",
    deeplinkUrl: String = "",
    toNotifications: Boolean = false,
    fromPush: Boolean = false,
    clearTask: Boolean = false,
    tab: MainTab? = null,
    messageId: String? = null,
    intentsProvider: (() -> List<Intent>)? = null
) {
    spaceId?.let { id ->
        navigate(
            context,
            BrariVexActivity.createSpaceIntent(
                context,
                id,
                sectionId,
                toChat,
                follow,
                followShared,
                followSource,
                followDetail,
                deeplinkUrl,
                toNotifications,
                fromPush,
                messageId
            ),
            clearTask,
            tab,
            intentsProvider = intentsProvider
        )
    }
}
