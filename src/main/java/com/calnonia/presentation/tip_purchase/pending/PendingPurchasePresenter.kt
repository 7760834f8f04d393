/*
 * Tracks a pending purchase by running two coroutines in viewModelScope. One watches PurchaseFlow
 * and closes the view as soon as an item reports isPurchased. The other advances the progress 1 to
 * 120, one step every 500 ms (about 60 seconds), then shows the actions and closes the dialog if a
 * purchase has already arrived. The purchased flag is the state the two coroutines share.
 */
package com.calnonia.presentation.tip_purchase.pending

import app.analytics.BasePresenter
import androidx.lifecycle.viewModelScope
import com.calnonia.model.signals.PurchaseFlow
import app.extensions.withName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PendingPurchasePresenter : BasePresenter<PendingPurchasePresenter.View2>() {
    private var purchased = false
    private var animationDone = false
    private var pollingJob: Job? = null

    fun init() {
        PurchaseFlow.flow.withName("PENDING_PURCHASE")
            // upstream errors are ignored
            .catch {  }
            .onEach {
                // A null item counts as not purchased.
                purchased = it?.isPurchased == true
                if (purchased) {
                    // Stops the animation so it does not keep updating after dismissal.
                    pollingJob?.cancel()
                    view?.dismissDialog()
                }
            }.launchIn(viewModelScope)

        pollingJob =
            viewModelScope.launch {
                for (i in 1..120) {
                    delay(500)
                    view?.updateProgress(i)
                }
                animationDone = true
                view?.showActions()
                if (purchased) view?.dismissDialog()
            }

    }

    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }


    interface View2 {
        fun showActions()

        fun dismissDialog()

        fun updateProgress(value: Int)
    }
}
