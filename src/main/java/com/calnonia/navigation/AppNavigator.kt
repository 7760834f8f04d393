/*
 * Routes the app to its screens. Each method builds an Intent with the target screen's own
 * factory, or a bottom sheet with its newInstance, and most Intents then pass through navigate.
 * navigate either starts the Intent directly or, when asked to pop to main, rebuilds the task with
 * TaskStackBuilder so MainActivity sits at the root and the destination on top. Sheets and dialogs
 * are shown on a caller-supplied FragmentManager, usually the fragment's parent, under a tag that
 * is often the same string as their request code. Web content tries an external viewer or Custom
 * Tab first and falls back to the in-app WebViewActivity. The class keeps no mutable state between
 * calls.
 */
package com.calnonia.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebStorage
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.extensions.mainTab
import app.settings.glossary.GlossaryTerm
import app.stats.StatsTimeRange
import app.tip.status.getResourceColor
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.app_down.AppDownActivity
import com.calnonia.presentation.banned_user.BannedUserFragment
import com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment
import com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsSheetFragment
import com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerFragment
import com.calnonia.presentation.chat.poll.CreatePollActivity
import com.calnonia.presentation.chat.report.ReportChatMessageOptionsSheetFragment
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.chat.report.SendReportForMessageActivity
import com.calnonia.presentation.chat.video.VideoRecordActivity
import com.calnonia.presentation.explore.detail.ExploreDetailActivity
import com.calnonia.presentation.image.ImageDetailActivity
import com.calnonia.presentation.in_app.InAppActivity
import com.calnonia.presentation.login.LoginActivity
import com.calnonia.presentation.login.RecoverPasswordActivity
import com.calnonia.presentation.login.RecoverPasswordInfoActivity
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.notifications.NotificationCenterActivity
import com.calnonia.presentation.onboarding.OnboardingActivity
import com.calnonia.presentation.premium.PremiumSelectManagementActionSheetFragment
import com.calnonia.presentation.premium.activation.PremiumActivationManagementSheetFragment
import com.calnonia.presentation.premium.edit.PremiumEditSheetFragment
import com.calnonia.presentation.premium.users.PremiumManageUsersActivity
import com.calnonia.presentation.search.SearchRalrivioActivity
import com.calnonia.presentation.search.SearchType
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.settings.account.AccountScreenActivity
import com.calnonia.presentation.settings.glossary.GlossaryComposeActivity
import com.calnonia.presentation.settings.legal.LegalTermsSheetFragment
import com.calnonia.presentation.settings.notifications.NotificationsForUserSheetFragment
import com.calnonia.presentation.settings.odd_format.OddsFormatSheetFragment
import com.calnonia.presentation.signup.SignUpActivity
import com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment
import com.calnonia.presentation.tips.close.CloseTipActivity
import com.calnonia.presentation.tips.detail.LorbeTiaActivity
import com.calnonia.presentation.tips.edit_argument.EditArgumentActivity
import com.calnonia.presentation.tips.edit_argument.ImageType
import com.calnonia.presentation.tips.edit_argument.options.TipArgumentImageOptionsSheetFragment
import com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordActivity
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivity
import com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.EditBioMediaOptionsSheetFragment
import com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivity
import com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimeSheetFragment
import com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultSheetFragment
import com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivity
import com.calnonia.presentation.tipsters.new_detail.media_options.ChangeMediaOptionsSheetFragment
import com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioSheetFragment
import com.calnonia.presentation.tipsters.unfollow.confirmation.UnFollowRalrivioConfirmationSheetFragment
import com.calnonia.presentation.video.VideoDetailActivity
import com.calnonia.presentation.web.WebViewActivity
import feature.flag.FeatureFlagSystem
import feed.category.FeedCategory
import media.MediaOption

/**
 * Every method takes the Context, Fragment or FragmentManager it needs per call, so one instance
 * can serve any screen.
 */
