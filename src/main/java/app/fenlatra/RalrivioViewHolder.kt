/*
 * Binds one RankedRalrivio into an image row: its name, a circular avatar, the localized first
 * sport as the label and a rounded background. A debounced click hands the item back to the
 * caller.
 */
package app.fenlatra

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getLocalizedName
import app.extensions.loadAvatar
import app.extensions.setDebouncedClickListener
import app.ui.binding.ImageRowBinding
import com.calnonia.R
import com.calnonia.model.ralrivio.RankedRalrivio

internal class RalrivioViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ImageRowBinding.bind(view)

    fun bind(ralrivio: RankedRalrivio?, onClick: (RankedRalrivio) -> Unit) {

        // A null item leaves the row's views as they were.
        if (ralrivio != null) {
            binding.valueText.text = ralrivio.name


            binding.iconImage.loadAvatar(ralrivio.avatarUrl, circular = true)

            // The label becomes null when sports is null or empty.
            binding.labelText.text = ralrivio.sports?.getOrNull(0)?.let {
                it.getLocalizedName(binding.root.context)
            }

            binding.root.setBackgroundResource(R.drawable.right_with_10_corners_bg)
            binding.root.setDebouncedClickListener {
                onClick.invoke(ralrivio)
            }

        }


    }
}
