/*
 * Converts a verified-bookie API model into the app model, copying bookieId, countryCode and
 * priority unchanged.
 */
package mapping

import com.calnonia.data.tip.api.model.VerifiedBookieApiModel
import com.calnonia.model.tip.VerifiedBookieModel

fun VerifiedBookieApiModel.toModel(): VerifiedBookieModel =
    VerifiedBookieModel(
        bookieId = bookieId,
        countryCode = countryCode,
        priority = priority
    )
