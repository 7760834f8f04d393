/*
 * Lists the premium plan lengths, each carrying its title and edit title string resources, day
 * count and tracking label; getFromCode maps a stored code back to a constant.
 */
package com.calnonia.model.premium

import androidx.annotation.StringRes
import com.calnonia.R

enum class PremiumPlanType(@StringRes val titleResId: Int, @StringRes val editTitleResId: Int, val days: Int, val tracking: String) {
    /**
     * Fallback for unknown codes: zero resource ids and zero days.
     */
    UNDEFINED(
        titleResId = 0,
        editTitleResId = 0,
        days = 0,
        tracking = ""
        ),
    SEVEN_DAYS(
        titleResId = R.string.premium_plan_seven_days_title,
        editTitleResId = R.string.premium_plan_seven_days_edit_title,
        days = 7,
        tracking = "Premium_7_App"
    ),
    THIRTY_DAYS(
        titleResId = R.string.premium_plan_thirty_days_title,
        editTitleResId = R.string.premium_plan_thirty_days_edit_title,
        days = 30,
        tracking = "Premium_30_App"
    ),
    NINETY_DAYS(
        titleResId = R.string.premium_plan_ninety_days_title,
        editTitleResId = R.string.premium_plan_ninety_days_edit_title,
        days = 90,
        tracking = "Premium_90_App"
    );

    companion object {
        /**
         * Matches the constant name ignoring case, so "seven_days" gives SEVEN_DAYS; null or
         * unmatched codes give UNDEFINED.
         */
        fun getFromCode(code: String?): PremiumPlanType {
            return values().find { it.name.equals(code, true) } ?: UNDEFINED
        }
    }
}
