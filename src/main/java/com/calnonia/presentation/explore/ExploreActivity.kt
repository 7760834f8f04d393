/*
 * Hosts the explore screen, which newIntent opens with an optional ranking type as an extra. The
 * screen slides in from the right on entry and out to the right on finish, while the screen
 * underneath stays still.
 */
package com.calnonia.presentation.explore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ExploreBinding

class ExploreActivity : BaseActivity<ExploreBinding>() {

  /**
   * The binding is inflated once on first access, without locking.
   */
  override val binding: ExploreBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
    ExploreBinding.inflate(layoutInflater)
  }

  companion object {
    fun newIntent(context: Context, rankingType: String? = null): Intent {
      return Intent(context, ExploreActivity::class.java).apply {
        // When no ranking type is given, the extra is still added, with a null value.
        putExtra("arg.explore.ranking_type", rankingType)
      }
    }
  }

  override fun finish() {
    super.finish()
    // This is called right after super.finish() so that it replaces the default exit animation.
    this.overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
  }

  /** The explore fragment is in the layout, so there is nothing more to set up. */
  override fun initViews(savedInstanceState: Bundle?) {}

  override fun applyEnterTransition(savedInstanceState: Bundle?) {
    this.overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
  }

  fun createBinding(): ExploreBinding {
    return binding
  }
}
