/*
 * Hosts RalrivioEditBioFragment as the content of the activity, and builds the intent that carries
 * the ralrivio id as an extra.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.RootViewBinding

class RalrivioEditBioActivity : Hilt_RalrivioEditBioActivity<RootViewBinding>() {

    companion object Factory {

        /**
         * The receiver must read the id under the same "arg.ralrivio.id" key.
         */
        fun createIntent(context: Context, ralrivioId: String): Intent {
            val intent = Intent(context, RalrivioEditBioActivity::class.java)
            intent.putExtra("arg.ralrivio.id", ralrivioId)
            return intent
        }
    }

    private val viewBinding: RootViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        RootViewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedState: Bundle?) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedState == null) addFragment(android.R.id.content, RalrivioEditBioFragment(), false)
    }

    override val binding: RootViewBinding get() = viewBinding
}
