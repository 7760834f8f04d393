/*
 * Keeps per-user app state in the preferences store named "user", using BasePreferences' typed
 * get, set and remove helpers. The Settings object and attribution data are stored as Gson JSON
 * strings and pinned spaces as a JSON array string. Chat sounds are four strings under keys built
 * from user, ralrivio and category, while feature flags and per-version DB flags are booleans
 * under derived keys. Each getter must build its key exactly as its setter does. clearAll removes
 * the fixed keys and the known feature-flag keys.
 */
package app.preferences

import android.content.Context
import app.data.base.BasePreferences
import app.notification.ChatNotificationSound
import com.google.gson.Gson
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.settings.Settings
import com.calnonia.model.tip.TipOddFormatType
import feature.flag.FeatureFlagKey
import feed.category.FeedCategory
import org.json.JSONArray
import java.util.Locale

class UserPreferences(context: Context) : BasePreferences(context), SettingsStore {

    companion object {
        /**
         * Holds the whole Settings object as one JSON string.
         */
        private const val SETTINGS = "SETTINGS"

        private const val TIPS_INFO_SHOW = "TIPS_INFO_SHOW"
        private const val TIPS_ODD_FORMAT = "TIPS_ODD_FORMAT"

        private const val CHAT_ROOM_INFO_SHOW = "CHAT_ROOM_INFO_SHOW"
        private const val SHOW_CHAT_ROOM_RECOMMENDED = "SHOW_CHAT_ROOM_RECOMMENDED"

        private const val ADJUST_ATTRIBUTION_FIRST_TIME = "ADJUST_ATTRIBUTION_FIRST_TIME"
        private const val ADJUST_ATTRIBUTION = "ADJUST_ATTRIBUTION"
        private const val ADJUST_ATTRIBUTION_CHANGED = "ADJUST_ATTRIBUTION_CHANGED"

        private const val LAST_TIME = "LAST_TIME"

        private const val SHOW_RECOMMENDED = "SHOW_RECOMMENDED"

        private const val LIVE_TIPS_LAST_STAKE = "LIVE_TIPS_LAST_STAKE"
        private const val LIVE_TIPS_LAST_BOOKIE = "LIVE_TIPS_LAST_BOOKIE"

        private const val RANKING_BANNER_HIDDEN = "RANKING_BANNER_HIDDEN"

        private const val SHOW_TOPICS = "SHOW_TOPICS"
        private const val SHOW_TIPSTERS = "SHOW_TIPSTERS"

        private const val STORE_CURRENCY = "STORE_CURRENCY"
        private const val ADJUST_DEFERRED_PENDING_DEEPLINK = "ADJUST_DEFERRED_PENDING_DEEPLINK"

        private const val PINNED_SPACES = "PINNED_SPACES"

        private const val MIXPANEL_ALIAS = "MIXPANEL_ALIAS"
        /**
         * Prefix only; the version follows with dots turned into underscores.
         */
        private const val DELETE_DB_FOR_VERSION = "DELETE_DB_FOR_VERSION_"
    }

    /**
     * Selects the preferences file that every key in this class is read from and written to.
     */
    override fun getPreferencesName(): String = "user"

    /**
     * An empty stored string yields null without calling Gson; any other string is parsed with a
     * fresh Gson instance.
     */
    override fun getSettings(): Settings? {
        val str = getStringSetting(SETTINGS)
        if (str.isEmpty()) {
            return null
        }
        return Gson().fromJson(str, Settings::class.java)
    }

    /**
     * Overwrites any earlier settings with the full JSON of the given object.
     */
    override fun setSettings(settings: Settings) {
        val json = Gson().toJson(settings)
        setStringSetting(SETTINGS, json)
    }


    /**
     * Uses the same empty-means-null and Gson parsing rule as getSettings, under
     * ADJUST_ATTRIBUTION.
     */
    override fun getAttribution(): AttributionModel? {
        val str = getStringSetting(ADJUST_ATTRIBUTION)
        if (str.isEmpty()) {
            return null
        }
        return Gson().fromJson(str, AttributionModel::class.java)
    }

    override fun setAttribution(attribution: AttributionModel) {
        val json = Gson().toJson(attribution)
        setStringSetting(ADJUST_ATTRIBUTION, json)
    }

