/*
 * Lays out a scrollable filter panel as a single LazyColumn: a header row with the title and a
 * close icon, a divider, an optional top slot, one row per element drawn by the caller's listItems
 * lambda, and an optional bottom slot. The generic T is only handed back to listItems, so the
 * caller decides how each element looks. Closing is reported through onClose, and no state is kept
 * here.
 */
package feed.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.ThemeColors

/**
 * Items always come in this order: header, divider, topContent, elements, bottomContent. A slot
 * adds an item only when it is non-null, so an empty elements list with no slots still shows the
 * header and divider. Element rows get no explicit keys and all share a null content type.
 */
@Composable
internal fun <T> FilterElements(
    modifier: Modifier = Modifier,
    title: String,
    elements: List<T>,
    onClose: () -> Unit,
    topContent: (@Composable LazyItemScope.() -> Unit)? = null,
    listItems: @Composable LazyItemScope.(T) -> Unit,
    bottomContent: (@Composable LazyItemScope.() -> Unit)? = null
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        content = {
            // Header: title with a close icon on the right
            item {
                // SpaceBetween puts the title at the start and the close icon at the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = title,
                        style = TextStyle(
                            fontSize = 18.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight(700),
                            color = ThemeColors.textPrimary(),
                            letterSpacing = 0.05.em
                        )
                    )

                    Icon(
                        painter = painterResource(R.drawable.ic_close_large),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable {
                                // Only the icon is clickable, so tapping the title does not close
                                // the panel.
                                onClose()
                            },
                        tint = ThemeColors.textPrimary()
                    )
                }
            }
            item {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp,
                    color = ThemeColors.divider()
                )
            }
            topContent?.run {
                // Inside run the receiver is the lambda itself, so topContent gets this item's
                // LazyItemScope as its receiver.
                item {
                    topContent()
                }
            }
            items(
                count = elements.size,
                contentType = {
                    null
                }
            ) { index ->
                listItems(elements[index])
            }

            bottomContent?.run {
                item {
                    // invoke(this) passes the item's LazyItemScope explicitly, the same receiver
                    // topContent gets implicitly above.
                    bottomContent.invoke(this)
                }
            }
        }
    )
}
