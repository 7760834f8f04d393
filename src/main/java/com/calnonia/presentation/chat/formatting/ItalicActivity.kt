/*
 * Answers the text-selection process-text action by returning the selection trimmed, with every
 * asterisk removed, and wrapped in single asterisks.
 */
package com.calnonia.presentation.chat.formatting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ItalicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
        val isReadOnly = intent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false)
        if (!isReadOnly && text != null) {
            val intent = Intent()
            // Example: " **hi** " becomes "hi", returned as "*hi*".
            val unwrapped = text.toString().trim().replace("*", "")
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT, "*$unwrapped*")
            setResult(RESULT_OK, intent)
        }
        // For read-only or missing text no result is set before finishing.
        finish()
    }
}
