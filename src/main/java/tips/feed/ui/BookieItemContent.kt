package tips.feed.ui

import androidx.compose.runtime.Composable
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import nordevel.ui.components.BookieFilterElement
import app.navigation.NordeVelEvent
import app.theme.ColorTokenDefaults
import q0.A0_2

internal class BookieItemContent(
    private val bundles: List<NordeVelBookieBundle>,
    private val selectedBundle: NordeVelBookieBundle?,
    private val onClick: (NordeVelEvent) -> Unit
) {
    @Composable
    fun invoke(index: Int) {
        val bundle = bundles[index]
        // Selection compares bookie ids rather than whole bundles, so a rebuilt bundle for the
        // same bookie stays selected.
        val selected = bundle.bookie.id == selectedBundle?.bookie?.id
        BookieFilterElement(
            backgroundColor = if (selected) ColorTokenDefaults.selectedBackground() else ColorTokenDefaults.background(),
            iconTint = if (selected) ColorTokenDefaults.background() else A0_2.b.i(),
            onAction = onClick,
            bundle = bundle
        )
    }
}
