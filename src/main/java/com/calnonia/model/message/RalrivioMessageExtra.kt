/*
 * Holds optional display attributes for a message: size, title, video source name and a
 * live-recommendation flag. RalrivioMessage compares them through these equals and hashCode
 * methods and reads videoSource and liveRecommendation.
 */
package com.calnonia.model.message

data class RalrivioMessageExtra(
    val height: Int?,
    val width: Int?,
    val title: String?,
    val videoSource: String?,
    val liveRecommendation: Boolean?,
) {
    /**
     * Compares all five fields, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalrivioMessageExtra) return false

        if (height != other.height) return false
        if (width != other.width) return false
        if (title != other.title) return false
        if (videoSource != other.videoSource) return false
        if (liveRecommendation != other.liveRecommendation) return false

        return true
    }

    /**
     * Null fields add 0, and each step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = height?.hashCode() ?: 0
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (videoSource?.hashCode() ?: 0)
        result = 31 * result + (liveRecommendation?.hashCode() ?: 0)
        return result
    }

}
