package com.calnonia.data.system.model

/** @property minimum Minimum app version. Format: "<major>.<minor>.<build>"
 * @property recommended Recommended app version. Format: "<major>.<minor>.<build>"
 */
data class AppVersionApiModel(
    val minimum: String?,
    val recommended: String?
) {
    /**
     * Null, empty or not exactly three dot-separated parts gives (0, 0, 0); a non-numeric part
     * throws NumberFormatException.
     */
    private fun getComponents(version: String?): Triple<Int, Int, Int> {
        val versionComponents = (version ?: "").split(".")
        if (versionComponents.size == 3) {
            val major = versionComponents[0].toInt()
            val minor = versionComponents[1].toInt()
            val build = versionComponents[2].toInt()
            return Triple(major, minor, build)
        } else {
            return Triple(0, 0, 0)
        }
    }

    private fun getComponentsSum(version: String?): Int {
        val components = getComponents(version)
        // Weights are 1000000/1000/1, so "1.2.3" gives 1002003 and an unparsed version gives 0.
        return (1000000 * components.first) + (1000 * components.second) + 1 * components.third
    }

    /**
     * Returns true if app version is known and less than minimum, false otherwise
     */
    fun compareMinimum(current: String): Boolean {
        val sum = getComponentsSum(minimum)
        val version = getComponentsSum(current)
        // A current sum of 0 counts as unknown and returns false; a missing minimum also returns
        // false.
        return 1 <= version && version < sum
    }

    /**
     * Returns true if app version is known and less than recommended, false otherwise
     */
    fun compareRecommended(current: String): Boolean {
        val sum = getComponentsSum(recommended)
        val version = getComponentsSum(current)
        return 1 <= version && version < sum
    }
}