    override fun getStoreCurrency(): String = getStringSetting(STORE_CURRENCY)

    override fun setStoreCurrency(currency: String) {
        setStringSetting(STORE_CURRENCY, currency)
    }

    override fun isAttributionFirstTime(): Boolean = getBooleanSetting(ADJUST_ATTRIBUTION_FIRST_TIME)

    /**
     * Writes the given value as the first-time flag, which is kept apart from
     * ADJUST_ATTRIBUTION_CHANGED.
     */
    override fun setAttributionFirstTime(attributionChanged: Boolean) {
        setBooleanSetting(ADJUST_ATTRIBUTION_FIRST_TIME, attributionChanged)
    }

    override fun isAttributionChanged(): Boolean = getBooleanSetting(ADJUST_ATTRIBUTION_CHANGED)

    override fun setAttributionChanged(attributionChanged: Boolean) {
        setBooleanSetting(ADJUST_ATTRIBUTION_CHANGED, attributionChanged)
    }


    override fun setDeferredDeeplink(deeplink: String) {
        setStringSetting(ADJUST_DEFERRED_PENDING_DEEPLINK, deeplink)
    }

    /**
     * Removes the key instead of storing an empty string.
     */
    override fun clearDeferredDeeplink() {
        removeSetting(ADJUST_DEFERRED_PENDING_DEEPLINK)
    }

    override fun setLastTime(lastTime: Long) {
        setLongSetting(LAST_TIME, lastTime)
    }

    /**
     * Returns the raw ordinal written by setOddFormat: if a type is the third entry, 2 comes back.
     * Reordering TipOddFormatType's entries would change which type a stored number means.
     */
    override fun getOddFormat(): Int = getIntSetting(TIPS_ODD_FORMAT)

    // The odd format is stored by its ordinal
    override fun setOddFormat(type: TipOddFormatType) {
        setIntSetting(TIPS_ODD_FORMAT, type.ordinal)
    }

    override fun getDeferredDeeplink(): String = getStringSetting(ADJUST_DEFERRED_PENDING_DEEPLINK)

    override fun getSound(ralrivioId: String, type: FeedCategory, userId: String): ChatNotificationSound? {
        // Keys follow userId_ralrivioId_typeName_suffix. For user "u1" and ralrivio "t9" the title
        // key is "u1_t9_<type>_title". These keys must stay identical to saveSound's.
        val id = userId + "_" + ralrivioId + "_" + type.name + "_id"
        val title = userId + "_" + ralrivioId + "_" + type.name + "_title"
        val uri = userId + "_" + ralrivioId + "_" + type.name + "_uri"
        val channel = userId + "_" + ralrivioId + "_" + type.name + "_channel"

        val idPref = getStringSetting(id)
        val titlePref = getStringSetting(title)
        val uriPref = getStringSetting(uri)
        val channelPref = getStringSetting(channel)

        // A sound counts as present only when both title and uri are non-empty; id and channel may
        // be empty.
        if (titlePref.isEmpty() || uriPref.isEmpty()) return null

        // The channel comes from its own stored key, which saveSound fills from its channel
        // argument.
        return ChatNotificationSound(idPref, titlePref, uriPref, channel = channelPref)
    }

    override fun saveSound(sound: ChatNotificationSound, ralrivioId: String, type: FeedCategory, userId: String, channel: String) {
        val id = userId + "_" + ralrivioId + "_" + type.name + "_id"
        val title = userId + "_" + ralrivioId + "_" + type.name + "_title"
        val uri = userId + "_" + ralrivioId + "_" + type.name + "_uri"
        val channelKey = userId + "_" + ralrivioId + "_" + type.name + "_channel"
        setStringSetting(id, sound.id)
        setStringSetting(title, sound.title)
        setStringSetting(uri, sound.uri)
        // The channel argument, not any channel held by the sound, is what getSound later returns.
        setStringSetting(channelKey, channel)
    }

    override fun setFeatureFlag(featureFlag: FeatureFlag) {
        // Written under the name lowercased with the default locale, as getFeatureFlag and
        // clearAll use it.
        setBooleanSetting(featureFlag.name.lowercase(Locale.getDefault()), featureFlag.enabled)
    }

