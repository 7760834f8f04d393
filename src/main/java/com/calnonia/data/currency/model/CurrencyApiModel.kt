/*
 * @Parcelize generates the Parcelable code, so instances can travel through Android bundles.
 */
package com.calnonia.data.currency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyApiModel(
    val amount: Int,
    val currency: String,
    val decimals: Int
) : Parcelable
