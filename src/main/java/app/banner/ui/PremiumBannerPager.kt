/*
 * Shows a full-width carousel of premium banners with a fixed aspect ratio. It advances on its own
 * and overlays a row of page dots when there is more than one banner. A single pager state drives
 * the pages, the auto-advance timer and the dot highlighting. Each page count is read from the
 * banner list. Clicks are passed to the caller with a null deeplink turned into an empty string.
 */
package app.banner.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.PremiumBanners
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.IndicatorBackgroundBrush
import app.theme.SelectedIndicatorColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremiumBannerPager(
    banners: PremiumBanners,
    onClick: (ContentCardModel, String) -> Unit
) {
    // The page count comes from the lambda, so it follows the current size of the banner list
    // rather than a value fixed at creation.
    val pagerState =
        rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { banners.banners.size }

    // Advances to the next banner after 10 seconds, wrapping back to the first one.
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on the current page, so any page change, whether a swipe or the
        // auto-scroll itself, cancels this job and starts a fresh 10-second countdown.
        launch {
            delay(10_000)
            // With 3 banners on index 2, the check 2 < 2 fails and the pager wraps to 0. With a
            // single banner it always scrolls to page 0, where it already is.
            pagerState.animateScrollToPage(
                if (pagerState.currentPage < pagerState.pageCount - 1) {
                    pagerState.currentPage + 1
                } else {
                    0
                },
                pageOffsetFraction = 0f,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing)
            )
        }
    }

    // The height is derived from the width, so a 384dp-wide screen gives a banner about 215dp
    // tall.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.7864584f)
    ) {
        val (pager, indicator) = createRefs()
        // The pager is linked to all four parent edges and fills the layout. The indicator is
        // drawn after it and sits over its bottom edge.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.constrainAs(pager) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        ) { page ->
            PremiumBannerComposable(
                banner = banners.banners[page],
                Modifier.fillMaxSize(),
                onClick = { card, deeplink -> onClick(card, deeplink.orEmpty()) }
            )
        }

        // No dots are shown for a single banner.
        if (banners.banners.size > 1) {
            Row(
                modifier = Modifier
                    .background(IndicatorBackgroundBrush)
                    .fillMaxWidth()
                    .height(20.dp)
                    .constrainAs(indicator) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Center
            ) {
                // Padding comes before the clip, so each 8dp dot has 4dp of clear space on every
                // side.
                repeat(pagerState.pageCount) { index ->
                    val color = if (pagerState.currentPage == index) {
                        SelectedIndicatorColor
                    } else {
                        Color.Gray
                    }
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(8.dp)
                    )
                }
            }
        }
    }
}
