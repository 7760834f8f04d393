/*
 * Holds the fields of one push notification, all of them nullable, and moves them between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. Nullable enums and the nullable Boolean are written as a presence int followed
 * by the value. pushType turns the raw type string into an enum, and freeTip and inValidPush make
 * checks on the decoded fields.
 */
package com.calnonia.push_notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.tip.TipPriceType
import com.calnonia.model.tip.TipType

data class PushMessage(
    val id: String?,
    val type: String?,
    val message: String?,
    val ralrivioUserName: String?,
    val deeplink: String?,
    val coinsReceived: String?,
    val ralrivioUrl: String?,
    val ralrivioId: String?,
    val chatMessageId: String?,
    val tipId: String?,
    val planCode: String?,
    val tipPriceType: TipPriceType?,
    val createdAt: String?,
    val tipFormattedOddDecimal: String?,
    val tipFormattedOddAmerican: String?,
    val tipFormattedOddFractional: String?,
    val chatRoomName: String?,
    val chatRoomId: String?,
    val tipType: TipType?,
    val tipPrice: CurrencyModel?,
    val intercom: Boolean?,
    val sectionId: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = Creator()
    }

    class Creator : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            // Each read matches the write at the same position in writeToParcel, so adding or
            // reordering a field in one place without the other shifts every later value.
            return PushMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { TipPriceType.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { TipType.valueOf(parcel.readString()!!) },
                parcel.readParcelable(PushMessage::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Computed again on each access, so a null or unrecognised type string yields UNKNOWN.
     */
    val pushType: PushNotificationType
        get() = PushNotificationType.getByName(type)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(message)
        dest.writeString(ralrivioUserName)
        dest.writeString(deeplink)
        dest.writeString(coinsReceived)
        dest.writeString(ralrivioUrl)
        dest.writeString(ralrivioId)
        dest.writeString(chatMessageId)
        dest.writeString(tipId)
        dest.writeString(planCode)
        // A 0 marks null, and a 1 is followed by the enum name. On read, valueOf throws if that
        // name no longer exists in TipPriceType.
        if (tipPriceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tipPriceType.name)
        }
        dest.writeString(createdAt)
        dest.writeString(tipFormattedOddDecimal)
        dest.writeString(tipFormattedOddAmerican)
        dest.writeString(tipFormattedOddFractional)
        dest.writeString(chatRoomName)
        dest.writeString(chatRoomId)
        if (tipType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tipType.name)
        }
        // Read back with PushMessage's class loader, which must be able to load the CurrencyModel
        // class.
        dest.writeParcelable(tipPrice, flags)
        // Writes two ints when present, for example false becomes 1 then 0 and true becomes 1 then
        // 1, but only a single 0 when null.
        if (intercom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (intercom) 1 else 0)
        }
        dest.writeString(sectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null tipPriceType counts as not free.
     */
    fun freeTip(): Boolean =
        tipPriceType == TipPriceType.FREE || tipPriceType == TipPriceType.UNDEFINED

    /**
     * True only when the type is unrecognised and every listed content field is null or empty. For
     * example, type "foo" with message "hi" is not invalid.
     */
    fun inValidPush(): Boolean = pushType == PushNotificationType.UNKNOWN &&
            message.isNullOrEmpty() &&
            ralrivioUserName.isNullOrEmpty() &&
            deeplink.isNullOrEmpty() &&
            ralrivioId.isNullOrEmpty() &&
            chatMessageId.isNullOrEmpty() &&
            tipId.isNullOrEmpty()

}
