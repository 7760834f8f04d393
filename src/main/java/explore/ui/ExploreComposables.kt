/*
 * Holds a single reusable composable lambda that draws the explore shimmer loading placeholder
 * with both flags off.
 */
package explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.explore.view.ExploreShimmerLoading

internal object ExploreComposables {
    val lambda: ComposableLambda = composableLambdaInstance(971804911, false, @Composable {
        ExploreShimmerLoading(false, false)
    })

}
