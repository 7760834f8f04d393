/*
 * Holds one coin pack read from JSON by Gson, with price fields that are var and can be set after
 * construction, plus Parcelable support for passing it between Android components. The price
 * helpers all start from priceMicroUnits (millionths of a currency unit) and discountPercentage (a
 * fraction), and treat either one as 0 when it is null. writeToParcel and CREATOR must write and
 * read fields in exactly the same order.
 */
package com.calnonia.model.coin

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.util.PriceFormatter
import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName
import com.calnonia.model.currency.CurrencyModel
import java.math.BigDecimal

data class CoinPack(
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    val sku: String,
    val coins: Int,
    @SerializedName("base_coins")
    val baseCoins: Int,
    @SerializedName("bonus_coins")
    val bonusCoins: Int?,
    var formattedPrice: String?,
    var priceMicroUnits: Long?,
    var priceCurrency: String?,
    @SerializedName("bonus_coins_percentage")
    var bonusCoinsPercentage: Int? = 0,
    @SerializedName("equivalent_tips_amount")
    var equivalentTipsAmount: Int? = 0,
    @SerializedName("discount_percentage")
    var discountPercentage: Float? = 0f
) : Parcelable {

    /**
     * Kept out of the parcel, so a pack rebuilt by CREATOR always has this as null.
     */
    var skuDetails: SkuDetails? = null

    /**
     * A missing price counts as 0, so every price derived from it is also 0.
     */
    private fun validPriceMicroUnits(): Long = priceMicroUnits ?: 0L

    /**
     * Turns the fraction into a whole percent by truncating, e.g. 0.255 becomes 25.
     */
    fun discountToUI(): Int = (validDiscountPercentage() * 100).toInt()

    /**
     * Reverses the discount, in micro units: 7,500,000 with a discount of 0.25 gives 7,500,000 /
     * 0.75 = 10,000,000. A discount of 1 divides by zero and gives Infinity.
     */
    fun getPreviousPrice(): Float {
        return validPriceMicroUnits() / (1 - validDiscountPercentage())
    }

    /**
     * Converts micro units to whole currency units, e.g. 10,000,000 becomes 10.0.
     */
    fun getPreviousPriceNormalized(): Float {
        return getPreviousPrice() / 1000000f
    }

    fun getPreviousPriceNormalizedFormatted(): String {
        return PriceFormatter.formatPrice(getPreviousPriceNormalized(), priceCurrency)
    }

    /**
     * The amount is in hundredths, e.g. 7,490,000 micro units becomes 749, and any remainder below
     * a hundredth is cut off.
     */
    fun getPriceForBackend(): CurrencyModel {
        return CurrencyModel(
            amount = validPriceMicroUnitsNormalized().toInt(),
            currency = priceCurrency ?: ""
        )
    }

    /**
     * Compares case-insensitively against five fixed SKUs and returns an empty string for any
     * other SKU.
     */
    fun getSKUForBraze(): String {
        return when {
            sku.equals("com.calnonia.coins.bundle.small", ignoreCase = true) -> "Starter_App"
            sku.equals("com.calnonia.coins.bundle.medium", ignoreCase = true) -> "Basic_App"
            sku.equals("com.calnonia.coins.bundle.large", ignoreCase = true) -> "Advanced_App"
            sku.equals(
                "com.calnonia.coins.bundle.extra_large",
                ignoreCase = true
            ) -> "Expert_App"
            sku.equals("com.calnonia.coins.bundle.pro", ignoreCase = true) -> "Pro_App"
            else -> ""
        }
    }

    fun validDiscountPercentage(): Float {
        return discountPercentage ?: 0f
    }

    // Micro units converted to hundredths of the currency unit
    fun validPriceMicroUnitsNormalized(): Long = (validPriceMicroUnits() / 10000)

    /**
     * Passing the Float's string form means the BigDecimal takes the short decimal text, e.g.
     * 7,490,000 gives "7.49", not the float's exact binary value.
     */
    fun validPriceNormalized(): BigDecimal {
        val value: Float = validPriceMicroUnits() / 1000000f
        return BigDecimal(value.toString())
    }

    /**
     * Each nullable field is written as a flag int (1 followed by the value, or 0 with nothing
     * after it). CREATOR depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(sku)
        parcel.writeInt(coins)
        parcel.writeInt(baseCoins)
        bonusCoins?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(formattedPrice)
        priceMicroUnits?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(priceCurrency)
        bonusCoinsPercentage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        equivalentTipsAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        discountPercentage?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinPack> {
            // Reads in the same order as writeToParcel, and each flag is read before its value. id
            // and sku are asserted non-null, so a null string there throws.
            override fun createFromParcel(parcel: Parcel): CoinPack {
                return CoinPack(
                    id = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    sku = parcel.readString()!!,
                    coins = parcel.readInt(),
                    baseCoins = parcel.readInt(),
                    bonusCoins = if (parcel.readInt() == 0) null else parcel.readInt(),
                    formattedPrice = parcel.readString(),
                    priceMicroUnits = if (parcel.readInt() == 0) null else parcel.readLong(),
                    priceCurrency = parcel.readString(),
                    bonusCoinsPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    equivalentTipsAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    discountPercentage = if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<CoinPack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
