/*
 * Wraps Material3 OutlinedTextField with singleLine fixed to true. The caller owns the text: value
 * is shown as given, and edits only reach onValueChange.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The app's single-line form field: an outlined text field with a label.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
) {
    // By default the interaction source is remembered per call site, so its state survives
    // recomposition. A caller can pass its own to observe focus and press.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
    )
}
