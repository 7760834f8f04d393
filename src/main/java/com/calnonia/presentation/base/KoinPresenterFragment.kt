package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The Koin screens written in Java (tipsters ranking): a [KoinBindingFragment] whose binding comes
 * from [createBinding] and whose steps carry those screens' names. When the view is created the
 * presenter is attached, the views set up and the actions bound (bindActions), then the view is
 * attached to its presenter (attachView, onPresenterAttached) and the toolbar, the pager and
 * onViewReady follow. When the view is destroyed the view is detached first (detachView,
 * onPresenterDetached).
 */
abstract class KoinPresenterFragment<V : ViewBinding> : KoinBindingFragment<V>() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V =
        createBinding(inflater, container, savedInstanceState)

    override fun attachPresenter() {}

    override fun bindClickListeners() = bindActions()

    open fun bindActions() {}

    open fun attachView() {}

    open fun detachView() {}

    open fun onPresenterAttached() {}

    open fun onPresenterDetached() {}

    open fun setupToolbar() {}

    open fun setupViewPager() {}

    open fun onViewReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachView()
        onPresenterAttached()
        setupToolbar()
        setupViewPager()
        onViewReady()
    }

    override fun onDestroyView() {
        detachView()
        onPresenterDetached()
        super.onDestroyView()
    }

    /**
     * Makes toolbar the activity's action bar with title. With a navIconUrl the navigation icon is
     * that image, round, and a tap on it runs navigationIconAction; a null one leaves no icon.
     */
    fun setupToolbar(toolbar: Toolbar, title: String?, navIconUrl: String?, navigationIconAction: () -> Unit) {
        val host = activity as? AppCompatActivity
        host?.setSupportActionBar(toolbar)
        host?.supportActionBar?.title = title ?: ""
        if (navIconUrl != null) {
            Glide.with(this)
                .asBitmap()
                .load(navIconUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(BaseFragment.BitmapNavIconTarget(toolbar))
            toolbar.setNavigationOnClickListener { navigationIconAction() }
        }
    }
}
