/*
 * Holds one space's display, follow, premium and section data, with helpers that pick sections by
 * type and derive flags from the owners and the notification status, plus a hand-written Parcel
 * format. writeToParcel writes the fields in constructor order. Each nullable nested object, enum,
 * section list and boxed value is preceded by an int flag, 0 for null and 1 for present.
 * Creator.createFromParcel reads the same sequence back through positional constructor arguments,
 * so adding, removing or reordering a field needs matching changes in both methods.
 */
package com.calnonia.model.spaces

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import com.calnonia.model.user.LoggedUser
import kotlinx.parcelize.parcelableCreator

data class SpaceModel(
    val id: String,
    val name: String = "",
    val avatarUrl: String? = null,
    val headerBackgroundImageUrl: String,
    val statusId: String? = null,
    val statusUpdatedAt: String? = null,
    val alias: String = "",
    val shareLinks: SpaceShareLinkModel? = null,
    val visibilityStatus: RalrivioVisibilityStatus? = null,
    val isRalrivioOnline: Boolean = false,
    val followersCount: Int = 0,
    val lastActivityAt: String? = null,
    val lastMessage: ChannelMessage? = null,
    val sections: List<SpaceSectionModel>? = listOf(),
    val followed: Boolean = false,
    val channelNotificationStatus: ChannelNotificationStatus? = null,
    val userHasPremium: Boolean? = false,
    val userPremiumRemainingDays: Int? = 0,
    val hasNewActivity: Boolean = false,
    val statusCode: String? = null,
    val statusCodeInChannel: String? = null,
    val isChallenge: Boolean,
    val owners: List<OwnerModel>,
)  : Parcelable
{
    fun inTrial() = visibilityStatus == RalrivioVisibilityStatus.NONE
    // Counts only three or more owners as multiple; with exactly two owners this returns false.
    fun multipleOwners(): Boolean = owners.size > 2
    // Reads LoggedUser.loggedUser at call time and matches its id against each owner's ownerId; an
    // empty owner list gives false.
    fun iAmOwner(): Boolean = owners.isNotEmpty() && owners.any { it.ownerId == LoggedUser.loggedUser?.id }
    fun firstOwner(): OwnerModel? = owners.firstOrNull()
    fun secondOwner(): OwnerModel? = owners.getOrNull(1)
    // Challenge spaces are checked with silenceSpecial() and others with silenced(); a null
    // notification status counts as not silenced.
    fun isSilenced() : Boolean {
        return if (isChallenge) {
            channelNotificationStatus?.silenceSpecial() == true
        } else channelNotificationStatus?.silenced() == true
    }
    // Null days become 0 and so count as under five; for example 4 gives true, 5 gives false and
    // -1 gives false.
    fun isPremiumLessThanFiveDays():Boolean{
        val remainingDays = userPremiumRemainingDays ?: 0
        return remainingDays < 5 && remainingDays >= 0
    }
    fun premiumRemainingDays():Long{
        return if( userPremiumRemainingDays == null){
            0
        } else userPremiumRemainingDays.toLong()
    }
    fun isPremium() : Boolean{
        return userHasPremium ?: false
    }
    // With activated true, every section is returned unfiltered. With false, non-chat sections are
    // kept and chat sections only when activated() is true. Null sections give an empty list
    // either way.
    fun activatedSections(activated:Boolean): List<SpaceSectionModel> {
       return if (activated) sections ?: listOf() else {
            sections?.filter {
                if (it.isChat()) it.activated() else true
            } ?: listOf()
        }
    }
    // Falls back first to the space's last message id, then to an empty string when neither the
    // section nor lastMessage supplies one.
    fun getLastMessageIdForSection(sectionType: SpaceSectionType): String
        = getSectionByType(sectionType)?.lastReadMessageId ?: lastMessage?.id ?: ""

    fun getUnreadCountForSection(sectionType: SpaceSectionType): Int
        = getSectionByType(sectionType)?.unreadMessagesCount ?: 0

    // Compares the enum constant's name with the section's sectionType string ignoring case, so
    // CHAT matches "chat"; the first match wins.
    fun getSectionByType(sectionType: SpaceSectionType): SpaceSectionModel?
        = sections?.find { sectionType.name.equals(it.sectionType, true) }

    // Looks the premium section up by its type string and falls back to the space's own id when no
    // such section exists.
    val premiumSectionChannelId: String
        get() = sections?.find { "PREMIUM_CHANNEL".equals(it.sectionType, true) }?.id ?: id

    fun getIdForSection( sectionType: SpaceSectionType): String = getSectionByType(sectionType)?.id?: id
    // Matches on the typed type property rather than the sectionType string, returning the first
    // CHAT or CHAT_PREMIUM section.
    val chatSection: SpaceSectionModel?
        get() = sections?.find{it.type ==  SpaceSectionType.CHAT || it.type == SpaceSectionType.CHAT_PREMIUM}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
        dest.writeString(headerBackgroundImageUrl)
        dest.writeString(statusId)
        dest.writeString(statusUpdatedAt)
        dest.writeString(alias)
        if(shareLinks == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shareLinks.writeToParcel(dest, flags)
        }
        if(visibilityStatus == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is written by constant name and read back with valueOf, which throws for a
            // name the enum no longer has.
            dest.writeString(visibilityStatus.name)
        }
        dest.writeInt(if (isRalrivioOnline) 1 else 0)
        dest.writeInt(followersCount)
        dest.writeString(lastActivityAt)
        if(lastMessage == null){
            dest.writeInt(0)
            } else {
                dest.writeInt(1)
            lastMessage.writeToParcel(dest, flags)
        }
        // Sections go out as presence flag, then count, then each entry, which is the layout the
        // reader expects.
        if(sections == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sections!!.size)
            sections!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (followed) 1 else 0)
        if(channelNotificationStatus == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            channelNotificationStatus.writeToParcel(dest, flags)
        }
        // A boxed Boolean needs two ints, the presence flag and then 1 or 0 for the value.
        if(userHasPremium == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (userHasPremium) 1 else 0)
        }
        if(userPremiumRemainingDays == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userPremiumRemainingDays)
        }

        dest.writeInt(if (hasNewActivity) 1 else 0)
        dest.writeString(statusCode)
        dest.writeString(statusCodeInChannel)
        dest.writeInt(if (isChallenge) 1 else 0)
        // Owners carry no presence flag, only a count followed by the entries, because the list is
        // non-null.
        dest.writeInt(owners.size)
        owners.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<SpaceModel> {
        override fun createFromParcel(parcel: Parcel): SpaceModel {
            // Arguments are positional and must follow the write order exactly; the !! reads throw
            // if the stream holds null for a non-null field.
            return SpaceModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcelableCreator<SpaceShareLinkModel>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else  RalrivioVisibilityStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else ChannelMessage.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else {
                    // The count is read only after the presence flag was non-zero, mirroring the
                    // write side.
                    val size = parcel.readInt()
                    val list = ArrayList<SpaceSectionModel>(size)
                    repeat(size) {
                        list.add(parcelableCreator<SpaceSectionModel>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcelableCreator<ChannelNotificationStatus>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt(),

                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    val list = ArrayList<OwnerModel>(size)
                    // The owner count has just been read with no preceding flag, so each
                    // OwnerModel is read in sequence right after it.
                    repeat(size) {
                        list.add(OwnerModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SpaceModel?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable machinery
    // looks for it.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceModel> = Creator()
    }
}
