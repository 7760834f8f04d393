package com.calnonia.tips

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import app.tip.request.RefreshTipByIdUseCase
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.tips.detail.LorbeTiaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Shared setup of the tips tests: stub servers, the logged-in user, and the screens the navigator starts. */
abstract class TipsStubBase {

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
    val navigator: AppNavigator get() = GlobalContext.get().get()

    fun logIn(userId: String) = SharedPrefsAuthStore(context).setToken(server.tokenFor(userId))

    /** Builds the activity that a navigator call started (through [from]) and lets it load. */
    fun <T : Activity> startedBy(from: Activity, cls: Class<T>): T {
        val intent = StartCommand.waitFor("${cls.simpleName} started") { shadowOf(from).nextStartedActivity }
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        StartCommand.settle()
        return activity
    }

    /** The app as the launcher starts it for the logged user: the router, then the main screen it opens. */
    fun launchMain(): FragmentActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return startedBy(Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get(), MainActivity::class.java)
    }

    /**
     * Stores the tip on the device as the feeds and channels do before their rows open it (the detail reads the stored
     * tip): the app's own RefreshTipByIdUseCase, taken from the injection component, fetches it from the stub.
     */
    fun storeTip(tipId: String) {
        val useCase: RefreshTipByIdUseCase = StartCommand.injected("refreshTipByIdUseCaseProvider")
        runBlocking(Dispatchers.IO) { useCase.run(tipId) }
    }

    /** The tip detail as a tip row of the tipster's channel opens it: the tip published there, the channel opened by its link. */
    fun openTipDetail(tipId: String, tipsterId: String): LorbeTiaActivity {
        server.addChannelMessage(tipsterId, "NEW_TIP", tipId)
        val channel = StartCommand.launch("sampleapp://channel?ralrivio_id=$tipsterId")
        StartCommand.tap(StartCommand.waitFor("the tip's row") { channel.findViewById<RecyclerView>(R.id.primaryList)!!.children.firstOrNull { it.hasOnClickListeners() } })
        return startedBy(channel, LorbeTiaActivity::class.java)
    }

    /** A tap on the tip row of the channel whose card shows [card] ("tipster · rate"). */
    fun tapTipCard(channel: Activity, card: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == card) v
            else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        var view = StartCommand.waitFor("the tip card $card") { find(channel.findViewById(R.id.primaryList)!!) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        StartCommand.tap(view)
    }

    fun texts(activity: Activity) = StartCommand.visibleTexts(activity.window.decorView)
}
