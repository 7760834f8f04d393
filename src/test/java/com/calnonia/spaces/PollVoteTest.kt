package com.calnonia.spaces

import com.calnonia.StartCommand
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.poll.ui.PollAnswerView
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A follower taps an answer of the tipster's poll in the channel; the vote reaches the poll. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PollVoteTest : SpacesTestBase() {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun tappedAnswerIsVoted() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        val poll = server.addPoll(tipster, "Who wins?", "Home", "Away")
        val ana = logIn("ana")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "Away")
        // the answer row is the view of the answer's PollAnswerView that holds the vote listener
        val answer = views(space.window.decorView).filterIsInstance<PollAnswerView>()
            .single { row -> views(row).any { it is TextView && it.text.toString() == "Away" } }
        StartCommand.tap(views(answer).single { it.hasOnClickListeners() })
        waitFor("the vote on the server") { server.pollVoteOf(poll, ana) == "Away" }
    }
}
