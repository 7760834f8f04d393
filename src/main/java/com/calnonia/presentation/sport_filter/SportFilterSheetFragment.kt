/*
 * Shows the sport filter as a bottom sheet. It reads the selected id, screen type and request key
 * from its arguments, asks the presenter to load, and renders whatever the presenter sends back.
 * showSports rebuilds the whole row list on each call, and every click goes back to the presenter,
 * which either re-renders or reports a chosen sport. A chosen sport is returned to the caller as a
 * fragment result under the request key, and then the sheet closes.
 */
package com.calnonia.presentation.sport_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnonia.model.sport.Sport
import com.calnonia.model.sport.SportBundle
import com.calnonia.model.sport.SportBundleType
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import com.calnonia.presentation.base.SetupBottomSheetDialogFragment
import app.extensions.getLocalizedName
import app.ui.binding.SportFilterSheetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rj.SportBundleAdapter

class SportFilterSheetFragment :
    SetupBottomSheetDialogFragment<SportFilterSheetBinding>(),
    SportFilterPresenter.View {

    /**
     * Resolved through Koin's viewModel delegate, so the cached sports live in ViewModel scope
     * rather than in the view.
     */
    private val presenter: SportFilterPresenter by viewModel()

    lateinit var selected: String
    lateinit var screenType: ScreenType

    override fun attachPresenter() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A missing or null selected argument falls back to the all-sports id.
        selected = arguments?.getString("arg.sport.selected") ?: Sport.FILTER_ALL.id
        // newInstance stores the type by its ordinal, and it is decoded back here; a missing
        // argument reads as ordinal 0.
        screenType = ScreenType.fromOrdinal(arguments?.getInt("arg.screen.filter.type") ?: 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // An undefined type has no list to show, so the sheet closes without loading.
        if (screenType == ScreenType.UNDEFINED) {
            dismiss()
        } else {
            presenter.loadSports(screenType, selected)
        }
    }

    override fun onViewReady() = Unit

    override fun setupListeners() = Unit

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SportFilterSheetBinding {
        return SportFilterSheetBinding.inflate(inflater, container, false)
    }

    override fun onError(throwable: Throwable) {
        showError(throwable)
    }

    override fun onSportSelected(sport: Sport) {
        // The key is the request code from newInstance; the caller listens on it to receive the
        // chosen id.
        val requestKey = requireArguments().getString("arg.request.code", "")
        val bundle = bundleOf("arg.sport.selected" to sport.id)
        setFragmentResult(requestKey, bundle)
        dismiss()
    }

    override fun showSports(
        actives: List<SportBundle>,
        notActives: List<SportBundle>,
        showOthers: Boolean,
        allSelected: Boolean
    ) {
        // Sorts bundles by the sport's localized name, bundles without a sport first
        val comparator = Comparator<SportBundle> { aSport, bSport ->
            val sport1 = aSport.sport?.getLocalizedName(requireContext())
            val sport2 = bSport.sport?.getLocalizedName(requireContext())
            // For example, the localized names "Tennis" and "Basketball" sort as Basketball, then
            // Tennis, using case-sensitive string order.
            compareValues(sport1, sport2)
        }
        val items = actives.sortedWith(comparator).toMutableList()
        // The all-sports row is inserted after sorting, so it always stays first.
        items.add(0, SportBundle(Sport.FILTER_ALL, allSelected, SportBundleType.SPORT))
        // When showOthers is false (tipsters), neither the others row nor any inactive sports are
        // added.
        if (notActives.isEmpty() && showOthers) {
            // Collapsed state: only the expand row is appended, at the end of the list.
            items.add(SportBundle(type = SportBundleType.FILTER_OTHERS_NOT_SHOWN))
        } else if (notActives.isNotEmpty() && showOthers) {
            // Expanded state: the collapse row comes first, followed by the sorted inactive
            // sports.
            items.add(SportBundle(type = SportBundleType.FILTER_OTHERS_SHOWN))
            val notActivesSorted = notActives.sortedWith(comparator)
            items.addAll(notActivesSorted)
        }
        // A new adapter replaces the old one on every render, including after expand or collapse
        // clicks.
        binding.recyclerView.adapter = SportBundleAdapter(items) {
            presenter.onBundleClicked(it)
        }
    }

    companion object {

        fun newInstance(
            selected: String?,
            type: ScreenType,
            requestCode: String
        ): SportFilterSheetFragment {
            return SportFilterSheetFragment().apply {
                arguments = bundleOf(
                    "arg.sport.selected" to selected,
                    "arg.screen.filter.type" to type.ordinal,
                    "arg.request.code" to requestCode
                )
            }
        }
    }
}
