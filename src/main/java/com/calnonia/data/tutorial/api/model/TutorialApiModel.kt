/*
 * Gson-mapped tutorial payload holding its pages, the end button label and a page count, read from
 * snake_case keys.
 */
package com.calnonia.data.tutorial.api.model

import com.google.gson.annotations.SerializedName

data class TutorialApiModel(
        val pages: List<TutorialPageApiModel>,
        @SerializedName("end_button_text")
        val endButtonText: String,
        @SerializedName("total_pages")
        val totalPages: Int
)
