/*
 * Maps the seven "notify_*" JSON booleans for one channel and offers two aggregate checks over
 * them. The checks read only the flags, so both give the same answer for equal flag sets whatever
 * ralrivioId holds.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioChannelNotificationStatusApiModel(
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
    val notifyPoll: Boolean,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var ralrivioId: String? = null

    /**
     * A mixed set, such as text on and the rest off, makes both allDisabled and allEnabled false.
     */
    fun allDisabled() =
        !notifyText && !notifyImage && !notifyAudio && !notifyVideo && !notifyTip && !notifyTipFinished && !notifyPoll
    fun allEnabled() =
        notifyText && notifyImage && notifyAudio && notifyVideo && notifyTip && notifyTipFinished && notifyPoll

}
