package com.calnonia.presentation.settings

import android.content.Context
import com.calnonia.navigation.AppNavigator
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

/** The support chat is the Intercom messenger's conversations. */
fun AppNavigator.openSupportChat(context: Context) {
    Intercom.client().present(space = IntercomSpace.Messages)
}
