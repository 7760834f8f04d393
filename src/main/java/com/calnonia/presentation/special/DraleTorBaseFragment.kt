package com.calnonia.presentation.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/**
 * The hooks DraleTorFragment is written against, laid over BaseFragment's: the binding comes from
 * inflateBinding; once the views are set up the view model is attached and observed, then (with
 * BaseFragment's initListeners) the listeners are set and the arguments read. Back presses go to
 * onBackPressedCustom.
 */
abstract class DraleTorBaseFragment<V : ViewBinding> : BaseFragment<V>() {

    abstract override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V

    abstract fun attachViewModel()
    abstract fun observeState()
    abstract override fun initListeners()
    abstract fun initArguments()
    abstract fun onBackPressedCustom()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V = inflateBinding(inflater, container, savedInstanceState)

    override fun bindObservers() {
        attachViewModel()
        observeState()
    }

    override fun setupAdapters() {}

    override fun loadData() = initArguments()

    override fun clearViewRefs() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback { onBackPressedCustom() }
    }
}
