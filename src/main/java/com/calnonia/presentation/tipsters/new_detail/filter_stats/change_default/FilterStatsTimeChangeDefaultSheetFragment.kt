/*
 * Bottom sheet for picking the default stats time range, with four checkable options and four
 * tappable labels, backed by FilterStatsTimeChangeDefaultPresenter. initViews attaches the
 * presenter, and onRestoreState calls init. The loaded range comes back through
 * showFilterStatsTime, which ticks the matching option and only then installs the checked-change
 * listeners. After that, checking an option or tapping a label calls onSelectTime. A successful
 * save makes the presenter call close, which dismisses the sheet.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setDebouncedClickListener
import app.stats.StatsTimeRange
import app.ui.binding.FilterOptionsBinding

@AndroidEntryPoint
class FilterStatsTimeChangeDefaultSheetFragment constructor(
) : Hilt_FilterStatsTimeChangeDefaultSheetFragment<FilterOptionsBinding>(),
    FilterStatsTimeChangeDefaultPresenter.View {

    private val presenter by viewModels<FilterStatsTimeChangeDefaultPresenter>()

    /**
     * Widgets map to ranges as follows: option2 is last month, option4 is last three months,
     * option3 is last year and option1 is historic. setOnCheckedChangeListener replaces any
     * earlier listener, so running this again does not stack listeners.
     */
    private fun setupCheckedListeners() = with(binding) {
        option2.setOnCheckedChangeListener { buttonView, isChecked -> onLastMonthChecked(buttonView, isChecked) }
        option4.setOnCheckedChangeListener { buttonView, isChecked -> onLastThreeMonthsChecked(buttonView, isChecked) }
        option3.setOnCheckedChangeListener { buttonView, isChecked -> onLastYearChecked(buttonView, isChecked) }
        option1.setOnCheckedChangeListener { buttonView, isChecked -> onHistoricChecked(buttonView, isChecked) }
    }

    /**
     * Only a check triggers a save, never an uncheck. The other three options are then unchecked
     * by hand so the group acts like radio buttons. Those unchecks reach their own listeners with
     * isChecked false, and those listeners do nothing.
     */
    private fun onLastMonthChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.onSelectTime(StatsTimeRange.LAST_MONTH)
            binding.option4.isChecked = false
            binding.option3.isChecked = false
            binding.option1.isChecked = false
        }
    }

    private fun onLastThreeMonthsChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.onSelectTime(StatsTimeRange.LAST_THREE_MONTHS)
            binding.option2.isChecked = false
            binding.option3.isChecked = false
            binding.option1.isChecked = false
        }
    }

    private fun onLastYearChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.onSelectTime(StatsTimeRange.LAST_YEAR)
            binding.option2.isChecked = false
            binding.option4.isChecked = false
            binding.option1.isChecked = false
        }
    }

    private fun onHistoricChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.onSelectTime(StatsTimeRange.HISTORIC)
            binding.option2.isChecked = false
            binding.option4.isChecked = false
            binding.option3.isChecked = false
        }
    }

    /**
     * These label paths save directly and leave the checked options unchanged; if the save
     * succeeds, the presenter closes the sheet.
     */
    private fun selectLastMonth() {
        presenter.onSelectTime(StatsTimeRange.LAST_MONTH)
    }

    private fun selectLastThreeMonths() {
        presenter.onSelectTime(StatsTimeRange.LAST_THREE_MONTHS)
    }

    private fun selectLastYear() {
        presenter.onSelectTime(StatsTimeRange.LAST_YEAR)
    }

    private fun selectHistoric() {
        presenter.onSelectTime(StatsTimeRange.HISTORIC)
    }

    override fun close() {
        dismiss()
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    override fun showFilterStatsTime(filterStatsTimeType: StatsTimeRange) {
        // Any range other than the three named here, such as HISTORIC or UNDEFINED, ticks option1.
        when (filterStatsTimeType) {
            StatsTimeRange.LAST_MONTH -> {
                binding.option2.isChecked = true
            }
            StatsTimeRange.LAST_THREE_MONTHS -> {
                binding.option4.isChecked = true
            }
            StatsTimeRange.LAST_YEAR -> {
                binding.option3.isChecked = true
            }
            else -> {
                binding.option1.isChecked = true
            }
        }
        // Listeners are attached after the initial tick. Otherwise, showing the stored range would
        // itself call onSelectTime, which would save that range again and close the sheet right
        // away.
        setupCheckedListeners()
    }

    override fun releaseBinding() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FilterOptionsBinding = FilterOptionsBinding.inflate(inflater, container, false)

    override fun initViews() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Labels map to ranges as follows: label1 is last month, label2 is last three months, label3
     * is last year and title is historic. Each tap goes through the debounced listener.
     */
    override fun bindData() = with(binding) {
        label1.setDebouncedClickListener {
            selectLastMonth()
        }
        label2.setDebouncedClickListener {
            selectLastThreeMonths()
        }
        label3.setDebouncedClickListener {
            selectLastYear()
        }
        title.setDebouncedClickListener {
            selectHistoric()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        presenter.init()
    }

    companion object {

        /**
         * The request code is stored in the fragment arguments under the key "arg.request.code".
         */
        fun newInstance(requestCode: String) = FilterStatsTimeChangeDefaultSheetFragment().apply {
            arguments = bundleOf(
                "arg.request.code" to requestCode,
            )
        }
    }
}
