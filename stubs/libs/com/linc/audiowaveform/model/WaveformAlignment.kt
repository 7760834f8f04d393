// Stand-in for compose-audiowaveform (com.github.lincollincol:compose-audiowaveform), which isn't
// served here: where the spikes sit in the waveform's height.
package com.linc.audiowaveform.model

enum class WaveformAlignment {
    Top,
    Center,
    Bottom
}
