package feed.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** FilterElements as the sort sheet calls it: onNavigate closes, onRowComplete draws each row. */
@Composable
internal fun <T> NordeVelFilterElements(
    title: String,
    items: List<T>,
    onNavigate: () -> Unit,
    onRowComplete: @Composable LazyItemScope.(T) -> Unit,
) = FilterElements(title = title, elements = items, onClose = onNavigate, listItems = onRowComplete)

/**
 * FilterElements as the sport sheet calls it: onDismissRequest closes, default is the row above
 * the items, content draws each row.
 */
@Composable
internal fun <T> NordeVelFilterElements(
    title: String,
    items: List<T>,
    onDismissRequest: () -> Unit,
    default: @Composable LazyItemScope.() -> Unit,
    content: @Composable LazyItemScope.(T) -> Unit,
) = FilterElements(
    title = title,
    elements = items,
    onClose = onDismissRequest,
    topContent = default,
    listItems = content,
)

/** FilterScreenRow as the sort sheet calls it. */
@Composable
internal fun FilterScreenRow(name: String, count: Int, selected: Boolean, onClick: () -> Unit) =
    FilterScreenRow(title = name, count = count, checked = selected, onSelected = onClick)

/** FilterScreenRow as the sport sheet calls it, with icon as the row's leading content. */
@Composable
internal fun NordeVelFilterScreenRow(
    selected: Boolean,
    title: String,
    count: Int,
    onClick: () -> Unit,
    icon: @Composable RowScope.() -> Unit,
) = FilterScreenRow(title = title, count = count, checked = selected, onSelected = onClick, content = icon)
