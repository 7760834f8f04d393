/*
 * Logs in as a tipster and opens his own space. From there it goes through the composer's mic icon
 * and the publish-options sheet to the poll form, which it builds from the intent the space
 * started. One test waits for the toolbar's enabled submit action, taps it, and checks that the
 * stub holds the poll and that the form closes. The other checks that one answer leaves the menu's
 * submit item disabled.
 */
package com.calnonia.spaces

import com.calnonia.StartCommand
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import com.calnonia.R
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.poll.CreatePollActivity
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import org.robolectric.Robolectric
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.chat.poll.CreatePollFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** From his channel's composer (publish options, poll) a tipster writes a poll and publishes it with the toolbar's submit action; an unfinished poll can't be sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePollTest : SpacesTestBase() {

    /**
     * Set by pollForm to the id that logIn returns, so the tests can ask the stub for this
     * tipster's polls.
     */
    private lateinit var tipster: String

    private fun pollForm(question: String, vararg answers: String): Activity {
        tipster = logIn("paco", tipster = true)
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "paco")
        StartCommand.tap(composer(space).micIcon)
        StartCommand.tap(waitFor("the publish options") { space.fragment<PublishOptionsSheetFragment>() }.binding.poll)
        val form = waitFor("the poll form started") { shadowOf(space).nextStartedActivity }
        val screen = Robolectric.buildActivity(CreatePollActivity::class.java, form).setup().get()
        with(screen.fragment<CreatePollFragment>().binding) {
            pollQuestion.setText(question)
            // The answers go into the fields named emailEdit and passwordEdit in that order, and
            // zip stops at the shorter list, so a single answer leaves the second field empty.
            listOf(emailEdit, passwordEdit).zip(answers).forEach { (field, text) -> field.setText(text) }
        }
        return screen
    }

    @Test
    fun publishedPollReachesTheChannel() {
        val screen = pollForm("Who wins?", "Home", "Away")
        val submit = screen.getString(R.string.forms_submit_btn)
        // Walks the view tree depth-first and returns the first enabled action-bar item whose text
        // is the submit label, or null, so that waitFor keeps retrying.
        fun action(v: View): View? = v.takeIf { it is ActionMenuItemView && it.text.toString() == submit && it.isEnabled }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { action(g.getChildAt(it)) } }
        StartCommand.tap(waitFor("the toolbar's submit action enabled") { action(screen.window.decorView) })
        waitFor("the poll on the server") { server.pollQuestions(tipster).isNotEmpty() }
        assertEquals(listOf("Who wins?"), server.pollQuestions(tipster))
        waitFor("the form to close") { screen.isFinishing }
    }

    @Test
    fun pollWithOneAnswerKeepsSubmitDisabled() {
        val screen = pollForm("Who wins?", "Home")
        val menu = shadowOf(screen).optionsMenu
        assertFalse(menu.findItem(R.id.menuForm_SubmitBtn).isEnabled)
    }
}
