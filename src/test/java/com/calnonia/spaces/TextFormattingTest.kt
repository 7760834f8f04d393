/*
 * Runs BoldActivity and ItalicActivity the way the system's text selection menu would, through an
 * ACTION_PROCESS_TEXT intent found in this app's package with the selection as EXTRA_PROCESS_TEXT.
 * process returns the activity's result intent only when it set RESULT_OK, so null stands for no
 * change.
 */
package com.calnonia.spaces

import android.app.Activity
import android.content.Intent
import com.calnonia.presentation.chat.formatting.BoldActivity
import com.calnonia.presentation.chat.formatting.ItalicActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The system's text-selection actions offer bold and italic, which hand back the marked-up text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextFormattingTest : SpacesTestBase() {

    /** The PROCESS_TEXT activity that the system finds for this app under a label, run on the selection. */
    private fun process(cls: Class<out Activity>, selected: String, readOnly: Boolean = false): Intent? {
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").setPackage(app.packageName)
        val offered = app.packageManager.queryIntentActivities(query, 0).map { it.activityInfo.name }
        assert(cls.name in offered) { "$offered" }
        // The found activity gets the query's action and type, the selected text and the read-only
        // flag.
        val intent = Intent(query).setClassName(app, cls.name).putExtra(Intent.EXTRA_PROCESS_TEXT, selected)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        return shadowOf(activity).resultIntent.takeIf { shadowOf(activity).resultCode == Activity.RESULT_OK }
    }

    @Test
    fun boldAndItalicWrapTheSelection() {
        // Bold trims the spaces around " good *tip* " and drops its inner asterisks before
        // wrapping, giving "**good tip**".
        assertEquals("**good tip**", process(BoldActivity::class.java, " good *tip* ")?.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
        // Italic on text already wrapped in single asterisks gives it back as it is, without
        // doubled marks.
        assertEquals("*good tip*", process(ItalicActivity::class.java, "*good tip*")?.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
    }

    @Test
    fun readOnlySelectionIsLeftAlone() {
        // A read-only selection gets no OK result, so process returns null.
        assertEquals(null, process(BoldActivity::class.java, "good tip", readOnly = true))
    }
}
