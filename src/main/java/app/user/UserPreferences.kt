/*
 * Declares the user state the app keeps on the device, mostly as setter and getter pairs over
 * simple values, plus collections such as pinned space sections and per-ralrivio tip alert sounds.
 * Callers write through a setter and read back through its getter. UserPreferencesImpl forwards
 * every call to a SettingsStore, and two separate wipe calls, clear and reset, differ in how much
 * they remove.
 */
package app.user

import com.calnonia.data.user.model.AttributionModel
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.settings.Settings
import com.calnonia.model.tip.TipOddFormatType
import app.notification.ChatNotificationSound
import feed.category.FeedCategory

interface UserPreferences {
    fun getSettings(): Settings?

    fun setSettings(settings: Settings)

    /**
     * The answer is per version string, as stored by setVersionSkipped for that same string.
     */
    fun isVersionSkipped(version: String): Boolean

    fun setVersionSkipped(version: String, skip: Boolean)

    fun setAlias(alias: String)

    fun getAlias(): String

    fun setFeatureFlag(featureFlag: FeatureFlag)

    fun getFeatureFlag(name: String): FeatureFlag

    fun setCurrency(currency: String)

    fun getCurrency(): String

    fun clear()

    /**
     * In UserPreferencesImpl, reset removes only the deferred deeplink, whereas clear empties the
     * whole store.
     */
    fun reset()

    fun setDeeplink(deeplink: String)

    fun unpinSpaceSection(spaceSectionId: String)

    /**
     * Pinned ids are read back as a list through getSpaceSectionIds.
     */
    fun pinSpaceSection(spaceSectionId: String)

    fun getSpaceSectionIds(): List<String>

    fun getDeeplink(): String

    /**
     * channel is passed only when saving; getTipAlertSound looks a sound up by ralrivio, category
     * and user alone.
     */
    fun setTipAlertSound(sound: ChatNotificationSound, ralrivioId: String, type: FeedCategory, userId: String, channel: String)

    /** Null when no sound is stored, or the stored one has no uri (the "Silent" entry). */
    fun getTipAlertSound(ralrivioId: String, type: FeedCategory, userId: String): ChatNotificationSound?

    fun setAttributionChanged(changed: Boolean)

    fun isAttributionChanged(): Boolean

    fun setAttributionFirstTime(firstTime: Boolean)

    fun isAttributionFirstTime(): Boolean

    /**
     * No matching getter for the last sync time is declared here.
     */
    fun setLastSyncTime(lastSyncTime: Long)

    fun getAttribution(): AttributionModel?

    fun setAttribution(attribution: AttributionModel)

    /**
     * UserPreferencesImpl reads the format back by its position among the TipOddFormatType
     * entries.
     */
    fun setOddFormat(type: TipOddFormatType)

    fun getOddFormat(): TipOddFormatType
}
