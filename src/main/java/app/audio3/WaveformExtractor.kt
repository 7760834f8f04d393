/*
 * Reads an audio file's amplitudes through Amplituda on the injected dispatcher and passes them,
 * with a duration, to the callback. A flat waveform or a failed extraction is replaced with 100
 * random bars from 1 to 9.
 */
package app.audio3

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaResult
import linc.com.amplituda.Cache
import linc.com.amplituda.exceptions.AmplitudaException
import java.util.Random

class WaveformExtractor(
    private val amplituda: Amplituda,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun extractAmplitudes(
        path: String,
        cacheKey: String,
        onResult: (List<Int>, Long) -> Unit
    ) = withContext(ioDispatcher) {
        Log.d(
            "AMPLITTUDES",
            "getAmplitudes: path=$path, cacheKey=$cacheKey"
        )
        amplituda.processAudio(path, Cache.withParams(2, cacheKey))
            .get({ result: AmplitudaResult<String> ->
                val list = result.amplitudesAsList().map { it + 1 }
                val duration: Long =
                    result.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS)
                onResult(
                    if (allEqual(*list.toTypedArray())) {
                        randomAmplitudes().toList()
                    } else {
                        list
                    }, duration
                )
            }) { ex: AmplitudaException ->
                ex.printStackTrace()
                val randomAmplitudes = randomAmplitudes()
                // On failure the duration passed is the bar count, 100, and not milliseconds.
                onResult(randomAmplitudes.toList(), randomAmplitudes.size.toLong())
            }
    }

    fun randomAmplitudes(): IntArray {
        val random = Random()
        val itemCount = 100
        // nextInt(9) returns 0 to 8, so each bar is 1 to 9; the zeros already in the array are
        // ignored.
        return IntArray(itemCount).mapIndexed { index, value -> random.nextInt(9) + 1 }.toIntArray()
    }

}
