/*
 * Holds money as an integer amount scaled by decimals, and passes it between Android components as
 * a Parcelable by writing and reading each field in turn.
 */
package com.calnonia.model.currency

import android.os.Parcel
import android.os.Parcelable

data class CurrencyModel(
    val amount: Int,
    val currency: String,
    val decimals: Int = 2
) : Parcelable {
    /**
     * Multiplies by 10^decimals and truncates toward zero, so 12.345 with decimals 2 gives 1234.
     * Here decimals defaults to 0, not to the primary constructor's 2.
     */
    constructor(amount: Double, currency: String, decimals: Int = 0) : this((amount * Math.pow(10.0, decimals.toDouble())).toInt(), currency, decimals)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
        parcel.writeInt(decimals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyModel> {
        override fun createFromParcel(parcel: Parcel): CurrencyModel {
            // Reads amount, currency and decimals in the order writeToParcel writes them. If one
            // order changes and the other does not, the fields are read wrongly.
            return CurrencyModel(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CurrencyModel?> {
            return arrayOfNulls(size)
        }

        /** The constructor under the names the premium activation passes: minor units and code. */
        operator fun invoke(majorAmount: Int, currencyCode: String): CurrencyModel =
            CurrencyModel(amount = majorAmount, currency = currencyCode)
    }
}
