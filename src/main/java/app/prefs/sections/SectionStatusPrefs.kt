/*
 * Implements SectionStatusStore on BasePreferences, keeping one boolean per section id.
 */
package app.prefs.sections

import android.content.Context
import app.data.base.BasePreferences

/**
 * stores a per-section status flag in the "translation" preferences
 */
class SectionStatusPrefs(context: Context) : BasePreferences(
    context
), SectionStatusStore {

    override fun getPreferencesName(): String
        = prefName

    /**
     * The key is the fixed prefix plus the id, so section 42 uses STATUS_FOR_CHANNEL_42.
     */
    override fun setSectionStatus(sectionId: String, enabled: Boolean) =
        setBooleanSetting("STATUS_FOR_CHANNEL_" + sectionId, enabled)

    /**
     * Reads the same key that setSectionStatus writes; the value for an unset key comes from
     * BasePreferences.
     */
    override fun isSectionEnabled(sectionId: String): Boolean =
        getBooleanSettingWithDefaultArgs("STATUS_FOR_CHANNEL_" + sectionId)

    companion object {
        private const val prefName = "translation"
    }

    override fun clear() {
        clearAll2()
    }
}
