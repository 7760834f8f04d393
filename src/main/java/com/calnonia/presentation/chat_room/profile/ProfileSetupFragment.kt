package com.calnonia.presentation.chat_room.profile

import android.content.Context
import androidx.appcompat.widget.Toolbar
import errors.ErrorManager
import org.koin.java.KoinJavaComponent.get
import androidx.viewbinding.ViewBinding
import com.calnonia.presentation.base.BaseFragment

/**
 * The hooks ChatRoomProfileUserFragment is written against, laid over BaseFragment's: when the view
 * is created the presenter is bound, then the toolbar, the clicks and the result listener are set
 * up, and onPostSetup runs last.
 */
abstract class ProfileSetupFragment<V : ViewBinding> : BaseFragment<V>() {

    abstract fun onPostSetup()
    abstract fun bindLifecycle()
    abstract fun setupToolbar()
    abstract fun setupClickListeners()
    abstract fun registerResultListener()

    /** A Koin screen: its error manager comes from the Koin module, as the injected screens get theirs. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        errorManager = get(ErrorManager::class.java)
    }

    override fun initViews() {
        bindLifecycle()
        setupToolbar()
        setupClickListeners()
        registerResultListener()
        onPostSetup()
    }

    override fun setupAdapters() {}

    override fun bindObservers() {}

    override fun clearViewRefs() {}

    override fun loadData() {}

    /** The toolbar with a back arrow when showBackButton is set. */
    protected fun configureToolbar(toolbar: Toolbar, title: String?, showBackButton: Boolean, showCloseButton: Boolean) =
        initToolbar(toolbar = toolbar, title = title, showNavIcon = showBackButton)

    protected fun handleError(throwable: Throwable) = manageGenericError(throwable)
}
