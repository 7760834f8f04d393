/*
 * Opens the rule-editing activity for a room through the navigator, building the intent with the
 * activity's factory.
 */
package com.calnonia.presentation.chat_room.rules.edit

import android.content.Context
import com.calnonia.navigation.AppNavigator

fun AppNavigator.openChatRoomEditRules(context: Context, roomId: String) {
    navigate(context, ChatRoomEditRulesActivity.createIntent(context, roomId))
}
