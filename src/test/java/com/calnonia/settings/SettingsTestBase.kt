package com.calnonia.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.ViewGroup
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.navigation.RouterActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Stub servers, a logged user, and launching and tapping screens as the program joins them. */
abstract class SettingsTestBase {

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

    val context get() = RuntimeEnvironment.getApplication()

    /**
     * Firebase Sessions binds a service that Robolectric does not run; its NullPointerException on
     * a Firebase thread would make Crashlytics' handler end the test VM. Only those are kept out.
     */
    @Before
    fun keepFirebaseSessionsFromEndingTheVm() {
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase")) crashlytics?.uncaughtException(thread, error)
        }
    }

    /** A user of the stub whose token the app holds; returns the user id. */
    fun login(username: String = "ana", email: String = "$username@example.com"): String {
        val id = server.addUser(email, "secret12", username)
        SharedPrefsAuthStore(context).setToken(server.tokenFor(id))
        return id
    }

    /** Starts the activity of the intent as Android would, and lets its calls finish. */
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        StartCommand.settle()
        return activity
    }

    /** The screen on top of what the activity started last (a rebuilt stack's destination). */
    fun topStarted(from: Activity): Intent? {
        val top = shadowOf(from).nextStartedActivity
        while (shadowOf(from).nextStartedActivity != null) Unit
        return top
    }

    /** Launches the router with the deeplink and opens the screen it puts on top. */
    fun launch(deeplink: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setClassName(context, RouterActivity::class.java.name)
        Robolectric.buildActivity(RouterActivity::class.java, intent).setup()
        return open(StartCommand.startedIntents().first())
    }

    /** The screen's window and the dialogs and sheets shown over it. */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    fun texts(activity: Activity): List<String> = windows(activity).flatMap { StartCommand.visibleTexts(it) }

    /** Taps the Compose element that shows the text (or its nearest clickable parent), as a user taps it. */
    fun tap(activity: Activity, text: String) {
        scrollTo(activity, text)
        StartCommand.tap({ windows(activity) }, text)
        StartCommand.settle()
    }

    /** Replaces the text of the Compose field that shows `current`, as typing does. */
    fun type(activity: Activity, current: String, text: String) {
        val field = StartCommand.waitFor("a field showing \"$current\"") {
            windows(activity).flatMap { composeNodes(it) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.EditableText)?.text == current &&
                    n.config.getOrNull(SemanticsActions.SetText) != null
            }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartCommand.settle()
    }

    /** Scrolls the list that holds the text until it is in view, as a user does before tapping it. */
    private fun scrollTo(activity: Activity, text: String) {
        val node = waitFor("\"$text\"") { windows(activity).flatMap { composeNodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
        var list = node.parent
        while (list != null && SemanticsActions.ScrollBy !in list.config) list = list.parent
        list?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, node.positionInRoot.y - list.positionInRoot.y)
        StartCommand.settle()
    }

    private fun composeNodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walkNode(n: SemanticsNode) { out.add(n); n.children.forEach(::walkNode) }
        fun walk(v: View) {
            if (v is RootForTest) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
