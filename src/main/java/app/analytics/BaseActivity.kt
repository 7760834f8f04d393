package app.analytics

import analytics.usecase.TrackBIEventUseCase
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.audio2.logVerbose
import app.di2.LocaleHelper
import app.extensions.makeStatusBarTransparent
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.calnonia.presentation.onboarding.OnboardingActivity
import errors.ErrorManager

/**
 * Base class implementation of [android.app.Activity] for activities built on a [ViewBinding].
 * Applies the user's locale, handles generic errors and tracks Firebase in-app message
 * clicks and impressions.
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    /**
     * Must be assigned before manageGenericError is called.
     */
    lateinit var errorManager: ErrorManager

    /**
     * Must be assigned before onCreate, because the in-app message listeners registered there call
     * it.
     */
    lateinit var trackBIEventUseCase: TrackBIEventUseCase

    /**
     * Created enabled, so it intercepts back presses as soon as it is registered.
     */
    class BackPressCallback(private val onClick: () -> Unit) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClick()
        }
    }

    /**
     * Read in onCreate by setContentView, so it must be usable by then.
     */
    abstract val binding: V

    /**
     * Resolved on first use; reading it before setContentView gives an empty content frame.
     */
    val rootView: View by lazy { findViewById<View>(android.R.id.content)!! }

    private val inAppClickListener = FirebaseInAppMessagingClickListener { inAppMessage, action ->
        onInAppMessageClicked(inAppMessage, action)
    }

    private val inAppImpressionListener = FirebaseInAppMessagingImpressionListener { inAppMessage ->
        onInAppImpression(inAppMessage)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    /** The screen's enter transition; runs in onCreate before initViews. None by default. */
    open fun applyEnterTransition(savedInstanceState: Bundle?) {}

    /**
     * Adds a fragment to one of the activity's containers.
     *
     * @param container The layout container where to add the [Fragment]
     * @param fragment The [Fragment] that will be added.
     * @param backStack Whether the transaction is added to the back stack.
     */
    protected fun addFragment(
        @IdRes container: Int,
        fragment: Fragment,
        backStack: Boolean
    ) {
        // The tag is the fragment's class name, so two fragments of the same class share a tag.
        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction().apply {
            add(container, fragment, tag)
            if (backStack) addToBackStack(tag)
        }.commit()
    }

    fun enableEdgeToEdgeInsets() {
        // The insets listener uses WindowInsets.Type, which needs API 30. Older versions only get
        // a transparent status bar and no inset padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Apply insets for IME and navigation bars.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                applyImePadding(v, insets)
            }
        } else {
            makeStatusBarTransparent()
        }
    }

    fun enableEdgeToEdgeTopInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Apply insets for IME and system bars.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                applyImeAndTopPadding(v, insets)
            }
        } else {
            makeStatusBarTransparent()
        }
    }

    private fun applyImePadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // IME height is read from the view's root insets, while visibility is checked on the
        // dispatched insets.
        val imeInsets = view.rootWindowInsets.getInsets(WindowInsets.Type.ime())
        val navBarHeight =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // Check if IME is visible
        return if (insets.isVisible(WindowInsets.Type.ime())) {
            // Apply bottom padding for IME
            view.setPadding(0, 0, 0, imeInsets.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        } else {
            // Apply padding for navigation bar when IME is not visible
            view.setPadding(0, 0, 0, navBarHeight)
            insets
        }
    }

    private fun applyImeAndTopPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val imeInsets = view.rootWindowInsets.getInsets(WindowInsets.Type.ime())
        // The system-bars bottom includes the navigation bar, and the top is the status bar. Left
        // and right padding are always reset to 0.
        val navBarHeight =
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val statusBarHeight =
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

        // Check if IME is visible
        return if (insets.isVisible(WindowInsets.Type.ime())) {
            // Apply bottom padding for IME
            view.setPadding(0, statusBarHeight, 0, imeInsets.bottom)
            insets
        } else {
            // Apply padding for navigation bar when IME is not visible
            view.setPadding(0, statusBarHeight, 0, navBarHeight)
            insets
        }
    }

    /**
     * Handles generic errors, showing them on [rootView].
     *
     * @param e The caught [Throwable]
     */
    fun manageGenericError(e: Throwable?, isEternity: Boolean = false) {
        // isEternity is passed through to the error manager unchanged.
        errorManager.handleError(e, rootView, isEternity)
    }

    /** [manageGenericError] under the name some screens call it by. */
    protected fun handleError(e: Throwable) = manageGenericError(e)

    protected fun registerBackCallback(onClick: () -> Unit) {
        // Bound to this activity's lifecycle: the callback is active only while started and is
        // removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(onClick))
    }

    /**
     * Attach the base context to the Activity class, and consequently a new configuration with the
     * user customized language.
     *
     * @param base The base context.
     */
    override fun attachBaseContext(base: Context?) {
        // Every context this activity uses carries the locale applied by LocaleHelper; a null base
        // is passed on as null.
        super.attachBaseContext(base?.let { LocaleHelper.wrapContext(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initViews so that subclasses can access bound views
        // there.
        setContentView(binding.root)

        applyEnterTransition(savedInstanceState)
        initViews(savedInstanceState)
        // The click and impression listeners are added on every onCreate and removed again in
        // onDestroy.
        Firebase.inAppMessaging.addClickListener(inAppClickListener)
        Firebase.inAppMessaging.addImpressionListener(inAppImpressionListener)
    }

    override fun onDestroy() {
        Firebase.inAppMessaging.removeClickListener(inAppClickListener)
        Firebase.inAppMessaging.removeImpressionListener(inAppImpressionListener)
        super.onDestroy()
    }

    private fun onInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        if (this !is OnboardingActivity) {
            // A missing action URL becomes "", so click_url is always present.
            val clickUrl = action.actionUrl.orEmpty()
            val data: Map<String, String> = inAppMessage.data.orEmpty()
            logVerbose(
                tag = "IN_APP_LISTENERS",
                msg = "Firebase.inAppMessaging.addClickListener::messageClicked $data"
            )
            // click_url overwrites any message data key with the same name.
            val mutableIAMClickProps = data.toMutableMap().apply {
                put("click_url", clickUrl)
            }
            // The same map is sent as both property sets, and the tracking result is ignored.
            trackBIEventUseCase(
                params = TrackBIEventUseCase.Event(
                    event = "INAPP_CLICKED",
                    prop = mutableIAMClickProps,
                    mixpanelProps = mutableIAMClickProps
                ),
            ) { /* no-op */ }
        }
    }

    private fun onInAppImpression(inAppMessage: InAppMessage) {
        if (this !is OnboardingActivity) {
            val impressionData: Map<String, String> = inAppMessage.data.orEmpty()
            logVerbose(
                tag = "IN_APP_LISTENERS",
                msg = "Firebase.inAppMessaging.addImpressionListener :: $impressionData"
            )
            trackBIEventUseCase(
                params = TrackBIEventUseCase.Event(
                    event = "INAPP_VIEWED",
                    prop = impressionData,
                    mixpanelProps = impressionData
                ),
            ) { /* no-op */ }
        }
    }
}
