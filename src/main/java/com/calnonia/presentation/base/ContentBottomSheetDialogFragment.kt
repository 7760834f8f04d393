package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A bottom sheet with the steps named as the content sheets write them: the binding comes from
 * [inflateBinding]; when the view is created the presenter is prepared, then the content is set up
 * (with the saved state), then the listeners and observers are set.
 */
abstract class ContentBottomSheetDialogFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): V

    abstract fun setupContent(safeState: Bundle?)

    abstract fun onPreparePresenter()

    abstract fun onInitListeners()

    abstract fun onSetupObservers()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V = inflateBinding(inflater, container, savedInstanceState)

    override fun initViews() = onPreparePresenter()

    override fun onRestoreState(savedInstanceState: Bundle?) = setupContent(savedInstanceState)

    override fun bindData() {
        onInitListeners()
        onSetupObservers()
    }

    override fun releaseBinding() {}
}
