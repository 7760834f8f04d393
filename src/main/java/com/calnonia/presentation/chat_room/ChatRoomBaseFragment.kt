package com.calnonia.presentation.chat_room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/**
 * The hooks ChatRoomFragment is written against, laid over BaseFragment's: the binding comes from
 * getViewBinding, and when the view is created initView, initUI and initViewModel run in that
 * order, before BaseFragment's own initObservers and setListeners.
 */
abstract class ChatRoomBaseFragment<V : ViewBinding> : BaseFragment<V>() {

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): V

    abstract fun initView()
    abstract fun initViewModel()
    abstract fun initUI()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V = getViewBinding(inflater, container, savedInstanceState)

    override fun initViews() {
        initView()
        initUI()
        initViewModel()
    }

    override fun bindObservers() {}

    override fun setupAdapters() {}

    override fun clearViewRefs() {}

    override fun loadData() {}
}
