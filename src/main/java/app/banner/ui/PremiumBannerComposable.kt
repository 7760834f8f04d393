/*
 * Centres a BannerViewComposable inside a Box sized by the caller's modifier, forwarding only the
 * card and click handler, so screen, placement and section reach tracking as null.
 */
package app.banner.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnonia.model.banner.ContentCardModel

@Composable
fun PremiumBannerComposable(
    banner: ContentCardModel,
    modifier: Modifier = Modifier,
    onClick: (ContentCardModel, String?) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        BannerViewComposable(
            card = banner,
            onClick = onClick
        )
    }
}
