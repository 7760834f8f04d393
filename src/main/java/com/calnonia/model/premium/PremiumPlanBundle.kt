package com.calnonia.model.premium

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.calnonia.model.currency.CurrencyModel
import java.io.Serializable
import java.math.BigDecimal

data class PremiumPlanBundle(
    val plan: PremiumPlan,
    val ralrivioPlan: PremiumRalrivioPlan?,
    val skusDetails: List<PremiumSkuDetails>,
    val tier: PremiumPricingTier?,
    val calculatedDiscount: CurrencyModel?,
    val purchase: ProductDetails? = null
) : Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<PremiumPlanBundle> {
        // The purchase is not written to the parcel, so it is always restored as null
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PremiumPlanBundle = PremiumPlanBundle(
            PremiumPlan.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(PremiumPlanBundle::class.java.classLoader),
            ArrayList<PremiumSkuDetails?>().apply {
                // Reads the count written first, then that many entries; the unchecked cast
                // assumes no entry is null.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(PremiumPlanBundle::class.java.classLoader))
                }
            } as List<PremiumSkuDetails>,
            if (parcel.readInt() == 0) null else PremiumPricingTier.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(PremiumPlanBundle::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PremiumPlanBundle?> = arrayOfNulls(size)
    }

    fun active(): Boolean = ralrivioPlan?.active ?: false

    /**
     * Tier price wins; otherwise the formatted price of the SKU matching ralrivioPlan's sku, or "-"
     * when none matches.
     */
    fun getAppPriceActive(currency: String): String = if (tier != null) {
        tier.getFiatPrice(currency)
    } else {
        skusDetails.firstOrNull { it.productId == ralrivioPlan?.sku }?.formattedPrice ?: "-"
    }

    /**
     * With no ralrivioPlan this falls back to plan.defaultSku; a ralrivioPlan whose sku has no
     * details gives an empty string, not "-".
     */
    fun getAppPriceDeactivated(currency: String): String = if (tier != null) {
        tier.getFiatPrice(currency)
    } else {
        ralrivioPlan?.let {
            skusDetails.firstOrNull { details -> details.productId == it.sku }?.formattedPrice ?: ""
        } ?: run {
            skusDetails.firstOrNull { plan.defaultSku == it.productId }?.formattedPrice ?: "-"
        }
    }

    /**
     * Zero when there is no purchase or no one-time offer, e.g. 4_990_000 micros normalizes to
     * 4.99.
     */
    private fun validPriceMicroUnits(): Long =
        purchase?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L

    // Converts the price from micro-units to whole currency units
    fun validPriceNormalized(): BigDecimal =
        BigDecimal((validPriceMicroUnits() / 1_000_000F).toString())

    /**
     * Uses the edit-formatted tier price, unlike getAppPriceActive.
     */
    fun getAppPrice(): String {
        return if (tier != null) {
            tier.getFiatPriceForEditFormatted()
        } else {
            return skusDetails.firstOrNull { it.productId == ralrivioPlan?.sku }?.formattedPrice ?: "-"
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Order must mirror createFromParcel: plan, ralrivioPlan, SKU count then SKUs, a 1/0 tier flag
     * before the tier, then the discount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        plan.writeToParcel(dest, flags)
        dest.writeParcelable(ralrivioPlan, flags)
        dest.writeInt(skusDetails.size)
        skusDetails.forEach { dest.writeParcelable(it, flags) }
        tier?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeParcelable(calculatedDiscount, flags)
    }

    /**
     * First SKU detail, or null when the list is empty.
     */
    fun getSkuDetail(): PremiumSkuDetails? =
        skusDetails.getOrNull(0)

    /** Property form of [getAppPrice], as the plan rows read it. */
    val appPrice: String
        @JvmName("appPrice") get() = getAppPrice()

    /**
     * The store details of the plan's SKU in the older billing form, as the tip unblock screen
     * receives them. Kept out of equals, the parcel and serialization.
     */
    @Transient
    var skuPurchase: SkuDetails? = null

    /** Property form of [getSkuDetail], as the purchase presenter reads it. */
    val skuDetail: PremiumSkuDetails?
        @JvmName("skuDetail") get() = getSkuDetail()
}
