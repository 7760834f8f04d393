package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A bottom sheet driven by a presenter, with the steps named as such sheets write them: the binding
 * is inflated, the presenter attached and the click listeners set when the view is created, then
 * the fragment arguments are read.
 */
abstract class PresenterBottomSheetDialogFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun attachPresenter()

    abstract fun setClickListeners()

    abstract fun readArguments(arguments: Bundle?)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V = inflateBinding(inflater, container, savedInstanceState)

    override fun initViews() {
        attachPresenter()
        setClickListeners()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        readArguments(arguments)
    }

    override fun bindData() {}

    override fun releaseBinding() {}
}
