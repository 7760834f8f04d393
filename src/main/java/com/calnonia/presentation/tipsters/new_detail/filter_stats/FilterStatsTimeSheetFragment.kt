/*
 * Presents a bottom sheet of stats time ranges and returns the chosen one through the Fragment
 * Result API. onRestoreState reads the ralrivio flag, shows or hides the ralrivio-only rows and
 * passes the flag to the presenter's init. The presenter then reports the current range through
 * showFilterStatsTime. Each range row sends back its StatsTimeRange ordinal under the request code
 * and closes the sheet. The subtitle row opens the change-default sheet instead.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OrderDetailsBinding
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import javax.inject.Inject
import app.stats.StatsTimeRange

/** Fragmento de selecção de rango de stats (ralrivio detail). */
@AndroidEntryPoint
class FilterStatsTimeSheetFragment :
    Hilt_FilterStatsTimeSheetFragment<OrderDetailsBinding>(),
    FilterStatsTimePresenter.View {

    @Inject lateinit var navigator: AppNavigator

    private val viewModel: FilterStatsTimePresenter by viewModels()

    private var isRalrivio: Boolean = false

    override fun releaseBinding() {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OrderDetailsBinding = OrderDetailsBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Passes this View together with the view's lifecycle, not the fragment's, to the
        // presenter.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        binding.apply {
            // The row-to-range mapping ignores the binding's generic names: priceText means
            // LAST_WEEK, timeText LAST_MONTH, statusText three months, amountText a year, dateText
            // CUSTOM and titleText HISTORIC.
            priceText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.LAST_WEEK)
            }
            timeText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.LAST_MONTH)
            }
            statusText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.LAST_THREE_MONTHS)
            }
            amountText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.LAST_YEAR)
            }
            dateText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.CUSTOM)
            }
            titleText.setDebouncedClickListener {
                returnFilterOption(StatsTimeRange.HISTORIC)
            }
            subtitleText.setDebouncedClickListener {
                // Sets no result and does not dismiss this sheet.
                navigator.showFilterStatsChangeDefault(this@FilterStatsTimeSheetFragment)
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // A missing argument counts as not a ralrivio, which hides the ralrivio-only rows.
        isRalrivio = arguments?.getBoolean("arg_is_ralrivio", false) ?: false
        binding.apply {
            dividerView.setVisibleIf(isRalrivio)
            actionText.setVisibleIf(isRalrivio)
            footerLayout.setVisibleIf(isRalrivio)
        }
        viewModel.init(isRalrivio)
    }

    override fun showFilterStatsTime(filterStatsTimeType: StatsTimeRange) {
        // UNDEFINED is displayed with the HISTORIC title, so both states show the same label.
        binding.footerText.setText(
            if (filterStatsTimeType == StatsTimeRange.UNDEFINED) {
                StatsTimeRange.HISTORIC.titleResId
            } else {
                filterStatsTimeType.titleResId
            }
        )
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    private fun returnFilterOption(timeType: StatsTimeRange) {
        // requireArguments throws if no bundle was set, so the sheet must be built through
        // newInstance.
        val code = requireArguments().getString("arg.request.code", "")
        // The range travels as its ordinal, so the receiver must map it back through the enum's
        // order. Reordering StatsTimeRange would change which range a stored or sent number means.
        setFragmentResult(code, bundleOf("arg_filter_stats_option" to timeType.ordinal))
        dismiss()
    }

    companion object {
        /**
         * The request code is the result key the caller must listen on to receive the chosen
         * range.
         */
        fun newInstance(isRalrivio: Boolean, requestCode: String): FilterStatsTimeSheetFragment =
            FilterStatsTimeSheetFragment().apply {
                arguments = bundleOf(
                    "arg_is_ralrivio" to isRalrivio,
                    "arg.request.code" to requestCode
                )
            }
    }
}
