/*
 * Declares the storage contract for persisted user settings: the settings object, attribution data
 * and its flags, a deferred deeplink, the odds format, per-user chat notification sounds, feature
 * flags, pinned spaces, store currency, an analytics alias and per-version database-deletion
 * flags. Values are written and read back through matching set and get pairs.
 */
package app.preferences

import app.notification.ChatNotificationSound
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.settings.Settings
import com.calnonia.model.tip.TipOddFormatType
import feed.category.FeedCategory

interface SettingsStore {

    fun setDeferredDeeplink(deeplink: String)
    fun isAttributionFirstTime(): Boolean
    fun setOddFormat(type: TipOddFormatType)
    fun saveSound(sound: ChatNotificationSound, ralrivioId: String, type: FeedCategory, userId: String, channel: String)
    fun setFeatureFlag(featureFlag: FeatureFlag)
    fun setMixpanelAlias(alias: String)
    fun unpinSpace(spaceSectionId: String)
    fun hasDeletedDbForVersion(version: String): Boolean
    fun pinSpace(spaceId: String)
    fun getSettings(): Settings?
    fun clearAll()
    fun setStoreCurrency(currency: String)
    fun setAttributionChanged(attributionChanged: Boolean)
    fun clearDeferredDeeplink()
    fun isAttributionChanged(): Boolean
    /**
     * Returns null when no sound is stored for that user, ralrivio and category. The channel
     * passed to saveSound comes back inside the returned sound.
     */
    fun getSound(ralrivioId: String, type: FeedCategory, userId: String): ChatNotificationSound?
    fun getOddFormat(): Int
    fun setSettings(settings: Settings)
    fun setAttribution(attribution: AttributionModel)
    fun getAttribution(): AttributionModel?
    fun setAttributionFirstTime(attributionChanged: Boolean)
    fun getStoreCurrency(): String
    fun setLastTime(lastTime: Long)
    fun getDeferredDeeplink(): String
    /**
     * Returns the spaces with the most recently pinned one first.
     */
    fun getPinnedSpaces(): List<String>
    fun getFeatureFlag(name: String) : FeatureFlag
    fun getMixpanelAlias(): String
    fun setDbDeletedForVersion(version: String, deleted: Boolean)
}
