package com.calnonia.presentation.settings.promote

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import com.calnonia.presentation.base.BaseDialogFragment

/**
 * [BaseBottomSheetDialogFragment] under the step names of the promote sheet: the views are set up
 * from the arguments, then the clicks are bound; onCancelled runs when the sheet is cancelled.
 */
abstract class PromoteBottomSheetFragment<V : ViewBinding> : BaseBottomSheetDialogFragment<V>() {

    abstract fun setUpViews(savedInstanceState: Bundle?)

    abstract fun bindClickListeners()

    abstract fun onDestroyBinding()

    abstract fun onCancelled()

    override fun initViews() = Unit

    override fun onRestoreState(savedInstanceState: Bundle?) = setUpViews(savedInstanceState)

    override fun bindData() = bindClickListeners()

    override fun releaseBinding() = onDestroyBinding()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }
}

/**
 * [BaseDialogFragment] under the step names of the promote dialog: the views are set up from the
 * arguments, then the clicks are bound.
 */
abstract class PromoteDialogFragment<V : ViewBinding> : BaseDialogFragment<V>() {

    abstract fun setUpViews(savedInstanceState: Bundle?)

    abstract fun bindClickListeners()

    abstract fun onDestroyBinding()

    override fun initArguments(savedInstanceState: Bundle?) = setUpViews(savedInstanceState)

    override fun initViews() = Unit

    override fun bindData() = bindClickListeners()

    override fun releaseBinding() = onDestroyBinding()
}

/**
 * Opens the promote dialog for the url (and its secondary url) over the fragment's screen; from
 * names the screen in the tracking.
 */
fun AppNavigator.openPromotion(
    fragment: Fragment,
    type: PromotionType,
    url: String?,
    secondaryUrl: String?,
    from: String
) {
    PromoteLinkFragment.newInstance(type, url, secondaryUrl, from)
        .show(fragment.parentFragmentManager, PromoteLinkFragment::class.java.name)
}
