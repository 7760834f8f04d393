/*
 * Turns deeplinks and push notifications into screen navigation through AppNavigator. A route
 * arrives either as a Uri (openUri) or as a raw string (openRoute, handle). A raw string is
 * rewritten onto the calnonia scheme, and the untouched string is kept alongside it. Both paths
 * reach performDeeplinkNavigation, which reads the query parameters, may set the analytics user
 * id, and picks the first route name that matches the Uri host or path. Some routes first look up
 * a ralrivio asynchronously to decide which screens go on the back stack, and an unmatched raw
 * route falls back to remote settings, SSO autologin or a legacy route.
 */
package com.calnonia.navigation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.sso.GetAutologinUseCase
import com.calnonia.model.settings.Settings
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.settings.tickets.openTicketsAvailable
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.push_notifications.model.PushMessage
import com.calnonia.push_notifications.model.PushNotificationType
import app.tip.status.isWebUrl
import app.tip.status.orDefault
import app.tip.status.urlDecode
import io.intercom.android.sdk.Intercom
import java.util.Locale
import app.ralrivio.usecase.GetLocalRalrivioUseCase
import app.audio2.logVerbose
import analytics.usecase.SetUserIdUseCase
import app.domain.settings.GetRemoteSettingsUseCase
import app.stats.StatsTimeRange
import ticketpurchase.launchTicketPurchase
import app.common.resultkit.fold
import app.common.resultkit.BaseUseCase

/**
 * Holds the navigator, a Context and the use cases for ralrivio lookup, autologin, remote settings
 * and the analytics user id. Navigation started from a route uses the stored context, while
 * openHome, openAuthScreen and dispatchPushNotification use the context passed to them.
 */
