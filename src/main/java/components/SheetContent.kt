package components

import androidx.compose.runtime.Composable
import com.calnonia.presentation.premium.activation.PremiumActivationSheetContent

/**
 * The premium activation sheet's body: the loading placeholder until the plans are loaded. With
 * the plans loaded and isEmpty set, the sheet stays empty.
 */
@Composable
fun SheetContent(isLoaded: Boolean, isEmpty: Boolean) {
    if (!isLoaded) {
        PremiumActivationSheetContent()
    }
}
