package app.extensions

import android.widget.EditText
import java.util.concurrent.Executors

/**
 * Every call adds another watcher and creates another thread pool.
 */
fun EditText.attachFormatter() {
    val provider = Kh.e_2.b(context)
    val phoneNumberFormattingTextWatcher = Oh.c_2.a(provider)
        .c(Ph.a_2())
        .c(Ph.b_2())
        .a()

    addTextChangedListener(
        Oh.e_2.a(
            phoneNumberFormattingTextWatcher,
            Executors.newCachedThreadPool(),
            this,
        ),
    )
}

fun EditText.getTrimmedText(): String = text.toString().trim()
