/*
 * Renders one chat message as a rounded bubble inside a full-width row, laid out with
 * ConstraintLayout. Flags computed up front decide whether a quoted message and a link preview
 * card are composed. The constraint objects from the sibling files then stack the quote, preview,
 * body text and timestamp from top to bottom, skipping elements that are absent. The body is the
 * translated text when translation is on and a translation exists, otherwise the original, and it
 * goes to LinkifiedText with the mention and URL linkifiers. A long press on the row gives haptic
 * feedback and calls onClick, while link and preview taps go to onLinkPreviewClick.
 */
package app.chat.messagetext

import app.audio3.formatRelativeTime
import com.calnonia.R
import app.theme.DarkColors
import app.theme.ThemeColors
import app.tip.status.LinkifiedText
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnonia.compose.model.toOpenGraphMetaData
import com.calnonia.model.message.RalrivioMessage
import linkpreview2.CardLinkPreview
import linkpreview2.CardLinkPreviewProperties

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageTextRow(
    message: RalrivioMessage,
    modifier: Modifier = Modifier,
    onLinkPreviewClick: ((String) -> Unit)? = null,
    onClick: () -> Unit = {},
    onReplyClick: () -> Unit = {}
) {
    // Read here during composition because the long-press lambda below is not composable and
    // cannot read composition locals itself.
    val hapticFeedback = LocalHapticFeedback.current

    val time = message.timestamp.formatRelativeTime()
    // Matches a marker (**, *, _ or ~), whitespace, the shortest run of text, whitespace and
    // another marker; "$1$2$3" keeps the markers and the text but drops the inner whitespace, so
    // "** hi **" becomes "**hi**". The lazy group stops at the first closing marker on the same
    // line.
    val findRegex = Regex("(\\*\\*|\\*|_|~)\\s+(.*?)\\s+(\\*\\*|\\*|_|~)")
    val linkPreview = message.linkPreview
    // The quote is shown only when both the referenced id and its stored text are non-empty.
    val showReferencedMessage =
        !message.referencedMessageId.isNullOrEmpty() && !message.referencedMessageData.isNullOrEmpty()

    // A preview that has only a URL, with no title, image or description, is not drawn.
    val showLinkPreview = linkPreview != null &&
        (!linkPreview.title.isNullOrEmpty() ||
                !linkPreview.imageUrl.isNullOrEmpty() ||
                !linkPreview.description.isNullOrEmpty())

    // The original text is used when the translation is null or empty or translation is off; the
    // !! cannot fail because the first test has already excluded null.
    val messageData = if (message.dataTranslated.isNullOrEmpty() || !message.translationEnabled)
        message.data
    else findRegex.replace(message.dataTranslated!!, "$1$2$3")

    // A plain tap does nothing; only a long press vibrates and calls onClick, which the overload
    // below maps to onMessageClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(DarkColors.swatch01)
            .combinedClickable(
                onClick = { },
                onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }
            )
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConstraintLayout(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .background(
                    color = ThemeColors.bubbleBackground,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // All four references exist on every composition; the constraint objects link to
            // referencedRef or linkPreviewRef only when the matching flag says that element is
            // composed.
            val (referencedRef, messageRef, linkPreviewRef, timestampRef) = createRefs()
            if (showReferencedMessage) {
                val referencedRefConstraints = StartTopConstraints
                Box(
                    modifier = Modifier
                        .constrainAs(referencedRef, referencedRefConstraints)
                        .padding(8.dp), contentAlignment = Alignment.TopStart
                ) {
                    ReferencedMessage(
                        message = message,
                        onClick = onReplyClick
                    )
                }
            }

            if (linkPreview != null && showLinkPreview) {
                val layoutRef = LinkPreviewConstraints(showReferencedMessage, referencedRef)
                // A tap on the card sends the preview's URL to onLinkPreviewClick, the same
                // callback LinkifiedText gets for links in the body.
                val onLinkPreviewClickHandler = LinkPreviewClickHandler(message, onLinkPreviewClick)

                // Create properties for the CardLinkPreview composable
                val properties = CardLinkPreviewProperties.Builder(
                    drawWithCardOutline = true,
                    maxNumberOfLinesForTitle = 2,
                    maxNumberOfLinesForDescription = 2,
                    maxNumberOfLinesForUrl = 1
                ).build()

                val openGraphMetaData = linkPreview.toOpenGraphMetaData()

                // The card takes 75% of the available width, and the body text below it stretches
                // to the card's end edge through MessageTextConstraints.
                CardLinkPreview(
                    openGraphMetaData = openGraphMetaData,
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .constrainAs(linkPreviewRef, layoutRef),
                    cardLinkPreviewProperties = properties,
                    onClick = onLinkPreviewClickHandler
                )
            }

            // Gets the same flags as the blocks above, so the body lands under the preview if
            // shown, else under the quote, else at the top.
            val lpRef = MessageTextConstraints(
                showLinkPreview,
                linkPreviewRef,
                showReferencedMessage,
                referencedRef
            )

            LinkifiedText(
                modifier = Modifier
                    .constrainAs(messageRef, lpRef)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = messageData,
                fontSize = 16f,
                color = R.color.primary_text,
                onLinkClick = onLinkPreviewClick,
                mentionLinkifier = MentionLinkifier(message),
                urlLinkifier = UrlLinkifier
            )

            // The timestamp is constrained to messageRef, so it always follows the body text,
            // aligned to the end edge.
            Text(
                text = time,
                modifier = Modifier
                    .constrainAs(timestampRef, TimestampConstraints(messageRef))
                    .wrapContentHeight(),
                color = ThemeColors.timestampText,
                fontSize = 12f.sp,
                fontStyle = FontStyle.Normal,
                maxLines = 1
            )
        }
    }
}

/**
 * [MessageTextRow] under the callback names the text row holder uses: links go to onDispatchLink,
 * a long press to onMessageClick and a tap on the quoted message to onReferenceClick.
 */
@JvmName("MessageTextRowWithCallbacks")
@Composable
fun MessageTextRow(
    message: RalrivioMessage,
    modifier: Modifier = Modifier,
    onDispatchLink: (String) -> Unit,
    onMessageClick: () -> Unit,
    onReferenceClick: () -> Unit,
) = MessageTextRow(
    message = message,
    modifier = modifier,
    onLinkPreviewClick = onDispatchLink,
    onClick = onMessageClick,
    onReplyClick = onReferenceClick,
)
