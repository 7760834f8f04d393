/*
 * Converts notification settings both ways between the API model and ChannelNotificationStatus,
 * copying each of the seven flags by name so neither direction changes a value; the JvmName fixes
 * the Java class name for these top-level functions.
 */
@file:JvmName("ChannelNotificationStatusApiModelKt")

package com.calnonia.data.channel.api.model

import com.calnonia.model.chat.ChannelNotificationStatus

fun ChannelNotificationStatusApiModel.mapToModel(): ChannelNotificationStatus {
    // Named arguments keep each flag matched even though the argument order differs from the
    // declaration.
    return ChannelNotificationStatus(
        notifyText = notifyText,
        notifyAudio = notifyAudio,
        notifyImage = notifyImage,
        notifyTip = notifyTip,
        notifyVideo = notifyVideo,
        notifyTipFinished = notifyTipFinished,
        notifyPoll = notifyPoll
    )
}

fun ChannelNotificationStatus.mapToApiModel(): ChannelNotificationStatusApiModel {
    return ChannelNotificationStatusApiModel(
        notifyText = this.notifyText,
        notifyAudio = this.notifyAudio,
        notifyImage = this.notifyImage,
        notifyTip = this.notifyTip,
        notifyVideo = this.notifyVideo,
        notifyTipFinished = this.notifyTipFinished,
        notifyPoll = this.notifyPoll
    )

}
