/*
 * Renders an Open Graph link preview as a dark rounded card. CardLinkPreview wraps a Card around
 * BaseCardLinkPreview, which stacks an optional cropped image, a title and a description in one
 * clickable column. Which parts appear, the image's corner rounding and the gaps between parts all
 * depend on which metadata fields are non-empty. Line limits for the texts come from
 * CardLinkPreviewProperties.
 */
package linkpreview2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.opengraph.OpenGraphMetaData
import coil3.compose.AsyncImage

/**
 * Each part is drawn only when its field has content, and the spacers are picked so the padding
 * stays consistent for every mix of image and text.
 */
@Composable
fun BaseCardLinkPreview(
    openGraphMetaData: OpenGraphMetaData,
    cardLinkPreviewProperties: CardLinkPreviewProperties,
    onClick: () -> Unit = {},
) {
    val hasTitle = openGraphMetaData.title.isNotEmpty()
    // The description is checked with isNullOrEmpty because it is nullable, while the title and
    // image URL are only checked for emptiness.
    val hasDescription = !openGraphMetaData.description.isNullOrEmpty()
    val hasAnyText = hasTitle || hasDescription
    val hasImageUrl = openGraphMetaData.imageUrl.isNotEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center
    ) {

        // Image first
        if (hasImageUrl) {
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp, topEnd = 12.dp,
                            bottomStart = if (hasAnyText) 0.dp else 12.dp,
                            bottomEnd = if (hasAnyText) 0.dp else 12.dp
                        )
                    ),
                model = openGraphMetaData.imageUrl,
                contentDescription = ">Link Photo",
                contentScale = ContentScale.Crop
            )
        }

        // Spacer between image and text — hide if no text
        if (hasImageUrl && hasAnyText) {
            // For example, an image plus a title gives a 4dp gap, and a title with no image gets
            // 8dp of top padding. An image with no text gets no spacer here and no bottom spacer
            // either, so the card ends at the image.
            Spacer(modifier = Modifier.height(4.dp))
        } else if (!hasImageUrl && hasAnyText) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Title
        if (hasTitle) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                text = openGraphMetaData.title,
                style = TextStyle(
                    color = Color(0xFFFFFFFF), fontSize = 14.sp,
                    fontWeight = FontWeight.W400, lineHeight = 20.sp
                ),
                maxLines = cardLinkPreviewProperties.maxNumberOfLinesForTitle
            )
        }

        // Description
        if (hasDescription) {
            // This 2dp gap is added before the description even when no title is shown above it.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                text = openGraphMetaData.description ?: "",
                style = TextStyle(
                    color = Color(0xFF999999), fontSize = 12.sp,
                    fontWeight = FontWeight.W400, lineHeight = 16.sp
                ),
                maxLines = cardLinkPreviewProperties.maxNumberOfLinesForDescription,
            )
        }

        // Bottom spacing
        if (hasAnyText) {
            // This matches the 8dp top padding used when there is text but no image.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * The caller's modifier applies to the outer Box, and the card fills its width. The default
 * properties allow 2 title lines and 3 description lines.
 */
@Composable
fun CardLinkPreview(
    openGraphMetaData: OpenGraphMetaData, modifier: Modifier = Modifier,
    cardLinkPreviewProperties: CardLinkPreviewProperties =
        CardLinkPreviewProperties.Builder().build(),
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
    ) {
        // The background and the card colors use the same dark shade, so the rounded card and its
        // 10dp shadow look like one surface.
        Card(
            modifier = Modifier.fillMaxWidth()
                .background(Color(0xFF171731), RoundedCornerShape(12.dp)),
            colors = CardDefaults.cardColors(Color(0xFF171731)),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
        ) {
            BaseCardLinkPreview(
                openGraphMetaData = openGraphMetaData,
                cardLinkPreviewProperties = cardLinkPreviewProperties,
                onClick = onClick,
            )
        }
    }
}
