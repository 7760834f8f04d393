/*
 * Presenter for the links screen that loads the logged user, shares that user's premium link
 * through the view, and reports analytics events. loadLinks must run first: it sets comingFrom,
 * which every event builder reads. It also starts the user load, whose result reaches the
 * presenter through the companion helpers. The share handlers use whatever user is cached at the
 * time they are called.
 */
package mylinks

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import com.calnonia.model.user.User

class MyLinksPresenter(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<MyLinksPresenter.MyLinksView>() {

    interface MyLinksView {
        fun shareLink(url: String)
        fun onError(throwable: Throwable)
    }

    private var user: User? = null
    /**
     * Set only by loadLinks; calling a share handler before it throws, because both parameter
     * builders read this property.
     */
    private lateinit var comingFrom: String

    /**
     * For example, comingFrom "home" gives additional_info "home/my_links".
     */
    private fun buildLinksPageParams() = mapOf(
        "additional_info" to "$comingFrom/my_links"
    )

    private fun buildPremiumSharedParams() = mapOf(
        "screen_name" to comingFrom,
        "modal_name" to "my_links"
    )

    fun loadLinks(comingFrom: String) {
        this.comingFrom = comingFrom
        // The load is asynchronous, so user stays null until it succeeds, and a share tapped
        // before then sends an empty URL.
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            handleUserResult(this, result)
        }

        trackEvent(
            trackBIEventUseCase,
            "LINKS_PAGE_VIEWED",
            buildLinksPageParams()
        )
    }

    fun onSharePremiumClicked() {
        view?.shareLink(user?.ralrivioLinks?.sharePremiumUrl.orEmpty())
        trackEvent(trackBIEventUseCase, "WEB_PREMIUM_SHARED", buildLinksPageParams(),
            buildPremiumSharedParams())
    }

    fun onSharePremiumMenuClicked() {

        view?.shareLink(user?.ralrivioLinks?.sharePremiumUrl.orEmpty())
        trackEvent(trackBIEventUseCase, "WEB_PREMIUM_SHARED", buildLinksPageParams(),
            buildPremiumSharedParams())
    }

    companion object {
        private fun handleUserResult(
            presenter: MyLinksPresenter,
            resultValue: Result<User?>
        ) {
            // A failure is forwarded to the view's onError and leaves the cached user unchanged; a
            // success stores the user, which may be null.
            resultValue.fold({ onUserError(presenter, it) }, { onUserLoaded(presenter, it) })
        }

        private fun onUserError(presenter: MyLinksPresenter, it: Exception) {
            presenter.view?.onError(it)
        }

        private fun onUserLoaded(presenter: MyLinksPresenter, user: User?) {
            presenter.user = user
        }
    }
}