    /**
     * The lookup key is lowercased, but the returned flag keeps the name as passed, so "NewFeed"
     * reads key "newfeed" and comes back named "NewFeed".
     */
    override fun getFeatureFlag(name: String): FeatureFlag {
        return FeatureFlag(name, getBooleanSetting(name.lowercase(Locale.getDefault())))
    }

    /**
     * Any parse failure, such as a stored value that is not a JSON array, is printed and gives an
     * empty list.
     */
    override fun getPinnedSpaces(): List<String> {
        val pinnedSpaces = getStringSetting(PINNED_SPACES)
        return try {
            val jsonArray = JSONArray(pinnedSpaces)
            (0 until jsonArray.length()).mapTo(arrayListOf()) { jsonArray.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override fun pinSpace(spaceId: String) {
        // Removing first keeps the id from appearing twice. With ["a","b"], pinning "b" gives
        // ["b","a"], and pinning "c" gives ["c","a","b"].
        val pinnedSpaces = getPinnedSpaces().toMutableList()
        pinnedSpaces.remove(spaceId)
        pinnedSpaces.add(0, spaceId) // Add the space at the beginning

        // Rebuilds the whole array and overwrites the stored string.
        val jsonArray = JSONArray()
        for (feedSectionId in pinnedSpaces) {
            jsonArray.put(feedSectionId)
        }

        val newPinnedSpaces = jsonArray.toString()
        setStringSetting(PINNED_SPACES, newPinnedSpaces)
    }

    override fun unpinSpace(spaceSectionId: String) {
        val pinnedSpaces = getPinnedSpaces().toMutableList()
        // An id that is not pinned leaves the list as it was, but the list is still written back.
        pinnedSpaces.remove(spaceSectionId)

        val jsonArray = JSONArray()
        for (feedSectionId in pinnedSpaces) {
            jsonArray.put(feedSectionId)
        }

        val newPinnedSpaces = jsonArray.toString()
        setStringSetting(PINNED_SPACES, newPinnedSpaces)
    }

    /**
     * Only fixed keys and known flag keys are removed. Sound keys and per-version DB keys are
     * built from runtime values and are not in this list, so they stay.
     */
    override fun clearAll() {
        removeSetting(ADJUST_DEFERRED_PENDING_DEEPLINK)
        removeSetting(ADJUST_ATTRIBUTION)
        removeSetting(ADJUST_ATTRIBUTION_CHANGED)
        removeSetting(ADJUST_ATTRIBUTION_FIRST_TIME)
        removeSetting(LAST_TIME)
        removeSetting(TIPS_INFO_SHOW)
        removeSetting(TIPS_ODD_FORMAT)
        removeSetting(SETTINGS)
        removeSetting(SHOW_RECOMMENDED)
        removeSetting(CHAT_ROOM_INFO_SHOW)
        removeSetting(SHOW_CHAT_ROOM_RECOMMENDED)
        removeSetting(LIVE_TIPS_LAST_STAKE)
        removeSetting(LIVE_TIPS_LAST_BOOKIE)
        removeSetting(STORE_CURRENCY)
        removeSetting(RANKING_BANNER_HIDDEN)
        removeSetting(SHOW_TOPICS)
        removeSetting(SHOW_TIPSTERS)
        removeSetting(MIXPANEL_ALIAS)
        removeSetting(PINNED_SPACES)

        // Lowercases with the default locale to match the keys setFeatureFlag writes; UNDEFINED is
        // skipped.
        FeatureFlagKey.entries.filterNot { it == FeatureFlagKey.UNDEFINED }.forEach {
            removeSetting(it.name.lowercase(Locale.getDefault()))
        }
    }

    override fun getMixpanelAlias(): String {
        return getStringSetting(MIXPANEL_ALIAS)
    }

    override fun setMixpanelAlias(alias: String) {
        setStringSetting(MIXPANEL_ALIAS, alias)
    }

    override fun hasDeletedDbForVersion(version: String): Boolean {
        // Version "2.10.3" reads key "DELETE_DB_FOR_VERSION_2_10_3"; setDbDeletedForVersion must
        // build the same key.
        return getBooleanSetting("$DELETE_DB_FOR_VERSION${version.replace(".", "_")}")
    }

    override fun setDbDeletedForVersion(version: String, deleted: Boolean) {
        setBooleanSetting("$DELETE_DB_FOR_VERSION${version.replace(".", "_")}", deleted)
    }
}
