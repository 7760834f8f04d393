/*
 * Implements UserPreferences as a thin layer over a SettingsStore: each method makes exactly one
 * store call and holds no state of its own. Some names differ from the store's, so a skipped
 * version is the store's deleted-database flag for that version, the alias is its Mixpanel alias,
 * and the deeplink is its deferred deeplink. Only getOddFormat changes a value, turning the stored
 * index into an enum entry.
 */
package app.user

import com.calnonia.data.user.model.AttributionModel
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.settings.Settings
import com.calnonia.model.tip.TipOddFormatType
import app.notification.ChatNotificationSound
import feed.category.FeedCategory
import app.preferences.SettingsStore

class UserPreferencesImpl(private val prefs: SettingsStore) : UserPreferences {
    /**
     * Passes the store's null straight through, so callers must handle the case where no settings
     * are saved.
     */
    override fun getSettings(): Settings? = prefs.getSettings()

    override fun setSettings(settings: Settings) {
        prefs.setSettings(settings)
    }

    /**
     * Skipped and database-deleted share one flag in the store, so setting either meaning sets
     * both.
     */
    override fun isVersionSkipped(version: String): Boolean =
        prefs.hasDeletedDbForVersion(version)

    override fun setVersionSkipped(version: String, skip: Boolean) {
        prefs.setDbDeletedForVersion(version, skip)
    }

    override fun setAlias(alias: String) {
        prefs.setMixpanelAlias(alias)
    }

    override fun getAlias(): String = prefs.getMixpanelAlias()

    override fun setFeatureFlag(featureFlag: FeatureFlag) {
        prefs.setFeatureFlag(featureFlag)
    }

    override fun getFeatureFlag(name: String): FeatureFlag = prefs.getFeatureFlag(name)

    override fun setCurrency(currency: String) {
        prefs.setStoreCurrency(currency)
    }

    override fun getCurrency(): String = prefs.getStoreCurrency()

    /**
     * Empties the whole store, including settings, flags, pinned sections, sounds and attribution
     * data.
     */
    override fun clear() {
        prefs.clearAll()
    }

    /**
     * Unlike clear, only the deferred deeplink is removed; all other entries stay.
     */
    override fun reset() {
        prefs.clearDeferredDeeplink()
    }

    override fun setDeeplink(deeplink: String) {
        prefs.setDeferredDeeplink(deeplink)
    }

    override fun unpinSpaceSection(spaceSectionId: String) {
        prefs.unpinSpace(spaceSectionId)
    }

    override fun pinSpaceSection(spaceSectionId: String) {
        prefs.pinSpace(spaceSectionId)
    }

    override fun getSpaceSectionIds(): List<String> = prefs.getPinnedSpaces()

    override fun getDeeplink(): String = prefs.getDeferredDeeplink()

    override fun setTipAlertSound(
        sound: ChatNotificationSound,
        ralrivioId: String,
        type: FeedCategory,
        userId: String,
        channel: String
    ) {
        // The channel goes to the store only here, because getTipAlertSound never takes one.
        prefs.saveSound(sound, ralrivioId, type, userId, channel)
    }

    override fun getTipAlertSound(
        ralrivioId: String,
        type: FeedCategory,
        userId: String
    ): ChatNotificationSound? =
        prefs.getSound(ralrivioId, type, userId)

    override fun setAttributionChanged(changed: Boolean) {
        prefs.setAttributionChanged(changed)
    }

    override fun isAttributionChanged(): Boolean = prefs.isAttributionChanged()

    override fun setAttributionFirstTime(firstTime: Boolean) {
        prefs.setAttributionFirstTime(firstTime)
    }

    override fun isAttributionFirstTime(): Boolean = prefs.isAttributionFirstTime()

    /**
     * The value is passed on as given; the store call is setLastTime.
     */
    override fun setLastSyncTime(lastSyncTime: Long) {
        prefs.setLastTime(lastSyncTime)
    }

    override fun getAttribution(): AttributionModel? = prefs.getAttribution()

    override fun setAttribution(attribution: AttributionModel) {
        prefs.setAttribution(attribution)
    }

    /**
     * getOddFormat later indexes TipOddFormatType.entries with the stored number, so index 1
     * yields the second entry, and an index outside the entries throws IndexOutOfBoundsException.
     */
    override fun setOddFormat(type: TipOddFormatType) {
        prefs.setOddFormat(type)
    }

    // The store keeps the format as an index into the enum entries
    override fun getOddFormat(): TipOddFormatType = TipOddFormatType.entries[prefs.getOddFormat()]
}
