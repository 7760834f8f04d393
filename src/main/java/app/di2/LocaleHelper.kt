package app.di2

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives activities a context whose configuration carries the app's locale, so their resources
 * resolve in that language.
 */
object LocaleHelper {

    /**
     * Returns a context built from a copy of the base configuration with the locale set. The
     * base context itself is left unchanged.
     */
    fun wrapContext(context: Context): Context {
        val locale = Locale.getDefault()
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
