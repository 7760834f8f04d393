/*
 * Request body; Gson writes the optional userId under key user_id.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

class AttributeReferralCodeRequest(
    @SerializedName("user_id")
    val userId: String? = null
)
