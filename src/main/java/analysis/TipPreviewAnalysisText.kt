/*
 * Shows analysis text in an AppCompatTextView hosted inside Compose, binding the string through
 * MarkwonTextExtensions.setFormattedText instead of Compose Text.
 */
package analysis

import android.content.Context
import android.util.TypedValue
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calnonia.R
import app.tip.status.MarkwonTextExtensions
import app.tip.status.getResourceColor

@Keep
@Composable
internal fun TipPreviewAnalysisText(analysis: String) {
    // factory builds and styles the view once, while update rebinds the text on each
    // recomposition. Styling therefore belongs in createTextView and per-value work in bindText.
    AndroidView(
        factory = { context -> createTextView(context) },
        update = { textView -> bindText(analysis = analysis, view = textView) },
        modifier = Modifier.fillMaxWidth(),
    )
}

private fun createTextView(context: Context) = AppCompatTextView(context).apply {
    setTextColor(getResourceColor(R.color.analysis_text, context))
    maxLines = 6
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    // Adds 6 pixels, not sp, between lines, with the multiplier left at 1.
    setLineSpacing(6f, 1.0f)
}

private fun bindText(analysis: String?, view: AppCompatTextView) {
    MarkwonTextExtensions.setFormattedText(view = view, analysis.orEmpty())
}
