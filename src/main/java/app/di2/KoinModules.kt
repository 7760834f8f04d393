/*
 * Builds a Koin module whose definitions mostly fetch their instance from a KoinSource rather than
 * constructing it, so screens resolved through Koin receive the objects that source hands out. The
 * single entries call the source on first request and then Koin caches the result; viewModel
 * entries ask the source again for each new ViewModel owner; factory entries run on every
 * injection. Billing, BillingHelper and Navigator are built here with Koin's own get(), so their
 * arguments must match another definition in this module. Koin resolves lazily, so the order of
 * declarations does not matter.
 */
package app.di2

import app.audio2.AudioPlayer
import app.billing.BillingManager
import app.di3.LoginUseCase
import app.message.MessageRepository
import app.snackbar.SnackbarView
import app.tips.list.TipsPresenter
import billing.BillingHelper
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.navigation.Navigator
import com.calnonia.presentation.channels.ChannelsPresenter
import com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter
import com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter
import com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter
import com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter
import com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter
import com.calnonia.presentation.settings.coins.purchase.CoinPacksPresenter
import com.calnonia.presentation.settings.coins.wallet_transactions.WalletTransactionsPresenter
import com.calnonia.presentation.settings.promote.PromoteLinkPresenter
import com.calnonia.presentation.sport_filter.SportFilterPresenter
import com.calnonia.presentation.tips.unblock.UnblockTipPresenter
import com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter
import com.calnonia.presentation.tipsters.list.TipstersListPresenter
import com.calnonia.presentation.walkthrough.TipstersPresenter
import errors.ErrorManager
import lj.Billing
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import shared.app.base.coroutines.CoroutineLauncher
import shared.app.data.session.UserIdProvider

/**
 * The Koin module of the screens that resolve their presenters and services through Koin. Each
 * definition is built by the injection component, so those screens share the singletons that the
 * Hilt screens get.
 */
fun koinModule(source: KoinSource) = module {
    // Wrapping source.get in single means the source is queried once per Koin context for each of
    // these types, and every later request gets that cached instance.
    single { source.get<AppNavigator>() }
    single { source.get<ErrorManager>() }
    single { source.get<DeeplinkRouter>() }
    single { source.get<SnackbarView>() }
    single { source.get<AudioPlayer>() }
    single { source.get<BillingManager>() }
    // get() here resolves from this Koin module, not from source, using the constructor's
    // parameter type; with no matching definition, resolution fails when Billing is first
    // requested.
    single { Billing(get()) }
    single { BillingHelper(get()) }
    // Each viewModel lambda runs once per ViewModelStore owner, and the result is kept for that
    // owner's lifetime.
    viewModel { source.get<ChannelsPresenter>() }
    viewModel { source.get<ChatNotificationsForRalrivioPresenter>() }
    viewModel { source.get<ChatNotificationsPresenter>() }
    viewModel { source.get<ChatRoomProfileUserPresenter>() }
    viewModel { source.get<CoinPacksPresenter>() }
    viewModel { source.get<PremiumPurchasePresenter>() }
    viewModel { source.get<PromoteLinkPresenter>() }
    viewModel { source.get<SportFilterPresenter>() }
    viewModel { source.get<TipsPresenter>() }
    viewModel { source.get<UnblockTipPresenter>() }
    viewModel { source.get<WalletTransactionsPresenter>() }
    single { Navigator(get()) }
    // NotificationsMessagesJobIntentService: a launcher of its own per service (it cancels it on destroy)
    factory { CoroutineLauncher() }
    factory { UserIdProvider() }
    single { source.get<LoginUseCase>() }
    single { source.get<MessageRepository>() }
    // Each source.get() infers its type from the matching TipstersPresenter constructor parameter,
    // and factory builds a new presenter on every injection.
    factory { TipstersPresenter(source.get(), source.get(), source.get()) }
    // the legacy chat rooms list and tipsters ranking
    viewModel { source.get<ChatRoomsListPresenter>() }
    viewModel { source.get<TipstersRankingContainerPresenter>() }
    factory { TipstersListPresenter(source.get(), source.get(), source.get(), source.get(), source.get()) }
}

/**
 * reified T supplies the runtime class to koinGet, and the cast to T throws ClassCastException if
 * the returned object is not a T.
 */
private inline fun <reified T : Any> KoinSource.get(): T = koinGet(T::class.java) as T
