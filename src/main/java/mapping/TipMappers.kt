/*
 * Converts tips between the domain Tip and the Room TipEntity, copying fields by name and turning
 * nested values into embedded entities with their toEmbedded or toModel extensions. Writing has
 * two paths: Tip.toEntity with a ralrivio supplied by the caller, and
 * TipRowBundle.toEntityFromBundle, which reads the tip and its ralrivio from one bundle. Reading
 * uses TipEntity.toTip. The TipMappers object only forwards to these three extensions.
 */
package mapping

import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.tip.TipRowBundle

/**
 * The ralrivio comes from the caller rather than from the Tip. Nested values are converted only
 * when present. Confidence is stored by enum name, so renaming a TipConfidenceType constant
 * affects rows already saved.
 */
fun Tip.toEntity(ralrivio: RalrivioEmbeddedEntity?): TipEntity {
    // Every argument is named, so the order here need not follow the TipEntity constructor.
    // mediaFiles goes through mediaFilesNotNull() rather than the raw field, and confidence is
    // stored as the constant's name; for example, a constant declared X becomes the string "X".
    return TipEntity(
        id = id,
        ralrivioId = ralrivioId,
        type = type,
        matchIDs = matchIDs,
        matchForecasts = matchForecasts,
        rate = rate,
        stake = stake,
        analysis = analysis,
        priceType = priceType,
        priceAmount = priceAmount,
        purchased = purchased,
        owned = owned,
        startedAt = startedAt,
        unlockedAt = unlockedAt ,
        createdAt = createdAt,
        updatedAt = updatedAt,
        finishedAt = finishedAt,
        editedAt = editedAt,
        result = result,
        rating = rating,
        rated = rated,
        safePriceAmount = safePriceAmount,
        mediaFiles = mediaFilesNotNull(),
        matches = matches,
        safePurchased = safePurchased,
        salesAreStopped = salesAreStopped,
        finalReturn = finalReturn,
        opened = opened,
        ralrivio = ralrivio,
        formattedOdds = formattedOdds?.toEmbedded(),
        formatOddSelected = formatOddSelected,
        premiumIncluded = premiumIncluded,
        bookieButton = bookieButton?.toEmbedded(),
        betslipImage = betslipImage?.toEmbedded(),
        pricingTierCode = pricingTierCode,
        argumented = argumented,
        promotionContext = promotionContext?.toEmbedded(),
        liked = liked,
        likesCount = likesCount,
        filters = filters,
        impressionsCount = impressionsCount,
        webDiscountPercentage = webDiscountPercentage,
        confidence = confidence.name
    )
}

/**
 * Same field mapping as Tip.toEntity, with the ralrivio taken from the bundle. A field added to one
 * must be added to the other.
 */
fun TipRowBundle.toEntityFromBundle(): TipEntity {
    // Since every other value is read from bundle.tip, the result is the same as
    // TipMappers.toEntity(bundle.tip, bundle.ralrivio.toEmbedded()).
    return TipEntity(
        id = tip.id,
        ralrivioId = tip.ralrivioId,
        type = tip.type,
        matchIDs = tip.matchIDs,
        matchForecasts = tip.matchForecasts,
        rate = tip.rate,
        stake = tip.stake,
        analysis = tip.analysis,
        priceType = tip.priceType,
        priceAmount = tip.priceAmount,
        purchased = tip.purchased,
        owned = tip.owned,
        startedAt = tip.startedAt,
        unlockedAt = tip.unlockedAt ,
        createdAt = tip.createdAt,
        updatedAt = tip.updatedAt,
        finishedAt = tip.finishedAt,
        editedAt = tip.editedAt,
        result = tip.result,
        rating = tip.rating,
        rated = tip.rated,
        safePriceAmount = tip.safePriceAmount,
        mediaFiles = tip.mediaFilesNotNull(),
        matches = tip.matches,
        safePurchased = tip.safePurchased,
        salesAreStopped = tip.salesAreStopped,
        finalReturn = tip.finalReturn,
        opened = tip.opened,
        ralrivio = ralrivio.toEmbedded(),
        formattedOdds = tip.formattedOdds?.toEmbedded(),
        formatOddSelected = tip.formatOddSelected,
        premiumIncluded = tip.premiumIncluded,
        bookieButton = tip.bookieButton?.toEmbedded(),
        betslipImage = tip.betslipImage?.toEmbedded(),
        pricingTierCode = tip.pricingTierCode,
        argumented = tip.argumented,
        promotionContext = tip.promotionContext?.toEmbedded(),
        liked = tip.liked,
        likesCount = tip.likesCount,
        filters = tip.filters,
        impressionsCount = tip.impressionsCount,
        webDiscountPercentage = tip.webDiscountPercentage,
        confidence = tip.confidence.name
    )
}

/**
 * Stored nulls get defaults: filters become an empty list, and impressionsCount and
 * webDiscountPercentage become 0. The embedded ralrivio is not carried into the Tip. Confidence
 * comes back through getFromName.
 */
fun TipEntity.toTip(): Tip {
    // Where the row holds null for filters, impressionsCount or webDiscountPercentage, the Tip
    // gets an empty list or 0, so a stored null cannot be told apart from a stored empty list or
    // 0. Nested values come back through their own toModel, each keeping only what its embedded
    // form stores.
    return Tip(
        id = id,
        ralrivioId = ralrivioId,
        type = type,
        matchIDs = matchIDs,
        matchForecasts = matchForecasts,
        rate = rate,
        stake = stake,
        analysis = analysis,
        priceType = priceType,
        priceAmount = priceAmount,
        purchased = purchased,
        owned = owned,
        startedAt = startedAt,
        unlockedAt = unlockedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        finishedAt = finishedAt,
        editedAt = editedAt,
        result = result,
        rating = rating,
        rated = rated,
        safePriceAmount = safePriceAmount,
        mediaFiles = mediaFiles,
        matches = matches,
        safePurchased = safePurchased,
        salesAreStopped = salesAreStopped,
        finalReturn = finalReturn,
        opened = opened,
        formattedOdds = formattedOdds?.toModel(),
        formatOddSelected = formatOddSelected,
        premiumIncluded = premiumIncluded,
        bookieButton = bookieButton?.toModel(),
        betslipImage = betslipImage?.toModel(),
        pricingTierCode = pricingTierCode,
        argumented = argumented,
        promotionContext = promotionContext?.toModel(),
        liked = liked,
        likesCount = likesCount,
        filters = filters ?: emptyList(),
        impressionsCount = impressionsCount ?: 0,
        webDiscountPercentage = webDiscountPercentage ?: 0,
        confidence = TipConfidenceType.getFromName(confidence)
    )
}

/** The mappings above in the form the use cases call them: TipMappers.toTip(entity). */
object TipMappers {
    /**
     * These functions add nothing of their own, so any change to the mapping belongs in the
     * extensions above.
     */
    fun toTip(entity: TipEntity): Tip = entity.toTip()

    /**
     * A null embedded is passed straight through and stored as a null ralrivio on the entity.
     */
    fun toEntity(tip: Tip, embedded: RalrivioEmbeddedEntity?): TipEntity = tip.toEntity(embedded)

    /**
     * Equivalent to bundle.toEntityFromBundle(), so the ralrivio always comes from the bundle and
     * is never passed in.
     */
    fun toEntityFromBundle(bundle: TipRowBundle): TipEntity = bundle.toEntityFromBundle()
}
