/*
 * Hosts the tutorial screen. createIntent puts the tutorial type's enum name into the intent
 * extras. initViews then styles the window, plays the enter animation and adds a TutorialFragment,
 * which reads that extra itself.
 */
package com.calnonia.presentation.tutorial

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.ui.binding.EmptyRootBinding
import com.calnonia.R
import com.calnonia.model.tutorial.TutorialModelType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity<EmptyRootBinding>() {

    companion object IntentFactory {
        fun createIntent(context: Context, type: TutorialModelType): Intent {
            return Intent(context, TutorialActivity::class.java).apply {
                putExtra("arg.tutorial.type", type.name)
            }
        }
    }

    override val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        EmptyRootBinding.inflate(layoutInflater)
    }

    fun rootBinding(): EmptyRootBinding {
        return binding
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Portrait is locked on every API level except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.statusBarColor = getColor(R.color.calnonia_dark_100)

        overridePendingTransition(
            R.anim.anim_slide_from_right,
            R.anim.anim_alpha_in
        )
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) addFragment(android.R.id.content, TutorialFragment(), false)
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so that the exit animation replaces the default closing
        // transition.
        overridePendingTransition(
            R.anim.anim_alpha_in,
            R.anim.anim_slide_to_right
        )
    }
}
