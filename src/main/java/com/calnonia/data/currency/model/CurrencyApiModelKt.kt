/*
 * Converts the API currency model into the domain CurrencyModel by copying amount, currency and
 * decimals positionally.
 */
@file:JvmName("CurrencyApiModelKt")

package com.calnonia.data.currency.model

import com.calnonia.model.currency.CurrencyModel

fun CurrencyApiModel.mapToModel(): CurrencyModel {
    return CurrencyModel(this.amount, this.currency, this.decimals)
}
