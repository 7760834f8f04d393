/*
 * Drives the referral code screen through the ReferralCodeView callbacks. loadDeeplink reads the
 * pending deeplink, and when its host is "follow" and it has a referral_code, it shows the code
 * and looks it up. The lookup can also be started directly through checkReferralCode. A successful
 * lookup stores the ranked ralrivio that onSubscribeClicked needs: that method attributes the
 * code, subscribes to the ralrivio's space, sends a REFERRAL_CODE_USED event and then navigates
 * on. The fields referralCode, ralrivio, autoApplied and deeplink carry state between these steps
 * and are set from use-case callbacks launched in viewModelScope.
 */
package com.calnonia.presentation.referralcode

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose
import app.audio3.UrlParamExtractor
import app.common.resultkit.Result
import app.common.resultkit.launchUseCase as executeWithoutParams
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.referral.AttributeReferralCodeUseCase
import app.referral.GetRankedRalrivioUseCase
import app.sync.GetAccessTokenUseCase as GetPendingDeeplinkUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import com.calnonia.data.base.api.exception.ResourceNotFoundException
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.ralrivio.RankedRalrivio

class ReferralCodePresenter(
    private val getPendingDeeplinkUseCase: GetPendingDeeplinkUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val checkReferralCodeUseCase: GetRankedRalrivioUseCase,
    private val attributeReferralCodeUseCase: AttributeReferralCodeUseCase,
    private val urlParamExtractor: UrlParamExtractor,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<ReferralCodePresenter.ReferralCodeView>() {

    interface ReferralCodeView {
        fun showContent()
        fun showError(throwable: Throwable)
        fun showInvalidLink()
        fun hideProgress()
        fun showRalrivio(ralrivio: RankedRalrivio)
        fun hideRalrivio()
        fun showReferralCode(code: String)
        fun showCodeNotFound()
        fun navigateNext()
    }

    /**
     * Set as soon as a lookup starts, so it can be non-null while ralrivio is still null or left
     * over from an earlier code.
     */
    private var referralCode: String? = null
    private var ralrivio: RankedRalrivio? = null
    /**
     * True only after a code came from the deeplink; clearReferral does not reset it, and it is
     * reported as is_auto.
     */
    private var autoApplied: Boolean = false
    /**
     * Stays empty when no deeplink is pending or loading failed, and is sent as deeplinkUrl when
     * subscribing.
     */
    private var deeplink: String = ""

    fun loadDeeplink() {
        getPendingDeeplink { link ->
            deeplink = link ?: ""
            logVerbose("REFERRAL", "deeplink=${link}")
            if (deeplink.isNotEmpty()) {
                trackEvent(trackEventUseCase, "ADJUST_DEEPLINK", mapOf("deeplink" to deeplink, "full_deeplink" to deeplink, "from" to "referral"))
            }
            // Only the "follow" host with a non-empty referral_code starts an automatic lookup;
            // every other case, including an empty deeplink, shows the invalid-link state.
            val host = urlParamExtractor.extractHost(deeplink)
            logVerbose("REFERRAL", "host=${host}")
            if (host == "follow") {
                referralCode = urlParamExtractor.extractParam(deeplink, "referral_code")
                logVerbose("REFERRAL", "referralCode=${referralCode}")
                if ((referralCode ?: "").length > 0) {
                    view?.showReferralCode(referralCode ?: "")
                    view?.showContent()
                    view?.showInvalidLink()
                    // Set before the lookup so the flag is already in place if the user subscribes
                    // with this code.
                    autoApplied = true
                    checkReferralCode(referralCode ?: "")
                } else {
                    view?.showInvalidLink()
                }
            } else {
                view?.showInvalidLink()
            }
        }
    }

    // Delivers the pending deeplink, or an empty string when it could not be loaded.
    private fun getPendingDeeplink(callback: (String?) -> Unit) {
        getPendingDeeplinkUseCase.executeWithoutParams(viewModelScope) { resultValue ->
            resultValue.fold(
                onError = { callback("") },
                onValue = { link -> callback(link) },
            )
        }
    }

    /**
     * After this, a subscribe click finds no ralrivio and shows code-not-found until a new lookup
     * succeeds.
     */
    fun clearReferral() {
        ralrivio = null
        referralCode = null
        view?.hideRalrivio()
    }

    fun onSubscribeClicked() {
        view?.hideProgress()
        // Empty until a lookup has succeeded and stored a ralrivio.
        val ralrivioId = ralrivio?.id ?: ""
        if (ralrivioId.length > 0) {
            val id = ralrivioId
            // The callback is passed as onFinish rather than onValue, so subscription follows
            // attribution even when attribution failed and showed an error.
            attributeReferralCode(id) {
                val deeplinkId = id
                subscribeRalrivio(deeplinkId) { t, s ->
                    onSubscribeRalrivioId(t, s)
                }
            }
        } else if (ralrivio == null || referralCode.isNullOrEmpty()) {
            view?.showCodeNotFound()
            view?.showContent()
        }
    }

    /**
     * s is the subscribed space's name, or null when subscribing failed.
     */
    private fun onSubscribeRalrivioId(ralrivioId: String, s: String?) {
        trackReferralCodeUsed(ralrivioId, s) {
            view?.navigateNext()
        }
    }

    fun onContinueButtonClicked() {
        view?.navigateNext()
    }

    /**
     * Storing the code first means the tracking event reports the most recently checked code.
     */
    fun checkReferralCode(code: String) {
        referralCode = code
        checkReferralCodeUseCase.execute(viewModelScope, code) { r ->
            onReferralCodeChecked(r)
        }
    }

    /**
     * Only ResourceNotFoundException clears the stored ralrivio; any other error leaves an earlier
     * ralrivio in place, so subscribing can still use it.
     */
    private fun onReferralCodeChecked(r: Result<RankedRalrivio>) {
        r.fold(
            onError = { error ->
                if (error is ResourceNotFoundException) {
                    view?.showCodeNotFound()
                    view?.hideRalrivio()
                    ralrivio = null
                } else {
                    view?.showError(error)
                }
                view?.hideProgress()
            },
            onValue = { t ->
                ralrivio = t
                view?.showRalrivio(t)
                view?.showContent()
            },
        )
    }

    private fun attributeReferralCode(ralrivioId: String, callback: () -> Unit) {
        attributeReferralCodeUseCase.execute(viewModelScope, ralrivioId) { r ->
            onReferralCodeAttributed(r, callback)
        }
    }

    private fun onReferralCodeAttributed(r: Result<Unit>, callback: () -> Unit) {
        r.foldWithCompletion(
            onError = { error ->
                view?.showError(error)
            },
            onValue = { },
            onFinish = {
                callback()
            },
        )
    }

    /**
     * Every call is sent as auto with the source "deeplink_follow" and the screen "referral_code",
     * whatever the code's origin.
     */
    private fun subscribeRalrivio(ralrivioId: String, callback: (t: String, ralrivioName: String?) -> Unit) {
        subscribeRalrivioUseCase.execute(
            viewModelScope,
            SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                ralrivioId = ralrivioId,
                from = "deeplink_follow",
                currentScreen = "referral_code",
                auto = true,
                deeplinkUrl = deeplink,
            ),
        ) { r ->
            onRalrivioSubscribed(r, ralrivioId, callback)
        }
    }

    /**
     * An error passes a null name and a success with no space passes ""; the tracking event
     * reports both as "".
     */
    private fun onRalrivioSubscribed(r: Result<SpaceModel?>, ralrivioId: String, callback: (t: String, ralrivioName: String?) -> Unit) {
        r.fold(
            onError = {
                callback(ralrivioId, null)
            },
            onValue = { t -> callback(ralrivioId, t?.name ?: "") },
        )
    }

    /**
     * Navigation is passed as onFinally, so it waits for the tracking call to end.
     */
    private fun trackReferralCodeUsed(ralrivioId: String, ralrivioName: String?, callback: () -> Unit) {
        trackCustomEvent(
            trackBIEventUseCase,
            "REFERRAL_CODE_USED",
            mapOf(
                "referral_code" to (referralCode ?: ""),
                "ralrivio_id" to ralrivioId,
                "ralrivio_name" to (ralrivioName ?: ""),
                "is_auto" to autoApplied,
            ),
            onFinally = callback,
        )
    }
}
