/*
 * Hosts the premium purchase screen in a bottom-sheet style activity that slides up on open and
 * back down on finish. On first creation initViews adds PremiumPurchaseFragment into the content
 * container. The companion's createIntent packs the id, name and origin as string extras, and the
 * navigation extension uses it to start this activity. The background colour is applied only after
 * the enter animation completes.
 */
package com.calnonia.presentation.premium.purchase

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.RootOnlyBinding
import app.tip.status.getResourceColor

class PremiumPurchaseActivity :
    Hilt_PremiumPurchaseActivity<RootOnlyBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        RootOnlyBinding.inflate(layoutInflater)
    }

    fun provideBinding(): RootOnlyBinding = binding


    override fun initViews(savedInstanceState: Bundle?) {
        // Only API 26 itself skips the portrait lock; releases 25 and 27 both get it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.static_animation)
        enableEdgeToEdgeInsets()
        // On restore the system recreates the fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) addFragment(android.R.id.content, PremiumPurchaseFragment(), false)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-out replaces the default close transition.
        overridePendingTransition(R.anim.static_animation, R.anim.slide_out_to_bottom)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        provideBinding().root.setBackgroundColor(getResourceColor(R.color.eventDetailStatusBg, this))
    }

    companion object {
        fun createIntent(
            context: Context,
            ralrivioId: String,
            ralrivioName: String?,
            from: String
        ): Intent = Intent(context, PremiumPurchaseActivity::class.java).apply {
            // These keys must match whatever reads the extras; ralrivioName may be null.
            putExtra("arg.ralrivio.id", ralrivioId)
            putExtra("arg.ralrivio.name", ralrivioName)
            putExtra("arg.from", from)
        }
    }
}
