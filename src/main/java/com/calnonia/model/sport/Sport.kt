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

    companion object {
        /** The "all sports" choice of the sport filters; its empty id matches no sport. */
        val FILTER_ALL = Sport(id = "", code = "all", name = "All", active = true)
    }
}
