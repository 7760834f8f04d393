/*
 * Gives view-binding screens a shared lifecycle: the binding comes from createBinding, a fixed
 * chain of setup hooks runs once the view exists, and the binding and any header animation are
 * torn down when the view is destroyed. The host activity is kept on attach when it is a
 * BaseActivity and is the route to the support action bar, back navigation and toolbar setup. The
 * toolbar overloads all feed one full initToolbar. It either writes a plain action-bar title or
 * inflates a custom row whose header can loop between two subtitles using an AnimatorSet held in
 * fragment state. Small helpers send errors to the injected error manager, back presses to the
 * activity's dispatcher, and keyboard requests to the input method service.
 */
package com.calnonia.presentation.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.BaseActivity
import app.audio2.Logger.logDebug
import app.audio2.logVerbose
import app.audio3.ThemeResources
import app.audio3.let2
import app.di3.SaveUserUseCase
import app.extensions.errorMessage
import app.extensions.loadBitmap
import app.extensions.loadSized
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.getResourceColor
import app.tip.status.getResourceDrawable
import app.ui.binding.ImageTextRowBinding
import com.bumptech.glide.Glide
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import errors.ErrorManager
import feature.flag.FeatureFlagSystem
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

/**
 * V is the screen's binding type; an instance exists only between onCreateView and onDestroyView.
 */
abstract class BaseFragment<V : ViewBinding> : Fragment() {
    /**
     * Set only in onAttach, and only for a BaseActivity host; otherwise it stays null and every
     * call made through it does nothing.
     */
    private var hostCallbacks: BaseActivity<*>? = null
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: V? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView; callbacks
     * that can outlive the view should read bindingOrNull instead.
     */
    val binding: V
        get() = _binding!!
    val bindingOrThrow get() = _binding!!
    val bindingOrNull: V? get() = _binding
    /**
     * Filled only by setupCustomActionBar, which runs for useCustomActionBar when the host has a
     * support action bar; every use is null-safe, so without it the custom-row code does nothing.
     */
    private var toolbarBinding: ImageTextRowBinding? = null
    protected fun getToolbarBinding() = toolbarBinding
    protected fun getHostCallbacks(): BaseActivity<*>? = hostCallbacks

    /**
     * The injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SaveUserUseCase

    @Inject
    open lateinit var navigator: AppNavigator

    @Inject
    lateinit var themeProvider: FeatureFlagSystem

    @Inject
    lateinit var errorManager: ErrorManager

    abstract fun initViews()
    abstract fun setupAdapters()
    abstract fun bindObservers()
    abstract fun clearViewRefs()
    abstract fun loadData()
    /**
     * Called from onCreateView; its result becomes the binding, and its root becomes the
     * fragment's view.
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    /**
     * Replaced by a fresh AnimatorSet each time a header loop starts or is cancelled, so it only
     * ever holds the current loop.
     */
    private var animatorSet = AnimatorSet()
    private var animationCancelled = false
    private var animating = false

    /**
     * Any other host leaves hostCallbacks null, which silently turns off action-bar and default
     * back handling.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>) {
            hostCallbacks = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the root is returned, so hooks run from onViewCreated can
        // read binding.
        _binding = createBinding(inflater, container, savedInstanceState)
        return bindingOrThrow.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViewRefs runs while the binding is still set, so subclasses can still reach views
        // to detach them. The header loop is then stopped before the binding is released.
        clearViewRefs()
        cancelAnimator()
        // Done last; from here on, reading binding throws until the next onCreateView.
        _binding = null
    }

    /**
     * The view is set up first, then the presenter, observers and result listeners, then adapters
     * and listeners; loadData runs last, so anything it emits already has observers attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindViewModel()
        initObservers()
        initResultListeners()
        bindObservers()
        setupAdapters()
        setListeners()
        initListeners()
        loadData()
    }

    /**
     * createBinding under the name some screens give it. A screen overrides one of the two; its
     * createBinding then returns this.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        throw IllegalStateException("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    /** Attaches the screen's presenter to the view; runs right after initViews. */
    open fun bindViewModel() {}

    /** Starts observing the presenter; runs after bindViewModel. */
    open fun initObservers() {}

    /** Registers the fragment result listeners; runs after initObservers. */
    open fun initResultListeners() {}

    /** Sets the click listeners, after setListeners. */
    open fun initListeners() {}

    /** Sets the click listeners; runs with the other setup steps in onViewCreated. */
    open fun setListeners() {}

