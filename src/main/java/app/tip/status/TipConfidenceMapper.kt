/*
 * Maps each confidence level to an Int resource: a color from TipConfidenceResources or a label
 * from TipOddResources. Both when blocks are exhaustive, so a new enum value will not compile
 * until it is handled.
 */
package app.tip.status

import resources.TipConfidenceResources
import resources.TipOddResources
import com.calnonia.model.tip.TipConfidenceType

fun TipConfidenceType.toConfidenceColor(): Int =
    when (this) {
        TipConfidenceType.UNDEFINED -> TipConfidenceResources.confidenceUndefined
        TipConfidenceType.MEDIUM -> TipConfidenceResources.confidenceMedium
        TipConfidenceType.HIGH -> TipConfidenceResources.confidenceHigh
        TipConfidenceType.SUPER -> TipConfidenceResources.confidenceSuper
        TipConfidenceType.MAXIMUM -> TipConfidenceResources.confidenceMaximum
    }

fun TipConfidenceType.toConfidenceLabel(): Int =
    when (this) {
        TipConfidenceType.MEDIUM -> TipOddResources.confidenceMedium
        TipConfidenceType.HIGH -> TipOddResources.confidenceHigh
        TipConfidenceType.SUPER -> TipOddResources.confidenceSuper
        TipConfidenceType.MAXIMUM -> TipOddResources.confidenceMaximum
        // UNDEFINED has no label, and 0 is Android's null resource id, so callers must check for
        // it.
        TipConfidenceType.UNDEFINED -> 0
    }
