package com.calnonia.presentation.chat_rooms.leave

import android.content.DialogInterface
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment

/**
 * A confirmation sheet with its steps under the names the leave-room sheet writes: the listeners
 * are set when the view is created, then bindView reads the arguments and fills the views.
 * onSheetShown runs each time the sheet starts and onSheetHidden when it is dismissed.
 */
abstract class ConfirmationSheetFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun setupListeners()
    abstract fun bindView(savedInstanceState: Bundle?)
    abstract fun onSheetShown()
    abstract fun onSheetHidden()

    override fun initViews() = setupListeners()

    override fun onRestoreState(savedInstanceState: Bundle?) = bindView(savedInstanceState)

    override fun bindData() {}

    override fun releaseBinding() {}

    override fun onStart() {
        super.onStart()
        onSheetShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onSheetHidden()
    }
}
