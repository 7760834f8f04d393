/*
 * Hosts a content card in a Compose screen. The card comes from the intent extra written by
 * createIntent, and InAppScreen gets a Hilt view model plus callbacks for going back and opening
 * links. Link clicks go through openCard with the injected DeeplinkRouter, and they close the
 * activity only when asked to. Enter and exit use custom transitions set in onStart and finish.
 */
package com.calnonia.presentation.in_app

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.banner.openCard
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.navigation.DeeplinkRouter
import javax.inject.Inject

class InAppActivity : InAppActivityBase() {

    @Composable
    override fun Content() {
        // Read on every composition. If the extra is missing or cannot be read as a
        // ContentCardModel, the activity finishes instead of drawing.
        card = intent?.let {
            IntentCompat.getParcelableExtra(it, ARG_CARD, ContentCardModel::class.java)
        }

        if (card != null) {
            val viewModel = hiltViewModel<InAppViewModel>()

            InAppScreen(
                viewModel = viewModel,
                card = card!!,
                onGoBack = { dismissActivity(this) },
                onGoToUrl = { cardModel, link, shouldDismiss ->
                    handleCardClick(this, cardModel, link, shouldDismiss)
                }
            )
        } else {
            finish()
        }
    }

    override fun setupScreen(bundle: Bundle?) {
        // Locks portrait on every API level except 26 (Android 8.0), where the orientation request
        // is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @Inject
    lateinit var router: DeeplinkRouter

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_out, R.anim.scale_out)
    }

    companion object {
        private const val ARG_CARD = "arg.card"

        fun createIntent(context: Context, card: ContentCardModel): Intent {
            return Intent(context, InAppActivity::class.java).apply {
                putExtra(ARG_CARD, card)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        overridePendingTransition(R.anim.scale_in, R.anim.slide_left_out)
    }

    private var card: ContentCardModel? = null

    private fun dismissActivity(activity: InAppActivity) {
        activity.finish()
    }

    private fun handleCardClick(
        activity: InAppActivity,
        card: ContentCardModel,
        link: String?,
        shouldDismiss: Boolean
    ) {
        openCard(
            router,
            activity,
            card,
            link
        )
        // With shouldDismiss false, the activity stays open after openCard returns.
        if (shouldDismiss) {
            activity.finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
