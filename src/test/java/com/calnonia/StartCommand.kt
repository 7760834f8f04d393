package com.calnonia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import com.calnonia.navigation.RouterActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/**
 * The start command (README): runs the program under Robolectric against the stub API server,
 * launches RouterActivity as the launcher does (or with -Dstart.deeplink=URI), follows the app to the
 * screen it opens, prints that screen's visible texts and writes target/start.png.
 * Run it with: mvn test -Dtest=StartCommand [-Dstart.deeplink=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    companion object {
        private lateinit var server: StubApiServer
        private lateinit var realtime: StubRealtimeServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubApiServer.start()
            realtime = StubRealtimeServer.start()
            pointAppAt(server, realtime)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            realtime.stop()
        }

        /** The app's hosts are settings (NetworkModule, RealtimeClient): point them at the stub. */
        fun pointAppAt(server: StubApiServer, realtime: StubRealtimeServer) {
            // Firebase Sessions' background NPE (null binder under Robolectric) would reach Crashlytics'
            // handler, which ends the JVM when no default handler is set: print it instead.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
            for (key in listOf("calnonia.api.url", "calnonia.internal.tool.url", "calnonia.catalog.api.url", "calnonia.realtime.url")) {
                System.setProperty(key, server.baseUrl())
            }
            System.setProperty("calnonia.realtime.ws", realtime.hostAndPort())
        }

        /**
         * Launches the router as the launcher (or a deeplink) does and follows the app to the screen it started
         * last (the top of what it started at once, as a user sees it), until a screen starts nothing more.
         */
        fun launch(deeplink: String?): Activity {
            val context = RuntimeEnvironment.getApplication()
            val intent = if (deeplink.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            }.setClassName(context, RouterActivity::class.java.name)
            var current: Activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
            repeat(10) {
                // the router always starts a screen; any other screen gets a settle's time to start one
                val started = if (current is RouterActivity) startedIntents() else { settle(); drained() }
                // system screens (the notification permission request) have no component: skip them
                val top = started.firstOrNull { it.component != null } ?: return current
                val cls = Class.forName(top.component!!.className).asSubclass(Activity::class.java)
                current = Robolectric.buildActivity(cls, top).setup().get()
            }
            return current
        }

        /** The intents the app started since the last look, newest (the top screen) first. */
        private fun drained(): List<Intent> =
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

        /** Waits until the app starts a screen, then a settle's time for the rest of what it starts at once; newest first. */
        fun startedIntents(): List<Intent> {
            val started = mutableListOf<Intent>()
            var ticks = 0
            waitFor("a screen to start") { started.addAll(0, drained()); started.isNotEmpty() && ++ticks > SETTLE_TICKS }
            return started
        }

        private const val TICK_MS = 20L
        private const val SETTLE_TICKS = 50

        /**
         * Runs the main looper with its clock moving (frames, posted delays) and gives background threads
         * (network calls, IO coroutines) time, until [value] gives something other than null or false (a throw
         * counts as not yet); returns it. After 30 s fails, naming [what] and the texts on screen.
         */
        fun <T : Any> waitFor(what: String, value: () -> T?): T {
            val deadline = System.currentTimeMillis() + 30_000
            var error: Throwable? = null
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MS))
                runCatching(value).onFailure { error = it }.getOrNull()?.takeIf { it != false }?.let { return it }
                Thread.sleep(TICK_MS)
            }
            throw AssertionError("waited 30 s for $what; the screen shows ${shownTexts()}", error)
        }

        /** A user's tap on [view]: fails unless it is shown (visible up its parents, with a size, inside the window's visible area). */
        fun tap(view: View) {
            check(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())) { "not shown to a user: $view" }
            view.performClick()
        }

        /** A user's swipe that brings [view] into the window: the scrolling parents scroll to it as they do for a child that asks. */
        fun scrollTo(view: View): View {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            waitFor("$view scrolled into the window") { view.getGlobalVisibleRect(Rect()) }
            return view
        }

        /**
         * A user's tap on the Compose element that shows [text] under [roots] (its click action, or its nearest parent's):
         * waits for it, and fails unless it is placed on a shown host with a size, inside the window's visible area.
         */
        fun tap(roots: () -> List<View>, text: String) {
            fun hosts(v: View): List<View> = listOfNotNull(v.takeIf { it is RootForTest && it.isShown && it.width > 0 && it.height > 0 }) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { hosts(g.getChildAt(it)) } } ?: emptyList())
            fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: n.children.firstNotNullOfOrNull { find(it) }
            var node = waitFor("\"$text\" shown to tap") {
                roots().flatMap { hosts(it) }.onEach { (it as? ViewRootForTest)?.measureAndLayoutForTest() }
                    .firstNotNullOfOrNull { host -> find((host as RootForTest).semanticsOwner.unmergedRootSemanticsNode)?.let { host to it } }
                    ?.takeIf { (host, it) -> it.layoutInfo.isPlaced && it.size.width > 0 && it.size.height > 0 && inWindow(host, it) }?.second
            }
            while (SemanticsActions.OnClick !in node.config) node = node.parent!!
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Whether [node], clipped by its scrolling parents, lies in the visible part of its [host]. */
        private fun inWindow(host: View, node: SemanticsNode): Boolean {
            val visible = Rect()
            if (!host.getGlobalVisibleRect(visible)) return false
            val at = IntArray(2).also { host.getLocationInWindow(it) }
            val b = node.boundsInRoot
            val offset = Rect(visible).apply { offset(-at[0], -at[1]) }
            return b.width > 0 && b.height > 0 && Rect.intersects(offset, Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()))
        }

        /** Lets the app run about a second (calls, frames, posted delays); tests then wait for what they check. */
        fun settle() {
            var ticks = 0
            waitFor("the app to settle") { ++ticks > SETTLE_TICKS }
        }

        /** An object of the app's injection component, as the screens get it (the component's provider field). */
        @Suppress("UNCHECKED_CAST")
        fun <T> injected(providerField: String): T {
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
            val field = component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
            return (field.get(component) as Provider<*>).get() as T
        }

        /** The visible texts of every window shown: screens, dialogs and sheets. */
        fun shownTexts(): List<String> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
            return (views as List<*>).flatMap { visibleTexts(it as View) }
        }

        fun visibleTexts(root: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is RootForTest) walkSemantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }

        private fun walkSemantics(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out.add(it.text) }
            node.children.forEach { walkSemantics(it, out) }
        }
    }

    @Test
    fun start() {
        val screen = launch(System.getProperty("start.deeplink"))
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }
}
