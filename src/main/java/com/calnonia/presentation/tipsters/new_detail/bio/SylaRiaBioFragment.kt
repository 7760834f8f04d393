/*
 * Shows a ralrivio's bio as a vertical list of section views, driven by SylaRiaBioPresenter
 * through its View callbacks. loadData reads the ralrivio id from the host activity's intent and
 * starts the presenter. The presenter then calls onBioLoaded to clear the list and showBioSection
 * once per section to append it. When it reports the viewer is this ralrivio, an edit menu item is
 * added whose click goes back to the presenter, which answers with openEditBio.
 */
package com.calnonia.presentation.tipsters.new_detail.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.calnonia.R
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScrollableToolbarBinding
import javax.inject.Inject
import app.audio3.SpannableUtils
import ralrivio.bio.view.RalrivioBioAnswerView

@AndroidEntryPoint
class SylaRiaBioFragment : Hilt_SylaRiaBioFragment<ScrollableToolbarBinding>(), SylaRiaBioPresenter.View {

    /**
     * Set in loadData; stays null if the intent has no id, and then nothing is loaded.
     */
    private var ralrivioId: String? = null

    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * Fragment-scoped ViewModel, so the presenter outlives configuration changes while the view is
     * rebuilt.
     */
    private val viewModel by viewModels<SylaRiaBioPresenter>()

    /**
     * The menu is only registered when the presenter reports the current user as this ralrivio, so
     * other viewers get no edit item.
     */
    override fun onCurrentUserIsRalrivio() {
        registerMenuProvider()
    }

    private fun registerMenuProvider() {
        // Tied to the view lifecycle and shown only while RESUMED, so the menu goes away with the
        // fragment's view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.bio, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.edit) {
                    viewModel.onEditBioClicked()
                }
                // Returning false leaves the selection unconsumed, so other menu handlers still
                // see it.
                return false
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val item  = menu.children
                    .find { item -> item.itemId == R.id.edit }

                val title = getString(R.string.edit)
                // Recolors the edit title each time the menu is prepared; if the menu has no edit
                // item, item is null and nothing changes.
                val htmlTitle = SpannableUtils.styleText(
                    source = title,
                    toStyle = title,
                    color = ContextCompat.getColor(requireContext(), R.color.colorGradientTertiarySmall)
                )

                item?.title = htmlTitle
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ScrollableToolbarBinding.inflate(inflater, container, false)

    override fun setupAdapters() {}

    override fun initViews() {
        // Attached to the view lifecycle, not the fragment's, so the presenter stops talking to a
        // destroyed view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun showBioSection(index: Int, section: RalrivioBioSectionBundle) {
        val sectionView = RalrivioBioAnswerView(requireContext()).apply {
            // The index doubles as the view id, giving each section a distinct id inside the
            // content layout.
            id = index
            // Media playback taps open the video detail screen and image taps open the image
            // detail screen, each with the link the view passes.
            bind(
                bundle = section,
                onMediaPlay = ::openProfileLink,
                onImageClick = ::openOtherLink
            )
            // Backgrounds alternate by position: sections 0 and 2 get the even drawable, 1 and 3
            // the odd one.
            setBackgroundResource(if (index % 2 == 0) R.drawable.bg_bio_even else R.drawable.bg_bio_odd)
        }
        // Sections are appended in call order, so on-screen order follows the order the presenter
        // reports them.
        binding.contentLayout.addView(sectionView)
    }

    override fun openEditBio(rankedRalrivio: RankedRalrivio) {
        navigator.openEditBio(requireContext(), rankedRalrivio.id)
    }

    override fun bindObservers() {
        initToolbar(binding.toolbar, getString(R.string.bio), showTitle = true)
    }

    override fun clearViewRefs() {}

    override fun loadData() {
        ralrivioId = activity?.intent?.extras?.getString("arg.ralrivio.id")
        ralrivioId?.let {
            viewModel.start(it)
        }
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun onBioLoaded() {
        // Clears earlier sections so a reload does not append duplicates; it must run before the
        // showBioSection calls.
        binding.contentLayout.removeAllViews()
    }

    private fun openProfileLink(link: String) {
        navigator.openVideoDetail(requireContext(), link)
    }

    private fun openOtherLink(link: String) {
        navigator.openImageDetail(requireContext(), link)
    }

}
