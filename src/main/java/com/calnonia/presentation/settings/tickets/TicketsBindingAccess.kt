package com.calnonia.presentation.settings.tickets

import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/** The fragment's binding, as the tickets screen reads it through its getter. */
internal fun <V : ViewBinding> BaseFragment<V>.getBinding(): V = binding
