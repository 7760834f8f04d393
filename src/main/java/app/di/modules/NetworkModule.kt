/*
 * Builds the app's HTTP stack for Dagger: three header-adding interceptors, each joined to its own
 * OkHttpClient by a shared @Named qualifier, plus an unqualified client, base URL strings,
 * connectivity objects and two Gson instances. A consumer picks a header set by naming the
 * qualifier, and Dagger passes the matching interceptor into the matching client. Every
 * interceptor copies the outgoing request and adds JSON, locale and device identification headers.
 * They differ only in how they handle the session id and the Authorization header.
 */
package app.di.modules

import android.content.Context
import android.net.ConnectivityManager
import app.audio2.logInfo
import app.audio2.logVerbose
import app.audio3.DeviceInfo
import app.info.AppInfo
import auth.AuthSessionStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnonia.model.user.LoggedUser
import dagger.Module
import dagger.Provides
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import network.NetworkStatus
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    /**
     * Dagger injects this client wherever OkHttpClient is requested without a qualifier; it has
     * the same timeouts and retry setting as the named clients but adds no app headers, only
     * Sentry tracing.
     */
    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(SentryOkHttpInterceptor())
            .build()

    }

    @Provides
    @Singleton
    @Named(NAME_NETWORK_API)
    fun provideBiInterceptor(
        systemData: AppInfo, context: Context
    ): Interceptor {
        // The lambda runs on every request, so locale, version, device id and LoggedUser.sessionId
        // are read at call time even though the interceptor is a singleton. addHeader appends, so
        // a header already on the original request is sent twice rather than replaced.
        return Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("Accept", "application/json")
            requestBuilder.addHeader("Accept-Language", systemData.locale)
            requestBuilder.addHeader("Content-Type", "application/json")
            // Device/App/Platform identification
            requestBuilder.addHeader("X-Device-Platform", "MOBILE")
            requestBuilder.addHeader("X-Mobile-OS", "ANDROID")
            requestBuilder.addHeader("X-Mobile-Version", systemData.versionName)
            // When the Android id is unavailable, the header is still sent, with an empty value.
            requestBuilder.addHeader("X-Device-Id", DeviceInfo.getAndroidId(context) ?: "")
            val loggedUser = LoggedUser
            logInfo("BI_EVENTS"," provideInterceptor sessionId ${loggedUser.sessionId}")
            // The session header is sent only while LoggedUser holds a session id; unlike the
            // private API interceptor, this one generates no id.
            loggedUser.sessionId?.let {
                requestBuilder.addHeader("X-Mobile-SessionId", it)
            }
            chain.proceed(requestBuilder.build())
        }
    }

    @Provides
    @Singleton
    @Named(NAME_PRIVATE_API)
    fun provideAuthInterceptor(
        systemData: AppInfo, context: Context, preferences: AuthSessionStore
    ): Interceptor {
        return Interceptor { chain ->
            val newRequest = chain.request()
            val request = newRequest.newBuilder()
            request.addHeader("Accept", "application/json")
            request.addHeader("Accept-Language", systemData.locale)
            request.addHeader("Content-Type", "application/json")
            // The token is read from the store on each request, so a token saved later is used
            // from the next call on.
            val token = preferences.getToken()
            request.addHeader("Authorization", "Bearer ${token}")
            logVerbose(
                "RALRIVIO_TOKEN_INTERCEPTOR",
                "URL:: ${newRequest.url}"
            )

            // Device/App/Platform identification
            request.addHeader("X-Device-Platform", "MOBILE")
            request.addHeader("X-Mobile-OS", "ANDROID")
            request.addHeader("X-Mobile-Version", systemData.versionName)
            request.addHeader("X-Device-Id", DeviceInfo.getAndroidId(context) ?: "")

            val sessionId = preferences.getSessionId()
            // Two-step fallback: a null or empty stored id makes LoggedUser generate one, and if
            // that also yields null, the request goes out with no session header.
            if (sessionId.isNullOrEmpty()) {
                logInfo("provideAuthInterceptor","provideAuthInterceptor sessionId NULL")
                val generatedSessionId = LoggedUser.generateSessionId()
                generatedSessionId?.let {
                    request.addHeader("X-Mobile-SessionId", it)
                }
            }
            else{
                logInfo("provideAuthInterceptor","provideAuthInterceptor sessionId $sessionId")
                request.addHeader("X-Mobile-SessionId", sessionId)
            }

            chain.proceed(request.build())
        }
    }

    @Provides
    @Singleton
    @Named(NAME_NO_AUTH_API)
    fun provideDeviceInterceptor(
        systemData: AppInfo, context: Context
    ): Interceptor {
        // Sends the same identification headers as the other interceptors, but no session id and
        // no Authorization header.
        return Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("Accept", "application/json")
            requestBuilder.addHeader("Accept-Language", systemData.locale)
            requestBuilder.addHeader("Content-Type", "application/json")
            // Device/App/Platform identification
            requestBuilder.addHeader("X-Device-Platform", "MOBILE")
            requestBuilder.addHeader("X-Mobile-OS", "ANDROID")
            requestBuilder.addHeader("X-Mobile-Version", systemData.versionName)
            requestBuilder.addHeader("X-Device-Id", DeviceInfo.getAndroidId(context) ?: "")

            chain.proceed(requestBuilder.build())
        }
    }

    @Provides
    @Singleton
    @Named(NAME_NO_AUTH_API)
    fun provideHttpClientWithInterceptor(
        @Named(NAME_NO_AUTH_API) interceptor: Interceptor
    ): OkHttpClient {

        // addInterceptor and addNetworkInterceptor fill separate chains, so the order of these
        // calls does not matter. Sentry runs once per call as an application interceptor and does
        // not see the headers added later. The network interceptor runs on each network attempt,
        // including redirects.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(SentryOkHttpInterceptor())
            .addNetworkInterceptor(interceptor)
            .build()

    }

    @Provides
    @Singleton
    @Named(NAME_PRIVATE_API)
    fun provideHttpClientWithAuthInterceptor(
        @Named(NAME_PRIVATE_API) interceptor: Interceptor
    ): OkHttpClient {

        // Here the network interceptor is registered before Sentry, which has the same effect as
        // the reverse order because the two calls fill different chains.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(interceptor)
            .addInterceptor(SentryOkHttpInterceptor())
            .build()

    }

    @Provides
    @Singleton
    @Named(NAME_NETWORK_API)
    fun provideNetworkHttpClient(
        @Named(NAME_NETWORK_API) interceptor: Interceptor
    ): OkHttpClient {

        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(interceptor)
            .addInterceptor(SentryOkHttpInterceptor())
            .build()

    }

    /**
     * The value is read from a JVM system property when first injected, and the literal URL is
     * used only if the property is unset; as a singleton, it is not re-read.
     */
    @Provides
    @Singleton
    @Named(NAME_USER_API)
    fun getBaseUrl(): String = System.getProperty("calnonia.api.url") ?: "https://api.app.example"

    @Provides
    @Singleton
    @Named(NAME_INTERNAL_TOOL_BASE_URL)
    fun getInternalToolBaseUrl(): String = System.getProperty("calnonia.internal.tool.url") ?: "https://api-internal-tool.app.example"

    @Provides
    @Singleton
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // getSystemService returns an untyped object; the cast throws if the lookup returns null.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun provideNetworkMonitor(connectivityManager: ConnectivityManager,): NetworkStatus{
        // Built once from the singleton ConnectivityManager, so every injection site shares one
        // NetworkStatus.
        return NetworkStatus.from(connectivityManager)
    }

    /**
     * The default Gson reads and writes Date fields as a date and a time separated by a space,
     * with no zone field.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     * If its property is unset, this falls back to the same host as the internal tool URL.
     */
    @Provides
    @Singleton
    @Named(NAME_CATALOG_API)
    fun getInternalApiBaseUrl(): String = System.getProperty("calnonia.catalog.api.url") ?: "https://api-internal-tool.app.example"

    /**
     * Expects a literal 'T' separator, then, after a space, a numeric zone offset in
     * SimpleDateFormat Z form, such as +0100.
     */
    @Provides
    @Singleton
    @Named(NAME_ISO_GSON)
    fun provideIsoGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss Z").create()

    companion object {
        // Qualifier names for the @Named bindings above; each one tells apart the OkHttpClient,
        // Interceptor or base URL String that shares its type with the others.
        const val NAME_NETWORK_API = "network_api"
        const val NAME_PRIVATE_API = "private_api"
        const val NAME_NO_AUTH_API = "no_auth_api"
        const val NAME_USER_API = "user_api"
        const val NAME_INTERNAL_TOOL_BASE_URL = "internal_tool_base_url"
        const val NAME_CATALOG_API = "catalog_api"
        const val NAME_ISO_GSON = "iso_gson"
    }
}
