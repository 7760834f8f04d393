/*
 * Holds one tip record and makes it Parcelable by hand. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order. Each nullable scalar or
 * object is framed by a presence int, 0 for null or 1 for present, and each list adds its size
 * after that flag. The helper methods turn nullable flags into plain booleans, with null counting
 * as false, and map raw strings to price, type and result values. The one-argument constructor
 * builds placeholder rows that carry only an id, and the companion constants are made with it.
 */
package com.calnonia.model.tip

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import kotlinx.parcelize.parcelableCreator

/**
 * Creator calls this primary constructor by position, so the order of these parameters must match
 * the order of reads in createFromParcel. Defaults such as rating = 0f only apply when an argument
 * is omitted. Creator passes every argument, so a null that comes off the parcel stays null.
 */
data class Tip(
    val id: String,
    val ralrivioId: String,
    val type: String?,
    val matchIDs: List<String>?,
    val matchForecasts: List<MatchForecast>?,
    val rate: Float?,
    val stake: Float?,
    val analysis: String?,
    val priceType: String?,
    val priceAmount: Int?,
    val purchased: Boolean?,
    val owned: Boolean?,
    val startedAt: String?,
    val unlockedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val finishedAt: String?,
    val editedAt: String?,
    val result: String?,
    val rating: Float? = 0f,
    val rated: Boolean?,
    val safePriceAmount: Int?,
    val mediaFiles: List<MediaModel?>?,
    val matches: List<Match>? = null,
    val safePurchased: Boolean? = false,
    val salesAreStopped: Boolean? = false,
    val finalReturn: Float? = 0f,
    val opened: Boolean? = false,

    val formattedOdds: TipFormattedOdd? = null,
    val formatOddSelected: TipOddFormatType? = null,
    val premiumIncluded: Boolean? = false,
    val bookieButton: TipBookieButton? = null,
    val betslipImage: MediaModel? = null,
    val bookie: Bookie? = null,
    val pricingTierCode: String?,
    val argumented: Boolean? = null,
    val promotionContext: TipPromotionContext? = null,
    val hasCoupon: Boolean? = null,
    val liked: Boolean?,
    val likesCount: Int?,
    val filters: List<String>,
    val impressionsCount: Int,
    val webDiscountPercentage: Int,
    val confidence: TipConfidenceType
) : Parcelable {

    companion object {
        const val TIP_HEADER_MONTH_ID = "TIP_HEADER_MONTH_ID"
        const val TIP_BANNER_ID = "TIP_BANNER_MONTH_ID"
        const val TIP_BUTTON_ID = "TIP_BUTTON_ID"

        @JvmField
        val CREATOR: Parcelable.Creator<Tip> = Creator()

        /**
         * These are built through the one-argument constructor, so each differs from the others
         * only by id, and equals tells them apart by that field alone.
         */
        val HEADER_MONTH_TIP = Tip(TIP_HEADER_MONTH_ID)
        val BANNER_TIP = Tip(TIP_BANNER_ID)
        val BUTTON_TIP_ROW = Tip(TIP_BUTTON_ID)
    }

    class Creator : Parcelable.Creator<Tip> {
        /**
         * Each `readInt() != 0` consumes the presence flag that writeToParcel wrote. A Boolean
         * then costs a second int, read as `!= 0`. For example, stake 2.5 is written as 1 then
         * 2.5f and read back as 2.5, while a null stake is a single 0 and is read back as null.
         * The `!!` reads on id, ralrivioId, filters and confidence throw if the parcel holds null
         * at those positions. valueOf throws for a name missing from the enum.
         */
        override fun createFromParcel(source: Parcel): Tip = Tip(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.createStringArrayList(),
            if (source.readInt() != 0) ArrayList<MatchForecast>().apply { repeat(source.readInt()) { add(parcelableCreator<MatchForecast>().createFromParcel(source)) } } else null,
            if (source.readInt() != 0) source.readFloat() else null,
            if (source.readInt() != 0) source.readFloat() else null,
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readFloat() else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) ArrayList<MediaModel?>().apply { repeat(source.readInt()) { add(if (source.readInt() != 0) MediaModel.CREATOR.createFromParcel(source) else null) } } as List<MediaModel?>? else null,
            if (source.readInt() != 0) ArrayList<Match>().apply { repeat(source.readInt()) { add(parcelableCreator<Match>().createFromParcel(source)) } } else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readFloat() else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) TipFormattedOdd.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) TipOddFormatType.valueOf(source.readString()!!) else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) parcelableCreator<TipBookieButton>().createFromParcel(source) else null,
            if (source.readInt() != 0) MediaModel.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) Bookie.CREATOR.createFromParcel(source) else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) TipPromotionContext.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.createStringArrayList()!!,
            source.readInt(),
            source.readInt(),
            TipConfidenceType.valueOf(source.readString()!!)
        )

        /**
         * Gives a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Tip?> = arrayOfNulls(size)
    }

    /**
     * Any parameter not listed here keeps its declared default, so matches is null, safePurchased,
     * salesAreStopped and premiumIncluded are false, and finalReturn is 0f. rating and opened are
     * set to null explicitly, which overrides their 0f and false defaults.
     */
    constructor(id: String): this(
        id = id,
        ralrivioId = "ralrivioId",
        type = null,
        matchIDs = null,
        matchForecasts = null,
        rate = null,
        stake = null,
        analysis = null,
        priceType = null,
        priceAmount = null,
        purchased = null,
        owned = null,
        startedAt = null,
        unlockedAt = null,
        createdAt = null,
        updatedAt = null,
        finishedAt = null,
        editedAt = null,
        result = null,
        rating = null,
        rated = null,
        safePriceAmount = null,
        mediaFiles = null,
        opened = null,
        liked = null,
        likesCount = null,
        argumented = null,
        pricingTierCode = null,
        filters = emptyList(),
        impressionsCount = 0,
        webDiscountPercentage = 0,
        confidence = TipConfidenceType.UNDEFINED
    )

    /**
     * Falls back to an empty string when editedAt is absent.
     */
    private fun validEditedAt(): String = editedAt ?: ""

    fun notValidResult(): Boolean = result == null

    fun validResult(): Boolean = result != null

    /**
     * Null counts as not purchased; the same null-as-false rule holds for owned, opened, liked,
     * argumented, isPremiumIncluded, pausedSales and hasValidCoupon.
     */
    fun purchased(): Boolean = purchased == true

    fun owned(): Boolean = owned == true

    fun validStake(): Float = stake ?: 0f

    fun validFinalReturn(): Float = finalReturn ?: 0f

    fun validFinishedAt(): Boolean = finishedAt != null

    fun likesCount(): Int = likesCount ?: 0

    /**
     * Drops both a null list and any null entries inside it, so callers can iterate without null
     * checks.
     */
    fun mediaFilesNotNull(): List<MediaModel> = mediaFiles.orEmpty().filterNotNull()

    fun matchesOrEmpty(): List<Match> = matches.orEmpty()

    fun opened(): Boolean = opened == true

    fun liked(): Boolean = liked == true

    fun argumented(): Boolean = argumented == true

    fun isPremiumIncluded(): Boolean = premiumIncluded == true

    fun validMatchForecasts(): List<MatchForecast> = matchForecasts ?: emptyList()

    fun pausedSales(): Boolean = salesAreStopped == true

    /**
     * The raw priceType string is mapped through TipPriceType.getFromType. The isFree, isPaid,
     * isPremium and isTimer checks all compare against this mapped value, not against the string.
     */
    fun priceType(): TipPriceType = TipPriceType.getFromType(priceType)

    fun type(): TipType = TipType.getFromType(type)

    fun resultType(): TipResult = TipResult.getFromType(result)

    /**
     * The tip counts as available if any one holds: it is purchased, it has a result, it is owned,
     * or its mapped price type is FREE.
     */
    fun availableTip(): Boolean = purchased() || validResult() || owned() || isFree()

    fun validPromotionContext() = promotionContext != null

    fun isFree(): Boolean = priceType() == TipPriceType.FREE

    fun isPaid(): Boolean = priceType() == TipPriceType.PAID

    fun isPremium(): Boolean = priceType() == TipPriceType.PREMIUM

    fun isTimer(): Boolean = priceType() == TipPriceType.TIMER

    fun isLive(): Boolean = type() == TipType.LIVE

    fun isLivePremium(): Boolean = type() == TipType.LIVE && isPremium()

    fun isLiveFree(): Boolean = type() == TipType.LIVE && isFree()

    /**
     * Both conditions must hold. With no forecasts, forecastsFinished is true, so the outcome
     * rests on resultType alone.
     */
    fun isWon(): Boolean = forecastsFinished() && resultType() == TipResult.WON

    fun hasAnalysis(): Boolean = !analysis.isNullOrEmpty()

    /**
     * all() on an empty list is true, so a null or empty matchForecasts makes this true. For
     * example, forecasts [done, pending] with result null give false, but the same forecasts with
     * result "won" give true through the second operand.
     */
    fun forecastsFinished(): Boolean = validMatchForecasts().all { it.validResult() } || result != null

    /**
     * The prompt shows only when there is neither text analysis nor an audio media file.
     */
    fun shouldShowAddAnalysis(): Boolean = !hasAnalysis() && !hasAudio()

    /**
     * Absent values count as 0. A return of 25 on a stake of 10 gives 15, and a null return on a
     * stake of 10 gives -10.
     */
    fun finishedProfit() = validFinalReturn() - validStake()

    fun betslipImageUrl() = betslipImage?.url

    /**
     * True only when a button exists and its url is neither null nor empty.
     */
    fun shouldShowBookieUrl(): Boolean = bookieButton?.url.isNullOrEmpty().not()

    fun shouldShowBookieHighlighted(): Boolean = bookieButton?.type == TipBookieButtonType.HIGHLIGHTED

    fun hasValidCoupon(): Boolean = hasCoupon == true

    //Media
    fun hasAudio(): Boolean = mediaFilesNotNull().any { it.type == MediaModelType.AUDIO }

    @Keep
    fun hasVideo(): Boolean = mediaFilesNotNull().any { it.type == MediaModelType.VIDEO }

    fun validMatches(): Boolean = matches != null

    /**
     * Returns the first non-null AUDIO entry in list order, or null when there is none.
     */
    fun audioMedia(): MediaModel? = mediaFilesNotNull().firstOrNull { it.type == MediaModelType.AUDIO }

    /**
     * Returns the first non-null VIDEO entry in list order, or null when there is none.
     */
    @Keep
    fun videoMedia(): MediaModel? = mediaFilesNotNull().firstOrNull { it.type == MediaModelType.VIDEO }

    /**
     * Compares every field. The identity check returns early for the same instance, and the
     * exact-class check rejects other types and null before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // other?.javaClass is null when other is null, so the mismatch also covers a null
        // argument.
        if (javaClass != other?.javaClass) return false

        other as Tip

        // Nullable fields compare equal when both sides are null. Lists compare element by element
        // in order.
        if (id != other.id) return false
        if (ralrivioId != other.ralrivioId) return false
        if (type != other.type) return false
        if (matchIDs != other.matchIDs) return false
        if (matchForecasts != other.matchForecasts) return false
        if (rate != other.rate) return false
        if (stake != other.stake) return false
        if (analysis != other.analysis) return false
        if (priceType != other.priceType) return false
        if (priceAmount != other.priceAmount) return false
        if (purchased != other.purchased) return false
        if (owned != other.owned) return false
        if (startedAt != other.startedAt) return false
        if (unlockedAt != other.unlockedAt) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (finishedAt != other.finishedAt) return false
        if (editedAt != other.editedAt) return false
        if (result != other.result) return false
        if (rating != other.rating) return false
        if (rated != other.rated) return false
        if (safePriceAmount != other.safePriceAmount) return false
        if (mediaFiles != other.mediaFiles) return false
        if (matches != other.matches) return false
        if (safePurchased != other.safePurchased) return false
        if (salesAreStopped != other.salesAreStopped) return false
        if (finalReturn != other.finalReturn) return false
        if (opened != other.opened) return false
        if (formattedOdds != other.formattedOdds) return false
        if (formatOddSelected != other.formatOddSelected) return false
        if (premiumIncluded != other.premiumIncluded) return false
        if (bookieButton != other.bookieButton) return false
        if (betslipImage != other.betslipImage) return false
        if (bookie != other.bookie) return false
        if (pricingTierCode != other.pricingTierCode) return false
        if (argumented != other.argumented) return false
        if (promotionContext != other.promotionContext) return false
        if (hasCoupon != other.hasCoupon) return false
        if (liked != other.liked) return false
        if (likesCount != other.likesCount) return false
        if (filters != other.filters) return false
        if (impressionsCount != other.impressionsCount) return false
        if (webDiscountPercentage != other.webDiscountPercentage) return false
        return confidence == other.confidence
    }

    /**
     * Mixes every field into the running hash with the multiplier 31. A null field contributes 0,
     * and Int fields are added as their raw value.
     */
    override fun hashCode(): Int {
        // For example, after this line the hash is h(id), and the next line makes it 31 * h(id) +
        // h(ralrivioId).
        var hash = id.hashCode()
        hash = 31 * hash + ralrivioId.hashCode()
        hash = 31 * hash + (type?.hashCode() ?: 0)
        hash = 31 * hash + (matchIDs?.hashCode() ?: 0)
        hash = 31 * hash + (matchForecasts?.hashCode() ?: 0)
        hash = 31 * hash + (rate?.hashCode() ?: 0)
        hash = 31 * hash + (stake?.hashCode() ?: 0)
        hash = 31 * hash + (analysis?.hashCode() ?: 0)
        hash = 31 * hash + (priceType?.hashCode() ?: 0)
        // priceAmount is added as its raw value, so a price of 5 adds 5 at this step.
        hash = 31 * hash + (priceAmount ?: 0)
        hash = 31 * hash + (purchased?.hashCode() ?: 0)
        hash = 31 * hash + (owned?.hashCode() ?: 0)
        hash = 31 * hash + (startedAt?.hashCode() ?: 0)
        hash = 31 * hash + (unlockedAt?.hashCode() ?: 0)
        hash = 31 * hash + (createdAt?.hashCode() ?: 0)
        hash = 31 * hash + (updatedAt?.hashCode() ?: 0)
        hash = 31 * hash + (finishedAt?.hashCode() ?: 0)
        hash = 31 * hash + (editedAt?.hashCode() ?: 0)
        hash = 31 * hash + (result?.hashCode() ?: 0)
        hash = 31 * hash + (rating?.hashCode() ?: 0)
        hash = 31 * hash + (rated?.hashCode() ?: 0)
        hash = 31 * hash + (safePriceAmount ?: 0)
        // Only non-empty media lists take part, ignoring null entries
        if (mediaFiles != null && mediaFiles.filterNotNull().isNotEmpty()) {
            // Null entries are filtered out before hashing, so [a, null] and [a] hash alike even
            // though equals tells them apart. Equal objects still get equal hashes, because equal
            // lists filter to equal lists.
            hash = 31 * hash + mediaFiles.filterNotNull().hashCode()
        }
        hash = 31 * hash + (matches?.hashCode() ?: 0)
        hash = 31 * hash + (safePurchased?.hashCode() ?: 0)
        hash = 31 * hash + (salesAreStopped?.hashCode() ?: 0)
        hash = 31 * hash + (finalReturn?.hashCode() ?: 0)
        hash = 31 * hash + (opened?.hashCode() ?: 0)
        hash = 31 * hash + (formattedOdds?.hashCode() ?: 0)
        hash = 31 * hash + (formatOddSelected?.hashCode() ?: 0)
        hash = 31 * hash + (premiumIncluded?.hashCode() ?: 0)
        hash = 31 * hash + (bookieButton?.hashCode() ?: 0)
        hash = 31 * hash + (betslipImage?.hashCode() ?: 0)
        hash = 31 * hash + (bookie?.hashCode() ?: 0)
        hash = 31 * hash + (pricingTierCode?.hashCode() ?: 0)
        hash = 31 * hash + (argumented?.hashCode() ?: 0)
        hash = 31 * hash + (promotionContext?.hashCode() ?: 0)
        hash = 31 * hash + (hasCoupon?.hashCode() ?: 0)
        hash = 31 * hash + (liked?.hashCode() ?: 0)
        hash = 31 * hash + (likesCount ?: 0)
        hash = 31 * hash + filters.hashCode()
        hash = 31 * hash + impressionsCount
        hash = 31 * hash + webDiscountPercentage
        hash = 31 * hash + confidence.hashCode()
        return hash
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in Creator.createFromParcel. Adding, removing or
     * moving a field needs the same change in both places, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(ralrivioId)
        writeString(type)
        // writeStringList encodes a null list on its own, and createStringArrayList reads that
        // back as null, so no presence flag is added here.
        writeStringList(matchIDs)
        // Lists of Parcelables are framed as the presence flag, then the size, then each element
        // written in place. Creator repeats its read size times.
        if (matchForecasts == null) writeInt(0) else {
            writeInt(1)
            writeInt(matchForecasts.size)
            matchForecasts.forEach { it.writeToParcel(dest, flags) }
        }
        if (rate == null) writeInt(0) else {
            writeInt(1)
            writeFloat(rate)
        }
        if (stake == null) writeInt(0) else {
            writeInt(1)
            writeFloat(stake)
        }
        writeString(analysis)
        writeString(priceType)
        if (priceAmount == null) writeInt(0) else {
            writeInt(1)
            writeInt(priceAmount)
        }
        if (purchased == null) writeInt(0) else {
            writeInt(1)
            // A non-null Boolean takes two ints, the presence 1 and then 1 or 0 for its value.
            writeInt((if (purchased) 1 else 0))
        }
        if (owned == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (owned) 1 else 0))
        }
        writeString(startedAt)
        writeString(unlockedAt)
        writeString(createdAt)
        writeString(updatedAt)
        writeString(finishedAt)
        writeString(editedAt)
        writeString(result)
        if (rating == null) writeInt(0) else {
            writeInt(1)
            writeFloat(rating)
        }
        if (rated == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (rated) 1 else 0))
        }
        if (safePriceAmount == null) writeInt(0) else {
            writeInt(1)
            writeInt(safePriceAmount)
        }
        // Media entries may themselves be null, so each element gets its own 0 or 1 flag before
        // its content. Creator mirrors this per element.
        if (mediaFiles == null) writeInt(0) else {
            writeInt(1)
            writeInt(mediaFiles.size)
            mediaFiles.forEach { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } }
        }
        if (matches == null) writeInt(0) else {
            writeInt(1)
            writeInt(matches.size)
            matches.forEach { it.writeToParcel(dest, flags) }
        }
        if (safePurchased == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (safePurchased) 1 else 0))
        }
        if (salesAreStopped == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (salesAreStopped) 1 else 0))
        }
        if (finalReturn == null) writeInt(0) else {
            writeInt(1)
            writeFloat(finalReturn)
        }
        if (opened == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (opened) 1 else 0))
        }
        if (formattedOdds == null) writeInt(0) else {
            writeInt(1)
            formattedOdds.writeToParcel(dest, flags)
        }
        if (formatOddSelected == null) writeInt(0) else {
            writeInt(1)
            // The enum is written by its name and read back with valueOf, so the string must match
            // a constant in TipOddFormatType.
            writeString(formatOddSelected.name)
        }
        if (premiumIncluded == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (premiumIncluded) 1 else 0))
        }
        if (bookieButton == null) writeInt(0) else {
            writeInt(1)
            bookieButton.writeToParcel(dest, flags)
        }
        if (betslipImage == null) writeInt(0) else {
            writeInt(1)
            betslipImage.writeToParcel(dest, flags)
        }
        if (bookie == null) writeInt(0) else {
            writeInt(1)
            bookie.writeToParcel(dest, flags)
        }
        writeString(pricingTierCode)
        if (argumented == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (argumented) 1 else 0))
        }
        if (promotionContext == null) writeInt(0) else {
            writeInt(1)
            promotionContext.writeToParcel(dest, flags)
        }
        if (hasCoupon == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (hasCoupon) 1 else 0))
        }
        if (liked == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (liked) 1 else 0))
        }
        if (likesCount == null) writeInt(0) else {
            writeInt(1)
            writeInt(likesCount)
        }
        // These last four fields are non-null, so they are written without presence flags. Creator
        // reads them directly, with `!!` on filters and valueOf on the confidence name.
        writeStringList(filters)
        writeInt(impressionsCount)
        writeInt(webDiscountPercentage)
        writeString(confidence.name)
    }
}
