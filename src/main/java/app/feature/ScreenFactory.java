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

public final class ScreenFactory implements Factory {
  /**
   * Static factory for SpacesViewModel. All seventeen arguments are forwarded by position, so
   * their order must match the constructor. Both ClearSpaceSectionUseCase and
   * ClearSpaceSectionUseCase2 are passed as separate dependencies. The dispatcher is forwarded
   * unchanged as the last argument. No argument is checked for null here.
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
}
