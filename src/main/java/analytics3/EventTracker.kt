package analytics3

interface EventTracker{
    /**
     * In the shown implementations, each key-value pair becomes a user property.
     */
    fun track(map: Map<String, String>)
}
