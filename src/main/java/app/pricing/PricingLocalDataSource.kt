/*
 * Local pricing-tier store with lookup by product code, save, count, list and wipe; countByCode
 * and deleteAll are not suspending.
 */
package app.pricing

import com.calnonia.model.pricing.PricingTier

interface PricingLocalDataSource {
    suspend fun getPricingTier(productIdentifier: String): PricingTier?
    suspend fun savePricingTier(pricingTier: PricingTier)
    fun countByCode(code: String): Int
    suspend fun getAllPricingTiers(): List<PricingTier>
    fun deleteAll()
}
