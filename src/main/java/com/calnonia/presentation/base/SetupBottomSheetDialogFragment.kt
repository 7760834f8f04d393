package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * [BaseBottomSheetDialogFragment] under the step names of the presenter sheets: the presenter is
 * attached first, then the view is set up with the saved state, then the listeners, then
 * onViewReady.
 */
abstract class SetupBottomSheetDialogFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun attachPresenter()

    abstract fun setupView(savedInstanceState: Bundle?)

    abstract fun setupListeners()

    abstract fun onViewReady()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V = inflateBinding(inflater, container, savedInstanceState)

    override fun initViews() = attachPresenter()

    override fun onRestoreState(savedInstanceState: Bundle?) = setupView(savedInstanceState)

    override fun bindData() {
        setupListeners()
        onViewReady()
    }

    override fun releaseBinding() = Unit
}
