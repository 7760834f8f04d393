/*
 * Exception whose fixed message tells callers to supply sample data through
 * WaveformSeekBar.setSample first.
 */
package com.calnonia.view.audio.exception

class SampleDataException : Exception("Set the sample data by using WaveformSeekBar.setSample method.")
