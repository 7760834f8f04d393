/*
 * Attaches Markwon live editing, which highlights emphasis and strong emphasis markup while
 * typing, and reads a field's text with surrounding whitespace trimmed.
 */
package app.extensions

import android.widget.EditText
import java.util.concurrent.Executors

fun EditText.attachFormatter() {
    val provider = io.noties.markwon.Markwon.create(context)
    val phoneNumberFormattingTextWatcher = io.noties.markwon.editor.MarkwonEditor.builder(provider)
        .useEditHandler(io.noties.markwon.editor.handler.EmphasisEditHandler())
        .useEditHandler(io.noties.markwon.editor.handler.StrongEmphasisEditHandler())
        .build()

    addTextChangedListener(
        io.noties.markwon.editor.MarkwonEditorTextWatcher.withPreRender(
            phoneNumberFormattingTextWatcher,
            Executors.newCachedThreadPool(),
            this,
        ),
    )
}

fun EditText.getTrimmedText(): String = text.toString().trim()
