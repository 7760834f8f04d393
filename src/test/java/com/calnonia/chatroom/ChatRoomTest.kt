/*
 * Exercises the chat tab of a tipster's space against the stub API, opened as the navigator does
 * with navigateToBrariVexWithIntent on a host activity from ChatRoomFixtures. The servers start
 * once for the class, so all tests share one stub, and each test creates its own tipster, room and
 * users under distinct e-mails. Member tests enter through chatTabOf, which makes the member
 * follow the tipster and logs them in. Tipster tests log in and use ChatRoomFixtures.chatTab.
 * Views are located by the two find overloads, which search the window for shown views. Outcomes
 * are checked both in the stub's state and in the visible texts.
 */
package com.calnonia.chatroom

import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.chatroom.ChatRoomFixtures.login
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.chatroom.ChatRoomFixtures.texts
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.calnonia.StartCommand
import com.calnonia.presentation.chat_room.username.ChatRoomUserNameActivity
import org.robolectric.Shadows.shadowOf
import com.calnonia.view.ChatRoomMemberPublisherView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The group chat room of a tipster's space (the space screen's chat tab). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomTest {
    /**
     * The servers live for the whole class: started before the first test and stopped after the
     * last, through ChatRoomFixtures' shared fields.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    /** The space screen on its chat tab, as a member who follows the tipster opens it. */
    private fun chatTabOf(tipster: String, member: String): android.app.Activity {
        // The follow is stored on the stub before login, so the member already follows the tipster
        // when the app loads its user.
        server.follow(member, tipster)
        login(member)
        // startedScreen builds the activity the navigator started from a fresh host and settles
        // before returning it.
        return startedScreen { nav, host ->
            nav.navigateToBrariVexWithIntent(host, tipster, includeChatTab = true, isChatRoom = true)
        }
    }

    /** The shown view of type [type] under [root] that [accept] takes. */
    private fun <V : android.view.View> find(root: android.view.View, type: Class<V>, accept: (V) -> Boolean): V? =
        if (type.isInstance(root) && root.isShown && accept(type.cast(root))) type.cast(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, accept) } }

    /** The shown view of type [type] under [root]. */
    private fun <V : android.view.View> find(root: android.view.View, type: Class<V>): V? =
        if (type.isInstance(root) && root.isShown) type.cast(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun memberSendsAMessageToTheRoomAndSeesIt() {
        val tipster = server.addTipster("tip2@example.com", "secret12", "tipster2")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        val member = server.addUser("fan2@example.com", "secret12", "fan2")
        server.addChatMessage(roomId, tipster, "Welcome to the room")
        val chat = chatTabOf(tipster, member)
        send(chat, "Hello everybody")
        // The stub must hold exactly these two messages in this order, so a duplicate send or a
        // lost message fails the wait.
        waitFor("the messages in the room") { server.chatRoomMessages(roomId) == listOf("Welcome to the room", "Hello everybody") }
        waitFor("the sent message shown") { texts(chat).any { it.startsWith("Hello everybody") } }
    }

    @Test
    fun memberWhoScrolledBackGetsTheScrollDownButtonOverTheListAndKeepsTheWholeComposer() {
        val tipster = server.addTipster("tip6@example.com", "secret12", "tipster6")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        // Twenty messages, numbered 0 to 19, give the list content to scroll back through;
        // "Earlier tip 19" is the newest.
        repeat(20) { server.addChatMessage(roomId, tipster, "Earlier tip $it") }
        val chat = chatTabOf(tipster, server.addUser("fan6@example.com", "secret12", "fan6"))
        // Seeing message 19 confirms the list opened at its newest end before it is scrolled.
        waitFor("the latest message") { texts(chat).any { it.startsWith("Earlier tip 19") } }
        val list = find(chat.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java) { it.id == com.calnonia.R.id.recycler_list }!!
        // A negative dy scrolls toward the start of the list, away from the newest messages.
        list.scrollBy(0, -1000)
        // The first shown FloatingActionButton anywhere in the window is taken; it is not looked
        // up by id.
        val button = waitFor("the scroll-down button") { find(chat.window.decorView, com.google.android.material.floatingactionbutton.FloatingActionButton::class.java) }
        StartCommand.settle()
        // getGlobalVisibleRect fills in the view's visible part in window coordinates, clipped by
        // its parents, so the checks below compare what is on screen rather than layout bounds.
        fun inWindow(v: android.view.View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        // The button's visible rect must lie entirely inside the list's visible rect.
        assertTrue("the button stands over the list", inWindow(list).contains(inWindow(button)))
        val composer = find(chat.window.decorView, ChatRoomMemberPublisherView::class.java)!!
        // The full height equals the visible height only when no part of the composer is clipped.
        // For example, a composer laid out at 120 px must also show 120 px.
        assertEquals("the composer's height in the window", composer.height, inWindow(composer).height())
    }

    /** Types [text] in the member composer of the chat tab and sends it. */
    private fun send(chat: android.app.Activity, text: String) {
        // This waits until a member composer is shown in the window and returns it.
        val publisher = waitFor("the composer") { find(chat.window.decorView, ChatRoomMemberPublisherView::class.java) }
        publisher.binding.textInput.setText(text)
        // The message is sent by clicking the binding's closeIcon; ChatRoomFixtures.click settles
        // after the tap.
        ChatRoomFixtures.click(publisher.binding.closeIcon)
    }

    @Test
    fun memberWithoutUsernameIsSentToPickOneAndNothingIsPosted() {
        val tipster = server.addTipster("tip3@example.com", "secret12", "tipster3")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        // The user is created with a null username, the case this test covers.
        val chat = chatTabOf(tipster, server.addUser("anon@example.com", "secret12", null))
        // The first recorded start from the chat screen must be the username screen.
        assertEquals(ChatRoomUserNameActivity::class.java.name, waitFor("a started screen") { shadowOf(chat).nextStartedActivity }.component?.className)
        // This is checked right after, with no wait: the room on the stub must still hold no
        // message.
        assertEquals(emptyList<String>(), server.chatRoomMessages(roomId))
    }

    @Test
    fun memberSeesTheRoomMessagesInTheSpaceChatTab() {
        val tipster = server.addTipster("tip@example.com", "secret12", "tipmaster")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        server.addChatMessage(roomId, tipster, "Welcome to the room")
        val chat = chatTabOf(tipster, server.addUser("fan@example.com", "secret12", "fan"))
        waitFor("the room's message") { texts(chat).any { it.startsWith("Welcome to the room") } }
    }

    @Test
    fun memberSeesTheNewNameOfAMemberWhoRenamedSinceHisLastVisit() {
        val tipster = server.addTipster("tip9@example.com", "secret12", "tipster9")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        val other = server.addUser("other9@example.com", "secret12", "oldname9")
        server.joinChatRoom(roomId, other, true)
        server.addChatMessage(roomId, other, "Hi all")
        val chat = chatTabOf(tipster, server.addUser("fan9@example.com", "secret12", "fan9"))
        // The old name must be on screen first, so the later check sees a change rather than a
        // name the tab never showed.
        waitFor("the member's name") { texts(chat).any { it.startsWith("oldname9") } }
        // the other member renames himself as the app's profile call sends it
        val rename = java.net.URL(server.baseUrl() + "/v1/me/profile").openConnection() as java.net.HttpURLConnection
        rename.requestMethod = "PUT"
        rename.doOutput = true
        rename.setRequestProperty("Authorization", "Bearer " + server.tokenFor(other))
        rename.setRequestProperty("Content-Type", "application/json")
        rename.outputStream.write("""{"username":"newname9"}""".toByteArray())
        // Reading responseCode sends the buffered body; the test fails unless the stub answers
        // 200.
        assertEquals(200, rename.responseCode)
        // A second, fresh space screen is opened for the same tipster; the first one is not
        // reused.
        val again = startedScreen { nav, host -> nav.navigateToBrariVexWithIntent(host, tipster, includeChatTab = true, isChatRoom = true) }
        waitFor("the member's new name") { texts(again).any { it.startsWith("newname9") } }
    }

    @Test
    fun memberReportsAnotherMembersMessageFromItsActionSheet() {
        val tipster = server.addTipster("tip4@example.com", "secret12", "tipster4")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        val other = server.addUser("other@example.com", "secret12", "spammer")
        server.joinChatRoom(roomId, other, true)
        val messageId = server.addChatMessage(roomId, other, "Buy cheap tips here")
        val chat = chatTabOf(tipster, server.addUser("fan4@example.com", "secret12", "fan4")) as androidx.fragment.app.FragmentActivity
        // The other member's message is found by its leading text and long-pressed to open its
        // action sheet.
        waitFor("the member's message") { find(chat.window.decorView, android.widget.TextView::class.java) { it.text.startsWith("Buy cheap tips here") } }
            .performLongClick()
        // The sheet's tag ends with the tipster id; its first text item is the one clicked.
        ChatRoomFixtures.click(ChatRoomFixtures.sheetIn<app.ui.binding.TwoTextBinding>(chat, "MESSAGE_REPORT_ROOM_REQUEST_CODE_$tipster").firstText)
        val report = waitFor("the report") { server.reports().singleOrNull() }
        // The single report must point at the id addChatMessage returned and be typed "MESSAGE".
        assertEquals(messageId, report.get("item_id").asString)
        assertEquals("MESSAGE", report.get("type").asString)
    }

    @Test
    fun tipsterActivatesHisRoomFromHisChatTabAndGetsHisComposer() {
        val tipster = server.addTipster("tip5@example.com", "secret12", "tipster5")
        // The room starts inactive, so the tab first shows the activation bar.
        val roomId = server.addChatRoom(tipster, "PUBLIC", false)
        login(tipster)
        val chat = ChatRoomFixtures.chatTab(tipster)
        // Collects every fragment of a manager and, recursively, of each child manager, because
        // the chat fragment may sit below the activity's own fragments.
        fun tab(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + tab(it.childFragmentManager) }
        val room = waitFor("the chat tab") { tab(chat.supportFragmentManager).filterIsInstance<com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment>().singleOrNull() }
        waitFor("the activation bar") { room.binding.activationBottomContainer.isShown }
        val composer = com.calnonia.view.ChatRoomRalrivioPublisherView::class.java
        // Before activation, no tipster composer may be shown in the window.
        assertEquals(null, find(chat.window.decorView, composer))
        ChatRoomFixtures.click(room.binding.activationBottomContainer)
        // The right panel is clicked here. The premium test clicks the left panel instead and then
        // finds access_mode PREMIUM.
        ChatRoomFixtures.click(ChatRoomFixtures.sheetIn<app.ui.binding.CoordinatorBinding>(chat, "ACTIVATION_ROOM_REQUEST_CODE_$tipster").rightPanel)
        waitFor("the tipster's composer") { find(chat.window.decorView, composer) }
        waitFor("the activation bar gone") { !room.binding.activationBottomContainer.isShown }
        // is_active on the stub's room record shows the activation reached the server, not only
        // the screen.
        assertEquals(true, server.chatRoom(roomId).get("is_active").asBoolean)
    }

    @Test
    fun tipsterActivatesHisRoomAsPremiumFromHisChatTabAndWritesThereAtOnce() {
        val tipster = server.addTipster("tip8@example.com", "secret12", "tipster8")
        val roomId = server.addChatRoom(tipster, "PUBLIC", false)
        login(tipster)
        val chat = ChatRoomFixtures.chatTab(tipster)
        // Here the bar is found by its view id in the window, not through the fragment's binding.
        val bar = waitFor("the activation bar") { find(chat.window.decorView, android.view.View::class.java) { it.id == com.calnonia.R.id.activation_bottom_container } }
        ChatRoomFixtures.click(bar)
        ChatRoomFixtures.click(ChatRoomFixtures.sheetIn<app.ui.binding.CoordinatorBinding>(chat, "ACTIVATION_ROOM_REQUEST_CODE_$tipster").leftPanel)
        val composer = waitFor("the tipster's composer") { find(chat.window.decorView, com.calnonia.view.ChatRoomRalrivioPublisherView::class.java) }
        composer.binding.textInput.setText("Premium pick at 8pm")
        ChatRoomFixtures.click(composer.binding.sendButton)
        // The room must hold exactly the one message, written right after activation without
        // reopening the tab.
        waitFor("the message in the room") { server.chatRoomMessages(roomId) == listOf("Premium pick at 8pm") }
        waitFor("the sent message shown") { texts(chat).any { it.startsWith("Premium pick at 8pm") } }
        assertEquals("PREMIUM", server.chatRoom(roomId).get("access_mode").asString)
    }

    @Test
    fun premiumMemberReadsThePremiumRoomInItsChatTab() {
        val tipster = server.addTipster("tip7@example.com", "secret12", "tipster7")
        val roomId = server.addChatRoom(tipster, "PREMIUM", true)
        server.addChatMessage(roomId, tipster, "Premium pick of the day")
        // The plan costs 500 in EUR on a SEVEN_DAYS template; the purchase below refers to the id
        // addPremiumPlan returns.
        val plan = server.addPremiumPlan(tipster, server.addPlanTemplate("SEVEN_DAYS", "Week", "premium_week"), 500, "EUR")
        val member = server.addUser("fan7@example.com", "secret12", "fan7")
        // the plan bought as the app's purchase call sends it, with the store's purchase
        val buy = java.net.URL(server.baseUrl() + "/v1/premium/purchases").openConnection() as java.net.HttpURLConnection
        buy.requestMethod = "POST"
        buy.doOutput = true
        buy.setRequestProperty("Authorization", "Bearer " + server.tokenFor(member))
        buy.setRequestProperty("Content-Type", "application/json")
        // The body names the plan and one store entry in state PURCHASED; the stub must accept it
        // with 200 before the member opens the tab.
        buy.outputStream.write("""{"ralrivio_plan_id":"$plan","purchase_data":[{"state":"PURCHASED","order_id":"GPA.7"}]}""".toByteArray())
        assertEquals(200, buy.responseCode)
        val chat = chatTabOf(tipster, member)
        // The premium room's message being shown to the member confirms the purchase gave access
        // to the room.
        waitFor("the room's message") { texts(chat).any { it.startsWith("Premium pick of the day") } }
    }
}
