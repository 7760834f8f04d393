/*
 * Maps the API ui colors to the model, turning each missing color into an empty string.
 */
package pricing.mapping

import com.calnonia.data.pricing.api.model.PricingTierUiApiModel
import com.calnonia.model.pricing.PricingTierUi

fun PricingTierUiApiModel.toUi(): PricingTierUi =
    PricingTierUi(
        primaryColor = primaryColor.orEmpty(),
        secondaryColor = secondaryColor.orEmpty(),
        backgroundColor = backgroundColor.orEmpty(),
    )
