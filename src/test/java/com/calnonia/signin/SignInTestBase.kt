package com.calnonia.signin

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.app.RalrivioApplication
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.login.LoginFragment
import com.calnonia.presentation.signup.SignUpFragment
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Shared setup of the sign-in tests: the stub servers and the first-run screens as the program opens them. */
abstract class SignInTestBase {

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

    /** Builds the activity that [from] started (as Android would), and lets it load. */
    fun startedBy(from: Context): Activity {
        val next = StartCommand.waitFor("a screen started from $from") { shadowOf(from as? Activity ?: app).nextStartedActivity }
        val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, next).setup().get().also { StartCommand.settle() }
    }

    /** The welcome screen, where the start leaves a signed-out user. */
    fun welcome(): Activity = StartCommand.launch(null)

    /** The sign-up screen that the welcome screen's start button opens. */
    fun signUpScreen(): Activity {
        val welcome = welcome()
        clickText(welcome, app.getString(R.string.onboarding_start))
        return startedBy(welcome)
    }

    /** The log-in screen that the welcome screen's "I have the private keys" opens. */
    fun loginScreen(): Activity {
        val welcome = welcome()
        clickText(welcome, "I have the private keys")
        return startedBy(welcome)
    }

    /** Types email and password into the log-in screen and presses its log-in button. */
    fun submitLogin(login: Activity, email: String, password: String) {
        val form = fragmentOf<LoginFragment>(login).binding
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        StartCommand.waitFor("log-in enabled") { form.secondaryButton.isEnabled }
        StartCommand.tap(form.secondaryButton)
        StartCommand.settle()
    }

    /** Types the form of the sign-up screen that the welcome screen opens, and submits it. */
    fun signUp(email: String, password: String): Activity {
        val screen = signUpScreen()
        val form = fragmentOf<SignUpFragment>(screen).binding
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        StartCommand.tap(form.secondaryButton)
        StartCommand.settle()
        return screen
    }

    /** Lets [ms] of main-thread time pass (debounced input, polling), then lets the app settle. */
    fun advance(ms: Long) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        StartCommand.settle()
    }

    /** The fragment of type [F] that [screen] shows. */
    inline fun <reified F : Fragment> fragmentOf(screen: Activity): F =
        (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The class name of the next activity started from [from], or null. */
    fun nextStarted(from: Context): String? = shadowOf(from as? Activity ?: app).nextStartedActivity?.component?.className

    fun texts(activity: Activity): List<String> = StartCommand.visibleTexts(activity.window.decorView)

    fun clickText(activity: Activity, text: String) = clickText(activity.window.decorView, text)

    /** Clicks the Compose node under [root] that shows [text] (or its nearest clickable parent). */
    fun clickText(root: View, text: String) {
        fun find(v: View): SemanticsNode? {
            if (v is RootForTest) clickable(v.semanticsOwner.unmergedRootSemanticsNode, text, null)?.let { return it }
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val node = find(root) ?: error("no clickable '$text' in ${StartCommand.visibleTexts(root)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartCommand.settle()
    }

    private fun clickable(node: SemanticsNode, text: String, parent: SemanticsNode?): SemanticsNode? {
        val own = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else parent
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return own
        return node.children.firstNotNullOfOrNull { clickable(it, text, own) }
    }
}
