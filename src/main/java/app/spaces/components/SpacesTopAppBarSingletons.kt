/*
 * Holds the bar's title and navigation icon content as shared lambdas: an empty title, and an icon
 * that fills the bar's height.
 */
package app.spaces.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnonia.R

internal object SpacesTopAppBarSingletons {
    val emptyTitle: @Composable () -> Unit = {

    }
    /**
     * Padding is applied after fillMaxHeight, so only the start edge is inset by 16dp.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_combined_shape),
            contentDescription = "icon",
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp),
        )
    }
}