    /**
     * The error through the error manager, as manageGenericError does. The manager decides how
     * it shows, so fullScreen does not change it.
     */
    protected fun showGenericError(throwable: Throwable, fullScreen: Boolean = false) = manageGenericError(throwable)

    /**
     * The message is logged first. The throwable then goes, with the window's root view and the
     * unchanged account flag, to the error manager; while detached the activity is null, so only
     * the log happens.
     */
    protected fun manageGenericError(throwable: Throwable, account: Boolean = false) {
        logDebug(
            "TP_ERROR",
            "manageGenericError::" + throwable.errorMessage
        )

        activity?.window?.decorView?.rootView?.let { rootView ->
            errorManager.handleError(throwable, rootView, account)
        }

    }

    /**
     * Passes true to OnBackPressedCallback, so it is enabled and intercepts back as soon as it is
     * added.
     */
    class BackPressCallback(private val onClick: () -> Unit) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onClick()
    }

    /** [initToolbar] with the title shown only when showTitle is set; no navigation button. */
    fun initToolbar(toolbar: Toolbar, title: String?, showTitle: Boolean) =
        initToolbar(toolbar = toolbar, title = if (showTitle) title else null)

    /**
     * [initToolbar] called on the toolbar itself: the title, and a navigation button that goes
     * back when showCloseButton (a close icon) or showBack (the back arrow) is set.
     */
    fun Toolbar.initToolbar(
        title: String? = null,
        showCloseButton: Boolean = false,
        showBack: Boolean = false,
    ) = this@BaseFragment.initToolbar(
        toolbar = this,
        title = title,
        showNavIcon = showCloseButton || showBack,
        drawable = if (showCloseButton) getResourceDrawable(R.drawable.ic_close, requireContext())
        else getResourceDrawable(R.drawable.ic_angel_arrow_left, requireContext()),
    )

    /** initToolbar with a back button (backIcon, or the default arrow); the title stays where the toolbar puts it. */
    fun initToolbar(
        toolbar: Toolbar,
        title: String?,
        showBack: Boolean,
        centerTitle: Boolean = false,
        backIcon: Drawable? = null,
    ) = initToolbar(
        toolbar = toolbar,
        title = title,
        showNavIcon = showBack,
        drawable = backIcon ?: getResourceDrawable(R.drawable.ic_angel_arrow_left, requireContext()),
    )

    /**
     * showNavIcon takes priority over navIconUrl: with both set, no image is loaded and backAction
     * handles the click. Elevation and background tint are applied next. Then the custom row or
     * the plain action-bar title is set up.
     */
    fun initToolbar(
        toolbar: Toolbar,
        title: String? = null,
        titleAction: (() -> Unit)? = null,
        iconUrl: String? = null,
        circleIcon: Boolean = false,
        showNavIcon: Boolean = false,
        backAction: () -> Unit = { hostCallbacks?.onBackPressed() },
        showElevation: Boolean = true,
        subtitle: String? = null,
        alternateSubtitle: String? = null,
        iconResId: Int? = null,
        drawable: Drawable? = getResourceDrawable(
            R.drawable.ic_angel_arrow_left, requireContext()
        ),
        navIconUrl: String? = null,
        navigationIconAction: () -> Unit = {},
        tintColorRes: Int? = null,
        useCustomActionBar: Boolean = false
    ) {
        // The toolbar must become the support action bar first, because setHomeButtonEnabled and
        // the title calls below go through supportActionBar.
        hostCallbacks?.setSupportActionBar(toolbar)
        when {
            showNavIcon -> {
                setHomeButtonEnabled(true)
                // An explicit null drawable also falls back to the left arrow.
                toolbar.navigationIcon = drawable ?: getResourceDrawable(
                    R.drawable.ic_angel_arrow_left, requireContext()
                )
                toolbar.setNavigationOnClickListener { backAction() }
            }

            navIconUrl != null -> {
                setHomeButtonEnabled(true)
                val requestOptions = RequestOptions()
                    .placeholder(R.drawable.shimmer_bg_square)
                    .error(R.drawable.shimmer_bg_square)
                    .apply(RequestOptions.circleCropTransform())
                // The image is loaded as a bitmap at the size dpToPx gives for 24 and delivered to
                // BitmapNavIconTarget. That target rescales it and sets it as the navigation icon
                // when it arrives, so the icon updates after this method returns.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(navIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions)
                    .placeholder(R.drawable.shimmer_bg_square)
                    .error(R.drawable.shimmer_bg_square)
                    .override(
                        ThemeResources.dpToPx(requireContext().resources, 24F).toInt()
                    )
                    .into(BitmapNavIconTarget(toolbar))

                // A remote icon runs navigationIconAction rather than backAction, and its default
                // is an empty lambda, so the icon does nothing unless an action is passed.
                toolbar.setNavigationOnClickListener { navigationIconAction() }
            }

            else -> setHomeButtonEnabled(false)
        }

        // The elevation uses the framework_1x dimension in pixels.
        if (showElevation) {
            ViewCompat.setElevation(
                toolbar, resources.getDimensionPixelSize(R.dimen.framework_1x).toFloat()
            )
        }

        // tintColorRes and the current context go to let2 together; the block resolves the
        // resource through ThemeResources and paints the toolbar background with it.
        let2(tintColorRes, context) { tintColor, context ->
            toolbar.setBackgroundColor(
                ThemeResources.resolveColor(context, tintColor)
            )
        }

        if (useCustomActionBar) {
            // Must run before the lines below, because it fills toolbarBinding; each call inflates
            // a new row and replaces the custom view.
            setupCustomActionBar()

            toolbarBinding?.rightLabel?.makeVisible()
            // In the custom row, the title is shown in rightLabel.
            toolbarBinding?.rightLabel?.text = title

            // With a subtitle, the title is set to 18sp sans-serif, and the subtitle goes in
            // leftLabel with the header shown.
            subtitle?.let {
                toolbarBinding?.rightLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                toolbarBinding?.rightLabel?.typeface = android.graphics.Typeface.SANS_SERIF
                toolbarBinding?.leftLabel?.text = it
                toolbarBinding?.header?.makeVisible()
                toolbarBinding?.leftLabel?.makeVisible()
            }

            // The title label and both icons all run the same action, through the debounced
            // listener.
            titleAction?.let { action ->
                toolbarBinding?.rightLabel.setDebouncedClickListener { action() }
                toolbarBinding?.rightIcon.setDebouncedClickListener { action() }
                toolbarBinding?.leftIcon?.setDebouncedClickListener { action() }
            }

            iconUrl?.let {
                toolbarBinding?.leftIcon?.makeVisible()
                // circleIcon selects loadBitmap with the avatar placeholder and a blue fill;
                // otherwise loadSized draws the image circular.
                if (circleIcon) {
                    toolbarBinding?.leftIcon?.loadBitmap(
                        it, R.drawable.user_avatar_on, imageSizeRes = R.dimen.framework_6x,
                        fillColorRes = R.dimen.framework_8x,
                        fillColor = getResourceColor(R.color.common_blue, requireContext())
                    )
                } else {
                    toolbarBinding?.leftIcon?.loadSized(it, isImageLoadCircular = true)
                }
            }

            // The alternate subtitle is shown at once, so the loop starts on it and the first swap
            // goes back to subtitle.
            alternateSubtitle?.let { altSubtitle ->

                toolbarBinding?.leftLabel?.text = altSubtitle
                iconResId?.let { icon ->
                    toolbarBinding?.rightIcon?.makeVisible()
                    toolbarBinding?.rightIcon?.setImageResource(icon)
                }

                // Any earlier loop is stopped without its restart listener and its set replaced,
                // so children and listeners from earlier calls do not pile up.
                animatorSet.removeAllListeners()
                animatorSet.cancel()
                animatorSet = AnimatorSet()

                // Slides the header out and back in, swapping between the two subtitles on every loop
                val animUp = ObjectAnimator.ofFloat(
                    toolbarBinding?.header, "translationY", toolbarBinding?.header?.y ?: 0f, 100f
                )
                animUp.setDuration(500L)
                // Each cycle pauses 5000 ms, slides out for 500 ms, then slides back for 500 ms: 6
                // seconds per swap.
                animUp.startDelay = 5000L

                val animDown = ObjectAnimator.ofFloat(
                    toolbarBinding?.header, "translationY",
                    (toolbarBinding?.header?.y ?: 0f) + 100f, 0f
                ).apply {
                    duration = 500
                }

                animDown.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // The swap runs when animDown starts, while the header is shifted. It
                        // compares the shown text: altSubtitle turns into subtitle and hides the
                        // icon; anything else turns into altSubtitle and shows iconResId. So cycle
                        // one shows subtitle, cycle two altSubtitle, and so on.
                        if (toolbarBinding?.leftLabel?.text == altSubtitle) {
                            toolbarBinding?.leftLabel?.text = subtitle
                            toolbarBinding?.rightIcon?.makeGone()
                        } else {
                            toolbarBinding?.leftLabel?.text = altSubtitle
                            iconResId?.let { icon ->
                                toolbarBinding?.rightIcon?.makeVisible()
                                toolbarBinding?.rightIcon?.setImageResource(icon)
                            }
                        }
                    }
                })

                // animUp and then animDown form one pass; the listener below chains the passes
                // into a loop.
                animatorSet.playSequentially(animUp, animDown)
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // onAnimationEnd also fires when the set is cancelled or ended. That is
                        // why the listeners are removed before cancelling, and why this isAdded
                        // check stops the loop once the fragment is detached.
                        if (isAdded) {
                            animatorSet.start()
                        }
                    }
                })
                animatorSet.start()

            }
        } else if (title != null) {
            // Plain bar: the title and subtitle go on the support action bar, and a null subtitle
            // clears any earlier one.
            hostCallbacks?.supportActionBar?.setDisplayShowTitleEnabled(true)
            hostCallbacks?.supportActionBar?.setTitle(title)
            hostCallbacks?.supportActionBar?.setSubtitle(subtitle)
        } else {
            // With no title, both the custom label left from an earlier custom setup and the
            // action-bar title are blanked.
            toolbarBinding?.rightLabel?.text = ""
            hostCallbacks?.supportActionBar?.setTitle("")
        }
    }

    /**
     * Needs a support action bar; without one, toolbarBinding keeps its earlier value, which may
     * be null.
     */
    private fun setupCustomActionBar() {
        val actionBar = hostCallbacks?.supportActionBar

        actionBar?.let {
            // The inflater comes from the action bar's themedContext, so the row uses the action
            // bar's theme; it is inflated without a parent, then set as the custom view.
            toolbarBinding = ImageTextRowBinding.inflate(
                it.themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                null,
                false
            )
            actionBar.setCustomView(toolbarBinding?.root)
            actionBar.setDisplayShowCustomEnabled(true)
        }
    }

    /**
     * Also runs when no loop was ever started; it then works on an empty set, which is harmless.
     */
    private fun cancelAnimator() {
        logVerbose("ANIMATION", "cancelAnimator")
        animatorSet.removeAllListeners()
        animatorSet.childAnimations.forEach { anim ->
            anim.cancel()
        }
        // The restart listener is removed before end and cancel, and the set is then replaced,
        // so nothing restarts or keeps the old views.
        animatorSet.childAnimations.clear()
        animatorSet.end()
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animating = false
        animationCancelled = true
    }

    /**
     * Without a host or without a support action bar, this does nothing.
     */
    private fun setHomeButtonEnabled(enable: Boolean) {
        if (hostCallbacks?.supportActionBar != null) {
            hostCallbacks?.supportActionBar?.setDisplayHomeAsUpEnabled(enable)
        }
    }

    /**
     * Holds the toolbar itself so it can set the navigation icon when Glide delivers the bitmap.
     */
    class BitmapNavIconTarget(private val toolbar: Toolbar)  : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            // The bitmap is scaled to a size-by-size square using the dpToPx value for 30, so a
            // non-square bitmap is stretched to fit.
            val size = ThemeResources.dpToPx(toolbar.resources, 30F).toInt()
            val drawable = BitmapDrawable(
                toolbar.resources,
                Bitmap.createScaledBitmap(resource, size, size, true)
            )
            toolbar.navigationIcon = drawable
        }

        /**
         * Nothing is cleared here; the last icon set stays on the toolbar.
         */
        override fun onLoadCleared(drawable: Drawable?)   {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // errorDrawable is the shimmer drawable from the request's error option, and it may be
            // null.
            toolbar.navigationIcon = errorDrawable
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
     * calling this when no view exists throws IllegalStateException.
     */
    protected fun registerBackCallback(
        onClick: () -> Unit
    ) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback {
                onClick()
            }
        )

    }

    protected fun showKeyboard(view: EditText) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 asks for the keyboard for view, which normally needs to hold focus for this to
        // have any effect.
        imm.showSoftInput(view, 0)
    }

    fun hideKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so the keyboard closes for whichever field in the
        // window has focus.
        imm.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
    }

    protected fun toggleKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the keyboard: it hides it if shown, otherwise shows it forced.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
