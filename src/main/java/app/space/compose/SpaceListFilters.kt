/*
 * Shows a titled horizontal row of four space filters (all, premium, special, free) and reports
 * each tap to a callback from the caller. SpaceListFilters seeds four remembered Boolean states
 * from the incoming SpaceFilterStatus. It uses them once to scroll the row to the first selected
 * filter, then passes them with the callbacks to buildFilterRow. Each chip's tap goes through a
 * toggle helper that flips its state and then calls the callback with the new value. Each chip's
 * shown selection is read from status, not from these states.
 */
package app.space.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.ThemeColors
import com.calnonia.model.spaces.SpaceFilterStatus
import kotlinx.coroutines.launch

/**
 * Heading and horizontal row of space filters; on first composition the row
 * scrolls to the first filter that is selected.
 */
@Composable
fun SpaceListFilters(
    status: SpaceFilterStatus,
    onAllChange: (Boolean) -> Unit = {},
    onPremiumChange: (Boolean) -> Unit = {},
    onSpecialChange: (Boolean) -> Unit = {},
    onFreeChange: (Boolean) -> Unit = {},
) {
    // Shared with the LazyRow below so that the launched effect can scroll it.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so these states keep the values status had at first composition. A
    // later status with different flags does not reset them; only the toggle helpers change them.
    val allSelectedState = remember { mutableStateOf(status.allSelected) }
    val premiumSelectedState = remember { mutableStateOf(status.premiumSelected) }
    val specialSelectedState = remember { mutableStateOf(status.specialSelected) }
    val freeSelectedState = remember { mutableStateOf(status.freeSelected) }

    // Keyed on Unit, so it runs once when the composable enters composition. The when takes the
    // first true flag in the order all, premium, special, free, and scrolls to that chip's index
    // in buildFilterRow. For example, all=false, premium=false, special=true scrolls to item 2. If
    // no flag is set, no branch matches and the row stays at its start.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            when {
                allSelectedState.value ->
                    listState.animateScrollToItem(0)

                premiumSelectedState.value ->
                    listState.animateScrollToItem(1)

                specialSelectedState.value ->
                    listState.animateScrollToItem(2)

                freeSelectedState.value ->
                    listState.animateScrollToItem(3)
            }
        }
    }

    // Horizontal content padding of the row, which matches the title's 16 dp start inset.
    val rowPadding = 16.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = stringResource(R.string.space_list_filters_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            style = TextStyle(
                color = ThemeColors.headingTextColor(),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                letterSpacing = 0.05.em,
                lineHeight = 24.sp
            )
        )

        // The item order built here must stay in step with the scroll indices used in the effect
        // above.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = rowPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            buildFilterRow(
                status = status,
                onAllChange = onAllChange,
                allSelectedState = allSelectedState,
                onPremiumChange = onPremiumChange,
                premiumSelectedState = premiumSelectedState,
                onSpecialChange = onSpecialChange,
                specialSelectedState = specialSelectedState,
                onFreeChange = onFreeChange,
                freeSelectedState = freeSelectedState
            )
        }
    }
}

/**
 * Adds the four chips in fixed order at indices 0 to 3. Each chip's selected flag comes from
 * status, while its tap handler works on the matching remembered state.
 */
private fun LazyListScope.buildFilterRow(
    status: SpaceFilterStatus,
    onAllChange: (Boolean) -> Unit,
    allSelectedState: MutableState<Boolean>,
    onPremiumChange: (Boolean) -> Unit,
    premiumSelectedState: MutableState<Boolean>,
    onSpecialChange: (Boolean) -> Unit,
    specialSelectedState: MutableState<Boolean>,
    onFreeChange: (Boolean) -> Unit,
    freeSelectedState: MutableState<Boolean>
) {
    item {
        SpaceFilter(
            status.allSelected,
            {
                // The handler gets the state object rather than its value, so the toggle can write
                // the flipped value back.
                toggleAllSelected(onAllChange, allSelectedState)
            },
            SpaceListFiltersSingletons.`lambda-1`
        )
    }

    item {
        SpaceFilter(
            status.premiumSelected,
            {
                togglePremiumSelected(onPremiumChange, premiumSelectedState)
            },
            SpaceListFiltersSingletons.`lambda-2`,
            SpaceListFiltersSingletons.`lambda-3`
        )
    }

    item {
        SpaceFilter(
            status.specialSelected,
            {
                toggleSpecialSelected(onSpecialChange, specialSelectedState)
            },
            SpaceListFiltersSingletons.`lambda-4`,
            SpaceListFiltersSingletons.`lambda-5`
        )
    }

    item {
        SpaceFilter(
            status.freeSelected,
            {
                toggleFreeSelected(onFreeChange, freeSelectedState)
            },
            SpaceListFiltersSingletons.`lambda-6`
        )
    }
}

/**
 * Flips the state first so that the callback gets the new value. For example, true becomes false
 * and onChange(false) is called.
 */
private fun toggleAllSelected(onChange: (Boolean) -> Unit, state: MutableState<Boolean>) {
    state.value = !state.value
    onChange(state.value)
}

/**
 * Same flip-then-report order, here for the premium chip at item 1.
 */
private fun togglePremiumSelected(onChange: (Boolean) -> Unit, state: MutableState<Boolean>) {
    state.value = !state.value
    onChange(state.value)
}

/**
 * Same flip-then-report order, for the special chip at item 2.
 */
private fun toggleSpecialSelected(onChange: (Boolean) -> Unit, state: MutableState<Boolean>) {
    state.value = !state.value
    onChange(state.value)
}

/**
 * Same flip-then-report order, for the free chip at item 3, the last index the effect can scroll
 * to.
 */
private fun toggleFreeSelected(onChange: (Boolean) -> Unit, state: MutableState<Boolean>) {
    state.value = !state.value
    onChange(state.value)
}
