/*
 * Covers the tipster's space screen and its public channel as a follower and as the owner see
 * them, all against the stub API and realtime servers. Most tests open BrariVexActivity through
 * the navigator and wait for a known text. They then check the screen, the stub's read markers or
 * the realtime subscriptions. The realtime tests publish a CHANNEL_MESSAGE_PUBLISHED event on the
 * channel's public-spaces-<id> name and wait for the list to grow to two items; one of them drives
 * the activity controller to the background and back. The last test takes picture and video rows
 * to their viewer activities.
 */
package com.calnonia.spaces

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.chat.holder.MediaMessageViewHolder
import app.chat.holder.VideoMessageViewHolder
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.image.ImageDetailActivity
import com.calnonia.presentation.video.VideoDetailActivity
import org.robolectric.Shadows.shadowOf
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.presentation.brarivex.navigateToBrariVex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.util.TimeZone

/** The space screen and its public channel, opened by the navigator for a tipster's space. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpaceScreenTest : SpacesTestBase() {

    @Test
    fun spaceShowsTheTipsterHeaderAndUnreadBadgeAndListensRealtime() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "first")
        server.addChannelMessage(tipster, "TEXT", "second")
        logIn("ana")
        val shown = textsOnceShown(open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }, "paco")
        // shown is a list of texts, so " 2 " must be one whole text, spaces included: the badge
        // for the two unread messages.
        assertTrue(shown.toString(), "paco" in shown && " 2 " in shown)
        // Opening the space subscribes to the tipster's realtime channel, named public-spaces-
        // followed by his id.
        assertTrue(realtime.subscribedChannels().toString(), "public-spaces-$tipster" in realtime.subscribedChannels())
    }

    @Test
    fun channelShowsTheTipsterMessagesAndMarksThemRead() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "Stake 3 units on the derby draw")
        server.addPoll(tipster, "Who wins the derby?", "Home", "Away")
        val last = server.addChannelMessage(tipster, "TEXT", "hello followers")
        val ana = logIn("ana")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        val shown = textsOnceShown(space, "hello followers")
        // Scrolling to position 0 brings the first seeded message into view; the poll may appear
        // in either pass, hence shown + top.
        space.fragment<BrariVexPublicChannelFragment>().binding.primaryList.scrollToPosition(0)
        val top = textsOnceShown(space, "Stake 3 units on the derby draw")
        assertTrue("$shown $top", "hello followers" in shown && "Who wins the derby?" in shown + top && "Stake 3 units on the derby draw" in top)
        // Showing the channel records its newest message as the follower's last read.
        assertEquals(last, server.lastReadMessage(ana, tipster))
    }

    @Test
    fun messageReadOnTheSecondVisitLeavesNoUnreadBadge() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "first words")
        val ana = logIn("ana")
        // The first visit reads "first words", so the message added after it is the only unread
        // one on the second visit.
        textsOnceShown(open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }, "first words")
        val last = server.addChannelMessage(tipster, "TEXT", "later words")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "later words")
        // Once "later words" is marked read, nothing is unread and the badge must hide.
        StartCommand.waitFor("the message marked read") { server.lastReadMessage(ana, tipster) == last }
        val badge = space.fragment<BrariVexPublicChannelFragment>().binding.unreadCount
        StartCommand.waitFor("no unread badge") { !badge.isShown }
    }

    @Test
    fun ownerPublishesFromTheComposerHeIsShown() {
        val me = logIn("paco", tipster = true)
        val space = ownSpace(me)
        val composer = space.fragment<BrariVexPublicChannelFragment>().binding.chatPublisher
        assertTrue(composer.isShown)
        composer.binding.textInput.setText("Over 2.5 goals tonight")
        // Waits for the send button to have a width, that is to be laid out, before tapping it.
        StartCommand.tap(StartCommand.waitFor("the send button") { composer.binding.sendAction.takeIf { it.width > 0 } })
        assertTrue("Over 2.5 goals tonight" in textsOnceShown(space, "Over 2.5 goals tonight"))
        // The text shows in the list and reaches the server as the channel's only message.
        StartCommand.waitFor("the message on the server") { server.channelMessageData(me) == listOf("Over 2.5 goals tonight") }
    }

    /** The recording timer of the owner's composer counts from 00:00, also in a time zone whose offset is not whole hours. */
    @Test
    fun recordingTimerCountsFromZero() {
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30. The default zone is set for the whole JVM, so finally restores
        // it for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // RECORD_AUDIO is granted first so that the long press can start recording.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val composer = composer(ownSpace(logIn("paco", tipster = true)))
            composer.recordAudio.performLongClick()
            // startsWith "00:0" accepts any time in the first ten seconds, which leaves room for
            // the clock to run while the test waits.
            StartCommand.waitFor("the timer from 00:00") { composer.hintText.text.startsWith("00:0") }
        } finally { TimeZone.setDefault(zone) }
    }

    /** Realtime through the channel: a message the realtime stub publishes while the space is open joins its list. */
    @Test
    fun realtimeMessageJoinsTheOpenChannel() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "first words")
        logIn("ana")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "first words")
        // The event's JSON carries a fixed id, the tipster id as channel_id, the text and the
        // current time.
        realtime.trigger("public-spaces-$tipster", "CHANNEL_MESSAGE_PUBLISHED",
            """{"id":"9000000000","channel_id":"$tipster","data":"Goal in the 90th","type":"TEXT","created_at":"${java.time.Instant.now()}"}""")
        val list = space.fragment<BrariVexPublicChannelFragment>().binding.primaryList
        // One seeded message plus the published one makes two items.
        StartCommand.waitFor("the published message in the list") { list.adapter!!.itemCount == 2 }
        // Scrolling to the last item lays out the new row so its text is visible.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue("Goal in the 90th" in textsOnceShown(space, "Goal in the 90th"))
    }

    /** After the app was in the background, a message the realtime stub publishes once the space is back in front joins its list. */
    @Test
    fun realtimeMessageJoinsTheChannelTheUserComesBackTo() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "first words")
        logIn("ana")
        // as open() does, but keeping the controller to send the screen to the background and back
        val screen = Robolectric.buildActivity(BrariVexActivity::class.java, startedBy { navigator.navigateToBrariVex(it, tipster) }).setup()
        settle()
        val space = screen.get()
        textsOnceShown(space, "first words")
        // In the background the screen must leave its realtime channel.
        screen.pause().stop()
        StartCommand.waitFor("the channel left in the background") { "public-spaces-$tipster" !in realtime.subscribedChannels() }
        // Back in front, the channel must be joined again before the event is sent.
        screen.restart().resume()
        settle()
        StartCommand.waitFor("the channel joined again") { "public-spaces-$tipster" in realtime.subscribedChannels() }
        realtime.trigger("public-spaces-$tipster", "CHANNEL_MESSAGE_PUBLISHED",
            """{"id":"9000000001","channel_id":"$tipster","data":"Goal after the break","type":"TEXT","created_at":"${java.time.Instant.now()}"}""")
        val list = space.fragment<BrariVexPublicChannelFragment>().binding.primaryList
        StartCommand.waitFor("the published message in the list") { list.adapter!!.itemCount == 2 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue("Goal after the break" in textsOnceShown(space, "Goal after the break"))
    }

    /** The viewers through the channel: its picture and video rows lay out, the picture row draws its picture, and a tap opens their viewers. */
    @Test
    fun channelPictureAndVideoOpenTheirViewers() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        // the picture message names a picture the stub holds (one the tipster uploaded)
        val picture = server.baseUrl() + "/files/" + server.addProfileMedia(tipster, "IMAGE")
        server.addChannelMessage(tipster, "IMAGE", picture)
        // The colour of the picture's first pixel, read straight from the stub, is what the drawn
        // row must show at its centre.
        val pixel = BitmapFactory.decodeStream(URL(picture).openStream()).getPixel(0, 0)
        server.addChannelMessage(tipster, "VIDEO", server.baseUrl() + "/files/clip.mp4")
        logIn("ana")
        StartCommand.launch(null) // the main screen, as a user starts the app: it records the network state the rows read
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        val list = space.fragment<BrariVexPublicChannelFragment>().binding.primaryList
        // Each pair is a row type and the viewer activity its tap must start, picture first.
        for ((row, viewer) in listOf(MediaMessageViewHolder::class.java to ImageDetailActivity::class.java,
                VideoMessageViewHolder::class.java to VideoDetailActivity::class.java)) {
            // A row counts only once it is attached, shown and has a height.
            val holder = StartCommand.waitFor("a ${row.simpleName} shown") {
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { row.isInstance(it) && it.itemView.isShown && it.itemView.height > 0 }
            }
            // Only the picture row's image is checked; its drawable must be a BitmapDrawable whose
            // centre pixel matches.
            if (holder is MediaMessageViewHolder) StartCommand.waitFor("the row's picture drawn") {
                (holder.itemView.findViewById<ImageView>(R.id.statusImage)!!.drawable as BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) } == pixel
            }
            // The video row is tapped on its playIcon, the picture row on the whole row.
            val target = if (holder is VideoMessageViewHolder) holder.itemView.findViewById<View>(R.id.playIcon)!! else holder.itemView
            StartCommand.tap(target)
            // nextStartedActivity hands out each started intent once, so the video pass does not
            // see the picture viewer's intent again.
            assertEquals(viewer.name, StartCommand.waitFor("${viewer.simpleName} started") { shadowOf(space).nextStartedActivity }.component?.className)
        }
    }
}
