/*
 * Copies the three odd formats, decimal, fractional and american, between TipFormattedOdd and its
 * embedded entity, unchanged in both directions.
 */
package mapping

import com.calnonia.data.tip.room.model.TipFormattedOddEmbeddedEntity
import com.calnonia.model.tip.TipFormattedOdd

fun TipFormattedOdd.toEmbedded(): TipFormattedOddEmbeddedEntity =
    TipFormattedOddEmbeddedEntity(
        decimal = decimal,
        fractional = fractional,
        american = american
    )

fun TipFormattedOddEmbeddedEntity.toModel(): TipFormattedOdd =
    TipFormattedOdd(
        decimal = decimal,
        fractional = fractional,
        american = american
    )
