package pricing

import app.common.resultkit.BaseUseCase
import app.pricing.PricingLocalDataSource
import app.pricing.PricingRemoteDataSource
import com.android.billingclient.api.ProductDetails
import com.calnonia.model.pricing.PricingTier

/**
 * Use case for updating pricing tiers with product details from Google Play billing.
 */
class UpdatePricingTiersWithSkuDetailsUseCase(
    private val pricingRemoteDataSource: PricingRemoteDataSource,
    private val pricingLocalDataSource: PricingLocalDataSource
) : BaseUseCase<Unit, List<ProductDetails>>() {

    override suspend fun run(params: List<ProductDetails>) {
        // Use local tiers, falling back to remote ones when none are stored locally
        val pricingTiers = pricingLocalDataSource.getAllPricingTiers().takeIf { it.isNotEmpty() }
            ?: pricingRemoteDataSource.fetchPricingTiers()


        // Update each pricing tier with its product details
        pricingTiers.forEach { tier ->
            val skuDetails = params.find { it.productId == tier.sku }
            // Tiers whose sku matches no product id stay as they were. Matched tiers get all three
            // price fields overwritten, with null when the product has no one-time purchase offer.
            if (skuDetails != null) {
                val updatedTier = tier.copy(
                    formattedPrice = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice,
                    priceMicroUnits = skuDetails.oneTimePurchaseOfferDetails?.priceAmountMicros,
                    priceCurrency = skuDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
                )
                // When the tiers came from the remote fallback, this save is what first stores a
                // matched tier locally. Unmatched remote tiers are not saved.
                pricingLocalDataSource.savePricingTier(updatedTier)
            }
        }
    }
}
