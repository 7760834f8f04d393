/*
 * Holds a user's account profile and passes it between Android components by writing it to a
 * Parcel field by field; the class also declares Java serialization. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable enum,
 * nullable boolean and the nested links object is preceded by an int flag, 0 for null and 1 for
 * present. The helper methods turn nullable fields into plain answers: a fallback odds format,
 * verification state from verifiedAt, and presence checks on the links.
 */
package com.calnonia.model.user

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.tip.TipOddFormatType
import java.io.Serializable

data class User(
    val id: String,
    val username: String,
    val avatarUrl: String? = "",
    val email: String,
    val ralrivio: Boolean,
    val createdAt: String,
    val updatedAt: String,
    var verifiedAt: String?,
    val showBlockedCoins: Boolean = false,
    val facebook: Boolean = false,
    var oddsFormat: TipOddFormatType? = null,
    var silenceInAppNotifications: Boolean? = false,
    var profileStatsPeriod: String? = null,
    val ralrivioLinks: RalrivioLinks? = null,
    var youtubeUrl: String? = null,
    var youtubeUrlPremium: String? = null,
    val mainTab: String? = "",
    val tipsPricingTier: String? = null,
    val ralrivioReferralCode: String?
): Serializable, Parcelable {

    /**
     * Never returns null: a missing format falls back to UNDEFINED, so callers need no null check.
     */
    fun oddsFormat() : TipOddFormatType {
        return oddsFormat ?: TipOddFormatType.UNDEFINED
    }

    /**
     * Null and the empty string both count as not verified, and verifiedUser is its exact
     * negation.
     */
    fun notVerifiedUser(): Boolean {
        return verifiedAt == null || verifiedAt!!.isEmpty()
    }

    fun verifiedUser(): Boolean {
        return verifiedAt != null && verifiedAt!!.isNotEmpty()
    }

    /**
     * True only when dashboardUrl is non-null and non-empty. A null ralrivioLinks gives false.
     */
    fun validDashboardUrl(): Boolean {
        return ralrivioLinks?.dashboardUrl != null && ralrivioLinks.dashboardUrl?.length!! > 0
    }

    /**
     * Uses the same null-and-empty rule as validDashboardUrl, applied to the premium link that
     * premiumShareUrl returns.
     */
    fun validPremiumUrl(): Boolean {
        return ralrivioLinks?.sharePremiumUrl != null && ralrivioLinks.sharePremiumUrl?.length!! > 0
    }

    /**
     * Uses the same rule again for the channel share link behind appShareUrl.
     */
    fun validShareUrl(): Boolean {
        return ralrivioLinks?.shareChannelUrl != null && ralrivioLinks.shareChannelUrl?.length!! > 0
    }

    /** The link that shares the ralrivio's channel in the app, the one validShareUrl checks. */
    val appShareUrl: String?
        get() = ralrivioLinks?.shareChannelUrl

    /** The link that shares the ralrivio's premium, the one validPremiumUrl checks. */
    val premiumShareUrl: String?
        get() = ralrivioLinks?.sharePremiumUrl


    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * The field order here is the wire format, and createFromParcel reads the values back in this
     * exact sequence, so adding or moving a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(username)
        dest.writeString(avatarUrl)
        dest.writeString(email)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (ralrivio) 1 else 0)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(verifiedAt)
        dest.writeInt(if (showBlockedCoins) 1 else 0)
        dest.writeInt(if (facebook) 1 else 0)
        // The flag comes first, then the enum's name, which the reader turns back with valueOf, so
        // an unknown name makes the read throw.
        if (oddsFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(oddsFormat?.name)
        }
        // Two ints keep three states apart: a lone 0 means null, while a 1 followed by 1 or 0
        // means true or false.
        if (silenceInAppNotifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (silenceInAppNotifications!!) 1 else 0)
        }
        dest.writeString(profileStatsPeriod)
        if (ralrivioLinks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline after the flag, so RalrivioLinks.CREATOR must consume exactly what
            // this writes.
            ralrivioLinks.writeToParcel(dest, flags)
        }
        // The remaining strings use writeString, which carries null as well as text, so they need
        // no flag.
        dest.writeString(youtubeUrl)
        dest.writeString(youtubeUrlPremium)
        dest.writeString(mainTab)
        dest.writeString(tipsPricingTier)
        dest.writeString(ralrivioReferralCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User {
                // Reads in writeToParcel's order, and the !! calls require that id, username,
                // email, createdAt and updatedAt were written as non-null.
                return User(
                    id = source.readString()!!,
                    username = source.readString()!!,
                    avatarUrl = source.readString(),
                    email = source.readString()!!,
                    ralrivio = source.readInt() != 0,
                    createdAt = source.readString()!!,
                    updatedAt = source.readString()!!,
                    verifiedAt = source.readString(),
                    showBlockedCoins = source.readInt() != 0,
                    facebook = source.readInt() != 0,
                    oddsFormat = if (source.readInt() == 0) null else
                        TipOddFormatType.valueOf(source.readString()!!),
                    silenceInAppNotifications = if (source.readInt() == 0) null else source.readInt() != 0,
                    profileStatsPeriod = source.readString(),
                    ralrivioLinks = if (source.readInt() == 0) null else RalrivioLinks.CREATOR.createFromParcel(source),
                    youtubeUrl = source.readString(),
                    youtubeUrlPremium = source.readString(),
                    mainTab = source.readString(),
                    tipsPricingTier = source.readString(),
                    ralrivioReferralCode = source.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
