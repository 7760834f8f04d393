package app.waveform

import com.calnonia.view.audio.WaveformSeekBar

/**
 * Told when the progress of a [WaveformSeekBar] changes; fromUser is true for drags and taps.
 */
interface OnProgressChangedListener {
    fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Int, fromUser: Boolean)
}
