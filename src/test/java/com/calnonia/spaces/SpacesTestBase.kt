package com.calnonia.spaces

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthSessionImpl
import auth.SharedPrefsAuthStore
import app.mapper.toUser
import com.calnonia.data.user.model.UserApiModelResponse
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import com.calnonia.StartCommand
import com.calnonia.app.RalrivioApplication
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Shared setup of the spaces tests: stub servers, a logged-in user, screens opened by the app's navigator. */
abstract class SpacesTestBase {

    companion object {
        lateinit var server: StubApiServer
        lateinit var realtime: StubRealtimeServer

        @JvmStatic
        @BeforeClass
        fun startServers() {
            server = StubApiServer.start()
            realtime = StubRealtimeServer.start()
            StartCommand.pointAppAt(server, realtime)
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            server.stop()
            realtime.stop()
        }
    }

    val app: RalrivioApplication get() = ApplicationProvider.getApplicationContext()

    val navigator: AppNavigator get() = app.navigator

    /** A stub user (a tipster when [tipster]) logged in as the app keeps it: the token, and the user of GET /v1/me mapped by the app. */
    fun logIn(name: String, tipster: Boolean = false): String {
        val email = "$name@example.com"
        val id = if (tipster) server.addTipster(email, "secret12", name) else server.addUser(email, "secret12", name)
        val session = AuthSessionImpl(SharedPrefsAuthStore(app))
        session.token = server.tokenFor(id)
        val me = URL(server.baseUrl() + "/v1/me").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer " + session.token)
        session.user = Gson().fromJson(me.inputStream.reader(), UserApiModelResponse::class.java).user.toUser()
        return id
    }

    /** The intent that the navigator starts from a host activity. */
    fun startedBy(action: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        action(host)
        return shadowOf(host).nextStartedActivity
    }

    /** Opens the screen that the navigator starts and lets it load from the stub. */
    fun <T : Activity> open(action: (Activity) -> Unit): T {
        val intent = startedBy(action)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    /** Lets network calls finish and the main looper's clock run, so frames lay out pagers and lists. */
    fun settle() = StartCommand.settle()

    /** The screen's fragment of type F (hosted directly or in a pager/child manager). */
    inline fun <reified F : Fragment> Activity.fragment(): F =
        allFragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

    fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Waits until the screen shows [text] (the app's loads run on several threads), then gives what it shows. */
    fun textsOnceShown(activity: Activity, text: String): List<String> =
        StartCommand.waitFor("\"$text\" shown") { texts(activity).takeIf { shown -> shown.any { text in it } } }

    /** A long press on the Compose row that shows [text] (its semantics action, as accessibility gives it). */
    fun longPress(activity: Activity, text: String) {
        fun textView(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it)) } else null
        var host: Any? = textView(activity.window.decorView)
        while (host != null && host !is RootForTest) host = (host as View).parent
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { SemanticsActions.OnLongClick in it.config } ?: n.children.firstNotNullOfOrNull { find(it) }
        find((host as RootForTest).semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    fun texts(activity: Activity) = StartCommand.visibleTexts(activity.window.decorView)

    /** A tap on the Compose element that shows [text], as a user taps it. */
    fun tap(activity: Activity, text: String) = StartCommand.tap({ listOf(activity.window.decorView) }, text)

    /** The space of the logged tipster [me] as the navigator opens it, once it shows the tipster's name. */
    fun ownSpace(me: String, name: String = "paco"): BrariVexActivity =
        open<BrariVexActivity> { navigator.navigateToBrariVex(it, me) }.also { textsOnceShown(it, name) }

    /** The composer that the channel of [space] shows (to its tipster). */
    fun composer(space: Activity) =
        space.fragment<com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment>().binding.chatPublisher.binding
}
