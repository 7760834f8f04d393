package app.tips.model

/** Which tips list a screen shows: a tipster's tips, or the tab's tips with analysis or all new ones. */
enum class TipUIType {
    RALRIVIO,
    WITH_ARG,
    NEW_ALL;

    companion object {
        /** The type stored under its name in the screen arguments; an unknown or missing name gives NEW_ALL. */
        fun from(name: String?): TipUIType = entries.firstOrNull { it.name == name } ?: NEW_ALL
    }
}
