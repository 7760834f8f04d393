/*
 * Reports the app's version strings and the device's locale tag, taken from the package manager
 * and platform build values, and can wipe the cache directory. Each property is computed lazily on
 * first read and then kept for the instance's life, so a later locale change is not reflected.
 * fullVersion joins the version name, buildSuffix and suffix, then adds the build code in
 * parentheses.
 */
package app.info

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.audio2.Logger
import java.util.Locale

class AppInfo(private val context: Context) {

    val versionName: String by lazy {
        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName becomes an empty string, so this property never returns null.
            pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logLazy(message = "Error getting the version") { e.printStackTrace() }
            "8.12.2"
        }
    }

    val fullVersion: String by lazy {
        try {
            val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = pInfo?.versionName
            // longVersionCode exists only from API 28; older devices widen the int versionCode to
            // Long, e.g. name "1.0" and code 42 end as "1.0" + buildSuffix + suffix + " (42)".
            val buildCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo?.longVersionCode
            } else {
                pInfo?.versionCode?.toLong()
            }
            "$version$buildSuffix$suffix ($buildCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "8.12.2"
        }
    }

    private val osVersionInfo: String by lazy {
        "${Build.VERSION.SDK_INT} --> ${Build.VERSION.RELEASE}"
    }

    private val osVersionInfoCopy: String by lazy {
        "${Build.VERSION.SDK_INT} --> ${Build.VERSION.RELEASE}"
    }

    val locale: String by lazy {
        val locale = Locale.getDefault()
        val language = locale.language
        val country: String = locale.country

        // A locale with no region yields just the language, e.g. "en"; otherwise language and
        // country are joined with a hyphen, e.g. "en-US".
        val customLocale = if (country.isEmpty()) {
            language
        } else {
            "$language-$country"
        }
        customLocale
    }

    private val suffix : String by lazy {
         ""
    }

    private val buildSuffix: String by lazy {
        if ("880".isNotEmpty()) ".880" else ""
    }

    /**
     * Removes the cache directory together with everything under it.
     */
    fun clearCache() {
        context.cacheDir.deleteRecursively()
    }
}
