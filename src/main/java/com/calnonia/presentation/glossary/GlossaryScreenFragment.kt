package com.calnonia.presentation.glossary

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/**
 * [BaseFragment] under the step names the glossary screen uses: setupViews and setupListeners when
 * the view is made, onShow and onHide as it resumes and pauses, tearDown when the view goes.
 */
abstract class GlossaryScreenFragment<V : ViewBinding> : BaseFragment<V>() {

    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun onShow()

    abstract fun onHide()

    abstract fun tearDown()

    override fun initViews() = setupViews()

    override fun setupAdapters() = Unit

    override fun bindObservers() = Unit

    override fun loadData() = setupListeners()

    override fun clearViewRefs() = tearDown()

    override fun onResume() {
        super.onResume()
        onShow()
    }

    override fun onPause() {
        onHide()
        super.onPause()
    }

    /** The toolbar with the title, and the navigation icon going back when showBackButton is set. */
    fun setupToolbar(
        toolbar: Toolbar,
        title: String?,
        showBackButton: Boolean,
        showMenu: Boolean,
        navigationIcon: Drawable?
    ) {
        setHasOptionsMenu(showMenu)
        initToolbar(toolbar = toolbar, title = title, showNavIcon = showBackButton, drawable = navigationIcon)
    }
}
