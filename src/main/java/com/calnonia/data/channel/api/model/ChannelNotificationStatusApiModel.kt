/*
 * Holds a channel's seven per-kind notification switches as exchanged with the API, with Gson
 * mapping each snake_case JSON key to a Boolean property.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

data class ChannelNotificationStatusApiModel(
    @SerializedName("notify_text")
    val notifyText: Boolean,
    @SerializedName("notify_image")
    val notifyImage: Boolean,
    @SerializedName("notify_video")
    val notifyVideo: Boolean,
    @SerializedName("notify_audio")
    val notifyAudio: Boolean,
    @SerializedName("notify_tip")
    val notifyTip: Boolean,
    @SerializedName("notify_tip_finished")
    val notifyTipFinished: Boolean,
    @SerializedName("notify_poll")
    val notifyPoll: Boolean
) {
    /**
     * True only when every switch is off; one enabled kind makes it false.
     */
    fun allDisabled(): Boolean {
        return !notifyText && !notifyImage && !notifyAudio && !notifyVideo && !notifyTip && !notifyTipFinished && !notifyPoll
    }

    /**
     * True only when all seven are on, so mixed settings make both checks false.
     */
    fun allEnabled(): Boolean {
        return notifyText && notifyImage && notifyAudio && notifyVideo && notifyTip && notifyTipFinished && notifyPoll
    }
}
