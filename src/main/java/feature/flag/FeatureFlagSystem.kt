/*
 * Keeps an in-memory map from flag key to enabled state and answers the feature checks from it,
 * reading any missing key as off. The map starts from the values stored in UserPreferences.
 * reloadFlags rereads those values, updateFlags replaces the whole map with a supplied list, and
 * clearFlags empties it.
 */
package feature.flag

import android.util.Base64
import app.audio2.logVerbose
import app.user.UserPreferences
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.user.LoggedUser

/**
 *  Handles the feature switches
 */
class FeatureFlagSystem(
    private val userLocalDataSource: UserPreferences
) {

    /**
     * UNDEFINED is skipped here, so only updateFlags can add it, when it is given a name it does
     * not know.
     */
    private val enabledFlags = mutableMapOf<FeatureFlagKey, Boolean>().apply {
        // iterate on the flags keys to set initial value from local store
        FeatureFlagKey.entries.filterNot { it == FeatureFlagKey.UNDEFINED }.forEach {
            this[it] = userLocalDataSource.getFeatureFlag(it.name).enabled
        }
    }

    // false only when the Base64 form of the logged user's email equals the fixed value
    private val isEmailAllowed: Boolean
        get() = LoggedUser.loggedUser?.email?.let {
            val emailBytes = it.toByteArray()
            // Flag 0 is Base64.DEFAULT, which appends line breaks, so they are stripped before the
            // comparison.
            val b64Mail = Base64.encodeToString(emailBytes, 0).replace("\n", "")
            b64Mail != "anVhbmdlKzJAdGlwc3RlcmNoYXQuY29t"
        } ?: true


    private val isWebPurchaseCtaEnabled: Boolean
        get() = (enabledFlags.getOrDefault(FeatureFlagKey.WEB_PURCHASE_CTA, false)) && isEmailAllowed

    /**
     * This is also gated on the email check, so it reads false for the excluded user whatever the
     * stored flag says.
     */
    fun isTipBookieButtonEnabled(): Boolean = (enabledFlags.getOrDefault(FeatureFlagKey.TIP_BOOKIE_BUTTON, false)) && isEmailAllowed

    /** Property form of isTipBookieButtonEnabled(), as the content-card use cases read it. */
    val isTipBookieButtonEnabled: Boolean
        @JvmName("tipBookieButtonEnabled") get() = isTipBookieButtonEnabled()

    /**
     * After this, every check returns false until reloadFlags or updateFlags refills the map.
     */
    fun clearFlags() {
        enabledFlags.clear()
    }

    fun isRalrivioReferralCodesEnabled(): Boolean = (enabledFlags.getOrDefault(FeatureFlagKey.RALRIVIO_REFERRAL_CODES, false))

    fun reloadFlags() {
        enabledFlags.clear()
        FeatureFlagKey.entries.filterNot { it == FeatureFlagKey.UNDEFINED }.forEach {
            val flag = userLocalDataSource.getFeatureFlag(it.name)
            enabledFlags[it] = flag.enabled
        }
    }

    /**
     * This does not read UserPreferences. Keys absent from the list become off, and if several
     * names map to UNDEFINED, the last one wins.
     */
    fun updateFlags(featureFlags: List<FeatureFlag>) {
        enabledFlags.clear()
        featureFlags.forEach {
            val key =  FeatureFlagKey.fromName(it.name)
            enabledFlags[key] = it.enabled
            logVerbose(tag = "FEATURE_FLAGS", msg = "${it.name} --> ${it.enabled}")
        }
    }

    /**
     * Requires both the tip bookie flag and the web purchase CTA flag, and through both of them
     * the email check.
     */
    fun isWebPurchaseAvailable(): Boolean  = isTipBookieButtonEnabled() && isWebPurchaseCtaEnabled

    fun isSignupOnboardingEnabled() : Boolean = (enabledFlags.getOrDefault(FeatureFlagKey.SIGNUP_ONBOARDING, false))

    fun isRalrivioPriceInUsdEnabled(): Boolean = (enabledFlags.getOrDefault(FeatureFlagKey.RALRIVIO_PRICE_IN_USD_ENABLED, false))

    fun isTutorialsEnabled(): Boolean = enabledFlags.getOrDefault(FeatureFlagKey.TUTORIALS, false)
}
