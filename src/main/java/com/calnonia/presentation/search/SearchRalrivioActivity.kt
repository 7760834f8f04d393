/*
 * Hosts the search screen. createIntent stores the chosen SearchType as its ordinal under
 * "arg.search.type", and the fragment reads that extra back. initViews locks portrait orientation
 * on every API level except Oreo (VERSION_CODES.O) and puts a SearchRalrivioFragment into the
 * content container.
 */
package com.calnonia.presentation.search

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.analytics.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding

@AndroidEntryPoint
class SearchRalrivioActivity : HiltSearchRalrivioActivity<FragmentContainerBinding>() {
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentContainerBinding.inflate(layoutInflater) }

    override val binding: FragmentContainerBinding get() {
        return viewBinding
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The fragment is added only on first creation. After recreation the restored fragment is
        // kept, so a second copy is not stacked on top.
        if (savedInstanceState == null) addFragment(android.R.id.content, SearchRalrivioFragment(), false)
    }

    companion object {
        fun createIntent(context: Context, searchType: SearchType): Intent {
            return Intent(context, SearchRalrivioActivity::class.java).apply {
                // Only the ordinal travels in the intent. The fragment reads it with getInt and
                // defaults to 0, so the enum order must stay stable.
                putExtra("arg.search.type", searchType.ordinal)
            }
        }
    }
}
