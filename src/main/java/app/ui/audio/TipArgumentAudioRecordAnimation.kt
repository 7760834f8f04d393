package app.ui.audio

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.b_2
import u.F_2
import u.c_2
import u.j_2
import x4.a_2
import x4.e_2
import x4.m_2
import x4.q_2

@Composable
fun TipArgumentAudioRecordAnimation(
    modifier: d_2 = d_2.a_5,
    isRecording: Boolean = true,
) {
    val composition by q_2.r(
        m_2.a_2("record_audio_wave.json")
    )
    // Loops for as long as the composable is shown.
    val progress by a_2.c(
        composition = composition,
        isPlaying = isRecording,
        iterations = Int.MAX_VALUE
    )
    // Fades over 500 ms to 0.8 while recording and to 0.4 otherwise.
    val alpha by c_2.e(
        if (isRecording) 0.8f else 0.4f,
        j_2.l(500, easing = F_2.d()),
        label = "animationAlpha"
    )

    // Progress is passed as a lambda, so each frame reads the latest value.
    e_2.a(
        composition = composition,
        progress = { progress },
        modifier = n0.k_2.a(t_2.f(b_2.a(modifier) { c(alpha) }), 180f),
        contentScale = G0.k_2.a.b()
    )
}
