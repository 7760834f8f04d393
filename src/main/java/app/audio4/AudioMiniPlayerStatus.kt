package app.audio4

/**
 * Input for AudioMiniPlayer; a null audioRalrivioName renders as an empty line.
 */
data class AudioMiniPlayerStatus(
    val showAudio: Boolean,
    val playing: Boolean,
    val audioRalrivioName: String?,
)
