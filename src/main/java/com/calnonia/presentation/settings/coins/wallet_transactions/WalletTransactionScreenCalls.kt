package com.calnonia.presentation.settings.coins.wallet_transactions

import androidx.appcompat.widget.Toolbar
import com.calnonia.presentation.base.BaseFragment

/** The toolbar with the title, and a back arrow when hasBack is set. */
internal fun BaseFragment<*>.setupToolbar(toolbar: Toolbar, title: String?, hasBack: Boolean) =
    initToolbar(toolbar, title, showBack = hasBack)

/** Shows the error through the screen's error manager, on the screen's view. */
internal fun BaseFragment<*>.showErrorMessage(throwable: Throwable) = errorManager.handleError(throwable, view)
