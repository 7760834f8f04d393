package com.calnonia.presentation.chat_room

import androidx.compose.runtime.Composable
import nordevel.ui.components.ShimmerLoading

/**
 * The placeholder rows the chat room shows while its first messages load.
 */
@Composable
fun LoadingShimmer() {
    ShimmerLoading(shimmerTrigger = true, isShimmering = true)
}
