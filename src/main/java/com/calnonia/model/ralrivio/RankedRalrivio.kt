/*
 * Immutable model of a ranked ralrivio profile, with helpers that resolve image URLs and gallery
 * order from the media list by id, and a hand-written Parcelable implementation. writeToParcel
 * emits every field in a fixed order and the private parcel constructor reads them back in that
 * same order, so adding, removing or reordering a field means editing both together. Each nullable
 * nested object or list is preceded by a 1/0 presence int; lists also carry their size before the
 * elements. The CREATOR companion is what Android calls to rebuild an instance from a Parcel.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.country.CountryModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.sport.Sport
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Only id has no default, and the parcel constructor asserts it is non-null when reading.
 */
data class RankedRalrivio(
    val id: String,
    val name: String? = "",
    val alias: String? = "",
    val avatarUrl: String? = "",
    val subscribersCount: Int = 0,
    val profit: String? = "",
    val totalProfit: String? = "",
    val tipsCount: Int = 0,
    val biography: List<RalrivioBioSection>? = emptyList(),
    val premium: Boolean? = false,
    val shareUrl: String? = null,
    val sharePremiumUrl: String? = null,
    val ralrivioReferralCode: String? = null,
    val subscribed: Boolean = false,
    val premiumExpiration: Date? = null,
    val premiumPaused: Date? = null,
    val averageRate: Float = 0F,
    val sportIds: List<String>? = null,
    val sports: List<Sport>? = null,
    val stats: RalrivioStat? = null,
    val deletedAt: String? = null,
    val statusId: String? = null,
    val statusUpdatedAt: String? = null,
    val statusCode: String? = null,
    val weeklyStats: List<RalrivioWeeklyStats>? = null,
    val countryId: String? = null,
    val mediaFilesIds: List<String>? = null,
    val mediaFiles: List<MediaModel>? = null,
    val backgroundImageId: String? = null,
    val avatarId: String? = null,
    val visibilityStatus: RalrivioVisibilityStatus? = null,
    val country: CountryModel? = null,
    val onboarding: Boolean? = null,
    val profileStatsPeriod: String? = null,
    val isChallenge: Boolean = false,
    val owners: List<OwnerModel>? = null
) : Parcelable {
    /**
     * Yields null when mediaFiles is null or no media id equals backgroundImageId.
     */
    val cover get() = mediaFiles?.find { it.id == backgroundImageId }?.url

    /**
     * premium is nullable, so comparing with true turns null into false.
     */
    fun isPremium() = premium == true

    /**
     * Depends only on whether premiumExpiration is set, not on the premium flag or on whether that
     * date has already passed.
     */
    fun userIsPremium() = premiumExpiration != null

    /**
     * Falls back to the plain avatarUrl field when no media id equals avatarId or mediaFiles is
     * null.
     */
    val newAvatarUrl get() = mediaFiles?.find { it.id == avatarId }?.url ?: avatarUrl

    // Medias other than avatar and background, ordered by mediaFilesIds first, then the rest.
    fun mediasToShow(): List<MediaModel> {
        val orderedMedias = mutableListOf<MediaModel>()

        // Removing the avatar and background first keeps them out of the result even if their ids
        // appear in mediaFilesIds.
        val availableMedias = (mediaFiles ?: emptyList())
            .filter { it.id != avatarId }
            .filter { it.id != backgroundImageId }

        // Ids with no matching available media are skipped. For example, mediaFiles [A, B, C] with
        // avatarId A and mediaFilesIds [C, X] gives [C] after this loop, and [C, B] once the
        // remaining items are appended.
        mediaFilesIds?.forEach { mediaId ->
            val media = availableMedias.find { media ->
                media.id == mediaId
            }
            media?.let {
                orderedMedias.add(media)
            }
        }

        // contains uses MediaModel equality and scans the growing list, so this pass is quadratic
        // in the number of media.
        for (media in availableMedias) {
            if (!orderedMedias.contains(media))
                orderedMedias.add(media)
        }

        return orderedMedias
    }

    fun inTrial(): Boolean {
        // A null visibilityStatus counts as not in trial.
        return visibilityStatus == RalrivioVisibilityStatus.NONE
    }

    /**
     * Reads must mirror writeToParcel one for one. A missing or extra read shifts every later
     * field and corrupts the object or throws.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString(),
        alias = parcel.readString(),
        avatarUrl = parcel.readString(),
        subscribersCount = parcel.readInt(),
        profit = parcel.readString(),
        totalProfit = parcel.readString(),
        tipsCount = parcel.readInt(),
        biography = parcel.run {
            // The first int is the presence flag written by writeToParcel, and the size follows
            // only when the flag is non-zero.
            if (readInt() == 0) {
                null
            } else {
                // Elements are read one after another with no per-item flag, so writeToParcel must
                // not write nulls inside the list.
                val size = readInt()
                mutableListOf<RalrivioBioSection>().also { list ->
                    repeat(size) { list.add(RalrivioBioSection.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        premium = parcel.run { if (readInt() == 0) null else readInt() != 0 },
        shareUrl = parcel.readString(),
        sharePremiumUrl = parcel.readString(),
        ralrivioReferralCode = parcel.readString(),
        subscribed = parcel.readInt() != 0,
        premiumExpiration = parcel.readSerializable() as Date?,
        premiumPaused = parcel.readSerializable() as Date?,
        averageRate = parcel.readFloat(),
        sportIds = parcel.createStringArrayList(),
        sports = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                mutableListOf<Sport>().also { list ->
                    repeat(size) { list.add(parcelableCreator<Sport>().createFromParcel(parcel)) }
                }
            }
        },
        stats = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                // A single nested object uses only the presence flag, with no size.
                RalrivioStat.CREATOR.createFromParcel(parcel)
            }
        },
        deletedAt = parcel.readString(),
        statusId = parcel.readString(),
        statusUpdatedAt = parcel.readString(),
        statusCode = parcel.readString(),
        weeklyStats = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                mutableListOf<RalrivioWeeklyStats>().also { list ->
                    repeat(size) { list.add(RalrivioWeeklyStats.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        countryId = parcel.readString(),
        mediaFilesIds = parcel.createStringArrayList(),
        mediaFiles = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                mutableListOf<MediaModel>().also { list ->
                    repeat(size) { list.add(MediaModel.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        backgroundImageId = parcel.readString(),
        avatarId = parcel.readString(),
        visibilityStatus = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name no longer matches an
                // enum constant, for example after a constant is renamed.
                RalrivioVisibilityStatus.valueOf(parcel.readString()!!)
            }
        },
        country = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                CountryModel.CREATOR.createFromParcel(parcel)
            }
        },
        onboarding = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                readInt() != 0
            }
        },
        profileStatsPeriod = parcel.readString(),
        isChallenge = parcel.readInt() != 0,
        owners = parcel.run {
            // The size is read inline as the repeat count, which gives the same flag, size,
            // elements layout as the other lists.
            if (readInt() == 0) {
                null
            } else {
                mutableListOf<OwnerModel>().also { list ->
                    repeat(readInt()) {
                        list.add(
                            OwnerModel.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
        }
    )

    /**
     * Must stay in step with the parcel constructor. For example, a ralrivio with premium = null
     * writes a single 0 here, while premium = false writes 1 then 0, so null survives the round
     * trip as null rather than false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(alias)
        parcel.writeString(avatarUrl)
        parcel.writeInt(subscribersCount)
        parcel.writeString(profit)
        parcel.writeString(totalProfit)
        parcel.writeInt(tipsCount)
        // The let block returns Unit, which is not null, so the elvis branch writing 0 runs only
        // when biography itself is null.
        biography?.let {
            parcel.writeInt(1)
            parcel.writeInt(biography.size)
            biography.forEach { bioSection ->
                bioSection.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        premium?.let {
            parcel.writeInt(1)
            // premium is smart-cast to Boolean inside let because it is a val.
            parcel.writeInt(if (premium) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(shareUrl)
        parcel.writeString(sharePremiumUrl)
        parcel.writeString(ralrivioReferralCode)
        parcel.writeInt(if (subscribed) 1 else 0)
        // Null dates go through writeSerializable as null and come back as null from
        // readSerializable.
        parcel.writeSerializable(premiumExpiration)
        parcel.writeSerializable(premiumPaused)
        parcel.writeFloat(averageRate)
        // writeStringList writes a length of -1 for a null list, and createStringArrayList turns
        // that back into null, so no presence flag is needed.
        parcel.writeStringList(sportIds)
        sports?.let {
            parcel.writeInt(1)
            parcel.writeInt(sports.size)
            sports.forEach { sport -> sport.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        stats?.let {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(deletedAt)
        parcel.writeString(statusId)
        parcel.writeString(statusUpdatedAt)
        parcel.writeString(statusCode)
        weeklyStats?.let {
            parcel.writeInt(1)
            parcel.writeInt(weeklyStats.size)
            weeklyStats.forEach { weeklyStats ->
                weeklyStats.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(countryId)
        parcel.writeStringList(mediaFilesIds)
        mediaFiles?.let {
            parcel.writeInt(1)
            parcel.writeInt(mediaFiles.size)
            mediaFiles.forEach { media ->
                media.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(backgroundImageId)
        parcel.writeString(avatarId)
        // Writing the enum name keeps the stored value independent of constant order, but it ties
        // the value to the constant names.
        visibilityStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(visibilityStatus.name)
        } ?: parcel.writeInt(0)
        country?.let {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        onboarding?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (onboarding) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(profileStatsPeriod)
        // isChallenge is non-null, so it is written as a bare 0 or 1 with no presence flag.
        parcel.writeInt(if (isChallenge) 1 else 0)
        owners?.let {
            parcel.writeInt(1)
            parcel.writeInt(owners.size)
            // Each owner writes itself, and OwnerModel.CREATOR must read back exactly what it
            // writes, or the fields after it shift.
            owners.forEach { tag ->
                tag.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up by
     * reflection.
     */
    companion object CREATOR : Parcelable.Creator<RankedRalrivio> {
        override fun createFromParcel(parcel: Parcel): RankedRalrivio {
            return RankedRalrivio(parcel)
        }

        /**
         * Used by the framework when unparcelling arrays, and the slots are filled afterwards.
         */
        override fun newArray(size: Int): Array<RankedRalrivio?> {
            return arrayOfNulls(size)
        }
    }
}
