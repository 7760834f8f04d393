package app.ralrivio.model

/**
 * The optional parts a ralrivio profile request asks the API to include (the repeated includes
 * query parameter).
 */
enum class RalrivioIncludeType(val value: String) {
    RALRIVIO_STATS("ralrivio_stats"),
}
