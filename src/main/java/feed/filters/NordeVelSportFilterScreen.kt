/*
 * Shows a sport filter inside a modal bottom sheet. NordeVelSportFilterScreen forwards unchanged
 * to NordeVelSportFilterScreenContent, which places NordeVelSportFilterModalContent inside
 * customModalSheet with the given sheet state and dismiss callback. The content keeps the current
 * choice in local state, seeded from bundle. It lists an all-sports row followed by one row per
 * bundle. Tapping a row updates that state and reports the new choice through onSelect, with null
 * meaning all sports.
 */
package feed.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.getIconRes
import app.modal.customModalSheet
import coil3.compose.AsyncImage
import com.calnonia.R
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

/**
 * Rows are matched by sport id rather than by bundle equality, so a bundle for the same sport with
 * a different count still shows as selected. The all-sports title receives the sum of every
 * bundle's count: counts 3 and 5 give "8". That row's own count is passed as 0.
 */
@Composable
fun NordeVelSportFilterModalContent(
    sports: List<NordeVelSportBundle>,
    bundle: NordeVelSportBundle? = null,
    onSelect: (NordeVelSportBundle?) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // With no keys, remember reads bundle only on first composition, so a later bundle from the
    // caller is ignored while this stays composed. Local state lets the tapped row highlight
    // without waiting for the caller.
    var selected by remember { mutableStateOf(bundle) }

    Column {
        // When shown through NordeVelSportFilterScreenContent, the same onDismiss reaches both
        // this list and the enclosing sheet.
        NordeVelFilterElements(
            title = stringResource(R.string.sports),
            items = sports,
            onDismissRequest = onDismiss,
            default = {
                // Row that clears the sport selection
                NordeVelFilterScreenRow(
                    selected = selected == null,
                    title = stringResource(R.string.all_sports, sports.sumOf { it.count }.toString()),
                    count = 0,
                    onClick = {
                        selected = null
                        onSelect(selected)
                    },
                    icon = {},
                )
            },
            content = { element ->
                NordeVelFilterScreenRow(
                    selected = selected?.sport?.id == element.sport.id,
                    title = element.sport.name,
                    count = element.count,
                    onClick = {
                        selected = element
                        onSelect(selected)
                    },
                    icon = {
                        AsyncImage(
                            element.sport.getIconRes(),
                            null,
                            modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                            contentScale = ContentScale.Crop,
                        )
                    },
                )
            },
        )
    }
}

/**
 * Delegates to NordeVelSportFilterScreenContent with the same arguments and defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NordeVelSportFilterScreen(
    sports: List<NordeVelSportBundle>,
    bundle: NordeVelSportBundle? = null,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onSelect: (NordeVelSportBundle?) -> Unit = {},
    onDismiss: () -> Unit = {},
) = NordeVelSportFilterScreenContent(
    sports = sports,
    bundle = bundle,
    sheetState = sheetState,
    onSelect = onSelect,
    onDismiss = onDismiss,
)

/**
 * The default sheetState is created during composition with skipPartiallyExpanded = false, so the
 * sheet may rest at a partial height. Pass your own state to control the sheet from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NordeVelSportFilterScreenContent(
    sports: List<NordeVelSportBundle>,
    bundle: NordeVelSportBundle? = null,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onSelect: (NordeVelSportBundle?) -> Unit = {},
    onDismiss: () -> Unit = {},
) = customModalSheet(
    sheetState = sheetState,
    onDismiss = onDismiss,
    content = {
        NordeVelSportFilterModalContent(
            sports = sports,
            bundle = bundle,
            onSelect = onSelect,
            onDismiss = onDismiss,
        )
    }
)
