/*
 * Copies the nine promotion-context fields (text, colors, icon, image and competition URLs,
 * promotionType and key) between TipPromotionContext and its embedded Room entity, unchanged in
 * both directions.
 */
package mapping

import com.calnonia.data.tip.room.model.TipPromotionContextEmbeddedEntity
import com.calnonia.model.tip.TipPromotionContext

fun TipPromotionContext.toEmbedded(): TipPromotionContextEmbeddedEntity =
    TipPromotionContextEmbeddedEntity(
        text = text,
        bgColor = bgColor,
        textColor = textColor,
        iconUrl = iconUrl,
        imageUrl = imageUrl,
        competitionImageUrl = competitionImageUrl,
        competitionUrl = competitionUrl,
        promotionType = promotionType,
        key = key
    )

fun TipPromotionContextEmbeddedEntity.toModel(): TipPromotionContext =
    TipPromotionContext(
        text = text,
        bgColor = bgColor,
        textColor = textColor,
        iconUrl = iconUrl,
        imageUrl = imageUrl,
        competitionImageUrl = competitionImageUrl,
        competitionUrl = competitionUrl,
        promotionType = promotionType,
        key = key
    )

/** The mappings above in the form the use cases call them: TipPromotionContextMappers.toModel(entity). */
object TipPromotionContextMappers {
    // Only the read direction has an object wrapper; writing calls the toEmbedded extension
    // directly, as Tip.toEntity does for promotionContext.
    fun toModel(entity: TipPromotionContextEmbeddedEntity): TipPromotionContext = entity.toModel()
}
