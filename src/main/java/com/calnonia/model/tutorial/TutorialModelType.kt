/*
 * Lists the kinds of tutorial, each with an event-name string; UNDEFINED uses the constructor
 * default.
 */
package com.calnonia.model.tutorial

enum class TutorialModelType(val biEvent: String = "") {
    UNDEFINED,
    TIPSTERS_TAB(biEvent = "TIPSTERS_TAB_TUTORIAL_VIEWED"),
    EXPLORE_TAB(biEvent = "EXPLORE_TAB_TUTORIAL_VIEWED"),
    TIPS_TAB(biEvent = "TIPS_TAB_TUTORIAL_VIEWED"),
    PROMOS_TAB(biEvent = "BOOKIES_TAB_TUTORIAL_VIEWED");

    companion object {

        /** Case-insensitive lookup by name; falls back to UNDEFINED when nothing matches. */
        fun getFromName(name: String?): TutorialModelType {
            // For example, "tips_tab" matches TIPS_TAB, and a null name equals no entry.
            val model = entries.find { it.name.equals(name, ignoreCase = true) }
            return model ?: UNDEFINED
        }
    }
}
