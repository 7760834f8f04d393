/*
 * Shows one profile screen as the View of a presenter: initViews attaches this fragment, and the
 * presenter then calls back through the view methods to fill the header, stat texts, avatar,
 * cover, buttons and profit charts. loadData picks the profile id, preferring the hosting
 * activity's intent extras over the fragment arguments, passes it and the stats filters to
 * viewModel.initialize, and registers the three fragment-result keys. Clicks wired in
 * setupAdapters go to the presenter, which asks back for pickers, croppers, dialogs or navigator
 * screens. Their answers return through onFragmentResult or the two activity-result launchers. The
 * app bar listener, the menu provider and setProfileMode all read state kept here: ralrivioName,
 * hasRalrivioId and selectedRalrivioId.
 */
package com.calnonia.presentation.tipsters.new_detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.ralrivio.avatar.RalrivioProfileAvatar
import avatar.TipsterProfileAvatarEmpty
import avatar.TipsterProfileChallengeAvatar
import avatar.TipsterProfilePremiumAvatar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.calnonia.presentation.tipsters.new_detail.options
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.appbar.AppBarLayout
import com.calnonia.R
import com.calnonia.core.external.monthpicker.MonthPickerDialog
import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat.quick_access.openQuickAccess
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.special.navigateToDraleTor
import com.calnonia.presentation.tipsters.new_detail.earn_followers.openGallaFen
import com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoFragment
import com.calnonia.presentation.tipsters.new_detail.tips.SylaRiaTipsFragment
import app.tip.status.formatRateSmart
import app.tip.status.formatRateTwoDecimals
import app.tip.status.getResourceColor
import app.tip.status.getResourceDrawable
import core.FontStyle
import core.TypefaceProvider
import core.mainLog
import app.ui.binding.CollapsingTabbedScreenBinding
import app.extensions.getCountryName
import extensions.getIconRes
import app.extensions.getLocalizedName
import app.extensions.loadCornered
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import feature.flag.FeatureFlagSystem
import app.audio3.SpannableUtils
import helpers.getCompatDrawable
import app.audio3.let2
import java.io.File
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import media.MediaOption
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.stats.StatsTimeRange
import app.ralrivio.compose.RalrivioNameChallenge
import app.ralrivio.compose.RalrivioNameNormal
import widgets.FlatLineChartRenderer
import widgets.ProfitLineChartRenderer
import widgets.TipsterDetailFactory

/**
 * Ralrivio profile screen. It has a collapsing header, info and tips tabs, and profit charts. It
 * acts as the presenter's View and receives results for media options, stats filters and unfollow
 * confirmation.
 */
