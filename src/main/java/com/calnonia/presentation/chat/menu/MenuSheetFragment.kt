package com.calnonia.presentation.chat.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment

/**
 * A menu sheet with its steps under the names the channel menu writes: the binding comes from
 * inflateBinding; after initViews, applyRoomState gets the saved state, then the click listeners
 * are set and the state is observed.
 */
abstract class MenuSheetFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V
    abstract fun setupClickListeners()
    abstract fun applyRoomState(savedInstanceState: Bundle?)
    abstract fun observeState()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        inflateBinding(inflater, container, savedInstanceState)

    override fun onRestoreState(savedInstanceState: Bundle?) = applyRoomState(savedInstanceState)

    override fun bindData() {
        setupClickListeners()
        observeState()
    }

    override fun releaseBinding() {}
}
