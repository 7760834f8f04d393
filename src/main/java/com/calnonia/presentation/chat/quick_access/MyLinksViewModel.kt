package com.calnonia.presentation.chat.quick_access

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams

class MyLinksViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<MyLinksViewModel.MyLinksListener>() {

    /**
     * start must run before any share call, because comingFrom and ralrivioId are lateinit and
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private var isPremium = false
    private var user: User? = null
    private var rankedRalrivio: RankedRalrivio? = null
    private lateinit var comingFrom: String
    private lateinit var ralrivioId: String

    interface MyLinksListener {
        fun showProgress()
        fun onError(throwable: Throwable)
        fun onLinkReady(link: String)
    }

    fun shareChannel() {
        // Premium links come from rankedRalrivio and the rest from user. Whichever one was not
        // loaded stays null, so orEmpty hands the view an empty link until its load succeeds.
        val link = if (!isPremium) user?.ralrivioLinks?.shareChannelUrl.orEmpty() else rankedRalrivio?.shareUrl.orEmpty()
        view?.onLinkReady(link)
        trackEvent(trackBIEventUseCase, "OWN_CHANNEL_SHARED", additional = mapOf("additional_info" to ("$comingFrom/my_links")), extra = mapOf("screen_name" to comingFrom, "modal_name" to "my_links"))
    }

    fun shareChat() {
        view?.onLinkReady(user?.ralrivioLinks?.shareChatUrl.orEmpty())
        trackEvent(trackBIEventUseCase, "OWN_CHAT_SHARED", additional = mapOf("additional_info" to ("$comingFrom/my_links")))
    }

    fun sharePremium() {
        view?.onLinkReady(user?.ralrivioLinks?.sharePremiumUrl.orEmpty())
        trackEvent(trackBIEventUseCase, "WEB_PREMIUM_SHARED", additional = mapOf("additional_info" to ("$comingFrom/my_links")), extra = mapOf("screen_name" to comingFrom, "modal_name" to "my_links"))
    }

    /**
     * Sends the same link and the same event as shareChat.
     */
    fun shareChatAlt() {
        view?.onLinkReady(user?.ralrivioLinks?.shareChatUrl.orEmpty())
        trackEvent(trackBIEventUseCase, "OWN_CHAT_SHARED", additional = mapOf("additional_info" to ("$comingFrom/my_links")))
    }

    /**
     * Only one source is loaded. Premium fetches the ralrivio profile and leaves user null, so
     * shareChat and sharePremium yield empty links. Non-premium fetches only the user.
     */
    fun start(ralrivioId: String, isPremium: Boolean, comingFrom: String) {
        this.ralrivioId = ralrivioId
        this.isPremium = isPremium
        this.comingFrom = comingFrom

        if (isPremium) {
            // showProgress is sent only on the premium path.
            view?.showProgress()
            loadRalrivioProfile { }
        } else {
            loadUser { }
        }
        // The view event is tracked immediately and does not wait for either load to finish.
        trackEvent(trackBIEventUseCase, "LINKS_PAGE_VIEWED", additional = mapOf("additional_info" to ("$comingFrom/my_links")), extra = mapOf("screen_name" to comingFrom, "modal_name" to "my_links"))
    }

    private fun loadRalrivioProfile(callback: () -> Unit) {
        val params = RalrivioProfileParams(identifier = this.ralrivioId)
        getLocalOrRemoteRalrivioProfileUseCase.execute(viewModelScope, params) {
            fold(it, {
                view?.onError(it)
            }, { rankedRalrivio = it }, {
                callback()
            })
        }
    }

    private fun loadUser(callback: () -> Unit) {
        getLoggedUserUseCase.execute(viewModelScope) {
            fold(it, {
                view?.onError(it)
            }, { user = it }, { callback() })
        }
    }
}
