/*
 * Holds one pricing tier's codes and three price blocks, and lets it travel between Android
 * components as a Parcel. getFiatCurrencyModel and getFiatPrice both pick the price through
 * getFiat, which reads only the prices block. getFiatPrice then formats that price as text. The
 * edit getters always use the us entry, whatever currency is asked for. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order.
 */
package com.calnonia.model.premium

import android.os.Parcel
import android.os.Parcelable
import app.extensions.formatCurrency
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.pricing.PricingTierTipsters
import com.calnonia.model.pricing.PricingTierWeb

data class PremiumPricingTier(
        val code: String,
        val sku: String,
        val web: PricingTierWeb,
        val tipsters: PricingTierTipsters,
        val prices: PricingTierWeb
) : Parcelable {
    private fun getFiat(currency: String): CurrencyModel {
        // Only "BRL", "EUR" and "MXN" have their own entries; every other code falls to us, so
        // "USD", "GBP" and "" all return prices.prices.us. The match is case-sensitive, so "brl"
        // also gets us.
        return when (currency) {
            "BRL" -> { prices.prices.br }
            "EUR" -> { prices.prices.es }
            "MXN" -> { prices.prices.mx }
            else -> { prices.prices.us }
        }
    }

    fun getFiatCurrencyModel(priceCurrency: String): CurrencyModel {
        return getFiat(priceCurrency)
    }

    fun getFiatPrice(priceCurrency: String): String {
        return getFiat(priceCurrency).formatCurrency()
    }

    /**
     * Returns the US price by default
     */
    fun getFiatPriceForEdit(): CurrencyModel {
        return prices.prices.us
    }

    fun getFiatPriceForEditFormatted(): String {
        return getFiatPriceForEdit().formatCurrency()
    }

    /**
     * Reads two strings and then three parcelables, in the order writeToParcel writes them. Each
     * !! throws if a null was written in that slot.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(PremiumPricingTier::class.java.classLoader)!!,
            parcel.readParcelable(PremiumPricingTier::class.java.classLoader)!!,
            parcel.readParcelable(PremiumPricingTier::class.java.classLoader)!!
    ) {
    }

    /**
     * Any field added, removed or reordered here must change the Parcel constructor the same way,
     * or later reads take the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(sku)
        parcel.writeParcelable(web, flags)
        parcel.writeParcelable(tipsters, flags)
        parcel.writeParcelable(prices, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumPricingTier> {
            override fun createFromParcel(parcel: Parcel): PremiumPricingTier {
                return PremiumPricingTier(parcel)
            }

            override fun newArray(size: Int): Array<PremiumPricingTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