class DeeplinkRouter(
    internal val navigator: AppNavigator,
    internal val context: Context,
    private val getLocalRalrivioByIdUseCase: GetLocalRalrivioUseCase,
    private val getAutologinUseCase: GetAutologinUseCase,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val identifyMixpanelAliasUseCase: SetUserIdUseCase,
) {

    /**
     * These accessors return the constructor values themselves, so callers outside the class share
     * the same navigator, context and autologin use case.
     */
    fun getContext(): Context = context

    fun getAutologinUseCase(): GetAutologinUseCase = getAutologinUseCase

    fun getNavigator(): AppNavigator = navigator

    /** The autologin use case under the name the banner card router reads it by. */
    internal val autologinUseCase: GetAutologinUseCase
        get() = getAutologinUseCase

    /**
     * Holds a log tag plus the keys of the intent extras this router puts on main screen intents.
     * Renaming a key changes the extra name the receiving screen gets.
     */
    companion object {
        private const val TAG_ROUTER_PUSH = "ROUTER_PUSH"
        private const val EXTVAL_ARG_TIPS_TAB_SECTION = "arg.tips.tab.section"
        private const val EXTVAL_ARG_EXPLORE_RANKING_TYPE = "arg.explore.ranking_type"
        private const val EXTVAL_ARG_PROMOTIONS_CODE = "arg.promotions.code"
        private const val EXTVAL_ARG_PREMIUM = "arg.premium"
        private const val EXTVAL_ARG_FOLLOW_TIPSTERS = "arg.follow.tipsters"
        private const val EXTVAL_ARG_FOLLOW_DEEPLINK_URL = "arg.follow.deeplink_url"
        private const val EXTVAL_ARG_HELP_CENTER = "arg.help_center"
        private const val EXTVAL_ARG_HELP_CENTER_ARTICLE_ID = "arg.help_center.article_id"
        private const val EXTVAL_ARG_HELP_CENTER_COLLECTIONS = "arg.help_center.collections"
        private const val EXTVAL_ARG_HELP_CENTER_MESSENGER = "arg.help_center.messenger"
        private const val EXTVAL_ARG_HELP_CENTER_MESSENGER_CHAT = "arg.help_center.messenger_chat"

        /**
         * Tests whether route starts with domain and the match stops at a boundary: the domain
         * ends with a slash, the route ends right there, or the next character is '/', '?' or '#'.
         * For domain "ab", the routes "ab", "ab/x" and "ab?q" match but "abc" does not. For domain
         * "ab/", any route beginning "ab/" matches. The test is case-sensitive and covers the
         * scheme too.
         */
        fun matchesSsoDomain(route: String, domain: String): Boolean {
            if (!route.startsWith(domain)) return false
            if (domain.endsWith("/")) return true
            // getOrNull yields null only when route is exactly the domain, and that case counts as
            // a match.
            val next = route.getOrNull(domain.length) ?: return true
            return next == '/' || next == '?' || next == '#'
        }
    }

    /**
     * A null Uri is replaced with Uri.EMPTY. Because fullRoute is null, an unmatched Uri never
     * reaches the remote settings fallback and instead opens home.
     */
    fun openUri(uri: Uri?) {
        performDeeplinkNavigation(uri ?: Uri.EMPTY, fullRoute = null)
    }

    /** A deeplink or web route as the Koin screens hand it over (banner urls): [openRoute]. */
    fun handle(deeplink: String) = openRoute(deeplink)

    fun openRoute(route: String) {
        val normalizedRoute = route
            .removePrefix("http://")
            .removePrefix("https://")
            .removePrefix("app-host.example/")
            .removePrefix("sampleapp://")
        val uri = if (normalizedRoute.startsWith("calnonia://")) {
            normalizedRoute
        } else {
            "calnonia://$normalizedRoute"
        }
        // fullRoute gets the original route, not the normalized one, so the SSO prefix test and
        // the legacy route see the scheme and host as given.
        performDeeplinkNavigation(Uri.parse(uri), fullRoute = route)
    }

    // Evaluates whether route path or host part of uri matches with passed route
    private fun matchesRoute(path: String?, host: String?, route: String): Boolean =
        path == "/$route" || (host != null && host == route)

    /**
     * Builds a task stack holding only the main screen on the tab the navigator resolves, and
     * hands it to the Intercom client for its push handling.
     */
    fun handleIntercomPush() {
        val pendingIntent = TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, navigator.resolveTab()))
        Intercom.client().handlePushMessage(pendingIntent)
    }

    /**
     * Reads every query parameter up front, even those the chosen branch ignores. Route names are
     * then tested in the order written, and the first match wins. fullRoute matters only when no
     * name matches.
     */
    private fun performDeeplinkNavigation(uri: Uri, fullRoute: String?) {
        logVerbose(TAG_ROUTER_PUSH, "performDeeplinkNavigation --> uri=$uri -- fullRoute=$fullRoute")

        val path = urlDecode(uri.encodedPath)
        val host = uri.host
        // This keeps every repeated ralrivio_id value, and "follow" uses the count. ralrivioId below
        // holds only the first value.
        val ralrivioIds = uri.getQueryParameters("ralrivio_id") ?: emptyList()
        // getQueryParameter returns the first decoded value, or null when the key is absent. A key
        // present with no value gives an empty string, which most branches pass on unchanged.
        val ralrivioId = uri.getQueryParameter("ralrivio_id")
        val ralrivioName = uri.getQueryParameter("ralrivio_name")
        // filter, year and month are read only by the ralrivio_stats branch.
        val filter = uri.getQueryParameter("filter")
        val year = uri.getQueryParameter("year")
        val month = uri.getQueryParameter("month")
        // tip_id is used by detail_channel and tip_purchase_page.
        val tipId = uri.getQueryParameter("tip_id")
        val chatMessageId = uri.getQueryParameter("chat_message_id")
        val sport = uri.getQueryParameter("sport")
        val rankingType = uri.getQueryParameter("ranking_type")
        // In the chat room routes, chat_room_id takes precedence over ralrivio_id.
        val chatRoomId = uri.getQueryParameter("chat_room_id")
        val code = uri.getQueryParameter("code")
        val section = uri.getQueryParameter("section")
        // Holds every "id" value in order. help_center_article uses only the first, while
        // help_center_collection passes them all.
        val articleIds = uri.getQueryParameters("id") ?: emptyList()
        val message = uri.getQueryParameter("message")
        // The former_* values and section are forwarded only by the ralrivio_user branch.
        val formerRalrivioId = uri.getQueryParameter("former_ralrivio_id")
        val formerRalrivioName = uri.getQueryParameter("former_ralrivio_name")
        val mixpanelDeviceId = uri.getQueryParameter("mp_device_id")
        val sectionId = uri.getQueryParameter("section_id")
        // source and source_detail are used only by follow and follow_shared, where a missing
        // value becomes an empty string.
        val followSource = uri.getQueryParameter("source")
        val followSourceDetail = uri.getQueryParameter("source_detail")

        // Runs before route matching for any route carrying a non-empty mp_device_id. The
        // analytics user id is therefore set even when the route ends up on home.
        mixpanelDeviceId?.takeIf { it.isNotEmpty() }?.let {
            identifyMixpanelAliasUseCase(params = SetUserIdUseCase.UserIdParams(userId = it))
        }

        when {
            // Opens the same target with the same source label as coupon_page.
            matchesRoute(path, host, "coinstore") -> {
                navigator.openTicketsAvailable(
                    context = context,
                    from = "deeplink_coupon_page",
                )
            }

            // A missing section is sent as an empty string rather than left off the intent.
            matchesRoute(path, host, "tips") -> {
                navigator.openMain(
                    context = context,
                    initialTab = MainTab.TIPS,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_TIPS_TAB_SECTION, section.orEmpty())
                    }
                )
            }

            matchesRoute(path, host, "channels") -> {
                navigator.openMain(context, MainTab.TIPSTERS)
            }

            // When ranking_type is missing, the extra is still put, with a null value.
            matchesRoute(path, host, "explore") -> {
                navigator.openMain(
                    context = context,
                    initialTab = MainTab.EXPLORE,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_EXPLORE_RANKING_TYPE, rankingType)
                    }
                )
            }

            // bookies sends the code parameter, while rewards and premios send sport under the
            // same promotions key.
            matchesRoute(path, host, "bookies") -> {
                navigator.openMain(
                    context = context,
                    initialTab = MainTab.PROMOTIONS,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_PROMOTIONS_CODE, code)
                    })
            }

            matchesRoute(path, host, "rewards") -> {
                navigator.openMain(
                    context = context,
                    initialTab = MainTab.PROMOTIONS,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_PROMOTIONS_CODE, sport)
                    }
                )
            }

            // Handled exactly like rewards.
            matchesRoute(path, host, "premios") -> {
                navigator.openMain(
                    context = context,
                    initialTab = MainTab.PROMOTIONS,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_PROMOTIONS_CODE, sport)
                    }
                )
            }

            matchesRoute(path, host, "settings") -> {
                navigator.openSettings(context, fromMain = true)
            }

            // Opens the account screen with settings shown.
            matchesRoute(path, host, "userprofile") -> {
                navigator.openAccount(context, fromMain = true, showSettings = true)
            }

            // Opens the ralrivio space with its optional section and the chat tab, with no lookup.
            // A missing id is passed as null.
            matchesRoute(path, host, "channel") -> {
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = ralrivioId,
                    sectionId = sectionId,
                    includeChatTab = true,
                    navigateToHome = true,
                )
            }

            // Opens the ralrivio detail screen directly, without looking up whether the user is
            // subscribed.
            matchesRoute(path, host, "ralrivio") -> {
                navigator.openSylaRia(
                    context = context,
                    ralrivioId = ralrivioId,
                    fromMain = true,
                    from = "deeplink/ralrivio"
                )
            }

            // Same as the ralrivio route, except that the detail intent also gets the premium flag
            // set to true.
            matchesRoute(path, host, "premium_page") -> {
                navigator.openSylaRia(
                    context = context,
                    ralrivioId = ralrivioId,
                    fromMain = true,
                    from = "deeplink/premium_page",
                    onIntent = { intent -> intent.putExtra(EXTVAL_ARG_PREMIUM, true) }
                )
            }

            matchesRoute(path, host, "follow") -> {
                // Two or more ralrivio_id values open the tipsters tab with the whole list and the
                // original link. A single id opens that ralrivio's subscribe screen.
                if (ralrivioIds.size > 1) {
                    // ralrivioIds is copied into an ArrayList because putStringArrayListExtra
                    // takes that type. uri.toString() is the normalized calnonia form, not the
                    // original route string.
                    navigator.openMain(
                        context = context,
                        initialTab = MainTab.TIPSTERS,
                        configure = { intent ->
                            intent.putStringArrayListExtra(
                                EXTVAL_ARG_FOLLOW_TIPSTERS,
                                ArrayList(ralrivioIds)
                            )
                            intent.putExtra(
                                EXTVAL_ARG_FOLLOW_DEEPLINK_URL,
                                uri.toString()
                            )
                        }
                    )
                } else {
                    // With no ralrivio_id, or an empty one, "follow" opens nothing at all. It does
                    // not fall back to home.
                    if (ralrivioId.isNullOrEmpty().not())
                        // Only one id can reach this branch, so ralrivioId equals the single entry
                        // of ralrivioIds.
                        navigator.navigateToBrariVexWithIntent(
                            context = context,
                            ralrivioId = ralrivioId,
                            openSubscribeScreen = true,
                            subscriptionSource = followSource.orEmpty(),
                            subscriptionSourceDetail = followSourceDetail.orEmpty(),
                            subscriptionDeeplinkUrl = uri.toString(),
                            navigateToHome = true,
                            mainTab = MainTab.TIPSTERS
                        )
                }
            }

            // Unlike follow, there is no empty check, so a missing ralrivio_id is passed as null.
            // No deeplink url is sent either.
            matchesRoute(path, host, "follow_shared") -> {
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = ralrivioId,
                    openSharedSubscribeScreen = true,
                    subscriptionSource = followSource.orEmpty(),
                    subscriptionSourceDetail = followSourceDetail.orEmpty(),
                    navigateToHome = true,
                    mainTab = MainTab.TIPSTERS
                )
            }

            matchesRoute(path, host, "ralrivio_user") -> {
                // Logs under the "ROUTER" tag rather than TAG_ROUTER_PUSH.
                logVerbose("ROUTER", "RALRIVIO_USER --> $ralrivioName --> formerRalrivioId:$formerRalrivioId, formerRalrivioName=$formerRalrivioName")
                // The name has every "@" removed and is lowercased with the default locale, so
                // "@AbC" becomes "abc". section is forwarded as formerSectionId, and clearTask is
                // true.
                navigator.navigateToBrariVex(
                    context = context,
                    ralrivioName = ralrivioName?.replace("@", "")?.lowercase(Locale.getDefault()),
                    formerRalrivioId = formerRalrivioId,
                    formerRalrivioName = formerRalrivioName,
                    formerSectionId = section,
                    clearTask = true,
                    tab = MainTab.TIPSTERS
                )
            }

            matchesRoute(path, host, "ralrivio_stats") -> {
                // A missing or non-numeric year or month becomes 0. Example: with year absent and
                // month "3", yearInt is 0 and monthInt is 3. Both go to StatsTimeRange.fromKey
                // with the raw filter, which may be null, and are passed on as tabPosition and
                // tabSize.
                val yearInt = year?.toIntOrNull() ?: 0
                val monthInt = month?.toIntOrNull() ?: 0
                val filterRange = StatsTimeRange.fromKey(filter, monthInt, yearInt)
                navigator.openSylaRia(
                    context = context,
                    ralrivioId = ralrivioId,
                    fromMain = true,
                    from = "deeplink/ralrivio_stats",
                    filterStatsTimeType = filterRange,
                    tabPosition = yearInt,
                    tabSize = monthInt,
                )
            }

            // Navigation waits for the async ralrivio lookup. An unsubscribed ralrivio gets the
            // detail screen added to the back stack. A null result, from no id or a failed lookup,
            // adds nothing.
            matchesRoute(path, host, "tip_channel") -> {
                lookupRalrivio(ralrivioId) { ralrivio ->
                    val extraIntents = if (ralrivio != null && !ralrivio.subscribed)
                        // The detail intent uses the id returned by the lookup, not the raw query
                        // value.
                        listOf(SylaRiaActivity.createIntent(context, ralrivio.id, from = "deeplink/tip_channel"))
                    else emptyList()
                    // The tab is always EXPLORE here, whatever the lookup returned, and the raw
                    // ralrivioId is passed as the space id.
                    navigator.navigateToBrariVexWithIntent(
                        context = context,
                        ralrivioId = ralrivioId,
                        includeChatTab = true,
                        navigateToHome = true,
                        mainTab = MainTab.EXPLORE,
                        chatMessageId = chatMessageId,
                        customIntentList = { extraIntents }
                    )
                }
            }

            // Both the lookup result and the raw ids go to openDetailChannel. buildDetailIntents
            // then decides the back stack from the subscription state.
            matchesRoute(path, host, "detail_channel") -> {
                // The lambda is called at once, so this is the same as calling lookupRalrivio
                // directly.
                val openTip = {
                    lookupRalrivio(ralrivioId) { ralrivio -> openDetailChannel(chatMessageId, ralrivioId, tipId, ralrivio) }
                }
                openTip()
            }

            // The space intent is built before purchase starts and handed over through
            // pendingAction. A missing ralrivio_id gives an empty space id, and a missing tip_id
            // gives an empty tipId.
            matchesRoute(path, host, "tip_purchase_page") -> {
                val spaceIntents = buildBrariVexIntents(ralrivioId)
                navigator.launchTicketPurchase(
                    context = context,
                    tipId = tipId ?: "",
                    from = "deeplink",
                    newTask = true,
                    pendingAction = { spaceIntents },
                )
            }

            // Opens the system app details screen for this app's own package. No query parameter
            // is used.
            matchesRoute(path, host, "push_notifications") -> {
                val intent = Intent().apply {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                }
                ContextCompat.startActivity(context, intent, null)
            }

            matchesRoute(path, host, "notification_center") -> {
                navigator.openNotificationCenter(context, "deeplink", true)
            }

            // Works like tip_channel, but the tab depends on the lookup. An unsubscribed ralrivio
            // opens on EXPLORE. A subscribed one, a missing id or a failed lookup opens on
            // TIPSTERS.
            matchesRoute(path, host, "notifications_channel") -> {
                lookupRalrivio(ralrivioId) { ralrivio ->
                    val extraIntents = if (ralrivio != null && !ralrivio.subscribed)
                        listOf(SylaRiaActivity.createIntent(context, ralrivio.id, from = "deeplink/notifications_channel"))
                    else emptyList()
                    navigator.navigateToBrariVexWithIntent(
                        context = context,
                        ralrivioId = ralrivioId,
                        fromNotificationsChannel = true,
                        includeChatTab = true,
                        navigateToHome = true,
                        mainTab = if (ralrivio != null && !ralrivio.subscribed) MainTab.EXPLORE else MainTab.TIPSTERS,
                        customIntentList = { extraIntents }
                    )
                }
            }

            // The room id comes from chat_room_id, with ralrivioId (or an empty string) passed to
            // orDefault as the fallback.
            matchesRoute(path, host, "chat_room") -> {
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = chatRoomId.orDefault(ralrivioId ?: ""),
                    isChatRoom = true,
                    includeChatTab = true,
                    navigateToHome = true,
                    mainTab = MainTab.TIPSTERS,
                )
            }

            // Identical to chat_room.
            matchesRoute(path, host, "join") -> {
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = chatRoomId.orDefault(ralrivioId ?: ""),
                    isChatRoom = true,
                    includeChatTab = true,
                    navigateToHome = true,
                    mainTab = MainTab.TIPSTERS,
                )
            }

            // Identical to chat_room.
            matchesRoute(path, host, "quick_join") -> {
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = chatRoomId.orDefault(ralrivioId ?: ""),
                    isChatRoom = true,
                    includeChatTab = true,
                    navigateToHome = true,
                    mainTab = MainTab.TIPSTERS,
                )
            }

            matchesRoute(path, host, "odds_format") -> {
                navigator.openSettings(context, true, true)
            }

            // Opens the same target with the same source label as coinstore.
            matchesRoute(path, host, "coupon_page") -> {
                navigator.openTicketsAvailable(
                    context = context,
                    from = "deeplink_coupon_page",
                )
            }

            // Every help center and messenger route opens main without an initialTab and marks its
            // target only through extras.
            matchesRoute(path, host, "help_center") -> {
                navigator.openMain(
                    context = context,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_HELP_CENTER, true)
                    }
                )
            }

            // Sends the first id, or an empty string when the link carries no id.
            matchesRoute(path, host, "help_center_article") -> {
                navigator.openMain(
                    context = context,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_HELP_CENTER_ARTICLE_ID, articleIds.getOrNull(0).orEmpty())
                    }
                )
            }

            // Sends all ids, which may be an empty list.
            matchesRoute(path, host, "help_center_collection") -> {
                navigator.openMain(
                    context = context,
                    configure = { intent ->
                        intent.putStringArrayListExtra(EXTVAL_ARG_HELP_CENTER_COLLECTIONS, ArrayList(articleIds))
                    }
                )
            }

            matchesRoute(path, host, "messenger") -> {
                navigator.openMain(
                    context = context,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_HELP_CENTER_MESSENGER, true)
                    }
                )
            }

            // Sets the messenger flag as the messenger route does, and adds message, which may be
            // null.
            matchesRoute(path, host, "messenger_chat") -> {
                navigator.openMain(
                    context = context,
                    configure = { intent ->
                        intent.putExtra(EXTVAL_ARG_HELP_CENTER_MESSENGER, true)
                        intent.putExtra(EXTVAL_ARG_HELP_CENTER_MESSENGER_CHAT, message)
                    }
                )
            }

            // Reached only for openRoute or handle input whose name matched nothing. An empty
            // string route, like openUri input, falls through to home.
            !fullRoute.isNullOrEmpty() -> {
                // The outcome waits for the asynchronous settings call. An error goes to
                // openWebOrHome, and a value goes to checkSsoDomain.
                getRemoteSettingsUseCase { result ->
                    result.fold(
                        onError = {
                            openWebOrHome(fullRoute)
                        },
                        onValue = { settings ->
                            checkSsoDomain(settings, fullRoute)
                        }
                    )
                }
            }

            else -> {
                // Reached by openUri with an unmatched Uri and by an empty route string.
                navigator.openMain(context)
            }
        }
    }

    // --- Deeplink route helpers ---

    private fun buildBrariVexIntents(ralrivioId: String?): List<Intent> = listOf(
        BrariVexActivity.createSpaceIntent(
            context = context,
            spaceId = ralrivioId ?: "",
            follow = false,
            toChat = true,
        ),
    )

    /**
     * An unsubscribed ralrivio gets the detail screen before the space screen. Otherwise only the
     * space screen is used, falling back to the raw ralrivioId when the lookup found nothing.
     */
    private fun buildDetailIntents(ralrivio: RankedRalrivio?, chatMessageId: String?, ralrivioId: String?): List<Intent> {
        // The detail screen comes first in the list, followed by the space intent for the
        // looked-up id with the chat message id.
        if (ralrivio != null && !ralrivio.subscribed)
            return listOf(
                SylaRiaActivity.createIntent(context, ralrivio.id, from = "deeplink/detail_channel"),
                BrariVexActivity.createSpaceIntent(
                    context = context,
                    spaceId = ralrivio.id,
                    follow = false,
                    toChat = true,
                    messageId = chatMessageId,
                ),
            )
        // Used for a subscribed ralrivio or a null lookup. The space id is the looked-up id, else
        // the raw ralrivioId, else an empty string.
        return listOf(
            BrariVexActivity.createSpaceIntent(
                context = context,
                spaceId = ralrivio?.id ?: ralrivioId.orEmpty(),
                follow = false,
                toChat = true,
                messageId = chatMessageId,
            )
        )
    }

    /**
     * Opens the tip screen with the paywall shown on the TIPSTERS tab, and builds the back stack
     * from buildDetailIntents. tipId may be null.
     */
    private fun openDetailChannel(chatMessageId: String?, ralrivioId: String?, tipId: String?, ralrivio: RankedRalrivio?) {
        val extraIntents = buildDetailIntents(ralrivio, chatMessageId, ralrivioId)
        navigator.openLorbeTiaWithBackStack(
            context = context,
            tipId = tipId,
            ralrivioId = ralrivioId,
            showPaywall = true,
            shareOriginOrDeepLink = "deeplink_detail_channel",
            tab = MainTab.TIPSTERS,
        ) { extraIntents }
    }

    /**
     * A null or empty id calls onResult(null) at once, without the use case. Otherwise the
     * callback runs when the use case delivers its result. Errors also become null, so callers
     * treat a missing id and a failed lookup the same way.
     */
    private fun lookupRalrivio(ralrivioId: String?, onResult: (RankedRalrivio?) -> Unit) {
        if (ralrivioId.isNullOrEmpty()) {
            onResult(null)
            return
        }
        getLocalRalrivioByIdUseCase(params = ralrivioId) { result ->
            result.fold(
                onError = { onResult(null) },
                onValue = { ralrivio -> onResult(ralrivio) }
            )
        }
    }

    // --- Result handlers ---

    private fun checkSsoDomain(settings: Settings?, fullRoute: String) {
        // Null settings and a null domain list both count as no SSO domains.
        val ssoDomains = settings?.ssoDomains ?: emptyList()
        if (ssoDomains.isNotEmpty()) {
            // Matching is a prefix test on the untouched original route, scheme included, that must
            // end where the domain part of the link ends.
            val inListUrl = ssoDomains.firstOrNull { matchesSsoDomain(fullRoute, it) }
            // Only whether some domain matches matters here. The matched value is not used
            // further.
            if (inListUrl != null) {
                // Autologin receives the original route. On failure the original route opens in a
                // warmed-up custom tab, and on success the returned url opens instead.
                getAutologinUseCase.invoke(params = fullRoute) { result ->
                    result.fold(
                        onError = { navigator.openCustomTabWithWarmup(context, fullRoute) },
                        onValue = { autologinUrl -> navigator.openCustomTabWithWarmup(context, autologinUrl) },
                    )
                }
                // Returning here keeps the legacy route call below from also running.
                return
            }
        }
        // With no SSO domains or no match, the full original route opens as a legacy route,
        // whether or not it is a web url.
        navigator.openLegacyRoute(context, fullRoute)
    }

    /**
     * Used only when loading remote settings fails. Routes accepted by isWebUrl open as a legacy
     * route, and every other route opens home.
     */
    private fun openWebOrHome(fullRoute: String?) {
        val link = fullRoute
        if (!link.isNullOrEmpty() && link.isWebUrl ) {
            navigator.openLegacyRoute(context, link)
            return
        }
        navigator.openMain(context)
    }

    /**
     * Uses the passed context, not the stored one.
     */
    fun openHome(context: Context) {
        navigator.openMain(context)
    }

    /**
     * Uses the passed context and opens onboarding.
     */
    fun openAuthScreen(context: Context) {
        navigator.openOnboarding(context)
    }

    /**
     * Reads only pushType, ralrivioId, sectionId and chatRoomId from the message. user matters
     * only for the types that fall through to home or onboarding.
     */
    fun dispatchPushNotification(context: Context, pushMessage: PushMessage, user: User?) {
        logVerbose(TAG_ROUTER_PUSH, "dispatchPushNotification --> $pushMessage")

        // Chat content pushes open the ralrivio's space on the chat tab. Chat room activation opens
        // the room. Every other type goes to home or onboarding.
        when (pushMessage.pushType) {
            PushNotificationType.CHAT_NEW_TEXT,
            PushNotificationType.CHAT_NEW_AUDIO,
            PushNotificationType.CHAT_NEW_IMAGE,
            PushNotificationType.CHAT_NEW_TIP,
            PushNotificationType.CHAT_NEW_TIP_FINISHED,
            PushNotificationType.CHANNEL_LIVE_RECOMMENDATION,
            PushNotificationType.CHAT_NEW_POLL,
            PushNotificationType.CHAT_NEW_VIDEO,
                -> {
                // There is no lookup here, and a null ralrivioId is passed as is.
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = pushMessage.ralrivioId,
                    sectionId = pushMessage.sectionId,
                    includeChatTab = true,
                    navigateToHome = true,
                )
            }

            PushNotificationType.CHAT_ROOM_ACTIVATED -> {
                // The room id falls back as in the chat_room route, and sectionId is sent as well.
                navigator.navigateToBrariVexWithIntent(
                    context = context,
                    ralrivioId = pushMessage.chatRoomId.orDefault(pushMessage.ralrivioId ?: ""),
                    sectionId = pushMessage.sectionId,
                    isChatRoom = true,
                    includeChatTab = true,
                    navigateToHome = true,
                    mainTab = MainTab.TIPSTERS,
                )
            }

            else -> {
                showHomeOrAuth(context, user)
            }
        }
    }

    /**
     * A null user opens onboarding, and any other user opens main.
     */
    private fun showHomeOrAuth(context: Context, user: User?) {
        if (user != null)
            navigator.openMain(context)
        else
            navigator.openOnboarding(context)
    }
}
