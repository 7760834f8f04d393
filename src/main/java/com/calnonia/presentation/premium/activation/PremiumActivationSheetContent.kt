/*
 * Draws a fixed placeholder: a full-width column padded by 16dp that stacks the same rounded
 * shimmer box three times. It takes no parameters and holds no state, so every call looks the
 * same.
 */
package com.calnonia.presentation.premium.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shimmer.shimmerLoadingAnimation

/**
 * Loading placeholder of the premium activation sheet: shimmering rows in place of the plan rows
 * while the plans load.
 */
@Composable
fun PremiumActivationSheetContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With 72dp boxes and 12dp gaps, the stack is 3 × 72 + 2 × 12 = 240dp tall, plus 32dp of
        // vertical padding.
        repeat(3) {
            // isLoaded is fixed to false, so the shimmer runs for as long as this is on screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerLoadingAnimation(isLoaded = false)
            )
        }
    }
}
