/*
 * Holds one composable lambda that shows SheetContent with both flags false.
 */
package premium

import androidx.compose.runtime.Composable
import components.SheetContent

object PremiumActivationSheetComposables {
    val lambda1: @Composable () -> Unit = {
        SheetContent(false, false)
    }
}
