package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * [BaseBottomSheetDialogFragment] with the step names of the legacy Java sheets, each optional:
 * the binding comes from createBinding or [inflateBinding]; once the view exists the fragment
 * arguments are read (readArguments) and the list set up with the saved state (setupRecycler),
 * then the click listeners are set and onViewReady runs. onViewRelease runs when the view goes.
 */
abstract class StepsBottomSheetDialogFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    /** createBinding under the name some sheets give it; a sheet overrides one of the two. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        throw IllegalStateException("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        inflateBinding(inflater, container, savedInstanceState)

    open fun readArguments(arguments: Bundle?) {}

    open fun setupRecycler(savedInstanceState: Bundle?) {}

    open fun setupClickListeners() {}

    open fun onViewReady() {}

    open fun onViewRelease() {}

    override fun initViews() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {
        readArguments(arguments)
        setupRecycler(savedInstanceState)
    }

    override fun bindData() {
        setupClickListeners()
        onViewReady()
    }

    override fun releaseBinding() = onViewRelease()
}
