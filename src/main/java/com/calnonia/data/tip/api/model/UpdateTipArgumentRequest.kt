/*
 * Request body holding the analysis text sent when updating a tip.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class UpdateTipArgumentRequest(@SerializedName("analysis") val analysis: String)
