/*
 * Holds one chat channel's data, derives premium and status flags from it, and implements
 * Parcelable by hand. The premium checks measure the expiration date against the pause date when
 * the channel is paused, and against the current time otherwise. The status checks require a
 * statusId and map statusCode through ChannelStatus.fromCode. writeToParcel and CREATOR must write
 * and read the fields in the same order, and each nullable object is preceded by a presence int.
 */
package com.calnonia.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.country.CountryModel
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.sport.Sport
import kotlinx.parcelize.parcelableCreator
import com.calnonia.presentation.chat.status.ChannelStatus
import com.calnonia.util.isAfterNow
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

data class Channel(
    val id: String,
    val name: String = "",
    val alias: String = "",
    val avatarUrl: String? = null,
    val statusId: String? = null,
    val statusUpdatedAt: String? = null,
    val followersCount: Int = 0,
    val sportIds: List<String> = listOf(),
    val countryId: String = "",
    val unreadMessagesCount: Int = 0,
    val channelNotificationStatus: ChannelNotificationStatus? = null,
    val lastMessage: ChannelMessage? = null,
    val lastReadMessageId: String? = null,
    val followed: Boolean = false,
    val hasPremium: Boolean = false,
    val shareUrl: String? = null,
    val visitTime: Long? = null,
    val premiumExpiration: Date? = null,
    val premiumPaused: Date? = null,
    val statusCode: String? = null,
    val fromOnboarding: Boolean? = null,
    val sports: List<Sport> = listOf(),
    val country: CountryModel? = null,
) : Parcelable {

    /**
     * Computed again on every access and not stored, so it is not part of the parcel; statusCode
     * is what gets written.
     */
    val statusType: ChannelStatus
        get() = ChannelStatus.fromCode(statusCode)

    /**
     * With both dates set, this ignores the current time: premium holds whenever expiration is
     * later than the pause date, for example 3 days later gives true even long after the pause.
     */
    fun isPremium(): Boolean {
        if (premiumExpiration != null && premiumPaused != null) {
            return (premiumExpiration.time - premiumPaused.time) > 0
        }
        // Only the expiration is set here, so premium lasts while it is still in the future.
        premiumExpiration?.let {
            return it.isAfterNow()
        }
        return false
    }

    fun isPremiumLessThanFiveDays(): Boolean {
        premiumExpiration?.let {
            // A paused channel keeps its remaining time fixed at the span between pause and
            // expiration; otherwise the time left counts down from now.
            val diff = when {
                premiumPaused != null -> it.time - premiumPaused.time
                else -> it.time - Calendar.getInstance().timeInMillis
            }
            // toDays truncates, so 4.9 days gives 4 and returns true, while 5.2 days gives 5 and
            // returns false.
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            return days < 5 && days >= 0
        }
        return false
    }

    fun isSilenced(): Boolean {
        channelNotificationStatus?.let {
            return it.silenced()
        }
        return false
    }

    /**
     * Returns null when there is no expiration, and otherwise the whole days left plus one.
     */
    fun premiumRemainingDays(): Long? {
        premiumExpiration?.let {
            val diff = when {
                premiumPaused != null -> it.time - premiumPaused.time
                else -> it.time - Calendar.getInstance().timeInMillis
            }
            val days = TimeUnit.MILLISECONDS.toDays(diff)

            // The plus one makes a partial day count as a full day: 2.5 days truncates to 2 and is
            // reported as 3.
            return days + 1
        }
        return null
    }

    /**
     * The mark shows only for channels explicitly flagged as from onboarding that have no recorded
     * visit yet.
     */
    fun shouldShowOnboardingMark(): Boolean {
        return fromOnboarding == true && visitTime == null
    }

    fun statusDefined(): Boolean {
        return statusId != null && statusType != ChannelStatus.UNDEFINED
    }

    fun statusPaused(): Boolean {
        return statusId != null && statusType == ChannelStatus.STOPPED_PUBLISHING
    }

    fun statusPremiumPaused(): Boolean {
        return statusId != null && statusType == ChannelStatus.PREMIUM_PAUSED
    }

    /**
     * Combines a publishing stop or a premium pause with an active premium, so a paused channel
     * whose premium has lapsed returns false.
     */
    fun statusPausedWithPremium(): Boolean {
        return (statusPaused() || statusPremiumPaused()) && isPremium()
    }

    override fun describeContents() = 0

    /**
     * The order here is the wire format that CREATOR reads back positionally, so adding or moving
     * a field means changing both in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(alias)
            writeString(avatarUrl)
            writeString(statusId)
            writeString(statusUpdatedAt)
            writeInt(followersCount)
            writeStringList(sportIds)
            writeString(countryId)
            writeInt(unreadMessagesCount)
            // A 0 or 1 flag tells the reader whether a nested object follows, since a null value
            // cannot be written through its own writeToParcel.
            if (channelNotificationStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                channelNotificationStatus.writeToParcel(dest, flags)
            }
            if (lastMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                lastMessage.writeToParcel(dest, flags)
            }
            writeString(lastReadMessageId)
            writeInt(if (followed) 1 else 0)
            writeInt(if (hasPremium) 1 else 0)
            writeString(shareUrl)
            if (visitTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(visitTime)
            }
            // The dates go through Java serialization, so readSerializable may return null and is
            // cast back to Date?.
            writeSerializable(premiumExpiration)
            writeSerializable(premiumPaused)
            writeString(statusCode)
            if (fromOnboarding == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (fromOnboarding) 1 else 0)
            }

            // The count is written first so the reader knows how many Sport entries follow.
            writeInt(sports.size)
            sports.forEach { sport ->
                sport.writeToParcel(dest, flags)
            }

            if (country == null) {
                writeInt(0)
            } else {
                writeInt(1)
                country.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            // The arguments are positional and follow the constructor order. id, name, alias, the
            // sport id list and countryId are force-unwrapped, so they must have been written as
            // non-null.
            override fun createFromParcel(source: Parcel): Channel {
                return Channel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.createStringArrayList()!!,
                    source.readString()!!,
                    source.readInt(),
                    if (source.readInt() != 0) ChannelNotificationStatus.CREATOR.createFromParcel(
                        source
                    ) else null,
                    if (source.readInt() != 0) ChannelMessage.CREATOR.createFromParcel(source) else null,
                    source.readString(),
                    (source.readInt() != 0),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() != 0) source.readLong() else null,
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    run {
                        // Sports are written as a count followed by each parcelled item
                        val size = source.readInt()
                        // Presizing with the decoded count avoids growing the list while reading;
                        // a count of zero yields an empty list.
                        val list = ArrayList<Sport>(size)
                        repeat(size) {
                            list.add(parcelableCreator<Sport>().createFromParcel(source))
                        }
                        list
                    },
                    if (source.readInt() != 0) CountryModel.CREATOR.createFromParcel(source) else null
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
