/*
 * Makes the search bar row act as a button: clicking its input field calls the caller's
 * start-search callback.
 */
package explore2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchBarBinding

class SearchButtonViewHolder(
    private val itemBinding: SearchBarBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bindSearch(
        onStartSearch: () -> Unit,
    ) {
        with(itemBinding) {
            searchInput.setOnClickListener {
                onStartSearch()
            }
        }
    }
}
