/*
 * Models one chat-list row: a message with its text, reply reference, timing and optional tip,
 * poll, coupon, pricing, space and extra media data. The row's kind comes from viewType, which the
 * helper methods test to classify it. isVideoLive and isLiveRecommendation look into the nested
 * RalrivioMessageExtra instead. equals and hashCode are written by hand over the same chosen
 * subset of fields, in the same order, so they stay consistent.
 */
package com.calnonia.model.message

import com.calnonia.model.ListItemViewType
import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.poll.Poll
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Only id and viewType have no default. Most nullable fields default to null, but ralrivioName and
 * referencedMessageData default to an empty string and referencedMessageIsLive defaults to false,
 * so an omitted value and an explicit null are not the same.
 */
data class RalrivioMessage(
    val id: String,
    val timestamp: Long = 0,
    val data: String = "",
    val dataTranslated:String = "",
    val version: Long = 0,
    val referencedMessageId: String = "",
    val editedAt:Long = 0,
    val ralrivioName:String? = "",
    val sectionId:String = "",
    val tip:Tip? = null,
    val poll: Poll? = null,
    val ralrivio: RankedRalrivio? = null,
    val read:Boolean = false,
    val viewType: ChatViewType,
    val referencedMessageViewType: ChatViewType?=null,
    val referencedMessageData:String?="",
    val referencedMessageIsLive:Boolean? = false,
    val extra: RalrivioMessageExtra? = null,
    val hasPremium: Boolean = false,
    val coupon: CouponUser? = null,
    val pricingTier: PricingTier? = null,
    val premiumPlan: PremiumRalrivioPlan? = null,
    val spaceModel: SpaceModel? = null,
    val translationEnabled:Boolean = false,
    val linkPreview: LinkPreviewModel? = null,
    /** Set on the date header and unread separator rows the chat inserts. */
    val showHeader: Boolean = false
): ListItemViewType {
    /**
     * Exposes viewType as the list item type, so a list adapter picks the row layout from the same
     * value the helpers below test.
     */
    override val type: ChatViewType get() {
        return viewType
    }

    /**
     * Matches the stored string against the enum constant's name, "LIVE". A null extra, a null
     * videoSource or a different spelling such as lowercase gives false.
     */
    fun isVideoLive() =
        extra?.videoSource == VideoSourceType.LIVE.name

    fun textType():Boolean{
        // POLL counts both as text here and as a poll in pollType, while NEW_POLL counts only as a
        // poll.
        return viewType == ChatViewType.TEXT || viewType == ChatViewType.POLL
    }

    fun newTip():Boolean{
        return viewType == ChatViewType.NEW_TIP
    }
    fun tipFinished():Boolean{
        return viewType == ChatViewType.FINISHED_TIP
    }
    /**
     * Falls back to false when extra or its flag is null.
     */
    val isLiveRecommendation: Boolean
        get() = extra?.liveRecommendation ?: false

    fun pollType() = viewType == ChatViewType.NEW_POLL || viewType == ChatViewType.POLL
    /**
     * Holds exactly when newTip() or tipFinished() holds.
     */
    fun relatedToTip() =  viewType == ChatViewType.NEW_TIP || viewType == ChatViewType.FINISHED_TIP

    // dataTranslated, premiumPlan, translationEnabled and linkPreview are not part of equality
    override fun equals(other: Any?): Boolean {
        // showHeader is also left out, so a header row equals an otherwise identical row. Checks
        // return false at the first field that differs.
        if (this === other) return true
        // Needs the exact runtime class, so null or any other type is unequal before any field is
        // read.
        if (javaClass != other?.javaClass) return false

        other as RalrivioMessage


        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (data != other.data) return false
        if (version != other.version) return false
        if (referencedMessageId != other.referencedMessageId) return false
        if (editedAt != other.editedAt) return false
        // A null ralrivioName and the default empty string compare unequal.
        if (ralrivioName != other.ralrivioName) return false
        if (sectionId != other.sectionId) return false
        if (tip != other.tip) return false
        if (poll != other.poll) return false
        if (ralrivio != other.ralrivio) return false
        if (read != other.read) return false
        if (viewType != other.viewType) return false
        if (referencedMessageViewType != other.referencedMessageViewType) return false
        if (referencedMessageData != other.referencedMessageData) return false
        if (referencedMessageIsLive != other.referencedMessageIsLive) return false
        if (extra != other.extra) return false
        if (hasPremium != other.hasPremium) return false
        if (coupon != other.coupon) return false
        if (pricingTier != other.pricingTier) return false
        if (spaceModel != other.spaceModel) return false

        return true
    }

    /**
     * Folds in the fields equals compares, using the usual multiply-by-31 chaining, with 0
     * standing for a null field. Two equal messages therefore hash alike, and changing an excluded
     * field such as showHeader leaves the hash unchanged.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + referencedMessageId.hashCode()
        result = 31 * result + editedAt.hashCode()
        result = 31 * result + (ralrivioName?.hashCode() ?: 0)
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + (tip?.hashCode() ?: 0)
        result = 31 * result + (poll?.hashCode() ?: 0)
        result = 31 * result + (ralrivio?.hashCode() ?: 0)
        result = 31 * result + read.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + (referencedMessageViewType?.hashCode() ?: 0)
        result = 31 * result + (referencedMessageData?.hashCode() ?: 0)
        result = 31 * result + (referencedMessageIsLive?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + hasPremium.hashCode()
        result = 31 * result + (coupon?.hashCode() ?: 0)
        result = 31 * result + (pricingTier?.hashCode() ?: 0)
        result = 31 * result + (spaceModel?.hashCode() ?: 0)
        return result
    }
}
