/*
 * Holds a channel's five notification toggles as a Parcelable value, with helpers that test single
 * toggles or combinations of them.
 */
package com.calnonia.model.spaces

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelNotificationStatus(
    val notifyMessages: Boolean,
    val notifyLive: Boolean,
    val notifyTipPremium: Boolean,
    val notifyFreeTip: Boolean,
    val notifyStreak: Boolean,
) : Parcelable {

    /**
     * Not parcelled, so after unparcelling it is null and must be set again; as a body property it
     * is also left out of equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var ralrivioId: String? = null

    fun freeTip() = notifyFreeTip

    fun live() = notifyLive

    fun messages() = notifyMessages

    fun oneEnabled() = notifyMessages || notifyLive || notifyTipPremium || notifyFreeTip || notifyStreak

    fun premiumTip() = notifyTipPremium

    fun silenceSpecial() = !notifyMessages && !notifyLive && !notifyFreeTip

    fun silenced() = !notifyMessages && !notifyLive && !notifyTipPremium && !notifyFreeTip && !notifyStreak

    fun streak() = notifyStreak


}
