/*
 * Shows a chat welcome row by drawing Compose content inside a view holder's compose container.
 * Each renderContent call makes the container visible, sets when its composition is disposed, and
 * replaces its content with a centered, full-width column. That column holds draleTorWelcome only
 * when the message carries a space model, and the loading flag, both click callbacks and the
 * forRalrivio flag pass straight through.
 */
package app.chat.holder

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.binding.ComposeContainerBinding2
import app.extensions.makeVisible
import draletor.draleTorWelcome
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel

class MessageWelcomeViewHolder(v: View) : ReferencedMessageViewHolder(v) {
    /**
     * Bound once from the holder's root view at construction, so every renderContent call reuses
     * the same compose container.
     */
    private val composeBinding = ComposeContainerBinding2.bind(v)

    /**
     * Only onContactCustomerSupport reaches the welcome content; onContactSupport matters solely
     * as its default, so a caller passing both sees just the second one used.
     */
    fun renderContent(
        message: RalrivioMessage,
        isSubscriptionLoading: Boolean = false,
        onMoreInfoClick: (SpaceModel) -> Unit,
        onContactSupport: () -> Unit = {},
        forRalrivio: Boolean = false,
        onContactCustomerSupport: () -> Unit = onContactSupport,
    ) {
        val composeView = composeBinding.composeView
        composeView.makeVisible()

        // The composition is released when the view tree's lifecycle owner is destroyed, not when
        // the row detaches, so a row scrolled off screen keeps its composition.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no space model the column stays empty, yet the container was already made
                // visible above.
                message.spaceModel?.let {
                    draleTorWelcome(
                        spaceModel = it,
                        isSubscriptionLoading = isSubscriptionLoading,
                        onMoreInfoClick = onMoreInfoClick,
                        onContactSupport = onContactCustomerSupport,
                        isRalrivio = forRalrivio,
                    )
                }
            }
        }
    }
}
