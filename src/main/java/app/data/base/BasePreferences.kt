/*
 * Wraps one SharedPreferences file, named by the subclass, behind typed read and write helpers.
 * The file is opened on first use and then cached, and every key gets the file name and a dot as a
 * prefix, so subclasses pass bare property names. Reads fall back to a default (false, 0 or an
 * empty string) when a key is absent, and writes are committed asynchronously through apply.
 */
package app.data.base

import android.content.Context
import android.content.SharedPreferences

/**
 * Base class for SharedPreferences
 */
abstract class BasePreferences(private val context: Context) {

    /**
     * Cached handle; it stays null until getPreferences first runs.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Recomputed on each access. For a file named "user" and the property "theme", the stored key
     * is "user.theme".
     */
    private val settingKeyStart: String
        get() = getPreferencesName() + "."

    /**
     * Gets the name of the preferences file
     *
     * @return The name of preference file
     */
    protected abstract fun getPreferencesName(): String

    /**
     * Opens the file on the first call and returns the cached instance afterwards, so the file
     * name is fixed by whatever getPreferencesName returned at that first call.
     */
    private fun getPreferences(): SharedPreferences? {
        if (preferences == null) {
            preferences = context.getSharedPreferences(getPreferencesName(), 0)
        }
        return preferences
    }

    /**
     * Clears every key in the file, including keys that were not written through the prefixed
     * setters.
     */
    fun clearAll2() {
        getPreferences()?.edit()?.clear()?.apply()
    }

    fun removeSetting(propertyName: String) {
        getPreferences()?.edit()?.remove(settingKeyStart + propertyName)?.apply()
    }

    fun getBooleanSetting(propertyName: String): Boolean {
        return getBooleanSettingWithDefault(propertyName, false)
    }

    /**
     * The default is returned both when the key is missing and when no preferences object is
     * available.
     */
    fun getBooleanSettingWithDefault(propertyName: String, defaultValue: Boolean = false): Boolean {
        return getPreferences()?.getBoolean(settingKeyStart + propertyName, defaultValue) ?: defaultValue
    }

    /** [getBooleanSettingWithDefault] with its default value, under the name the section status store calls. */
    fun getBooleanSettingWithDefaultArgs(propertyName: String, defaultValue: Boolean = false): Boolean =
        getBooleanSettingWithDefault(propertyName, defaultValue)

    protected fun getIntSetting(propertyName: String): Int {
        return getPreferences()?.getInt(settingKeyStart + propertyName, 0) ?: 0
    }

    fun getStringSetting(propertyName: String): String {
        // A missing key or a null result becomes an empty string, so callers never receive null.
        var value = getPreferences()?.getString(settingKeyStart + propertyName, "")
        if (value == null) {
            value = ""
        }

        return value
    }

    protected fun setIntSetting(settingName: String, value: Int) {
        getPreferences()?.edit()?.putInt(settingKeyStart + settingName, value)?.apply()
    }

    fun setLongSetting(settingName: String, value: Long) {
        getPreferences()?.edit()?.putLong(settingKeyStart + settingName, value)?.apply()
    }

    fun setStringSetting(settingName: String, value: String) {
        getPreferences()?.edit()?.putString(settingKeyStart + settingName, value)?.apply()
    }

    fun setBooleanSetting(settingName: String, value: Boolean) {
        getPreferences()?.edit()?.putBoolean(settingKeyStart + settingName, value)?.apply()
    }
}
