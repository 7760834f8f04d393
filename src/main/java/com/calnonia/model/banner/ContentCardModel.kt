/*
 * Holds one content card's link, image, placement, routing ids, HTML body and view state, and
 * passes it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * are a matched pair: fields go out and come back in one fixed order, booleans as 0/1 ints, the
 * nullable priority behind a presence flag and placement by its enum name. The derived properties
 * classify the card by placement, tracker or HTML template. The two ratio methods choose a display
 * aspect ratio with one shared precedence: HTML card, then aspectRatio, then ratio, then a
 * default.
 */
package com.calnonia.model.banner

import android.os.Parcel
import android.os.Parcelable
import app.tip.status.parseAspectRatio
import java.util.Locale

data class ContentCardModel(
    val id: String,
    val url: String? = null,
    val imageUrl: String? = null,
    val tracker: String? = null,
    val priority: Float? = null,
    val placement: ContentCardPlacement = ContentCardPlacement.UNDEFINED,
    val ratio: String? = null,
    val aspectRatio: Float = 0.0f,
    val externalUrl: Boolean = false,
    val isBookie: Boolean = false,
    val ralrivioId: String? = null,
    val ralrivioName: String? = null,
    val sectionId: String? = null,
    val tipId: String? = null,
    val bookieId: String? = null,
    val bookieName: String? = null,
    val section: String? = null,
    val openInternallyWithFeatures: Boolean = false,
    val autologin: Boolean = false,
    val overrideBackend: Boolean = false,
    val chatRoomId: String? = null,
    val templateId: String? = null,
    val html: String? = null,
    val isDismissed: Boolean = false,
    val fullscreen: Boolean = false,
    val isDismissibleByUser: Boolean = false,
    val createdAt: Long = 0L,
    val viewed: Boolean = false
): Parcelable {

    /**
     * String keys named after the card's fields; nothing in this class reads them.
     */
    companion object {
        const val IS_BOOKIE = "is_bookie"
        const val RALRIVIO_ID = "ralrivio_id"
        const val RALRIVIO_NAME = "ralrivio_name"
        const val SECTION_ID = "section_id"
        const val TIP_ID = "tip_id"
        const val BOOKIE_ID = "bookie_id"
        const val BOOKIE_NAME = "bookie_name"
        const val SECTION = "section"
        const val CUSTOM_WEBVIEW = "custom_webview"
        const val AUTOLOGIN = "autologin"
        const val OVERRIDE_BACKEND = "override_backend"
        const val CHAT_ROOM_ID = "chat_room_id"
        const val TEMPLATE_ID = "template_id"
        const val URL = "url"
        const val TRACKER = "tracker"
        const val PRIORITY = "priority"
        const val PLACEMENT = "placement"
        const val EXTERNAL_URL = "external_url"
        const val HTML = "html"
        const val ASPECT_RATIO = "aspect_ratio"

        @JvmField
        val CREATOR: Parcelable.Creator<ContentCardModel> = Creator()
    }

    class Creator : Parcelable.Creator<ContentCardModel> {
        override fun createFromParcel(
            parcel: Parcel
        ): ContentCardModel {
            // Arguments are positional and must follow writeToParcel's write order exactly,
            // because one field added, removed or moved on only one side shifts every later read.
            // A null id throws here through !!, and a placement name with no matching enum
            // constant makes valueOf throw IllegalArgumentException.
            return ContentCardModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                ContentCardPlacement.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContentCardModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A card counts as a test card if its placement is TEST or its tracker is "test" in any letter
     * case. A null tracker becomes "" and so never matches.
     */
    fun isTest(): Boolean {
        return this.placement == ContentCardPlacement.TEST || this.tracker.orEmpty().equals("TEST", ignoreCase = true)
    }

    /** Property form of isTest(), as the card filters read it. */
    val isTest: Boolean
        /**
         * The JvmName gives the getter a different JVM name, because its default name would clash
         * with the isTest() function's signature.
         */
        @JvmName("isTestCard") get() = isTest()

    /** Property form of isHtml(), as the banner composable reads it. */
    val isHtml: Boolean
        @JvmName("isHtmlCard") get() = isHtml()

    /**
     * Only INAPP maps to "INAPP". Every other placement, UNDEFINED included, yields "BANNER".
     */
    val bannerTypeForRedirect: String
        get() = when (placement) {
            ContentCardPlacement.INAPP -> "INAPP"
            else -> "BANNER"
        }

    /**
     * Lowercases the enum name with the device's default locale, so RALRIVIO_CHANNEL gives
     * "ralrivio_channel".
     */
    val placementName: String
        get() = placement.name.lowercase(Locale.getDefault())

    val isChannel: Boolean
        get() = this.placement == ContentCardPlacement.RALRIVIO_CHANNEL


    fun isHtml(): Boolean {
        // A null templateId compares unequal to "HTML", so the card is not HTML. A template of
        // "html" still needs a non-empty body, so templateId "html" with html "" gives false.
        return this.templateId.equals("HTML", ignoreCase = true) && !this.html.isNullOrEmpty()
    }


    val isLorbeTia: Boolean
        get() = this.placement == ContentCardPlacement.TIP_DETAIL

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        i: Int
    ) {
        parcel.writeString(this.id)
        parcel.writeString(this.url)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.tracker)
        // The leading 0/1 flag lets createFromParcel know whether a float follows, keeping null
        // apart from any real priority value.
        if (this.priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(priority)
        }
        // Written as the enum name so the reader can rebuild the value with valueOf.
        parcel.writeString(this.placement.name)
        parcel.writeString(this.ratio)
        parcel.writeFloat(this.aspectRatio)
        parcel.writeInt(if (this.externalUrl) 1 else 0)
        parcel.writeInt(if (this.isBookie) 1 else 0)
        parcel.writeString(this.ralrivioId)
        parcel.writeString(this.ralrivioName)
        parcel.writeString(this.sectionId)
        parcel.writeString(this.tipId)
        parcel.writeString(this.bookieId)
        parcel.writeString(this.bookieName)
        parcel.writeString(this.section)
        parcel.writeInt(if (this.openInternallyWithFeatures) 1 else 0)
        parcel.writeInt(if (this.autologin) 1 else 0)
        parcel.writeInt(if (this.overrideBackend) 1 else 0)
        parcel.writeString(this.chatRoomId)
        parcel.writeString(this.templateId)
        parcel.writeString(this.html)
        parcel.writeInt(if (this.isDismissed) 1 else 0)
        parcel.writeInt(if (this.fullscreen) 1 else 0)
        parcel.writeInt(if (this.isDismissibleByUser) 1 else 0)
        parcel.writeLong(this.createdAt)
        parcel.writeInt(if (this.viewed) 1 else 0)
    }

    fun logImpression() {}

    fun logClick() {}

    // Falls back to a 360:54 banner when neither aspect ratio nor ratio is set.
    fun validRatio(): String {
        // An HTML card uses ratio as it stands, even when that is empty, and skips aspectRatio.
        // Otherwise a non-zero aspectRatio of 1.5 gives "1.5:1".
        return when {
            isHtml() -> ratio.orEmpty()
            aspectRatio != 0f -> "$aspectRatio:1"
            ratio.isNullOrEmpty() -> "360:54"
            else -> ratio
        }
    }

    /**
     * Float form of validRatio with the same precedence. The default is 360/54, about 6.667. Ratio
     * strings are turned into a number by parseAspectRatio, and an HTML card with a null ratio
     * passes it an empty string.
     */
    fun validRatioComposable(): Float {
        return when {
            isHtml() -> ratio.orEmpty().parseAspectRatio()
            aspectRatio != 0f -> aspectRatio
            ratio.isNullOrEmpty() -> (360f/54f)
            else -> ratio.parseAspectRatio()
        }
    }
}
