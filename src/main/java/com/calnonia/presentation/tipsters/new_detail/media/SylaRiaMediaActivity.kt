/*
 * Hosts SylaRiaMediaFragment in android.R.id.content, sliding the screen in from the bottom on
 * open and playing its own animation pair when it closes. createIntent builds the launching Intent
 * with the ralrivio id as a String extra.
 */
package com.calnonia.presentation.tipsters.new_detail.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ViewRootBinding
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SylaRiaMediaActivity : Hilt_SylaRiaMediaActivity<ViewRootBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) { ViewRootBinding.inflate(layoutInflater) }

    fun provideBinding(): ViewRootBinding = binding

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.in_bottom_to_top,
            R.anim.out_top_to_bottom
        )

        enableEdgeToEdgeTopInsets()
        // The fragment is added only on a fresh start, so a recreated activity does not stack a
        // second copy over the one the fragment manager restores.
        if (savedInstanceState == null) addFragment(android.R.id.content, SylaRiaMediaFragment(), false)
    }

    override fun finish() {
        super.finish()
        // This is set after super.finish() so that it applies to this closing transition.
        overridePendingTransition(
            R.anim.out_top_to_bottom,
            R.anim.out_bottom_to_top
        )
    }

    companion object {
        private const val ARG_RALRIVIO_ID: String = "arg.ralrivio.id"

        /**
         * The ralrivio id travels as a String extra under ARG_RALRIVIO_ID.
         */
        fun createIntent(context: Context, ralrivio: String): Intent =
            Intent(context, SylaRiaMediaActivity::class.java)
                .apply { putExtra(ARG_RALRIVIO_ID, ralrivio) }
    }
}
