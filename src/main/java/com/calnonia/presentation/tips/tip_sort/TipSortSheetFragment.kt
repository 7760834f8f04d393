/*
 * Shows a bottom sheet listing every sort option with the current one marked, and on a tap returns
 * the chosen option as a fragment result under the caller's request code, then closes. newInstance
 * stores the selected option's ordinal and the request code in arguments, and setupContent turns
 * the ordinal back into selected, which the adapter's matcher compares against.
 */
package com.calnonia.presentation.tips.tip_sort

import adapter.SortAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnonia.presentation.base.ContentBottomSheetDialogFragment
import app.ui.binding.SheetTipSortBinding

class TipSortSheetFragment : ContentBottomSheetDialogFragment<SheetTipSortBinding>() {

	lateinit var selected: TipSortFilter

	override fun inflateBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		savedInstanceState: Bundle?,
	): SheetTipSortBinding = SheetTipSortBinding.inflate(inflater, parent, false)

	override fun setupContent(safeState: Bundle?) {
		// A missing arguments bundle or key falls back to ordinal 0, the first option; the ordinal
		// indexes values(), so the enum order must match between writing and reading.
		selected = TipSortFilter.values()[arguments?.getInt(SELECTED) ?: 0]
		val manager = LinearLayoutManager(context)
		binding.recycler.layoutManager = manager
		val selectedMatch = createSelectedMatcher()
		val sortClickListener = { sortBy: TipSortFilter ->
			setResultAndDismiss(sortBy)
		}
		binding.recycler.adapter = SortAdapter(
			TipSortFilter.values(),
			selectedMatch,
			sortClickListener
		)
	}

	private fun setResultAndDismiss(sortBy: TipSortFilter) {
		val code = requireArguments().getString(REQUEST_CODE, "")
		// The caller decodes the result with TipSortFilter.values()[ordinal], the same way as
		// above.
		val data = bundleOf(SELECTED to sortBy.ordinal)
		setFragmentResult(code, data)
		dismiss()
	}


	private fun createSelectedMatcher() = { sortBy: TipSortFilter ->
		sortBy == selected
	}

	override fun onPreparePresenter() = Unit

	override fun onInitListeners() = Unit

	override fun onSetupObservers() = Unit

	companion object {
		private const val SELECTED = "arg.tip_sort.selected"
		private const val REQUEST_CODE = "arg.request.code"
		fun newInstance(selected: TipSortFilter, requestCode: String): TipSortSheetFragment =
			TipSortSheetFragment().apply {
				arguments = bundleOf(
					SELECTED to selected.ordinal,
					REQUEST_CODE to requestCode
				)
			}
	}
}
