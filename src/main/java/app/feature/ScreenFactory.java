/*
 * Dagger factory that builds a SpacesViewModel from seventeen dependencies: space fetchers, use
 * cases for spaces, content cards, unread counts, the logged user, section clearing and event
 * tracking, plus a coroutine dispatcher. The constructor stores one Provider per dependency. get
 * pulls a value from each provider and passes them to the static create method, which calls the
 * view model constructor. The provider fields, constructor parameters, create parameters and view
 * model arguments all follow the same order, so adding or removing a dependency means changing all
 * four places together.
 */
package app.feature;

import analytics2.TrackHelpCenterViewUseCase;
import app.banner.contentcards.GetContentCardsUseCase;
import app.banner.contentcards.PremiumContentCardsUseCase;
import app.di3.LoadLoggedUserUseCase;
import app.domain.spaces.ClearSpaceSectionUseCase;
import app.domain.spaces.ClearSpaceSectionUseCase2;
import app.domain.spaces.SpacesListUseCase;
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase;
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase;
import app.notification.usecase.GetUnreadCountUseCase;
import app.signals.ProcessSpacesFlowSource;
import app.spaces.usecase.GetAllStreamedSpacesUseCase;
import app.sync.CheckUserCreatedAfterUseCase;
import analytics.usecase.TrackBIEventUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import spaces.data.SpaceFetcher;
import spaces.data.SpaceListFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory {
  /**
   * Construction without providers. Every parameter has a distinct type, so passing them in the
   * wrong order fails to compile instead of wiring the wrong dependency into the view model.
   */
  public static SpacesViewModel create(
      SpaceListFetcher spaceListFetcher,
      SpacesListUseCase spacesListUseCase,
      GetAllStreamedSpacesUseCase getAllStreamedSpacesUseCase,
      ProcessSpacesFlowSource processSpacesFlowSource,
      SpaceFetcher spaceFetcher,
      PremiumContentCardsUseCase premiumContentCardsUseCase,
      GetContentCardsUseCase getContentCardsUseCase,
      UnSubscribeRalrivioSpaceUseCase unSubscribeRalrivioSpaceUseCase,
      UpdateSpacesNotificationSettingsUseCase updateSpacesNotificationSettingsUseCase,
      GetUnreadCountUseCase getUnreadCountUseCase,
      LoadLoggedUserUseCase loadLoggedUserUseCase,
      CheckUserCreatedAfterUseCase checkUserCreatedAfterUseCase,
      ClearSpaceSectionUseCase clearSpaceSectionUseCase,
      ClearSpaceSectionUseCase2 clearSpaceSectionUseCase2,
      TrackHelpCenterViewUseCase trackHelpCenterViewUseCase,
      TrackBIEventUseCase trackBIEventUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new SpacesViewModel(
      spaceListFetcher,
      spacesListUseCase,
      getAllStreamedSpacesUseCase,
      processSpacesFlowSource,
      spaceFetcher,
      premiumContentCardsUseCase,
      getContentCardsUseCase,
      unSubscribeRalrivioSpaceUseCase,
      updateSpacesNotificationSettingsUseCase,
      getUnreadCountUseCase,
      loadLoggedUserUseCase,
      checkUserCreatedAfterUseCase,
      clearSpaceSectionUseCase,
      clearSpaceSectionUseCase2,
      trackHelpCenterViewUseCase,
      trackBIEventUseCase,
      coroutineDispatcher
    );
  }

  /**
   * One provider per view model dependency, kept so that each get call asks for values again
   * instead of reusing ones captured at construction.
   */
  private final Provider<SpaceListFetcher> spaceListFetcherProvider;
  private final Provider<SpacesListUseCase> spacesListUseCaseProvider;
  private final Provider<GetAllStreamedSpacesUseCase> getAllStreamedSpacesUseCaseProvider;
  private final Provider<ProcessSpacesFlowSource> processSpacesFlowSourceProvider;
  private final Provider<SpaceFetcher> spaceFetcherProvider;
  private final Provider<PremiumContentCardsUseCase> premiumContentCardsUseCaseProvider;
  private final Provider<GetContentCardsUseCase> getContentCardsUseCaseProvider;
  private final Provider<UnSubscribeRalrivioSpaceUseCase> unSubscribeRalrivioSpaceUseCaseProvider;
  private final Provider<UpdateSpacesNotificationSettingsUseCase> updateSpacesNotificationSettingsUseCaseProvider;
  private final Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
  private final Provider<LoadLoggedUserUseCase> loadLoggedUserUseCaseProvider;
  private final Provider<CheckUserCreatedAfterUseCase> checkUserCreatedAfterUseCaseProvider;
  private final Provider<ClearSpaceSectionUseCase> clearSpaceSectionUseCaseProvider;
  /**
   * Provider for the second section-clearing type; create passes its value right after the first
   * section-clearing use case.
   */
  private final Provider<ClearSpaceSectionUseCase2> clearSpaceSectionUseCase2Provider;
  private final Provider<TrackHelpCenterViewUseCase> trackHelpCenterViewUseCaseProvider;
  private final Provider<TrackBIEventUseCase> trackBIEventUseCaseProvider;
  /**
   * The dispatcher reaches the view model as its last constructor argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ScreenFactory(Provider<SpaceListFetcher> spaceListFetcherProvider,
      Provider<SpacesListUseCase> spacesListUseCaseProvider,
      Provider<GetAllStreamedSpacesUseCase> getAllStreamedSpacesUseCaseProvider,
      Provider<ProcessSpacesFlowSource> processSpacesFlowSourceProvider,
      Provider<SpaceFetcher> spaceFetcherProvider,
      Provider<PremiumContentCardsUseCase> premiumContentCardsUseCaseProvider,
      Provider<GetContentCardsUseCase> getContentCardsUseCaseProvider,
      Provider<UnSubscribeRalrivioSpaceUseCase> unSubscribeRalrivioSpaceUseCaseProvider,
      Provider<UpdateSpacesNotificationSettingsUseCase> updateSpacesNotificationSettingsUseCaseProvider,
      Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider,
      Provider<LoadLoggedUserUseCase> loadLoggedUserUseCaseProvider,
      Provider<CheckUserCreatedAfterUseCase> checkUserCreatedAfterUseCaseProvider,
      Provider<ClearSpaceSectionUseCase> clearSpaceSectionUseCaseProvider,
      Provider<ClearSpaceSectionUseCase2> clearSpaceSectionUseCase2Provider,
      Provider<TrackHelpCenterViewUseCase> trackHelpCenterViewUseCaseProvider,
      Provider<TrackBIEventUseCase> trackBIEventUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // The constructor only stores the providers; no provider is asked for a value until get runs.
    this.spaceListFetcherProvider = spaceListFetcherProvider;
    this.spacesListUseCaseProvider = spacesListUseCaseProvider;
    this.getAllStreamedSpacesUseCaseProvider = getAllStreamedSpacesUseCaseProvider;
    this.processSpacesFlowSourceProvider = processSpacesFlowSourceProvider;
    this.spaceFetcherProvider = spaceFetcherProvider;
    this.premiumContentCardsUseCaseProvider = premiumContentCardsUseCaseProvider;
    this.getContentCardsUseCaseProvider = getContentCardsUseCaseProvider;
    this.unSubscribeRalrivioSpaceUseCaseProvider = unSubscribeRalrivioSpaceUseCaseProvider;
    this.updateSpacesNotificationSettingsUseCaseProvider = updateSpacesNotificationSettingsUseCaseProvider;
    this.getUnreadCountUseCaseProvider = getUnreadCountUseCaseProvider;
    this.loadLoggedUserUseCaseProvider = loadLoggedUserUseCaseProvider;
    this.checkUserCreatedAfterUseCaseProvider = checkUserCreatedAfterUseCaseProvider;
    this.clearSpaceSectionUseCaseProvider = clearSpaceSectionUseCaseProvider;
    this.clearSpaceSectionUseCase2Provider = clearSpaceSectionUseCase2Provider;
    this.trackHelpCenterViewUseCaseProvider = trackHelpCenterViewUseCaseProvider;
    this.trackBIEventUseCaseProvider = trackBIEventUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SpacesViewModel get() {
    // Providers are read in parameter order, and each call builds a new view model; whether its
    // dependencies are new as well depends on the provider scopes.
    return create(spaceListFetcherProvider.get(),
      spacesListUseCaseProvider.get(),
      getAllStreamedSpacesUseCaseProvider.get(),
      processSpacesFlowSourceProvider.get(),
      spaceFetcherProvider.get(),
      premiumContentCardsUseCaseProvider.get(),
      getContentCardsUseCaseProvider.get(),
      unSubscribeRalrivioSpaceUseCaseProvider.get(),
      updateSpacesNotificationSettingsUseCaseProvider.get(),
      getUnreadCountUseCaseProvider.get(),
      loadLoggedUserUseCaseProvider.get(),
      checkUserCreatedAfterUseCaseProvider.get(),
      clearSpaceSectionUseCaseProvider.get(),
      clearSpaceSectionUseCase2Provider.get(),
      trackHelpCenterViewUseCaseProvider.get(),
      trackBIEventUseCaseProvider.get(),
      coroutineDispatcherProvider.get());
  }
}
