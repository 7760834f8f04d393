/*
 * Shows a modal bottom sheet for choosing a sort order and reports the outcome through one
 * callback. NordeVelSortScreen forwards to NordeVelSortScreenContent, which opens the sheet and
 * fills it with NordeVelSortFilterModalContent. That content lists every NordeVelSortType,
 * highlights the one held in local state, and on a tap updates that state and reports the type.
 * Dismissing or navigating away reports null.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package feed.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.modal.customModalSheet
import com.calnonia.R
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSortType

@Composable
fun NordeVelSortFilterModalContent(
    type: NordeVelSortType? = null,
    onSelect: (NordeVelSortType?) -> Unit = {},
) {
    // Seeded only on first composition, since remember has no keys; a later change to type does
    // not move the highlight.
    val selectedType = remember { mutableStateOf(type) }

    Column {
        NordeVelFilterElements(
            title = stringResource(R.string.tips_feed_display_sorting),
            items = NordeVelSortType.entries,
            onNavigate = { onSelect.invoke(null) },
            onRowComplete = { item ->
                FilterScreenRow(
                    name = stringResource(item.textResId),
                    count = 0,
                    selected = selectedType.value == item,
                    onClick = {
                        // Remember the choice locally, then report it
                        selectedType.value = item
                        onSelect.invoke(selectedType.value)
                    },
                )
            },
        )
    }
}

/**
 * The non-null default preselects RECOMMENDED, while the content function's null default
 * highlights no row.
 */
@Composable
fun NordeVelSortScreen(
    type: NordeVelSortType = NordeVelSortType.RECOMMENDED,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onSelect: (NordeVelSortType?) -> Unit = {},
) = NordeVelSortScreenContent(
    type = type,
    sheetState = sheetState,
    onSelect = onSelect,
)

@Composable
fun NordeVelSortScreenContent(
    type: NordeVelSortType? = null,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onSelect: (NordeVelSortType?) -> Unit = {},
) {
    // Dismissal reports null, the same value the list's navigate action sends.
    customModalSheet(
        sheetState = sheetState,
        onDismiss = { onSelect.invoke(null) },
        content = { NordeVelSortFilterModalContent(type = type, onSelect = onSelect) },
    )
}
