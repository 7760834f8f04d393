/*
 * Holds per-kind notification switches for a channel and sorts them into four states: silenced,
 * all enabled, tips only, or custom. getImageRes tests those states in that order to pick an icon.
 * The seven flags travel through a Parcel as ints in one fixed order shared by writeToParcel and
 * createFromParcel. ralrivioId is not written to the Parcel, so it is null after unparceling.
 */
package com.calnonia.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.R

data class ChannelNotificationStatus(
        val notifyText: Boolean,
        val notifyImage: Boolean,
        val notifyVideo: Boolean,
        val notifyAudio: Boolean,
        val notifyTip: Boolean,
        val notifyTipFinished: Boolean,
        val notifyPoll: Boolean
) : Parcelable {

    var ralrivioId: String? = null

    /**
     * Example: only notifyTip true gives ic_tips_selected, while notifyTip plus notifyPoll gives
     * ic_custom.
     */
    fun getImageRes(): Int {
        if (silenced()) {
            return R.drawable.ic_alerts_off
        } else if (allEnabled()) {
            return R.drawable.ic_alerts
        } else if (tipsEnabled()) {
            return R.drawable.ic_tips_selected
        } else {
            return R.drawable.ic_custom
        }
    }

    fun allEnabled(): Boolean {
        return notifyText && notifyImage && notifyAudio && notifyVideo && notifyTip && notifyTipFinished && notifyPoll
    }

    /**
     * True in exactly the case where getImageRes falls through to ic_custom.
     */
    fun custom(): Boolean {
        return !allEnabled() && !silenced() && !tipsEnabled()
    }

    fun silenced(): Boolean {
        return !notifyText && !notifyImage && !notifyAudio && !notifyVideo && !notifyTip && !notifyTipFinished && !notifyPoll
    }

    /**
     * True only when notifyTip is the sole enabled flag; notifyTipFinished alone does not count.
     */
    fun tipsEnabled(): Boolean {
        return !notifyText && !notifyImage && !notifyAudio && !notifyVideo && notifyTip && !notifyTipFinished && !notifyPoll
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (notifyText) 1 else 0)
        parcel.writeInt(if (notifyImage) 1 else 0)
        parcel.writeInt(if (notifyVideo) 1 else 0)
        parcel.writeInt(if (notifyAudio) 1 else 0)
        parcel.writeInt(if (notifyTip) 1 else 0)
        parcel.writeInt(if (notifyTipFinished) 1 else 0)
        parcel.writeInt(if (notifyPoll) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelNotificationStatus> {
        override fun createFromParcel(parcel: Parcel): ChannelNotificationStatus {
            // Reads the ints in the order writeToParcel wrote them, and any nonzero value becomes
            // true.
            return ChannelNotificationStatus(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChannelNotificationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
