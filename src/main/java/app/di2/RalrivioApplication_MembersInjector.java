package app.di2;

import analytics.usecase.TrackErrorUseCase;
import analytics.usecase.TrackEventUseCase;

import app.banner.contentcards.InAppBannerUseCase;

import app.billing.BillingManager;

import app.di3.GenerateSessionIdUseCase;
import app.di3.LoadLoggedUserUseCase;

import app.info.AppInfo;

import app.realtime.usecase.ConnectRealTimeUseCase;
import app.realtime.usecase.DisconnectRealTimeUseCase;
import analytics.usecase.SyncBiEventsUseCase;
import analytics.usecase.TrackBIEventUseCase;

import kotlinx.coroutines.CoroutineScope;

import app.sync.SaveAccessTokenUseCase;
import app.sync.SetAttributionUseCase;

import com.calnonia.app.AppLifecycleTracker;
import com.calnonia.app.RalrivioApplication;
import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;

/**
 * Static setters that write straight into the fields of RalrivioApplication. That class is in
 * another package, so every target field must be public; making one private or package-private
 * breaks compilation here. No argument is checked, so a null is stored as it is. Each setter
 * touches exactly one field and does not depend on the others, so the order of calls between
 * setters does not matter. All of them must run before RalrivioApplication first reads those
 * fields. RalrivioBaseApplication.onCreate() ensures this by injecting before super.onCreate().
 * Some method names do not match the type they store. For example, injectStartupUseCase stores a
 * TrackBIEventUseCase, so rely on the parameter type.
 */
public final class RalrivioApplication_MembersInjector
    {
  public static void injectApplicationScope(RalrivioApplication instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectCoinsStoreClient(RalrivioApplication instance,
      BillingManager coinsStoreClient) {
    instance.coinsStoreClient = coinsStoreClient;
  }

  public static void injectGenerateSessionIdUseCase(RalrivioApplication instance,
      GenerateSessionIdUseCase generateSessionIdUseCase) {
    instance.generateSessionIdUseCase = generateSessionIdUseCase;
  }

  public static void injectGetLoggedUserUseCase(RalrivioApplication instance,
      LoadLoggedUserUseCase getLoggedUserUseCase) {
    instance.getLoggedUserUseCase = getLoggedUserUseCase;
  }

  public static void injectTrackErrorUseCase(RalrivioApplication instance,
      TrackErrorUseCase trackErrorUseCase) {
    instance.trackErrorUseCase = trackErrorUseCase;
  }

  public static void injectGetInAppBannerUseCase(RalrivioApplication instance,
      InAppBannerUseCase getInAppBannerUseCase) {
    instance.getInAppBannerUseCase = getInAppBannerUseCase;
  }

  public static void injectTrackEventUseCase(RalrivioApplication instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectLifecycleTracker(RalrivioApplication instance,
      AppLifecycleTracker lifecycleTracker) {
    instance.lifecycleTracker = lifecycleTracker;
  }

  public static void injectNavigator(RalrivioApplication instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNavigationHandler(RalrivioApplication instance,
      DeeplinkRouter navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }

  public static void injectSetPendingDeeplinkUseCase(RalrivioApplication instance,
      SaveAccessTokenUseCase setPendingDeeplinkUseCase) {
    instance.setPendingDeeplinkUseCase = setPendingDeeplinkUseCase;
  }

  public static void injectConnectRealTimeUseCase(RalrivioApplication instance,
      ConnectRealTimeUseCase connectRealTimeUseCase) {
    instance.connectRealTimeUseCase = connectRealTimeUseCase;
  }

  public static void injectSystemData(RalrivioApplication instance, AppInfo systemData) {
    instance.systemData = systemData;
  }

  public static void injectDisconnectRealTimeUseCase(RalrivioApplication instance,
      DisconnectRealTimeUseCase disconnectRealTimeUseCase) {
    instance.disconnectRealTimeUseCase = disconnectRealTimeUseCase;
  }

  public static void injectStartupUseCase(RalrivioApplication instance,
      TrackBIEventUseCase startupUseCase) {
    instance.startupUseCase = startupUseCase;
  }

  public static void injectSyncBIEventsUseCase(RalrivioApplication instance,
      SyncBiEventsUseCase syncBIEventsUseCase) {
    instance.syncBIEventsUseCase = syncBIEventsUseCase;
  }

  public static void injectUpdateLocalAttributionUseCase(RalrivioApplication instance,
      SetAttributionUseCase updateLocalAttributionUseCase) {
    instance.updateLocalAttributionUseCase = updateLocalAttributionUseCase;
  }
}
