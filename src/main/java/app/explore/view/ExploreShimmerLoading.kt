/*
 * Draws a full-width card column of eight rounded placeholder blocks while explore content loads.
 * Each block shares one modifier chain and text style, and only its height changes. The two flags
 * go unchanged to shimmerLoadingAnimation, and both default to false.
 */
package app.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shimmer.shimmerLoadingAnimation
import app.theme.ThemeColors

@Composable
internal fun ExploreShimmerLoading(
    isLoading: Boolean = false,
    isAnimated: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
            .background(ThemeColors.cardBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Built once and reused by every block. The outer padding sets gaps between blocks, then
        // clip, background and shimmer are applied, then inner padding. The height added per block
        // comes after the inner padding, so a 168.dp block shows a shimmer area of 168 + 8 + 8 =
        // 184dp, with an 8dp margin above and below.
        val modifierPost =
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.shimmerColor())
                .shimmerLoadingAnimation(isLoading, isAnimated)
                .padding(8.dp)
        // The text color equals the shimmer background, so the placeholder glyphs blend into the
        // block. Only the block shape shows.
        val textPost = TextStyle(
            color = ThemeColors.shimmerColor(),
            fontSize = 16.sp, lineHeight = 8.sp
        )
        // Heights repeat 168, 248, 208 across the eight blocks. maxLines = 3 cuts the four-line
        // placeholder text to three lines.
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(168.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(248.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(208.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(168.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(248.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(208.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(168.dp))
        Text(text = "a\n a\n a \n a", style = textPost, maxLines = 3, modifier = modifierPost.height(248.dp))
    }
}