class AppNavigator(
    private val featureFlagSystem: FeatureFlagSystem
) {

    fun openRecoverPassword(context: Context) {
        val intent = RecoverPasswordActivity.newIntent(context)
        navigate(context, intent)
    }

    fun openRecoverPasswordInfo(context: Context, email: String) {
        val intent = RecoverPasswordInfoActivity.createIntent(context, email)
        navigate(context, intent)
    }

    /**
     * Opens MainActivity on a tab. A null initialTab is resolved to the logged user's default tab
     * before the Intent is built.
     */
    fun openMain(
        context: Context,
        initialTab: MainTab? = null,
        configure: ((Intent) -> Unit)? = null,
        clearTask: Boolean = false
    ) {
        // For example, openMain(ctx) with no tab becomes LoggedUser.loggedUser.mainTab, while
        // openMain(ctx, someTab) keeps someTab.
        val target = resolveTab(initialTab)

        val intent = MainActivity.createIntent(context, target)
        // configure runs after the Intent is created and before the task flags are applied, so
        // callers can add extras here.
        configure?.invoke(intent)
        // With clearTask set, the flags are assigned rather than added, so any flags configure set
        // are replaced. Extras survive.
        intent.applyTaskFlags(clearTask)

        navigate(context, intent)
    }

    /**
     * A null context turns the call into a no-op rather than an error.
     */
    fun openLogin(context: Context?, clearTask: Boolean = false) {
        context ?: return

        val intent = LoginActivity.createIntent(context)
        intent.applyTaskFlags(clearTask)

        navigate(context, intent)
    }

    /**
     * Opens the in-app web screen. Every call first wipes all WebView web storage, so pages never
     * see storage left over from an earlier visit.
     */
    fun openWebView(context: Context, url: String, newTask: Boolean = false) {
        try {
            // Any exception from clearing storage is ignored, so a failed wipe never stops the web
            // screen from opening.
            WebStorage.getInstance().deleteAllData()
        } catch (_: Exception) {
        }

        val intent = WebViewActivity.createIntent(context, url)
        if (newTask) {
            // This assigns the flag rather than adding it. newTask lets callers without an
            // Activity context, such as openCustomTabWithWarmup's fallback, start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        navigate(context, intent)
    }

    /**
     * Starts the tip detail screen directly on the current task. showPaywall defaults to true, and
     * all other arguments are forwarded unchanged to the screen's factory.
     */
    fun openLorbeTia(
        context: Context,
        tipId: String?,
        ralrivioId: String?,
        showPaywall: Boolean = true,
        tipName: String? = null,
        ralrivioName: String? = null,
        shareOriginOrDeepLink: String? = null
    ) {
        val intent = LorbeTiaActivity.createIntent(
            context,
            tipId,
            ralrivioId,
            showPaywall,
            tipName,
            ralrivioName,
            shareOriginOrDeepLink
        )

        navigate(context, intent)
    }

    /**
     * Like openLorbeTia, but always rebuilds the task so that back leads to MainActivity. Here
     * ralrivioName comes before tipName, the reverse of openLorbeTia, so positional callers must
     * follow this signature. Both values are forwarded to createIntent in the same order.
     */
    fun openLorbeTiaWithBackStack(
        context: Context,
        tipId: String?,
        ralrivioId: String?,
        showPaywall: Boolean = true,
        ralrivioName: String? = null,
        tipName: String? = null,
        tab: MainTab? = null,
        shareOriginOrDeepLink: String? = null,
        backStack: (() -> List<Intent>)? = null
    ) {
        val intent = LorbeTiaActivity.createIntent(
            context,
            tipId,
            ralrivioId,
            showPaywall,
            tipName,
            ralrivioName,
            shareOriginOrDeepLink
        )

        // popMain is always true. With backStack null the stack becomes MainActivity(tab) then the
        // tip. With backStack returning [A, B] it becomes MainActivity(tab), A, B, then the tip.
        navigate(context, intent, popMain = true, tab = tab, fixedIntent = backStack)
    }

    /**
     * A null context is a no-op. Without a term, the glossary opens with GlossaryTerm.UNDEFINED.
     */
    fun openGlossary(
        context: Context?,
        type: GlossaryTerm = GlossaryTerm.UNDEFINED
    ) {
        context ?: return

        val intent = GlossaryComposeActivity.newIntent(context, type)
        navigate(context, intent)
    }

    fun openPremiumManageUsers(context: Context) {
        val intent = PremiumManageUsersActivity.createIntent(context)
        navigate(context, intent)
    }

    fun openVideoDetail(context: Context, url: String) {
        val intent = VideoDetailActivity.createIntent(context, url)
        navigate(context, intent)
    }

    fun openImageDetail(context: Context, url: String) {
        val intent = ImageDetailActivity.createIntent(context, url)
        navigate(context, intent)
    }

    fun openExploreDetail(context: Context, rankingType: String) {
        val intent = ExploreDetailActivity.createIntent(context, rankingType)
        navigate(context, intent)
    }

    fun openInApp(context: Context, card: ContentCardModel) {
        val intent = InAppActivity.createIntent(context, card).apply {
            // REORDER_TO_FRONT brings an existing instance of the screen forward instead of
            // stacking a new one. NEW_TASK lets a non-Activity context start it. The assignment
            // replaces any flags the factory set.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        navigate(context, intent)
    }

    /**
     * Opens the fixed privacy page in the in-app web screen, titled with the localized privacy
     * string.
     */
    fun openPrivacy(context: Context) {
        val title = context.getString(R.string.privacy_title)
        val intent = WebViewActivity.createIntent(context, "https://www.sample-app.example/privacy", title)

        navigate(context, intent)
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, in a new task so a non-Activity context
     * works.
     */
    fun openExternalUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url.toUri()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // If no app can handle the URL or parsing fails, the exception is swallowed and
            // nothing opens. Unlike openUrl, there is no fallback.
            navigate(context, intent)
        } catch (_: Exception) {
        }
    }

    fun openAppDown(ctx: Context) {
        // NEW_TASK is assigned so this can be called from a non-Activity context, such as an
        // application-level handler.
        val intent = AppDownActivity.createIntent(ctx).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        navigate(ctx, intent)
    }

    fun openLink(activity: Activity, url: String) {
        val safeUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "http://$url"
        }

        openWebView(activity, safeUrl)
    }

    /**
     * A null context is a no-op.
     */
    fun openSignUp(context: Context?, showOnboardingFirst: Boolean = false) {
        context ?: return

        val intent = SignUpActivity.createIntent(context)

        if (showOnboardingFirst) {
            // The task becomes onboarding with sign-up on top. Sign-up is what appears, and back
            // from it lands on onboarding. The early return keeps navigate from starting sign-up a
            // second time.
            startOnboardingThen(context, intent)
            return
        }

        navigate(context, intent)
    }

    fun openTerms(context: Context) {
        val title = context.getString(R.string.terms_title)
        val intent = WebViewActivity.createIntent(context, "https://www.sample-app.example/terms", title)

        navigate(context, intent)
    }

    /**
     * Opens the system's app-details settings page for this package, for example so the user can
     * grant a denied permission.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // The URI has the form package:<packageName>, which the details-settings action
            // requires to know which app to show.
            data = Uri.fromParts("package", context.packageName, null)
        }

        // This bypasses navigate, so no back-stack rebuild or animation hook applies.
        ContextCompat.startActivity(context, intent, null)
    }

    fun openContentPage(context: Context) {
        val title = context.getString(R.string.ralrivio_detail_title)
        val intent = WebViewActivity.createIntent(context, "https://www.sample-app.example/content", title)

        navigate(context, intent)
    }

    /**
     * Shares plain text through the system chooser, using name as the chooser title.
     */
    fun shareText(context: Context, name: String, text: String, ralrivioId: String, from: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"

        val chooser = Intent.createChooser(shareIntent, name)
        // Started directly on the context rather than through navigate.
        context.startActivity(chooser)
    }

    fun openUrl(context: Context, url: String) {
        var validUrl = url
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            validUrl = "http://$url"
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = validUrl.toUri()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            navigate(context, intent)
        } catch (e: Exception) {

            // When starting the viewer throws, for example when no app handles the URL, the
            // already-normalized URL opens in the in-app web screen instead.
            openWebView(context, validUrl)
        }
    }

    fun openSearchRalrivio(activity: Activity, searchType: SearchType) {
        val intent = SearchRalrivioActivity.createIntent(activity, searchType)

        navigate(activity, intent)
    }

    /**
     * Old routes are treated as plain URLs and go through openUrl's normalization and fallback.
     */
    fun openLegacyRoute(context: Context, oldRoute: String) {
        openUrl(context, oldRoute)
    }

    fun openCloseTip(context: Context, tipId: String) {
        val intent = CloseTipActivity.createIntent(context, tipId)

        navigate(context, intent)
    }

    fun openSendReport(context: Context, ralrivioId: String, messageId: String, reportOptions: ReportOption) {
        val intent = SendReportForMessageActivity.createIntent(context, ralrivioId, messageId, reportOptions)

        navigate(context, intent)
    }

    /**
     * With fromMain false, showSettings has no effect because the screen starts directly.
     * openAccount(ctx, fromMain = true, showSettings = true) builds MainActivity, Settings,
     * Account, so back from Account goes to Settings, then to Main.
     */
    fun openAccount(context: Context, fromMain: Boolean = false, showSettings: Boolean = false) {
        val intent = AccountScreenActivity.createIntent(context)

        // fromMain is passed positionally as navigate's popMain.
        navigate(context, intent, fromMain, showSettings = showSettings)
    }

    /**
     * Shows the banned-user dialog so that at most one fragment tagged "dialog" is present in the
     * parent FragmentManager.
     */
    fun showBannedUserDialog(fragment: Fragment) {
        val ft = fragment.parentFragmentManager.beginTransaction()
        // Any earlier "dialog" fragment is removed in the same transaction the new one is added
        // in, so the swap happens atomically.
        val prev = fragment.parentFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // Adding to the back stack lets a back press reverse the whole transaction, including the
        // removal.
        ft.addToBackStack(null)

        val dialogFragment = BannedUserFragment.create()
        // DialogFragment.show with a transaction adds the dialog under the tag and commits the
        // transaction itself.
        dialogFragment.show(ft, "dialog")
    }

    /**
     * Several sheets share this tag, so a lookup by tag finds whichever of them was added most
     * recently.
     */
    fun showChatNotifications(fragment: Fragment, chatId: String, showSoundAndNotify: Boolean = false) {
        val sheet = ChatGroupedNotificationsSheetFragment.newInstance(chatId, showSoundAndNotify)
        sheet.show(fragment.parentFragmentManager, "CHAT_NOTIFICATIONS_REQUEST_CODE")
    }

    fun showNotificationSoundPicker(fragment: Fragment, ralrivioId: String, typeFor: FeedCategory) {
        val sheet = ChatNotificationSoundPickerFragment.newInstance(ralrivioId, typeFor)
        sheet.show(fragment.parentFragmentManager, "CHAT_NOTIFICATIONS_REQUEST_CODE")
    }

    fun showMessageOptions(
        fragment: Fragment,
        ralrivioMessage: RalrivioMessage,
        isPausedTip: Boolean,
        allowChart: Boolean,
        isFollowerOfLayThrough: Boolean,
        requestCode: String
    ) {
        // The sheet receives primitive values rather than the message itself. Only the message id,
        // the tip id, which may be null, and the view type's ordinal are passed along.
        val optionsForRalrivioSheetFragment = ChatMessageOptionsForRalrivioSheetFragment.newInstance(
            ralrivioMessage.id,
            ralrivioMessage.tip?.id,
            ralrivioMessage.viewType.ordinal,
            isPausedTip,
            allowChart,
            isFollowerOfLayThrough,
            requestCode
        )

        // requestCode doubles as the fragment tag, so a caller can use the same string both to
        // find the sheet and to receive its result.
        optionsForRalrivioSheetFragment.show(fragment.parentFragmentManager, requestCode)
    }

    fun showTipPremiumInfo(fragment: Fragment, tipId: String) {
        // The sheet's request code and its tag are the same string.
        TipPremiumInfoForRalrivioSheetFragment.newInstance(tipId, "TIP_PREMIUM_INFO_FOR_RALRIVIO")
            .show(fragment.parentFragmentManager, "TIP_PREMIUM_INFO_FOR_RALRIVIO")
    }

    fun showReportMessage(fragment: Fragment, message: RalrivioMessage, spaceId: String, request: String) {
        val sheet = ReportChatMessageOptionsSheetFragment.newInstance(spaceId, message.id, request)
        // The request string serves as both the sheet's request code and its tag.
        sheet.show(fragment.parentFragmentManager, request)

    }

    fun showNotificationsForUser(fm: FragmentManager) {
        val sheetFragment = NotificationsForUserSheetFragment.newInstance()
        sheetFragment.show(fm, "CHAT_NOTIFICATIONS_REQUEST_CODE")
    }

    fun showArgumentImageOptions(fragment: Fragment, type: ImageType) {
        val sheetFragment = TipArgumentImageOptionsSheetFragment.newInstance(type, "TIP_ARGUMENT_EDIT_MEDIA")
        sheetFragment.show(fragment.parentFragmentManager, "TIP_ARGUMENT_EDIT_MEDIA")
    }

    /**
     * Starts the recorder through the caller's launcher, so the result arrives in that launcher's
     * callback. The launcher must already be registered with its lifecycle owner.
     */
    fun recordTipArgumentAudio(context: Context, tipId: String, resultLauncher: ActivityResultLauncher<Intent>) {
        val intent = TipArgumentAudioRecordActivity.createIntent(context, tipId)

        resultLauncher.launch(intent)
    }

    fun openOnboarding(context: Context?) {
        context ?: return

        val intent = OnboardingActivity.createIntent(context)
        // clearTask is forced on, so onboarding starts in a fresh task with every earlier activity
        // removed.
        intent.applyTaskFlags(true)

        navigate(context, intent)
    }

    fun showOddsFormat(fragment: Fragment) {
        val sheetFragment = OddsFormatSheetFragment.newInstance()
        // A fragment's tag is null until it is added, so this sheet is shown with no tag.
        sheetFragment.show(fragment.parentFragmentManager, sheetFragment.tag)
    }

    fun openNotificationCenter(context: Context, from: String, fromMain: Boolean = false) {
        val intent = NotificationCenterActivity.createIntent(context, from)

        // fromMain maps to popMain, which rebuilds the task as MainActivity under the resolved
        // user's tab. The tab is null here, so createIntent receives null.
        navigate(context, intent, fromMain)
    }

    fun openEditArgument(context: Context, tipId: String, from: Boolean = false) {
        // from is forwarded as the screen factory's third argument.
        val intent = EditArgumentActivity.createIntent(context, tipId, from)

        navigate(context, intent)
    }

    fun showPremiumSelectManagement(fragment: Fragment) {
        val sheet = PremiumSelectManagementActionSheetFragment.newInstance()
        // The sheet has not been added yet, so sheet.tag is null and the sheet is shown untagged.
        sheet.show(fragment.parentFragmentManager, sheet.tag)
    }

    fun showPremiumEdit(fragment: Fragment, planBundle: PremiumPlanBundle) {
        // The request code and the show tag below use the same constant, so the result listener
        // and a tag lookup agree.
        val sheet = PremiumEditSheetFragment.newInstance(
            planBundle = planBundle,
            requestCode = "PREMIUM_UPDATE_EDITED"
        )
        sheet.show(fragment.parentFragmentManager, "PREMIUM_UPDATE_EDITED")
    }

    fun showPremiumActivation(fragment: Fragment) {
        val sheet = PremiumActivationManagementSheetFragment.newInstance()
        // As with the other untagged sheets, the tag read here is still null.
        sheet.show(fragment.parentFragmentManager, sheet.tag)
    }

    fun showEditBioMediaOptions(fragment: Fragment, bundle: RalrivioBioSectionBundle) {
        val sheetFragment = EditBioMediaOptionsSheetFragment.newInstance(
            bundle,
            "EDIT_BIO_CHANGE_MEDIA"
        )
        // Request code and tag are the same literal, which keeps the result key and the fragment
        // tag in step.
        sheetFragment.show(fragment.parentFragmentManager, "EDIT_BIO_CHANGE_MEDIA")
    }

    fun showChangeMediaOptions(fragment: Fragment, type: MediaOption) {
        // The media type and the request code travel together, and the same string is used as the
        // tag.
        val sheetFragment = ChangeMediaOptionsSheetFragment.newInstance(type, "CHANGE_MEDIA")
        sheetFragment.show(fragment.parentFragmentManager, "CHANGE_MEDIA")
    }

    fun openRalrivioMedia(
        context: Context,
        ralrivioId: String?,
        fromMain: Boolean = false
    ) {
        // A null ralrivioId makes the call a no-op.
        ralrivioId ?: return

        // After the null check, ralrivioId is non-null here.
        val intent = SylaRiaMediaActivity.createIntent(context, ralrivioId)

        // fromMain is passed as popMain, so it controls whether MainActivity is placed beneath
        // this screen.
        navigate(context, intent, fromMain)
    }

    /**
     * A null context is a no-op. The id itself is required.
     */
    fun openEditBio(context: Context?, ralrivioId: String) {
        context ?: return

        val intent = RalrivioEditBioActivity.createIntent(context, ralrivioId)
        navigate(context, intent)
    }

    fun openRalrivioBio(context: Context, ralrivioId: String?, fromMain: Boolean = false) {
        // A null ralrivioId makes the call a no-op.
        ralrivioId ?: return

        val intent = SylaRiaBioActivity.createIntent(context, ralrivioId)

        // The same popMain rule as openRalrivioMedia applies.
        navigate(context, intent, fromMain)
    }

    // region unfollow ralrivio
    fun showUnfollowConfirmation(
        fragment: Fragment,
        ralrivioId: String,
        ralrivioName: String,
        ralrivioAvatar: String,
        system: Boolean = false,
        x: Boolean = false,
        code: String = "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE"
    ) {
        // The code serves both as the sheet's request code and as its tag, so callers who override
        // it must listen on the same string.
        val unFollowRalrivioConfirmationSheetFragment =
            UnFollowRalrivioConfirmationSheetFragment.newInstance(
                ralrivioId, ralrivioName, ralrivioAvatar, system, x, code
            )
        unFollowRalrivioConfirmationSheetFragment.show(fragment.parentFragmentManager, code)
    }

    fun showUnfollowRalrivio(
        fragment: Fragment,
        ralrivioId: String,
        sectionId: String,
        challenge: Boolean = false,
        channelId: Boolean = false,
        x: Boolean = false,
        code: String = "UNFOLLOW_RALRIVIO_REQUEST_CODE"
    ) {
        // The flags are forwarded under different parameter names: challenge becomes silence,
        // channelId becomes share and x becomes pinned. Keep the named arguments if either
        // signature changes.
        val unFollowRalrivioSheetFragment = UnFollowRalrivioSheetFragment.newInstance(
            ralrivioId,
            sectionId,
            silence = challenge,
            share = channelId,
            pinned = x,
            requestCode = code
        )
        unFollowRalrivioSheetFragment.show(fragment.parentFragmentManager, code)
    }
    // endregion

    fun openCreatePoll(context: Context, sectionId: String) {
        // Starts the poll-creation screen for one section directly on the current task.
        val intent = CreatePollActivity.createIntent(context, sectionId)

        navigate(context, intent)
    }

    fun showFilterStatsTime(fragment: Fragment, challenge: Boolean) {
        // Both filter sheets use "FILTER_STATS" as their request code and tag, so a single
        // listener receives results from either.
        val sheetFragment = FilterStatsTimeSheetFragment.newInstance(challenge, "FILTER_STATS")
        sheetFragment.show(fragment.parentFragmentManager, "FILTER_STATS")
    }

    fun showFilterStatsChangeDefault(fragment: Fragment) {
        // Shares the "FILTER_STATS" key with showFilterStatsTime.
        val sheetFragment = FilterStatsTimeChangeDefaultSheetFragment.newInstance("FILTER_STATS")
        sheetFragment.show(fragment.parentFragmentManager, "FILTER_STATS")
    }

    /**
     * Opens the URL in a Custom Tab whose toolbar uses the app's tertiary background color.
     */
    fun openCustomTab(activity: Activity, url: String) {
        try {
            val builder = CustomTabsIntent.Builder()

            // Resolving the color happens inside the try, so a failure here also triggers the
            // fallback.
            val colorInt = getResourceColor(R.color.mls_tertiary_bg, activity)
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorInt)
                .build()
            builder.setDefaultColorSchemeParams(params)

            val customTabsIntent = builder.build()

            customTabsIntent.launchUrl(activity, url.toUri())
        } catch (_: Exception) {
            // Any failure, such as a color, URI or launch error, opens the same URL in the in-app
            // web screen, on the current task because an Activity is available.
            openWebView(activity, url)
        }
    }

    /**
     * Works from any Context and asks the Custom Tab to show the full browser UI.
     */
    fun openCustomTabWithWarmup(context: Context, url: String) {
        try {
            val builder = CustomTabsIntent.Builder()

            val colorInt = getResourceColor(R.color.mls_tertiary_bg, context)
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorInt)
                .build()
            builder.setDefaultColorSchemeParams(params)

            val customTabsIntent = builder.build()

            // This sets an extra on the tab's Intent asking the browser to use its full browser UI
            // rather than the tab UI.
            CustomTabsIntent.setAlwaysUseBrowserUI(customTabsIntent.intent)

            customTabsIntent.launchUrl(context, url.toUri())
        } catch (_: Exception) {
            // The fallback passes newTask = true because the context here may not be an Activity.
            openWebView(context, url, true)
        }
    }

    /**
     * Opens a send chooser prefilled with the support address and a banned-user subject.
     */
    fun contactSupport(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // EXTRA_EMAIL takes an array of addresses, which is why a single address is
                // wrapped in arrayOf.
                putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@sample-app.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Contact Support: Banned User")
            }

            // If no app can send, the exception is swallowed and nothing happens.
            navigate(context, intent)
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the ralrivio detail screen. The stats range, tab position and size, origin and ranking
     * values are forwarded to the screen. The tab values default to 0 and from defaults to an
     * empty string.
     */
    fun openSylaRia(
        context: Context,
        ralrivioId: String?,
        fromMain: Boolean = false,
        exploreScreenType: MainTab? = MainTab.EXPLORE,
        filterStatsTimeType: StatsTimeRange = StatsTimeRange.HISTORIC,
        tabPosition: Int = 0,
        tabSize: Int = 0,
        from: String = "",
        ranking: String? = null,
        rank: Int? = null,
        onIntent: ((Intent) -> Unit)? = null
    ) {
        // A null ralrivioId makes the call a no-op.
        ralrivioId ?: return

        val intent = SylaRiaActivity
            .createIntent(
                context,
                ralrivioId,
                filterStatsTimeType,
                tabPosition,
                tabSize,
                from,
                ranking,
                rank
            )

        // onIntent can add extras or flags after the factory has built the Intent and before it is
        // started.
        onIntent?.invoke(intent)

        // fromMain is popMain and exploreScreenType is the tab. A call with fromMain = true and
        // the defaults builds MainActivity on EXPLORE beneath the detail screen, skipping
        // resolveTab.
        navigate(context, intent, fromMain, exploreScreenType)
    }

    fun openSettings(context: Context, fromMain: Boolean = false, showLogoutAfterOpen: Boolean = false) {
        // showLogoutAfterOpen is handed to the settings screen as an Intent argument.
        val intent = SettingsScreenActivity.createIntent(context, showLogoutAfterOpen)

        navigate(context, intent, fromMain)
    }

    fun showLegalTerms(fm: FragmentManager) {
        val termsSheetFragment = LegalTermsSheetFragment.newInstance()
        // The sheet's tag is null before it is shown, so it is added untagged.
        termsSheetFragment.show(fm, termsSheetFragment.tag)
    }

    // Falls back to the default tab of the logged user when no tab is given.
    fun resolveTab(tab: MainTab? = null): MainTab = tab ?: LoggedUser.loggedUser.mainTab

    /**
     * Rebuilds the task as MainActivity(tab), then Settings when addSettings is true, then the
     * destination. Back from the destination walks down this list in reverse.
     */
    private fun startWithBackStack(
        context: Context,
        destination: Intent,
        tab: MainTab?,
        addSettings: Boolean
    ) {
        val builder = TaskStackBuilder.create(context)

        // tab may be null and is passed to MainActivity's factory unchanged.
        builder.addNextIntent(MainActivity.createIntent(context, tab))

        if (addSettings) {
            builder.addNextIntent(
                SettingsScreenActivity.createIntent(
                    context
                )
            )
        }

        builder.addNextIntent(destination)
        // Starts all the queued Intents together, so the destination appears on top with the
        // others already stacked beneath it.
        builder.startActivities()
    }

    /**
     * The default for navigate's animation hook, so callers that pass nothing get no extra step
     * after the start.
     */
    private fun emptyAnimation() {

    }

    // Starts the intent directly, or rebuilds a back stack rooted at MainActivity when popMain is set.
    fun navigate(
        context: Context,
        intentToLaunch: Intent,
        popMain: Boolean = false,
        tab: MainTab? = null,
        animation: () -> Unit = ::emptyAnimation,
        showSettings: Boolean = false,
        fixedIntent: (() -> List<Intent>)? = null
    ) {
        // The branches are chosen by the flag and the lambda together. popMain without fixedIntent
        // uses the plain rebuild, popMain with it adds the caller's intents, and without popMain
        // any fixedIntent is ignored and the Intent starts directly.
        if (popMain && fixedIntent == null) {
            startWithBackStack(
                context = context,
                destination = intentToLaunch,
                tab = tab,
                addSettings = showSettings
            )
        } else if (popMain && fixedIntent != null) {
            startWithExtraBackStack(
                context = context,
                destination = intentToLaunch,
                tab = tab,
                fixedIntent = fixedIntent
            )
        } else {
            // A direct start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the
            // Intent. Callers such as openAppDown set it themselves.
            context.startActivity(intentToLaunch)
        }

        // The hook runs after any of the three starts, on the calling thread.
        animation()
    }

    /**
     * Starts an intent built by a screen's own launcher. newTask and clearTop add those flags; with
     * pendingAction the task is rebuilt as MainActivity (on tab), then its intents, then this one.
     */
    fun startIntent(
        context: Context,
        intent: Intent,
        newTask: Boolean = false,
        clearTop: Boolean = false,
        pendingAction: (() -> List<Intent>)? = null,
        tab: MainTab? = null
    ) {
        // addFlags is used here, so flags already set by the screen's launcher are kept rather
        // than replaced.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Supplying pendingAction alone switches navigate into the back-stack path. For example, a
        // lambda returning an empty list still yields MainActivity(tab) beneath the Intent.
        navigate(context, intent, popMain = pendingAction != null, tab = tab, fixedIntent = pendingAction)
    }

    /**
     * Starts an intent built by a screen's own launcher. overrideAnimation starts it without the
     * window transition; forResult starts it for a result when the context is an Activity.
     */
    fun openIntent(
        context: Context,
        intent: Intent,
        overrideAnimation: Boolean = false,
        forResult: Boolean = false
    ) {
        // The flag is added, not assigned, so existing flags are kept.
        if (overrideAnimation) intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        if (forResult && context is Activity) {
            // The request code is always 0, so the calling Activity cannot tell these results
            // apart by code. With a non-Activity context, forResult is dropped and a plain start
            // happens.
            context.startActivityForResult(intent, 0)
        } else {
            navigate(context, intent)
        }
    }

    /**
     * Like startWithBackStack, but the middle of the stack comes from the caller instead of the
     * optional Settings screen.
     */
    private fun startWithExtraBackStack(
        context: Context,
        destination: Intent,
        tab: MainTab?,
        fixedIntent: (() -> List<Intent>)?
    ) {
        val builder = TaskStackBuilder.create(context)

        builder.addNextIntent(MainActivity.createIntent(context, tab))

        // The lambda is invoked once, when the stack is built, and its intents are added in list
        // order. An empty list gives just MainActivity then the destination.
        fixedIntent?.invoke()?.forEach { intentToAdd ->
            builder.addNextIntent(intentToAdd)
        }

        builder.addNextIntent(destination)

        builder.startActivities()
    }

    /**
     * clearTask true replaces all existing flags with CLEAR_TASK, CLEAR_TOP and NEW_TASK, so the
     * target becomes the only activity in a fresh task. With false, the Intent is left untouched.
     */
    private fun Intent.applyTaskFlags(clearTask: Boolean) {
        if (clearTask) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * The last Intent added is the one shown, so the destination appears above onboarding, and
     * back returns to onboarding.
     */
    private fun startOnboardingThen(context: Context, destination: Intent) {
        TaskStackBuilder.create(context)
            .addNextIntent(OnboardingActivity.createIntent(context))
            .addNextIntent(destination)
            .startActivities()
    }

    /**
     * Starts the video recorder with a shared-element transition from view, and passes the view's
     * screen position so the recorder can animate a circular reveal from it.
     */
    fun launchVideoRecord(
        activity: Activity,
        sectionId: String,
        view: View,
        resultLauncherVideo: ActivityResultLauncher<Intent>
    ) {
        val intent = VideoRecordActivity.createIntent(activity)

        // "transition" is the shared-element name, and the recorder's matching view needs the same
        // transition name for the animation to connect.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            view,
            "transition"
        )

        val startLocation = IntArray(2)
        // This fills the view's top-left corner in screen pixels. A view that has not been laid
        // out yet reports 0, 0.
        view.getLocationOnScreen(startLocation)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", startLocation[0])
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", startLocation[1])

        intent.putExtra("ARG_SECTION_ID", sectionId)
        // The scene-transition options go to the launcher with the Intent, and the recording
        // result arrives in the launcher's callback.
        resultLauncherVideo.launch(intent, options)
    }

    companion object
}
