package com.calnonia.presentation.chat.notifications

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment

/**
 * The hooks the chat notification sheets are written against, laid over
 * BaseBottomSheetDialogFragment's. When the view is created: the presenter is attached, the saved
 * state is read (loadNotifications, onViewCreatedInternal), then the listeners are set (bindListeners,
 * setupListeners). Each sheet overrides the hooks it uses.
 */
abstract class NotificationsSheetFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    open fun onAttachPresenter() {}
    open fun loadNotifications(savedInstanceState: Bundle?) {}
    open fun bindListeners() {}
    open fun onTeardown() {}

    open fun onViewCreatedInternal(savedInstanceState: Bundle?) {}
    open fun setupListeners() {}
    open fun onStartInternal() {}
    open fun onStopInternal() {}

    override fun initViews() = onAttachPresenter()

    override fun onRestoreState(savedInstanceState: Bundle?) {
        loadNotifications(savedInstanceState)
        onViewCreatedInternal(savedInstanceState)
    }

    override fun bindData() {
        bindListeners()
        setupListeners()
    }

    override fun releaseBinding() = onTeardown()

    override fun onStart() {
        super.onStart()
        onStartInternal()
    }

    override fun onStop() {
        onStopInternal()
        super.onStop()
    }

    /** The error as a message on the sheet's view; dropped when there is no view. */
    protected fun showErrorMessage(throwable: Throwable) {
        view?.let { errorManager.handleError(throwable, it) }
    }
}
