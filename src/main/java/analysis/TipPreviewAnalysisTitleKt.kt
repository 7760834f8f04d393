package analysis

import androidx.compose.runtime.Composable
import androidx.compose.ui.d_2
import d1.w_2
import L0.i_2
import P0.U_2
import U.c1_2
import U0.B_2
import U0.l_2
import q0.A0_2
import resources.Strings

/**
 * Takes no parameters, so the title's text and style are fixed and callers cannot restyle it.
 */
@Composable
fun TipPreviewAnalysisTitle() {
    val title = i_2.b(Strings.analysisTitle)

    c1_2.b(
        text = title,
        modifier = d_2.a_5,
        style = U_2(
            color = A0_2.b.k(),
            fontSize = w_2.f(12),
            fontWeight = B_2.b.c(),
            fontFamily = l_2.b.c()
        )
    )
}
