/*
 * Gson maps snake_case JSON keys onto seven per-kind notification flags, and two helpers test
 * whether the flags are all off or all on.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

data class ChannelNotificationSettingsApiModel(
    @SerializedName("notify_text") val notifyText: Boolean,
    @SerializedName("notify_image") val notifyImage: Boolean,
    @SerializedName("notify_video") val notifyVideo: Boolean,
    @SerializedName("notify_audio") val notifyAudio: Boolean,
    @SerializedName("notify_tip") val notifyTip: Boolean,
    @SerializedName("notify_tip_finished") val notifyTipFinished: Boolean,
    @SerializedName("notify_poll") val notifyPoll: Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var ralrivioId: String? = null

    /**
     * True only when all seven flags are false.
     */
    fun allDisabled(): Boolean {
        return !notifyText && !notifyImage && !notifyAudio && !notifyVideo && !notifyTip && !notifyTipFinished && !notifyPoll
    }

    fun allEnabled(): Boolean {
        return notifyText && notifyImage && notifyAudio && notifyVideo && notifyTip && notifyTipFinished && notifyPoll
    }
}
