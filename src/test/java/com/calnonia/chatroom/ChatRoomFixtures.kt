package com.calnonia.chatroom

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import com.calnonia.presentation.base.BaseFragment
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.app.RalrivioApplication
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Shared setup of the chat room tests: the stub servers, the logged user and the screen the navigator starts. */
object ChatRoomFixtures {
    lateinit var server: StubApiServer
    lateinit var realtime: StubRealtimeServer

    fun startServers() {
        server = StubApiServer.start()
        realtime = StubRealtimeServer.start()
        StartCommand.pointAppAt(server, realtime)
    }

    fun stopServers() {
        server.stop()
        realtime.stop()
    }

    val app: RalrivioApplication get() = ApplicationProvider.getApplicationContext()

    val navigator: AppNavigator get() = app.navigator

    /** The user's token is stored and the program starts as the launcher starts it (the router loads the user). */
    fun login(userId: String) {
        SharedPrefsAuthStore(app).setToken(server.tokenFor(userId))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(com.calnonia.navigation.RouterActivity::class.java, launch).setup()
        StartCommand.startedIntents()
    }

    /** A tipster (logged in) with an active room of the given access mode; returns the room id. */
    fun loggedTipsterWithRoom(name: String, accessMode: String = "PUBLIC", active: Boolean = true): String {
        val id = server.addTipster("$name@example.com", "secret12", name)
        login(id)
        val roomId = server.addChatRoom(id, accessMode, active)
        spaceScreenStored(roomId)
        return roomId
    }

    /** An object of the app's injection component, as the screens get it (provider field of the component). */
    fun <T> injected(providerField: String): T = StartCommand.injected(providerField)

    /** What the space screen does when it opens: the space of the room is fetched and stored. */
    fun spaceScreenStored(spaceId: String) {
        val refresh: app.domain.spaces.RefreshRemoteSpacesByIdUseCase = injected("refreshRemoteSpacesByIdUseCaseProvider")
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { refresh.run(spaceId) }
    }

    /** A plain screen to start others from, as the app's screens do. */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Builds the screen that [from] started last. */
    fun nextScreen(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { StartCommand.settle() }
    }

    /** Lets the navigator start a screen from a host screen and builds the started activity. */
    fun startedScreen(open: (AppNavigator, FragmentActivity) -> Unit): Activity {
        val host = host()
        open(navigator, host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        StartCommand.settle()
        return activity
    }

    /** The binding of the sheet that a screen shows under [tag]. */
    @Suppress("UNCHECKED_CAST")
    fun <B> sheet(screen: FragmentActivity, tag: String): B =
        (screen.supportFragmentManager.findFragmentByTag(tag) as BaseBottomSheetDialogFragment<*>).binding as B

    /** The binding of the screen's one fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <B> screenBinding(screen: Activity): B =
        ((screen as FragmentActivity).supportFragmentManager.fragments.first { it is BaseFragment<*> } as BaseFragment<*>).binding as B

    fun click(view: android.view.View) {
        StartCommand.tap(view)
        StartCommand.settle()
    }

    fun texts(activity: Activity) = StartCommand.visibleTexts(activity.window.decorView)

    /** The space screen on its chat tab, as the navigator opens it for [tipster]'s space. */
    fun chatTab(tipster: String): FragmentActivity = startedScreen { nav, host ->
        nav.navigateToBrariVexWithIntent(host, tipster, includeChatTab = true, isChatRoom = true)
    } as FragmentActivity

    /** A long press on the shown message row that starts with [text]. */
    fun longPressRow(screen: Activity, text: String) {
        fun row(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.isShown && v.text.startsWith(text)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        StartCommand.waitFor("the row \"$text\"") { row(screen.window.decorView) }.performLongClick()
    }

    /** The binding of the sheet shown under [tag] by any fragment of [screen] (the chat tab shows its sheets on the space's manager), once shown. */
    @Suppress("UNCHECKED_CAST")
    fun <B> sheetIn(screen: FragmentActivity, tag: String): B {
        fun search(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { search(it.childFragmentManager) }
        return StartCommand.waitFor("the sheet $tag") { (search(screen.supportFragmentManager) as? BaseBottomSheetDialogFragment<*>)?.binding } as B
    }
}
