/*
 * Shows one promotional content card passed in through the fragment arguments and acts as the view
 * half of PremiumBannerPresenter. loadData reads the card, gives it to the presenter and binds it
 * to the banner view. A click goes to the presenter, which calls back openBanner to route through
 * DeeplinkRouter. Each resume asks the presenter to track an impression. The presenter answers
 * with onBannerTracked, which forwards the card to the activity-scoped BannerViewModel.
 */
package com.calnonia.presentation.banner.premium

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.banner.openCard
import banner.BannerViewModel
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.navigation.DeeplinkRouter
import app.ui.binding.BannerBinding
import app.audio2.logVerbose
import javax.inject.Inject

class PremiumBannerFragment :
    Hilt_PremiumBannerFragment<BannerBinding>(),
    PremiumBannerPresenter.PremiumBannerView {

    @Inject
    lateinit var router: DeeplinkRouter

    private var currentBanner: ContentCardModel? = null

    private val presenterModel: PremiumBannerPresenter by viewModels()
    /**
     * Scoped to the activity, so impressions from every banner fragment in that activity reach one
     * shared model.
     */
    private val bannerViewModel: BannerViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BannerBinding = BannerBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Binding to the view lifecycle rather than the fragment's keeps presenter callbacks tied
        // to the lifetime of the inflated views.
        presenterModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun openBanner(
        banner: ContentCardModel,
        source: String?
    ) {
        router.openCard(requireActivity(), banner, source)
    }

    override fun bindObservers() {
    }

    override fun setupAdapters() {
    }

    override fun clearViewRefs() {
        logVerbose("PREMIUM_BANNER_VIEWS", "PremiumBannerFragment::onViewDestroyed")
    }

    override fun loadData() {
        // API 33 added a type-safe getParcelable overload; older releases need the deprecated
        // untyped call.
        currentBanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg.banner", ContentCardModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("arg.banner")
        }

        // Passed on even when null, so the presenter never keeps a card from an earlier load.
        presenterModel.setBanner(currentBanner)
        // Without a card the view stays unbound and clicks cannot reach the presenter.
        currentBanner?.let { ad ->
            binding.bannerView.bindCard(ad) { banner, source ->
                presenterModel.onBannerClicked(banner, source)
            }
        }
    }

    override fun onBannerTracked(card: ContentCardModel?) {
        bannerViewModel.logBannerImpression(card)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the presenter drops repeats that come too soon.
        presenterModel.trackImpression()
        logVerbose("LOG_IMPRESION", "BANNER ID: ${currentBanner?.id}")
    }

    companion object
}
