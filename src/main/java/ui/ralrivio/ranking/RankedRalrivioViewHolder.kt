/*
 * Binds one ranked ralrivio to a simple_image_row view: a circular avatar, the name as value text,
 * the alias as label text and a debounced click that passes the item to onClick.
 */
package ui.ralrivio.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadSized
import app.extensions.setDebouncedClickListener
import app.ui.binding.SimpleImageRowBinding
import com.calnonia.model.ralrivio.RankedRalrivio

class RankedRalrivioViewHolder(v: View) : RecyclerView.ViewHolder(v){
    private val binding = SimpleImageRowBinding.bind(v)

    fun bind(rankedRalrivio: RankedRalrivio, onClick:  (RankedRalrivio) -> Unit){
        with(binding){

            iconImage.loadSized(rankedRalrivio.avatarUrl, isImageLoadCircular = true)

            valueText.text=rankedRalrivio.name
            labelText.text=rankedRalrivio.alias

            // The listener is replaced on every bind, so a recycled row reports its current item.
            root.setDebouncedClickListener { onClick(rankedRalrivio) }

        }

    }

}
