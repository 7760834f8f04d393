package com.calnonia.presentation.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.extensions.errorMessage
import com.calnonia.R

/**
 * A [BaseFragment] whose steps carry the names the presenter screens give them: once the view is
 * created the presenter is attached to the view's lifecycle, then the arguments are read (which
 * usually starts the presenter), and then the click listeners are set. The binding comes from
 * [inflateBinding]. Errors can be shown in a dialog that offers to refresh or to cancel.
 */
abstract class PresenterFragment<V : ViewBinding> : BaseFragment<V>() {

    abstract fun attachPresenterLifecycle()

    abstract fun bindArguments()

    abstract fun bindClickListeners()

    /** The error dialog's refresh button. */
    open fun onRefreshRequested() {}

    /** The error dialog's cancel button (or the dialog cancelled). */
    open fun onCancelRequested() {}

    /** The error's message in a dialog; its buttons call [onRefreshRequested] and [onCancelRequested]. */
    fun showErrorDialog(error: Throwable) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(error.errorMessage)
            .setPositiveButton(R.string.error_dialog_refresh) { _, _ -> onRefreshRequested() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancelRequested() }
            .setOnCancelListener { onCancelRequested() }
            .show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        inflateBinding(inflater, container, savedInstanceState)

    override fun initViews() {
        attachPresenterLifecycle()
        bindArguments()
    }

    override fun initListeners() = bindClickListeners()

    override fun setupAdapters() {}

    override fun bindObservers() {}

    override fun clearViewRefs() {}

    override fun loadData() {}
}
