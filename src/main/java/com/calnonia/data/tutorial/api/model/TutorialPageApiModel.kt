/*
 * Holds one tutorial page as Gson reads it; the JSON key image_url fills url.
 */
package com.calnonia.data.tutorial.api.model

import com.google.gson.annotations.SerializedName

data class TutorialPageApiModel(
        val title: String,
        @SerializedName("image_url")
        val url: String,
        val text: String,
        val position: Int
)