class SylaRiaFragment :
    Hilt_SylaRiaFragment<CollapsingTabbedScreenBinding>(),
    SylaRiaPresenter.SylaRiaView,
    PageSelectable,
    FragmentResultListener {

    /**
     * Injected. It overrides the base member and opens the screens, dialogs, URLs and share sheets
     * reached through navigator calls in this fragment.
     */
    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * Injected. Messages are anchored to this fragment's root view, which showStatsResetDate,
     * showNotificationsUpdated and showCountryName pass in.
     */
    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    lateinit var imageStore: FeatureFlagSystem

    /**
     * Set in loadData from the intent extras or the arguments, whichever is non-empty first. It
     * stays null when neither has an id. setProfileMode sends it as an empty string in that case.
     */
    private var selectedRalrivioId: String? = null
    private var hasRalrivioId: Boolean = false
    /**
     * Obtained through viewModels(), so it belongs to this fragment and can outlive a view.
     * initViews attaches it again to each new view lifecycle.
     */
    private val viewModel: SylaRiaPresenter by viewModels()
    /**
     * Shown in the toolbar when the app bar is collapsed. It stays " " until showRalrivioName runs.
     */
    private var ralrivioName: String = " "
    /**
     * Starts true so that the first non-collapsed offset callback runs the expanded reset once.
     * After that, the reset runs again only after a full collapse sets the flag back to true.
     */
    private var toolbarTitleShown: Boolean = true

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. openCoverPicker and openCoverPreview launch it, and every
     * result goes to onCropImageResult.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        onCropImageResult(result)
    }

    /**
     * Launched only by openAvatarEditor with an image-only request. The picked Uri, or null on
     * cancel, arrives in onPhotoPicked.
     */
    private val photoPickerLauncher = registerForActivityResult(
        PickVisualMedia(),
        ::onPhotoPicked
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CollapsingTabbedScreenBinding {
        // attachToParent is false, so this call does not add the returned root to container.
        return CollapsingTabbedScreenBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Passes the view's lifecycle, which ends at each onDestroyView, not the fragment's longer
        // one.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        // This reads only the fragment arguments, so it is true only when the fragment was created
        // through newInstance. It hides the left toolbar action and makes openMyRalrivio visible.
        hasRalrivioId = arguments?.getString("arg.ralrivio.id").orEmpty().isNotEmpty()
        // Resolves to the private overload near the end of the class, which forwards only the
        // toolbar, the empty title and showLeftAction as showNavIcon.
        initToolbar(
            binding.toolbar,
            "",
            showLeftAction = !hasRalrivioId,
            hasMenu = true
        )
        binding.toolbar.invalidate()

        // Follows the app bar offset to switch between the collapsed look (name in the toolbar,
        // raised elevation) and the expanded look (no label, flat bars, per-tab header).
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks "not yet read". The range is cached from the first callback and is not read
            // again if the bar's size changes later.
            private var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // Fully collapsed: show the ralrivio name in the toolbar
                if (scrollRange + verticalOffset <= 0) {
                    // This branch runs on every callback while the bar stays collapsed, so size,
                    // typeface and text are set again each time.
                    getToolbarBinding()?.rightLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    getToolbarBinding()?.rightLabel?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    getToolbarBinding()?.rightLabel?.text = ralrivioName

                    // The same elevation is applied to the toolbar, the tabs and the app bar, so
                    // they rise together. The expanded branch sets all three back to 0.
                    val elevation = resources.getDimensionPixelSize(R.dimen.design_app_bar_elevation)
                    ViewCompat.setElevation(binding.toolbar, elevation.toFloat())
                    ViewCompat.setElevation(binding.tabs, elevation.toFloat())
                    ViewCompat.setElevation(binding.appBar, elevation.toFloat())
                    // Both titles are cleared, so rightLabel is the only place the name appears.
                    binding.toolbar.title = ""
                    binding.collapsingToolbar.title = ""
                    // Arms the else-if branch, so the expanded reset runs exactly once after the
                    // next non-collapsed offset.
                    toolbarTitleShown = true
                } else if (toolbarTitleShown) {
                    getToolbarBinding()?.rightLabel?.text = ""
                    toolbarTitleShown = false
                    ViewCompat.setElevation(binding.toolbar, 0f)
                    ViewCompat.setElevation(binding.tabs, 0f)
                    ViewCompat.setElevation(binding.appBar, 0f)
                    binding.toolbar.title = ""
                    binding.collapsingToolbar.title = ""
                    // Restores the header that matches the current page: page 0 shows the
                    // first-tab header and page 1 the second. Any other page index leaves both
                    // headers as they are.
                    if (binding.pager.currentItem == 0) {
                        binding.headerInfoSecondTab.makeInvisible()
                        binding.headerInfoFirstTab.makeVisible()
                    } else if (binding.pager.currentItem == 1) {
                        binding.headerInfoFirstTab.makeInvisible()
                        binding.headerInfoSecondTab.makeVisible()
                    }
                }
            }
        })
    }

    override fun loadData() {
        val notificationData = activity?.intent?.extras
        // Defaults to false when the intent has no extras or no such key.
        val screenArgument = notificationData?.getBoolean("arg.premium", false) ?: false

        val idFromExtras = notificationData?.getString("arg.ralrivio.id")
        val idFromArguments = arguments?.getString("arg.ralrivio.id")

        // Defaults to -1 when the key is missing. It is null only when the activity has no intent
        // extras at all.
        val filterStatsFilter = notificationData?.getInt("arg.filter_stat.filter", -1)
        // A null or -1 value gives HISTORIC. Any other value is used as an index into
        // StatsTimeRange.entries, so it must lie between 0 and entries.size - 1. For example, 0
        // picks the first entry.
        val statsTimeRange = if (filterStatsFilter == null || filterStatsFilter == -1) StatsTimeRange.HISTORIC
        else StatsTimeRange.entries[filterStatsFilter]

        // A missing year or month reaches initialize as 0.
        val yearFilter: Int = notificationData?.getInt("arg.filter_stat.year", 0) ?: 0
        val monthFilter: Int = notificationData?.getInt("arg.filter_stat.month", 0) ?: 0

        val tabFilter = notificationData?.getString("arg.from", "") ?: ""
        val ralrivioRankingType = notificationData?.getString("arg.ranking_type", "") ?: ""
        // Bundle.getInt without a default gives 0 for a missing key. This value is null only when
        // there are no intent extras.
        val ralrivioRankingPosition = notificationData?.getInt("arg.ranking_position")

        // The intent id wins over the arguments. A fragment built with newInstance inside an
        // activity whose intent carries another non-empty id shows the intent's profile, while
        // hasRalrivioId still comes from the arguments.
        selectedRalrivioId = when {
            idFromExtras.isNullOrEmpty().not() -> idFromExtras
            idFromArguments.isNullOrEmpty().not() -> idFromArguments
            else -> null
        }

        // Without an id, initialize is never called and the presenter receives no profile to load.
        selectedRalrivioId?.let {
            viewModel.initialize(
                it,
                statsTimeRange,
                yearFilter,
                monthFilter,
                tabFilter,
                ralrivioRankingType,
                ralrivioRankingPosition,
                screenArgument
            )
        }
        // All three keys deliver to onFragmentResult. Binding them to viewLifecycleOwner removes
        // the listeners when the view is destroyed, and results are handed over only while that
        // lifecycle is at least STARTED.
        parentFragmentManager.setFragmentResultListener(REQUEST_PUBLISH, viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener(REQUEST_FILTER, viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener(
            "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
    }

    override fun clearViewRefs() {
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun hideLoading() {
        // The loading overlay is the root of the included layout. It is made gone, not invisible,
        // when loading ends.
        with(binding.includedBinding.root) { makeGone() }
    }

    override fun showLoading() {
        with(binding.includedBinding.root) { makeVisible() }
    }

    override fun showRalrivioHeader(ralrivioId: String, hasChannel: Boolean) {
        // The adapter gets childFragmentManager, so both tab fragments are children of this
        // fragment. Each call sets a fresh adapter, and setupWithViewPager then builds the tabs
        // from that adapter's page titles.
        val adapter = TipsterDetailFactory(
            childFragmentManager,
            createTabFragments(ralrivioId),
            getTabTitles()
        )
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)

        // Each call to showRalrivioHeader registers this listener on the pager.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 tells the presenter the info page is showing, and page 1 reports
                // onStatsPageSelected. Other positions are ignored.
                when (position) {
                    0 -> viewModel.onInfoPageSelected()
                    1 -> viewModel.onStatsPageSelected()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The order must match createTabFragments: index 0 is the info tab and index 1 is the tips
     * tab.
     */
    private fun getTabTitles(): List<String> {
        return mutableListOf(
            getString(R.string.ralrivio_info_tab),
            getString(R.string.ralrivio_tips_tab)
        )
    }

    /**
     * Both fragments are built for the same profile id. Their positions, 0 and 1, are the indexes
     * onPageSelected and the header swap rely on.
     */
    private fun createTabFragments(ralrivioId: String): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>(
            SylaRiaInfoFragment.newInstance(ralrivioId),
            SylaRiaTipsFragment.newInstance(false, ralrivioId)
        )
        return fragments
    }

    private fun onCropImageResult(result: CropImageView.CropResult) {
        // Only a successful crop whose Uri resolves to a file path is uploaded. A failed or
        // cancelled crop does nothing.
        if (result.isSuccessful) {
            val tempCropImagePathReal = result.getUriFilePath(requireContext())
            if (tempCropImagePathReal != null) {
                // The whole file is decoded only to learn its size. If decoding fails, height and
                // width go to uploadCover as null.
                val options = BitmapFactory.decodeFile(tempCropImagePathReal)

                viewModel.uploadCover(tempCropImagePathReal, options?.height, options?.width)
                // The bitmap is recycled at once because only its dimensions were needed.
                options?.recycle()
            }
        }
    }

    /**
     * Invalidates every LineChart anywhere under the container, then the container itself.
     * showProfitChart calls it through post, so it runs after the newly added charts have their
     * layout params.
     */
    private fun invalidateCharts(layout: LinearLayout) {
        layout.descendants
            .filter(::isChartView)
            .forEach { it.invalidate() }

        layout.invalidate()
    }

    private fun isChartView(view: View): Boolean {
        return view is LineChart
    }

    private fun onPhotoPicked(uri: Uri?) {
        // Runs first so the flag set in openAvatarEditor is cleared even when the user cancels and
        // uri is null.
        LoggedUser.setNavigating(false)
        if (uri != null && uri.path != null) {
            try {
                // The call can throw when the provider offers no persistable grant. The exception
                // is ignored and processing continues with the plain read access from the picker.
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (ex: Exception) {
            }
            mainLog("PhotoPicker", "Selected URI: $uri")
            val mimeType = requireContext().contentResolver.getType(uri)
            mainLog("PhotoPicker", "Selected type: $mimeType")

            // Only MIME types starting with "image" go on. A null type or any other type ends here
            // without a message.
            if (mimeType?.startsWith("image") == true) {
                // The upload takes a file path, which is read from the MediaStore DATA column. A
                // missing or null value there skips the upload.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = requireContext().contentResolver.query(uri, proj, null, null, null)
                if (cursor != null) {
                    // use closes the cursor. pathReal is null when the DATA column is absent
                    // (index -1) or the cursor has no rows.
                    val pathReal = cursor.use {
                        val columnIndex: Int = it.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (columnIndex >= 0 && it.moveToFirst()) it.getString(columnIndex) else null
                    }

                    mainLog("PhotoPicker", "Selected File pathReal: $pathReal")

                    // The image is decoded in full only to read its height and width for
                    // uploadAvatar.
                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream?.close()

                    // The upload needs the file path. Without one, the decoded bitmap is still
                    // recycled and nothing is sent.
                    if (pathReal != null) {
                        viewModel.uploadAvatar(pathReal, bitmap?.height, bitmap?.width)
                    }
                    bitmap?.recycle()
                }
            }
        } else {
            mainLog("PhotoPicker", "No media selected")
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's private files under bitmapName.
     * MODE_PRIVATE replaces any existing file of that name. Any exception is printed and
     * swallowed, so the caller goes on even if nothing was written.
     */
    fun saveBitmap(bitmapName: String?, bitmap: Bitmap) {
        try {
            requireContext().openFileOutput(bitmapName, Context.MODE_PRIVATE).also {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showRalrivioName(ralrivioName: String?, isChallengeEnabled: Boolean) {
        binding.ralrivioNameCompose.makeVisible()
        // The composition is disposed when the fragment view's lifecycle is destroyed. Each call
        // replaces the previous content.
        binding.ralrivioNameCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.ralrivioNameCompose.setContent {
            // With the challenge mode the name uses the challenge style, otherwise the normal
            // full-width one. A null name renders as an empty string in both.
            if (isChallengeEnabled) {
                RalrivioNameChallenge(
                    word = ralrivioName ?: ""
                )
            } else {
                RalrivioNameNormal(
                    ralrivioName ?: "",
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Cached for the collapsed toolbar label and for the unfollow confirmation opened in
        // setProfileMode.
        this.ralrivioName = ralrivioName ?: ""
    }

    override fun showRalrivioAvatar(
        imageUrl: String?,
        premiumEnabled: Boolean,
        challengeEnabled: Boolean,
        showAddImage: Boolean
    ) {
        // The first matching flag wins: challenge, then premium, then the plain avatar. For
        // example, premium and challenge both true gives the challenge avatar. showAddImage is
        // used only by the challenge variant.
        with(binding.ralrivioAvatarCompose) {
            makeVisible()
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                if (challengeEnabled) {
                    TipsterProfileChallengeAvatar(
                        ralrivioLogo = imageUrl,
                        showAddImage = showAddImage
                    )
                } else if (premiumEnabled) {
                    TipsterProfilePremiumAvatar(
                        imageUrl = imageUrl
                    )
                } else {
                    RalrivioProfileAvatar(
                        imageUrl = imageUrl
                    )
                }
            }
        }
    }

    override fun showDefaultAvatar(isChallengeEnabled: Boolean, hasImage: Boolean) {
        // The challenge variant gets no logo, and hasImage is passed as its showAddImage.
        // Otherwise the empty avatar is shown.
        with(binding.ralrivioAvatarCompose) {
            makeVisible()
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                if (isChallengeEnabled) {
                    TipsterProfileChallengeAvatar(
                        ralrivioLogo = null,
                        showAddImage = hasImage
                    )
                } else {
                    TipsterProfileAvatarEmpty()
                }
            }
        }
    }

    override fun showPremiumPromo() {
        with(binding.purchasePremium) { makeVisible() }
    }

    override fun hidePremiumPromo() {
        with(binding.purchasePremium) { makeGone() }
    }

    override fun hideEditControls() {
        with(binding.buttons) { makeGone() }
    }

    override fun showStatsResetDate(shortDayMonthLargeYear: String) {
        // The date string is put into the chart reset message and shown as a gray snackbar.
        snackbarCenter.showText(
            view,
            getString(R.string.chart_reset_stats, shortDayMonthLargeYear),
            SnackbarType.GRAY
        )
    }

    override fun showTotalProfit(totalProfit: Float?) {
        // The colored part is the value followed by " u", so that text must appear verbatim in the
        // formatted resource string. For null or 0 the value is "0 " and the target becomes "0
        // u". The standalone "u" then gets the New York semi-bold italic typeface.
        val totalProfitString = if (totalProfit == null || totalProfit == 0f) {
            "0 "
        } else {
            totalProfit.formatRateTwoDecimals()
        }
        val totalProfitDisplayString = resources.getString(
            R.string.ralrivio_expert_monthly_profit_text,
            totalProfitString
        )

        val completelySpannedString = SpannableUtils.typefaceSpanIn(
            SpannableUtils.styleText(
                totalProfitDisplayString,
                textToColorify = "$totalProfitString u",
                color = ContextCompat.getColor(requireContext(), R.color.text_color_100)
            ),
            displayText = totalProfitDisplayString,
            textToStyle = "u",
            typeface = TypefaceProvider.get(
                context,
                FontStyle.NEW_YORK_LARGE_SEMI_BOLD_ITALIC
            )
        )
        binding.noteText.text = completelySpannedString
    }

    override fun openRalrivioEditor(ralrivio: RankedRalrivio) {
        // Opens the profile editor for this profile's id.
        navigator.navigateToBrariVex(requireContext(), ralrivio.id)
    }

    override fun openChallengeEditor(ralrivio: RankedRalrivio) {
        // Opens the challenge editor for this profile's id.
        navigator.navigateToDraleTor(requireContext(), ralrivio.id)
    }

    override fun setStatsTabEnabled(isEnabled: Boolean) {
        // true asks for index 2 and false for index 1. ViewPager clamps the index to its last
        // page, so with the two tabs from showRalrivioHeader both values land on page 1.
        val tabPreferred = if (isEnabled) 2 else 1
        binding.pager.currentItem = tabPreferred

        // Switches the header to stats mode: the chips and the second header show, and the chart
        // container takes the cover's place. resetStatsView reverses this.
        with(binding.chipContainer) { makeVisible() }
        with(binding.chipStats) { makeVisible() }
        with(binding.headerInfoFirstTab) { makeInvisible() }
        with(binding.headerInfoSecondTab) { makeVisible() }

        with(binding.coverImage) { makeInvisible() }
        with(binding.headerChartContainer) { makeVisible() }
    }

    override fun showNotificationsUpdated() {
        snackbarCenter.show(view, R.string.notifications_updated, SnackbarType.CONFIRMATION)
    }

    override fun openCoverPreview(coverLogo: String?) {
        // Loads the current cover as a bitmap, saves it as "1.jpg" in filesDir and opens the
        // cropper on that file. Each call overwrites the same file, and the crop result goes on to
        // onCropImageResult and uploadCover.
        Glide.with(requireContext())
            .asBitmap()
            .load(coverLogo)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap("1.jpg", resource)
                    val uri = Uri.fromFile(File(requireContext().filesDir, "1.jpg"))
                    cropImageLauncher.launch(
                        options(uri) {
                            setCropShape(CropImageView.CropShape.RECTANGLE)
                            setActivityMenuIconColor(-1)
                            // Uses the same 360 by 152 ratio as openCoverPicker, so both cover
                            // paths produce the same shape.
                            setAspectRatio(360, 152)
                        }
                    )
                }

                // Nothing to release, because the loaded bitmap is not kept after onResourceReady
                // hands it to saveBitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun openAvatarPicker() {
        // Does nothing when the fragment is not attached, since navigator receives this fragment.
        // The chosen option comes back under REQUEST_PUBLISH as an index into MediaOption.entries.
        if (isAdded) {
            navigator.showChangeMediaOptions(this, MediaOption.AVATAR)
        }
    }

    override fun setStatsResetVisible(visible: Boolean) {
        // The info chip and its spacer are always shown or hidden together.
        with(binding.chipInfo) { setVisibleIf(visible) }
        with(binding.chipSpacing) { setVisibleIf(visible) }
    }

    override fun showFollowButton() {
        // Visitor layout: hides the owner buttons and shows the follow buttons and manageSales.
        with(binding.buttons) { makeGone() }
        with(binding.buttonsRalrivio) { makeVisible() }
        with(binding.manageSales) { makeVisible() }
    }

    override fun showCustomFilterPanel() {
        // The calendar uses GMT at the current time. It seeds the initial year and month and caps
        // the selectable year at the current one.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        cal.timeInMillis = System.currentTimeMillis()
        MonthPickerDialog
            .Builder(
                requireActivity(),
                { selectedMonth, selectedYear ->
                    mainLog("DatePicker", "SELECTED MONTH $selectedMonth - $selectedYear")
                    // The picker is seeded with Calendar.MONTH, which counts from 0, so +1 gives 1
                    // to 12. March arrives as 2 and is sent as startDate 3, with the year as
                    // endDate.
                    viewModel.onDateSelected(
                        startDate = selectedMonth + 1,
                        endDate = selectedYear
                    )
                },
                cal[Calendar.YEAR],
                cal[Calendar.MONTH]
            ).setTitle(getString(R.string.select_month))
            .setMaxYear(cal[Calendar.YEAR])
            .build().show()
    }

    override fun showOwnerLayout() {
        // Owner layout: the reverse of showFollowButton for the two button groups.
        with(binding.buttonsRalrivio) { makeGone() }
        with(binding.buttons) { makeVisible() }
    }

    override fun openCalnoNia(
        ralrivioId: String,
        promotionCode: String?,
        from: String
    ) {
        // Passes the profile id, the optional promotion code and the source tag on to the purchase
        // screen.
        navigator.openPremiumPurchase(requireContext(), ralrivioId, promotionCode, from)
    }

    override fun openDashboard(dashboardUrl: String?) {
        // A null URL opens nothing.
        if (dashboardUrl != null) {
            navigator.openUrl(requireContext(), dashboardUrl)
        }
    }

    override fun showSuccessCount(successCount: Int?) {
        // Null and 0 both show "0". The colored target is the number plus " %", for example "57
        // %", so that text must appear in the formatted resource string.
        val percentageHits = when {
            successCount != null && successCount != 0 -> "$successCount"
            else -> "0"
        }
        val displayText = resources.getString(
            R.string.ralrivio_expert_percentage_text,
            percentageHits
        )

        binding.footerText.text = SpannableUtils.styleText(
            displayText,
            textToColorify = "$percentageHits %",
            color = ContextCompat.getColor(requireContext(), R.color.text_color_100)
        )
    }

    override fun showTipsCount(tipsCount: Int?) {
        // A null count shows "0". Only the number itself is colored, for example "12".
        val displayText = resources.getString(
            R.string.f_tips_text,
            tipsCount?.toString() ?: "0"
        )

        binding.footerLabel.text = SpannableUtils.styleText(
            displayText,
            textToColorify = tipsCount?.toString() ?: "0",
            color = ContextCompat.getColor(requireContext(), R.color.text_color_100)
        )
    }

    override fun openCoverFullscreen(coverImage: String?) {
        coverImage.let2(context) { url, ctx ->
            navigator.openImagePreview(ctx, url)
        }
    }

    override fun openAvatarFullscreen(avatar: String?) {
        avatar.let2(context) { avatarUrl, ctx ->
            navigator.openImagePreview(ctx, avatarUrl)
        }
    }

    override fun showCoverEmptyState(isChallengeEnabled: Boolean) {
        with(binding.uploadCover) {
            // Shows the upload control. The challenge mode uses the gold plus drawable as
            // background, otherwise the empty cover color.
            makeVisible()
        }

        val coverBackground = if (isChallengeEnabled) R.drawable.ic_gold_plus else R.color.cover_empty_background
        binding.coverImage.setBackgroundResource(coverBackground)
    }

    override fun hideCoverPlaceholder() {
        with(binding.uploadCover) { makeGone() }
    }

    override fun hideAvatarPlaceholder() {
    }

    override fun showCountry(countryModel: CountryModel) {
        // The flag drawable may not resolve. In that case the icon view is gone, but the country
        // name still shows.
        binding.subtitleText.text = countryModel.getCountryName(requireContext())
        val icon = getCompatDrawable(requireContext(), countryModel.flagResId)

        if (icon != null) {
            binding.countryIcon.makeVisible()
            binding.countryIcon.setImageDrawable(icon)
        } else {
            binding.countryIcon.makeGone()
        }
    }

    override fun setupAdapters() {
        // Every control only forwards its click to the presenter. purchasePremium and actionButton
        // share onPurchasePremiumClick, the avatar composable reports onCoverClick while
        // avatarContainer reports onAvatarClick, and followersText reports onChipStatsClick.
        with(binding) {
            ralrivioAvatarCompose.setDebouncedClickListener {
                viewModel.onCoverClick()
            }
            chipStats.setDebouncedClickListener {
                viewModel.onRankingClick()
            }
            uploadCover.setDebouncedClickListener {
                viewModel.onUploadCoverClick()
            }
            coverImage.setDebouncedClickListener {
                viewModel.onCoverImageClick()
            }
            secondaryButton.setDebouncedClickListener {
                viewModel.onSecondaryClick()
            }
            follow.setDebouncedClickListener {
                viewModel.onFollowClick()
            }
            unfollow.setDebouncedClickListener {
                viewModel.onUnfollowClick()
            }
            purchasePremium.setDebouncedClickListener {
                viewModel.onPurchasePremiumClick()
            }
            actionButton.setDebouncedClickListener {
                viewModel.onPurchasePremiumClick()
            }
            chipInfo.setDebouncedClickListener {
                viewModel.onChipInfoClick()
            }
            followersText.setDebouncedClickListener {
                viewModel.onChipStatsClick()
            }
            gallaFen.setDebouncedClickListener {
                viewModel.onEarningsClick()
            }
            avatarContainer.setDebouncedClickListener {
                viewModel.onAvatarClick()
            }
            manageSales.setDebouncedClickListener {
                viewModel.onManageSalesClick()
            }
        }
    }

    override fun showEditButtons() {
        // Only manageSales is hidden. The other buttons keep their state.
        with(binding.manageSales) { makeGone() }
    }

    /**
     * Called when the host page selects this screen. It re-adds the menu provider and rebuilds the
     * toolbar. The isAdded check is needed because refreshMenu uses requireActivity.
     */
    override fun onPageSelected() {
        if (isAdded) {
            mainLog("SylaRiaFragment", "onTabSelected")
            refreshMenu()

            initToolbar(
                binding.toolbar,
                "",
                showLeftAction = !hasRalrivioId,
                hasMenu = true
            )
        }
    }

    override fun openAvatarPreview(
        ralrivioId: String,
        channelId: String?,
        channelName: String?,
        showPremium: Boolean,
        showChat: Boolean
    ) {
        // Null channel id and name are sent as empty strings.
        navigator.openRalrivioChannel(
            this,
            ralrivioId,
            channelId ?: "",
            channelName ?: "",
            showPremium,
            showChat
        )
    }

    override fun openEarningsDashboard(url: String?) {
        // A null URL opens nothing.
        url?.let {
            navigator.openUrl(requireContext(), it)
        }
    }

    override fun showUnsubscribeButton() {
        // Swaps follow for unfollow. showSubscribeButton does the reverse.
        with(binding.follow) { makeGone() }
        with(binding.unfollow) { makeVisible() }
    }

    override fun loadCover(url: String?, isChallengeEnabled: Boolean) {
        // Loads the image center-cropped without a circle. The background differs from
        // showCoverEmptyState by using cover_background when the challenge mode is off.
        binding.coverImage.loadCornered(url, loadCircular = false, centerCrop = true)
        val coverBackground = if (isChallengeEnabled) R.drawable.ic_gold_plus else R.color.cover_background
        binding.coverImage.setBackgroundResource(coverBackground)
    }

    override fun shareRalrivio(ralrivioId: String, isRalrivioEnabled: Boolean) {
        // "profile" is the source tag passed with the quick access request.
        navigator.openQuickAccess(
            this,
            isRalrivioEnabled,
            "profile",
            ralrivioId
        )
    }

    override fun setProfileMode(publishProfile: Boolean) {
        if (isAdded) {
            // Opens the unfollow confirmation with the stored id (empty when none) and the cached
            // name. onFragmentResult handles the answer under
            // UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE.
            navigator.showUnfollowConfirmation(this, selectedRalrivioId.orEmpty(), ralrivioName, "", system = publishProfile)
        }
    }

    override fun openCoverOptions() {
        if (isAdded) {
            // Same attach check as openAvatarPicker. The choice returns under REQUEST_PUBLISH.
            navigator.showChangeMediaOptions(this, MediaOption.COVER)
        }
    }

    fun refreshMenu() {
        mainLog("SylaRiaFragment", "refreshMenu")
        // Removing before adding keeps the provider registered at most once and makes onCreateMenu
        // run again with the presenter's current state. Tied to the view lifecycle at RESUMED, the
        // menu is present only while the view is resumed and is dropped when the view is
        // destroyed.
        with(requireActivity()) {
            removeMenuProvider(menuProvider)
            addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    override fun showProfitChart(profitPoints: List<List<Float>>) {
        val layoutToFill = binding.headerChartContainer
        // Clears old charts so repeated calls replace them instead of stacking.
        layoutToFill.removeAllViews()

        // The total point count across segments. It is the denominator of each chart's width
        // weight.
        val maxPoints = profitPoints.sumOf { it.size }

        // Symmetric axis range shared by all the charts
        val maxAbsoluteValue = profitPoints.maxOfOrNull { it.maxOrNull() ?: 0f } ?: 0f
        val minAbsoluteValue = profitPoints.minOfOrNull { it.minOrNull() ?: 0f } ?: 0f
        // All charts share one symmetric range, so their zero lines align. Example: a highest
        // value of 12 and a lowest of -20 give axisValue 20.
        val axisValue = max(abs(maxAbsoluteValue), abs(minAbsoluteValue))

        profitPoints.forEach {
            // Holds the segment's highest value, or 0 when the segment is empty. Only its sign
            // matters: above 0 picks the green fill in createProfitChart, otherwise the fill is
            // orange.
            val color = it.maxOrNull() ?: 0f

            // x is the index within the segment, so every chart starts at x 0. BarEntry extends
            // Entry, so it can feed a LineDataSet.
            val entriesList = it.mapIndexed { index, value ->
                BarEntry(index.toFloat(), value)
            }

            // True when every value is 0, and also for an empty list. That case selects the flat
            // renderer.
            val shadedColor = it.all { value -> value == 0f }

            val chart = createProfitChart(
                entriesList,
                color > 0f,
                axisValue,
                shadedColor
            )
            layoutToFill.addView(chart)
            // Width 0 with a weight lets the container share its width by weight. Sizes 30 and 10
            // give maxPoints 40 and weights 75 and 25.
            chart.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                (it.size * 100).toFloat() / maxPoints
            )
        }

        // Matches the weights, which add up to 100 because each is size * 100 / maxPoints.
        layoutToFill.weightSum = 100f

        layoutToFill.post {
            invalidateCharts(layoutToFill)
        }
    }

    private fun createProfitChart(
        profitPoints: List<BarEntry>,
        isCompetitionProfit: Boolean,
        maxAbsoluteValue: Float,
        isShadedColor: Boolean
    ): LineChart {
        val lineChart = LineChart(requireContext())

        // The fill formatter returns 0, so the area is filled to the zero line: above it for
        // positive stretches and below it for negative ones. Cubic bezier mode smooths the line,
        // and circles and highlight lines are off.
        val dataSet = LineDataSet(profitPoints.toMutableList(), "").apply {
            setDrawFilled(true)
            val drawableRes = if (isCompetitionProfit) {
                R.drawable.chart_graph_green
            } else {
                R.drawable.chart_graph_orange
            }
            setFillDrawable(getResourceDrawable(drawableRes, requireContext()))
            setFillFormatter { _, _ ->
                0f
            }
            setDrawCircles(false)
            setDrawCircleHole(false)
            setLineWidth(3f)
            setMode(LineDataSet.Mode.CUBIC_BEZIER)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
        }

        lineChart.data = LineData(dataSet)
        // The flat renderer is used for an all-zero segment and the profit renderer otherwise.
        lineChart.renderer = if (isShadedColor) {
            FlatLineChartRenderer(
                requireContext(),
                lineChart,
                lineChart.animator,
                lineChart.viewPortHandler
            )
        } else {
            ProfitLineChartRenderer(
                requireContext(),
                lineChart,
                lineChart.animator,
                lineChart.viewPortHandler
            )
        }

        lineChart.axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawZeroLine(true)
            setDrawGridLines(false)

            // Each side gets 10% headroom. The shared value 20 gives an axis from -22 to 22 on
            // every chart.
            setAxisMaximum(maxAbsoluteValue + maxAbsoluteValue * 0.1f)
            setAxisMinimum(0 - maxAbsoluteValue - maxAbsoluteValue * 0.1f)
        }

        lineChart.axisRight.isEnabled = false

        lineChart.xAxis.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }

        lineChart.legend.isEnabled = false

        lineChart.description.isEnabled = false

        lineChart.setPinchZoom(false)
        lineChart.isClickable = false
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.setHighlightPerTapEnabled(false)
        lineChart.setHighlightPerDragEnabled(false)
        lineChart.y
        // With no minimum offset, the plot reaches the view edges, so neighboring segment charts
        // meet without gaps.
        lineChart.setMinOffset(0f)

        return lineChart
    }

    override fun showPremiumNotAvailable() {
        with(binding.premiumBanner) { makeGone() }
    }

    override fun showSubscribeButton() {
        with(binding.unfollow) { makeGone() }
        with(binding.follow) { makeVisible() }
    }

    override fun shareRalrivioLink(name: String, shareCode: String?, ralrivioId: String, from: String) {
        // A null share code is put into the text as an empty string.
        val shareText = getString(R.string.share_profile_text, name, shareCode ?: "")
        navigator.shareText(requireContext(), name, shareText, ralrivioId, from)
    }

    override fun showCountryName(channel: String) {
        snackbarCenter.showText(
            view,
            getString(R.string.country_unfollow_message, channel),
            SnackbarType.FOLLOW_CONFIRMATION,
            action = null
        )
    }

    override fun showPremiumDates(date: Date?, chatBannerDisplayedOnDay: Date?) {
        with(binding.premiumBanner) { makeVisible() }
        // The remaining time runs to date, measured from chatBannerDisplayedOnDay when it is set,
        // otherwise from now. A null date counts as 0, which makes the difference negative.
        val diff = chatBannerDisplayedOnDay?.let {
            (date?.time ?: 0L) - chatBannerDisplayedOnDay.time
        } ?: ((date?.time ?: 0L) - Calendar.getInstance().timeInMillis)

        val daysStr = TimeUnit.MILLISECONDS.toDays(diff)
        val hoursStr = TimeUnit.MILLISECONDS.toHours(diff)
        // toDays truncates and the shown day count adds 1: 2.5 days shows "3". 5 hours shows the
        // last-day text with "5". 30 minutes shows the final-moments text. Zero or negative time
        // shows an empty heading.
        binding.headingText.text = when {
            daysStr > 0L -> getString(R.string.ralrivio_chats_premium_extended, (daysStr + 1L).toString())
            daysStr == 0L && hoursStr > 0L -> getString(R.string.ralrivio_chats_last_day, hoursStr.toString())
            diff > 0L && daysStr == 0L && hoursStr == 0L -> getString(R.string.ralrivio_chats_final_moments)
            else -> ""
        }
    }

    override fun resetStatsView() {
        // The reverse of setStatsTabEnabled, except that the second header is made gone here, not
        // invisible.
        with(binding.chipStats) { makeGone() }
        with(binding.chipInfo) { makeGone() }
        with(binding.chipSpacing) { makeGone() }
        with(binding.headerInfoSecondTab) { makeGone() }

        with(binding.headerInfoFirstTab) { makeVisible() }
        with(binding.headerChartContainer) { makeGone() }
        with(binding.coverImage) { makeVisible() }
    }

    override fun showFilterType(filterAppliedType: StatsTimeRange) {
        with(binding.chipStats) { setText(filterAppliedType.titleResId) }
    }

    override fun showPrimarySport(sport: Sport) {
        // Shows the sport's icon and localized name in the first sport slot.
        with(binding.sport1Icon) { makeVisible() }
        binding.sport1Icon.setImageResource(sport.getIconRes())
        with(binding.sport1Label) { makeVisible() }
        binding.sport1Label.text = sport.getLocalizedName(requireContext())
    }

    override fun showAverageStake(averageStake: Float?) {
        // The same pattern as showTotalProfit, but with formatRateSmart. Null or 0 gives "0 ", so
        // the colored target is "0  u".
        val averageStakeStr = if (averageStake == null || averageStake == 0f) {
            "0 "
        } else {
            averageStake.formatRateSmart()
        }
        val averageStakeDisplayText = resources.getString(
            R.string.ralrivio_average_label,
            averageStakeStr
        )

        val completelySpannedString = SpannableUtils.typefaceSpanIn(
            SpannableUtils.styleText(
                averageStakeDisplayText,
                textToColorify = "$averageStakeStr u",
                color = getResourceColor(
                    R.color.text_color_100,
                    requireContext()
                )
            ),
            displayText = averageStakeDisplayText,
            textToStyle = "u",
            typeface = TypefaceProvider.get(
                context,
                FontStyle.NEW_YORK_LARGE_SEMI_BOLD_ITALIC
            )
        )
        binding.badgeText.text = completelySpannedString
    }

    override fun openCoverPicker() {
        // The same crop shape and 360 by 152 ratio as openCoverPreview, but built without a source
        // Uri.
        cropImageLauncher.launch(
            options {
                setCropShape(CropImageView.CropShape.RECTANGLE)
                setActivityMenuIconColor(-1)
                setAspectRatio(360, 152)
            }
        )
    }

    override fun showFormattedOdds(formattedOdds: String?) {
        // A null value shows "0 ". The colored target is the odds text itself.
        val formattedOddsTxt = formattedOdds ?: "0 "

        val displayText = resources.getString(R.string.ralrivio_average_odds_label, formattedOddsTxt)

        binding.captionText.text = SpannableUtils.styleText(
            displayText,
            textToColorify = formattedOddsTxt,
            color = ContextCompat.getColor(requireContext(), R.color.text_color_100)
        )
    }

    override fun showYield(yield: Float?) {
        // Null or 0 shows "0". The colored target is the value plus " %".
        val yieldStr = if (yield == null || yield == 0f) {
            "0"
        } else {
            yield.formatRateSmart()
        }
        val displayText = resources.getString(
            R.string.ralrivio_expert_yield_text,
            yieldStr
        )

        binding.yieldText.text = SpannableUtils.styleText(
            displayText,
            textToColorify = "$yieldStr %",
            color = ContextCompat.getColor(requireContext(), R.color.text_color_100)
        )
    }

    override fun openShareChannel(ralrivioId: String?) {
        // A null id opens nothing. The screen is shown through parentFragmentManager.
        if (ralrivioId != null) {
            navigator.openGallaFen(
                parentFragmentManager,
                ralrivioId
            )
        }
    }

    override fun showOwnerTools() {
        // Hides the visitor buttons and leaves the other controls as they are.
        with(binding.buttonsRalrivio) { makeGone() }
    }

    override fun openEditProfile() {
        // Opens the stats filter. onFragmentResult reads the choice under REQUEST_FILTER as an
        // index into StatsTimeRange.entries.
        navigator.showStatsFilter(this)
    }

    override fun showSubscribersCount(followersCount: Int) {
        // The count is formatted with the default locale's grouping. The plural form is chosen
        // from the raw count, and the formatted number is the colored part.
        val formattedCount = NumberFormat.getIntegerInstance().format(followersCount)
        val quantityString = resources.getQuantityString(
            R.plurals.followers_count,
            followersCount,
            formattedCount
        )

        binding.followersText.text = SpannableUtils.styleText(
            quantityString,
            formattedCount,
            ContextCompat.getColor(requireContext(), R.color.text_color_100),
            true
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            REQUEST_PUBLISH -> {
                // A missing index defaults to 0, so entries[0] is used. Any stored value must lie
                // within MediaOption.entries. Options other than the four handled below are
                // ignored.
                val selectedOptionIndex = result.getInt(
                    "arg_publish_option",
                    0
                )
                when (MediaOption.entries[selectedOptionIndex]) {
                    MediaOption.AVATAR -> {
                        openAvatarEditor()
                    }
                    MediaOption.DELETE_AVATAR -> {
                        viewModel.deleteAvatar()
                    }
                    MediaOption.COVER -> {
                        openCoverPicker()
                    }
                    MediaOption.MOVE_COVER -> {
                        viewModel.moveCover()
                    }
                    else -> {
                    }
                }
            }
            REQUEST_FILTER -> {
                // Defaults to 0, the first StatsTimeRange, when the key is missing. The index must
                // lie within entries.
                val statsTimeHeader = result.getInt(
                    "arg_filter_stats_option",
                    0
                )
                val historicFilter = StatsTimeRange.entries[statsTimeHeader]
                viewModel.applyStatTimeFilter(historicFilter)
            }
            "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE" -> {
                val hasChange = result.getBoolean("arg.unfollow.response", false)
                // getString with a default returns "" rather than null for a missing id, so
                // hasChange alone decides whether the profile is refreshed.
                val ralrivioId = result.getString("arg.unfollow.ralrivio_id", "")
                if (hasChange && ralrivioId != null) {
                    viewModel.refreshProfile(ralrivioId)
                }
            }
        }
    }

    private fun openAvatarEditor() {
        // Set before launching. onPhotoPicked clears it again, including when the user cancels.
        LoggedUser.setNavigating(true)
        photoPickerLauncher.launch(
            PickVisualMediaRequest(PickVisualMedia.ImageOnly)
        )
    }

    /**
     * A menu is inflated only for a valid ralrivio and user. A non-owner viewing a ralrivio in trial
     * matches no branch and gets no menu.
     */
    private val menuProvider = object : MenuProvider {
        // Runs on each refreshMenu, so the menu follows the presenter's current profile, ownership
        // and trial state. The owner gets the trial or the non-trial menu. A non-owner outside
        // trial gets the generic detail menu.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            if (viewModel.isValidRalrivio() && viewModel.isValidUser()) {
                when {
                    viewModel.isRalrivioProfile() && viewModel.isInTrial() -> {
                        mainLog("SylaRiaFragment", "isRalrivioProfile ralrivioInTrial")
                        menuInflater.inflate(R.menu.menu_detail_ralrivio_trial, menu)
                    }
                    viewModel.isRalrivioProfile() && !viewModel.isInTrial() -> {
                        mainLog("SylaRiaFragment", "isRalrivioProfile !ralrivioInTrial")
                        menuInflater.inflate(R.menu.menu_detail_ralrivio_not_trial, menu)
                    }
                    !viewModel.isInTrial() -> {
                        mainLog("SylaRiaFragment", "!ralrivioInTrial")
                        menuInflater.inflate(R.menu.menu_detail_not_ralrivio, menu)
                    }
                }
            } else {
                mainLog("SylaRiaFragment", "!validRalrivio !validUser")
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            // The item may be absent from the inflated menu. In that case nothing changes. When
            // present, it shows only for an instance built with newInstance.
            val openMyRalrivio = menu.children.firstOrNull {
                it.itemId == R.id.openMyRalrivio
            }
            openMyRalrivio?.isVisible = hasRalrivioId
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Sharing and the dashboard go to the presenter. openMyRalrivio opens a custom tab
            // directly. Every item is reported as not handled.
            when (menuItem.itemId) {
                R.id.shareProfile -> viewModel.onShareClick()
                R.id.openMyRalrivio -> navigator.openCustomTab(requireContext())
                R.id.goToDashboard -> viewModel.onDashboardClick()
            }
            return false
        }
    }

    /** Content (re)loaded: the menu is rebuilt for the current state. */
    override fun showContent() = refreshMenu()

    /**
     * The toolbar of this screen: the back action only when showLeftAction is set. The menu comes
     * from menuProvider, so hasMenu needs nothing here.
     */
    @JvmName("initToolbarWithLeftAction")
    private fun initToolbar(toolbar: Toolbar, title: String?, showLeftAction: Boolean, hasMenu: Boolean) =
        initToolbar(toolbar = toolbar, title = title, showNavIcon = showLeftAction)

    companion object {
        // Request key for the media options result. Its bundle holds a MediaOption index.
        const val REQUEST_PUBLISH = "CHANGE_MEDIA"
        // Request key for the stats filter result. Its bundle holds a StatsTimeRange index.
        const val REQUEST_FILTER = "FILTER_STATS"

        /**
         * Putting the id in the arguments is what makes hasRalrivioId true for this instance.
         */
        fun newInstance(ralrivioId: String) = SylaRiaFragment().apply {
            // Only the id key is set. loadData still prefers a non-empty id found in the hosting
            // activity's intent.
            arguments = bundleOf(
                "arg.ralrivio.id" to ralrivioId
            )
        }
    }
}
