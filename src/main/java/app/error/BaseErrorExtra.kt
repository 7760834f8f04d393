/*
 * Holds optional extra error data, which Gson fills from the JSON field blocked_until.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class BaseErrorExtra(
        @SerializedName("blocked_until")
        val blockedUntil: String? = null
)
