/*
 * Shows one content-card banner taken from the fragment arguments and passes its clicks and
 * impressions on. loadData reads the banner, hands it to SpacesPremiumBannerViewModel and binds it
 * to the banner view. Clicks go back through the view model's onBannerClick to openBanner, which
 * navigates with BannerNavigator. Each onResume asks the view model to track an impression, and
 * the view model calls back onBannerImpression, which forwards it to an activity-scoped view
 * model. initViews must attach this fragment as host before those callbacks can reach it.
 */
package com.calnonia.presentation.spaces.adapter.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.audio2.logVerbose
import app.banner.BannerNavigator
import app.ui.binding.BannerBinding
import banner.BannerViewModel as ChatComponentBuilder
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.navigation.DeeplinkRouter
import javax.inject.Inject

class SpacesPremiumBannerFragment :
    Hilt_SpacesPremiumBannerFragment<BannerBinding>(),
    SpacesPremiumBannerViewModel.Host {

    @Inject
    lateinit var router: DeeplinkRouter

    private var banner: ContentCardModel? = null

    /**
     * Every producer reads the fragment itself, so the view model is scoped to this fragment's own
     * store. The fragment implements HasDefaultViewModelProviderFactory, so the casts succeed and
     * the Hilt default factory and extras are used.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) { this }
    private val bannerViewModel: SpacesPremiumBannerViewModel by createViewModelLazy(
        viewModelClass = SpacesPremiumBannerViewModel::class,
        storeProducer = {
            owner.value.viewModelStore
        },
        extrasProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    //---------------------------------------------- Init ----------------------------------------

    private val eventsViewModel: ChatComponentBuilder by createViewModelLazy(
        viewModelClass = ChatComponentBuilder::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    ) { requireActivity().defaultViewModelProviderFactory }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = BannerBinding.inflate(inflater, container, false)


    override fun initViews() {
        // The view lifecycle is passed rather than the fragment's, which ties the host link to the
        // lifetime of the view.
        bannerViewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() = Unit

    override fun setupAdapters() = Unit


    override fun clearViewRefs() {
        logVerbose("PREMIUM_BANNER_VIEWS", "PremiumBannerFragment::onViewDestroyed")
    }

    override fun onBannerImpression(model: ContentCardModel) {
        eventsViewModel.onBannerShown(event = model)
    }

    override fun openBanner(banner: ContentCardModel, id: String?) {
        BannerNavigator.openCard(
            router = router,
            activity = requireActivity(),
            model = banner,
            id = id
        )
    }

    override fun loadData() {
        // If the argument is missing, this is null. The view model is still updated, so it holds
        // no earlier banner, and the next line returns without binding the view.
        banner = arguments?.getParcelable(ARG_BANNER)
        bannerViewModel.setBanner(banner)

        val bannerModel = banner ?: return
        binding.bannerView.bind(bannerModel) { model, id ->
            bannerViewModel.onBannerClick(banner = model, id = id)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, for example when the page comes back into view. Repeats
        // within two seconds are dropped in the view model.
        bannerViewModel.trackImpression()
        logVerbose("LOG_IMPRESION", "BANNER ID: ${banner?.id}")
    }

    companion object {
        /**
         * Key under which the banner Parcelable must be stored in the arguments for loadData to
         * find it.
         */
        private const val ARG_BANNER = "arg.banner"
    }

}
