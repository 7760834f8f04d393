package com.calnonia.model.sport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sport(
    val id: String,
    val code: String,
    val name: String,
    val active: Boolean,
): Parcelable {
    /**
     * Only hyphens change, e.g. "ice-hockey" becomes "ice_hockey".
     */
    fun getCorrectSportCode(): String {
        return this.code.replace("-", "_")
    }
}
