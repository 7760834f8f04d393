/*
 * Carries one feed row: a tip, its ranked ralrivio and a month header, sent between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * constructor fields in the same order. The banner and pricingTier properties sit outside the
 * constructor, so they are never written to the parcel and come back null after a round trip. They
 * are also left out of the data class equals, hashCode and copy.
 */
package com.calnonia.model.tip

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.ralrivio.RankedRalrivio

data class TipRowBundle(val tip: Tip, val ralrivio: RankedRalrivio, val monthHeader: String = "") : Parcelable {

    var banner: ContentCardModel? = null

    var pricingTier: PricingTier? = null


    /**
     * Write order must match the read order in createFromParcel: tip, ralrivio, then monthHeader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tip, flags)
        dest.writeParcelable(ralrivio, flags)
        dest.writeString(monthHeader)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TipRowBundle> {

        /**
         * A null tip, ralrivio or header read back from the parcel throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TipRowBundle {
            return TipRowBundle(
                parcel.readParcelable<Tip>(TipRowBundle::class.java.classLoader)!!,
                parcel.readParcelable<RankedRalrivio>(TipRowBundle::class.java.classLoader)!!,
                parcel.readString()!!) }

        override fun newArray(size: Int): Array<TipRowBundle?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<TipRowBundle> = Creator()

        const val TIP_HEADER_ROW_ID = "TIP_HEADER_ROW_ID"

        const val TIP_HEADER_MONTH_ID = "TIP_HEADER_MONTH_ID"

        const val TIP_BANNER_ROW_ID = "TIP_BANNER_ROW_ID"

        const val TIP_BANNER_MONTH_ID = "TIP_HEADER_MONTH_ID"

        /**
         * A single shared instance with an empty monthHeader. Its banner and pricingTier are
         * mutable, so a value set on it is seen by every user of BANNER.
         */
        val BANNER = TipRowBundle(Tip.BANNER_TIP, RankedRalrivio(TIP_BANNER_ROW_ID))

    }

}
