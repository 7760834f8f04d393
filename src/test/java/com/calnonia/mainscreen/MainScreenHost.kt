/*
 * Holds the API and realtime stub servers and the steps the main-screen tests share. start must
 * run before any other member, because the lateinit servers are only assigned there. launchMain
 * stores a token, runs the router with a launcher intent, then builds MainActivity from the intent
 * the router started. settleUi finishes pending work and forces Compose layout so tab and text
 * lookups see drawn content.
 */
package com.calnonia.mainscreen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** The stub servers and the steps the main-screen tests share: a logged-in launch, settling, the tabs. */
object MainScreenHost {
    /**
     * Reading either server before start throws UninitializedPropertyAccessException.
     */
    lateinit var server: StubApiServer
    lateinit var realtime: StubRealtimeServer

    fun start() {
        server = StubApiServer.start()
        realtime = StubRealtimeServer.start()
        // The app is pointed at both stubs before any activity is built, so every call made by a
        // launch reaches them.
        StartCommand.pointAppAt(server, realtime)
    }

    fun stop() {
        server.stop()
        realtime.stop()
    }

    /** Logs the user in, launches the router as the launcher does and opens the screen it starts. */
    fun launchMain(userId: String): MainActivity {
        // Stores the user's token first, so the router finds a logged-in session.
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setToken(server.tokenFor(userId))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(RouterActivity::class.java, launcher).setup()
        // Implicit intents have no component and are skipped, which leaves the screen the router
        // chose.
        val main = StartCommand.startedIntents().first { it.component != null }
        // MainActivity gets the router's intent, so extras set by the router reach it.
        return settleUi(Robolectric.buildActivity(MainActivity::class.java, main).setup().get())
    }

    /** Lets the calls finish and lays the Compose pages out, as the frames after them would. */
    fun <A : Activity> settleUi(activity: A): A {
        StartCommand.settle()
        // Walks the whole view tree recursively, because Compose roots can sit at any depth.
        fun layout(v: View) {
            // Compose roots lay out only on frames, which tests never draw, so layout is forced
            // here.
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        layout(activity.window.decorView)
        // Runs main-looper work that the layout posted.
        ShadowLooper.idleMainLooper()
        return activity
    }

    fun selectTab(main: MainActivity, itemId: Int) {
        // Setting selectedItemId acts like a user's tap on that tab, then the UI is settled.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = itemId
        settleUi(main)
    }

    /**
     * Takes the first fragment of type F, so F must already be attached, or first throws.
     */
    inline fun <reified F : Fragment> textsOf(main: FragmentActivity): List<String> =
        StartCommand.visibleTexts(main.supportFragmentManager.fragments.first { it is F }.requireView())

    fun visibleTabs(main: MainActivity): List<String> {
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu
        // Hidden items are dropped, so the list is the visible tab titles in menu order.
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }
}
