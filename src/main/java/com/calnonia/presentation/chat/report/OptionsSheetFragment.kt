package com.calnonia.presentation.chat.report

import android.content.DialogInterface
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment

/**
 * An options sheet with the steps named as such sheets write them: the listeners are set when the
 * view is created, then the arguments are read. onSheetShown runs each time the sheet starts and
 * onSheetHidden when it is dismissed.
 */
abstract class OptionsSheetFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun setupListeners()
    abstract fun readArguments(bundle: Bundle?)
    abstract fun onSheetShown()
    abstract fun onSheetHidden()

    override fun initViews() = setupListeners()

    override fun onRestoreState(savedInstanceState: Bundle?) = readArguments(arguments)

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
