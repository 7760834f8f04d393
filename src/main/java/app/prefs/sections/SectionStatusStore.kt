/*
 * Contract for saving, reading and clearing per-section enabled flags.
 */
package app.prefs.sections

interface SectionStatusStore {
    fun setSectionStatus(sectionId: String, enabled: Boolean)
    fun isSectionEnabled(sectionId: String): Boolean
    fun clear()
}
