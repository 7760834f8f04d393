package com.calnonia.presentation.chat.poll

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/**
 * The hooks the poll form is written against, laid over BaseFragment's: initViews gets the saved
 * state of the view being created, and the toolbar takes a start icon with its own action.
 */
abstract class PollFormBaseFragment<V : ViewBinding> : Hilt_CreatePollFragment<V>() {

    private var savedState: Bundle? = null

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun initViews() = initViews(savedState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The title in the middle and, when asked for, a start icon that runs onStartIconClick. The
     * submit button on the right comes from the screen's menu.
     */
    fun initToolbar(
        toolbar: Toolbar,
        centerText: String,
        is_startIcon_visible: Boolean,
        startIcon: Drawable?,
        onStartIconClick: () -> Unit,
        @Suppress("UNUSED_PARAMETER") is_rightButton_visible: Boolean,
    ) = initToolbar(
        toolbar = toolbar,
        title = centerText,
        showNavIcon = is_startIcon_visible,
        backAction = onStartIconClick,
        drawable = startIcon,
    )
}
