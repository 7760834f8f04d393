/*
 * Builds Retrofit proxies for the app's HTTP service interfaces. Every provider runs the same
 * chain: the caller's url becomes the base URL, the caller's OkHttpClient carries the requests,
 * the given Gson converts bodies, and create() yields an implementation of the returned interface.
 * Nothing is stored between calls, so the caller decides which host each service talks to and
 * whether the proxy is kept.
 */
package app.di.modules

import app.analytics2.CustomEventsService
import app.chatroom2.ChatRoomApi2
import app.login.api.LoginService
import app.logout.api.LogoutService
import app.mediafiles.api.MediaFileService
import app.network.SpacesApi2
import app.notification2.NotificationCenterService
import app.poll.api.PollRetrofitService
import app.premium.PremiumService
import app.tips.api.TipsApiService
import app.ralrivio.api.StatusesService
import app.ralrivio.api.TipstersService
import app.tutorial.TutorialService
import app.user.api.UserService
import banners.api.BannersDismissService
import banners.api.BannersService
import bookie.api.BookieApiService
import com.google.gson.Gson
import coupon.api.CouponUserService
import country.api.CountryApiService
import explore.api.ExploreService
import okhttp3.OkHttpClient
import pricing.api.PricingService
import purchases.PurchaseTipService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.api.SettingsService
import signup.data.SignUpService
import sport.api.SportApiService
import sso.api.SsoService
import system.api.SystemService

/**
 * ApiModule provides API service interfaces for network operations.
 */
class ApiModule {
  /**
   * url must be an absolute http or https URL whose path ends in a slash, because endpoint paths
   * resolve against the last slash. A base ending in /v1/ is accepted, while one ending in /v1
   * makes baseUrl throw IllegalArgumentException.
   */
  fun provideAuthApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): BannersDismissService {
    // A malformed url fails at this point, before any request is sent, because baseUrl parses the
    // string immediately. build() throws IllegalStateException when no base URL is set, but this
    // chain always sets one.
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(BannersDismissService::class.java)
  }

  /**
   * Each call builds a separate Retrofit instance and proxy, and nothing is cached. Proxies made
   * with the same OkHttpClient still share its connection pool, interceptors and timeouts.
   */
  fun provideProfileApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): BannersService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(BannersService::class.java)
  }

  /**
   * Creating the proxy opens no connection; a request goes out only when a returned Call is
   * executed or enqueued, or when a suspend method is awaited.
   */
  fun provideChatApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): CouponUserService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(CouponUserService::class.java)
  }

  /**
   * Endpoint paths resolve against the base URL like links. With a base ending in /v1/, a path of
   * feed goes to .../v1/feed, but /feed replaces the whole path and drops the v1 segment.
   */
  fun provideFeedApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): BookieApiService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(BookieApiService::class.java)
  }

  fun provideSearchApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): ChatRoomApi2 {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ChatRoomApi2::class.java)
  }

  /**
   * No call-adapter factory is added, so every method in these interfaces must use a return type
   * Retrofit supports by default, such as Call. Any other return type throws
   * IllegalArgumentException on the first call of that method.
   */
  fun provideNotificationApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): CountryApiService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(CountryApiService::class.java)
  }

  fun provideAdApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): CustomEventsService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(CustomEventsService::class.java)
  }

  fun provideGroupApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): ExploreService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ExploreService::class.java)
  }

  /**
   * Retrofit adds no authentication of its own. Any credentials on these requests come from the
   * interceptors of the passed OkHttpClient or from parameters declared on the service methods.
   */
  fun provideMediaApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): LoginService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(LoginService::class.java)
  }

  fun providePaymentApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): LogoutService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(LogoutService::class.java)
  }

  fun provideReportApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): MediaFileService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(MediaFileService::class.java)
  }

  fun provideSettingsApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): NotificationCenterService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(NotificationCenterService::class.java)
  }

  fun provideTipApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): PollRetrofitService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(PollRetrofitService::class.java)
  }

  /**
   * For a non-2xx status with a Call return type, body() is null and errorBody() is left raw, so
   * Gson never sees error payloads. A 204 or 205 response also yields a null body without invoking
   * the converter.
   */
  fun provideUploadApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): PremiumService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(PremiumService::class.java)
  }

  fun provideLocationApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SettingsService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SettingsService::class.java)
  }

  fun provideContactApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SignUpService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SignUpService::class.java)
  }

  fun provideSubscriptionApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SportApiService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SportApiService::class.java)
  }

  fun provideBlockApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): StatusesService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(StatusesService::class.java)
  }

  fun provideTagApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SystemService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SystemService::class.java)
  }

  /**
   * Transport failures such as timeouts or unreachable hosts arrive as IOException from the call,
   * before Gson reads any data.
   */
  fun provideVoteApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): TipsApiService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(TipsApiService::class.java)
  }

  fun provideFollowApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): TipstersService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(TipstersService::class.java)
  }

  /**
   * The interface is named by its package path because it is not imported; the build is otherwise
   * identical.
   */
  fun provideWalletTransactionsApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): wallet.WalletTransactionsService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(wallet.WalletTransactionsService::class.java)
  }

  fun provideCoinPacksApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): coinpacks.CoinPacksService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(coinpacks.CoinPacksService::class.java)
  }

  /**
   * Two providers given different url values build proxies bound to different hosts, even when
   * they share one client and one Gson. The base URL is fixed once build() runs.
   */
  fun provideStatsApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): UserService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(UserService::class.java)
  }

  fun provideEventApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): PricingService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(PricingService::class.java)
  }

  fun provideThreadApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SsoService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SsoService::class.java)
  }

  fun provideNoticeApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): SpacesApi2 {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SpacesApi2::class.java)
  }

  fun provideBannerApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): TutorialService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(TutorialService::class.java)
  }

  /**
   * Parsed method annotations are cached per Retrofit instance. Reusing the returned proxy
   * therefore avoids parsing each endpoint again, which a proxy from a fresh call would have to
   * do.
   */
  fun providePurchaseTipApi(
      okHttpClient: OkHttpClient,
      url: String,
      gson: Gson,
  ): PurchaseTipService {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(PurchaseTipService::class.java)
  }
}
