package app.audio4

/**
 * Data class que representa el estado del reproductor de audio.
 */
data class AudioControllerState(
    val waveformProgress: Float = 0f,
    val amplitudesToUse: List<Int> = emptyList(),
    val fakeAmplitudes: List<Int> = listOf(
        3, 7, 1, 4, 6, 10, 5, 2, 8, 9,
        4, 6, 3, 8, 2, 5, 7, 1, 9, 10,
        2, 3, 8, 6, 1, 7, 10, 5, 4, 9,
        3, 2, 6, 7, 8, 1, 10, 5, 4, 9,
        2, 3, 1, 6, 7, 8, 10, 5, 9, 4,
        2, 3, 6, 1, 8, 7, 10, 5, 9, 4,
        2, 3, 1, 6, 8, 7, 10, 5, 4, 9,
        2, 3, 1, 6, 8, 7, 10, 5, 9, 4,
        2, 3, 1, 6, 8, 7
    ),
    val duration: Long = 0L,
    val timer: Long = 0L,
    val innerPlaying: Boolean = false,
    val loading: Boolean = false
)
