/*
 * Renders a glossary as a scrollable list of collapsible sections, one for each GlossaryTerm
 * except UNDEFINED. GlossaryScreen forwards to GlossaryScreenContent, which wraps the list in
 * CoreScreen with a transparent top bar and a back button, and orders the terms by localized title
 * through SectionTitleComparator. ExpandableList owns the expanded flags and hands each section
 * its flag and a toggle callback. Each section emits one lazy item holding a SectionHeader, a
 * divider and an animated SectionItem for the definition. Clicking a header flips its flag, which
 * shows or hides the definition and rotates the arrow.
 */
package app.settings.glossary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.modal.CoreScreen
import app.theme.IconTint
import snackbar.SnackbarAction

/**
 * Glossary screen that displays expandable sections of glossary terms
 *
 * @param preselectedTerm Term for the screen, [GlossaryTerm.UNDEFINED] by default
 * @param isDarkTheme Whether the dark theme is used
 * @param onNavigateToBack Callback for back navigation
 */
@Composable
fun GlossaryScreen(
    preselectedTerm: GlossaryTerm = GlossaryTerm.UNDEFINED,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    onNavigateToBack: () -> Unit
) {
    // No snackbar event is passed, so the content's defaults apply: a null event and a no-op
    // consumer.
    GlossaryScreenContent(
        preselectedTerm = preselectedTerm,
        isDarkTheme = isDarkTheme,
        onNavigateToBack = onNavigateToBack
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GlossaryScreenContent(
    preselectedTerm: GlossaryTerm = GlossaryTerm.UNDEFINED,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    snackbarEvent: SnackbarAction? = null,
    onActionConsumed: () -> Unit = {},
    onNavigateToBack: () -> Unit = {}
) {
    // The comparator needs a Context to resolve each term's title string while sorting.
    val context = LocalContext.current

    // The section list is filtered and sorted inside contentToRender. With localized titles such
    // as Zeta and Alpha, Alpha is listed first.
    CoreScreen(
        isDarkTheme = isDarkTheme,
        topBarBackgroundColor = Color.Transparent,
        snackbarEvent = snackbarEvent,
        onActionConsumed = onActionConsumed,
        onNavigationIconClick = onNavigateToBack,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.glossary)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateToBack) {
                        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        contentToRender = {

            // Define the order of sections, excluding UNDEFINED
            val sectionOrder = GlossaryTerm.entries
                .filter { it != GlossaryTerm.UNDEFINED }
                .sortedWith(SectionTitleComparator<GlossaryTerm>(context))

            ExpandableList(sections = sectionOrder)
        }
    )
}

/**
 * Expanded flags are keyed by position in sections, not by term, so reordering the list moves a
 * flag onto a different term.
 */
@Composable
fun ExpandableList(sections: List<GlossaryTerm>) {
    // Expanded state of each section, keyed by its index
    val expandedStates = remember {
        // remember has no key, so the map is built once from the first list size, with every index
        // collapsed. The ?: false fallbacks below cover any index the map lacks.
        List(sections.size) { index -> index to false }.toMutableStateMap()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // The toggle writes to the snapshot state map, and that write recomposes whatever reads
        // the index.
        sections.forEachIndexed { index, sectionData ->
            section(
                sectionData = sectionData,
                isExpanded = expandedStates[index] ?: false,
                onHeaderClick = { expandedStates[index] = !(expandedStates[index] ?: false) }
            )
        }
    }
}

/**
 * An extension on LazyListScope, so it can be called from the LazyColumn builder; it is not
 * composable itself and emits its content through item.
 */
fun LazyListScope.section(
    sectionData: GlossaryTerm,
    isExpanded: Boolean,
    onHeaderClick: () -> Unit
) {
    // Header, divider and definition share one item, so expanding grows that item in place rather
    // than inserting a new one.
    item {
        SectionHeader(
            text = stringResource(sectionData.title),
            isExpanded = isExpanded,
            onHeaderClicked = onHeaderClick
        )
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = 2131099986))
        // Enter and exit each pair a fade with a vertical size change over 300 ms.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(tween(300)) + expandVertically(tween(300)),
            exit = fadeOut(tween(300)) + shrinkVertically(tween(300))
        ) {
            SectionItem(text = stringResource(sectionData.definition))
        }
    }
}

@Composable
fun SectionHeader(text: String, isExpanded: Boolean, onHeaderClicked: () -> Unit) {
    // clickable comes before padding, so the whole padded row responds to taps, not only the text.
    Row(
        modifier = Modifier
            .background(Color.Transparent)
            .clickable { onHeaderClicked() }
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the width the icon leaves, which pushes the arrow to the
        // row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(id = 2131100901),
            fontSize = 16.sp
        )
        // Flips the arrow while the section is expanded
        val rotation by animateFloatAsState(
            targetValue = if (isExpanded) -180f else 0f,
            animationSpec = tween(500),
            label = ""
        )
        // rotationX turns the icon about its horizontal axis, so at -180 it shows flipped,
        // animated over 500 ms.
        Icon(
            painter = painterResource(id = 2131231406),
            contentDescription = "",
            modifier = Modifier.graphicsLayer(rotationX = rotation),
            tint = IconTint
        )
    }
}

@Composable
fun SectionItem(text: String) {
    Row(
        modifier = Modifier
            .background(colorResource(id = 2131099990))
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(id = 2131100908),
            fontSize = 16.sp
        )
    }
}
