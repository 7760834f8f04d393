/*
 * Binds each SportBundle to a single TextView row. The bundle's type chooses the text, and its
 * selected flag sets both the view's selected state and a trailing check icon. The list is fixed
 * at construction, and a tap only passes the bundle on.
 */
package rj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getLocalizedName
import com.calnonia.R
import com.calnonia.model.sport.Sport
import com.calnonia.model.sport.SportBundle
import com.calnonia.model.sport.SportBundleType

/**
 * The rows of the sport filter: the sports (the selected one checked) and the row that shows or
 * hides the other sports. A tap on a row goes to onClick with its bundle.
 */
class SportBundleAdapter(
    private val items: List<SportBundle>,
    private val onClick: (SportBundle) -> Unit
) : RecyclerView.Adapter<SportBundleAdapter.RowHolder>() {

    /**
     * The item_sport_bundle root must be a TextView, since onCreateViewHolder casts the inflated
     * view to one.
     */
    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_bundle, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val bundle = items[position]
        val context = holder.text.context
        // The two filter types show the show or hide text. A SPORT bundle shows the all-sports
        // label for Sport.FILTER_ALL, otherwise the localized name, and empty text when its sport
        // is null.
        holder.text.text = when (bundle.type) {
            SportBundleType.FILTER_OTHERS_NOT_SHOWN -> context.getString(R.string.sport_filter_others_show)
            SportBundleType.FILTER_OTHERS_SHOWN -> context.getString(R.string.sport_filter_others_hide)
            SportBundleType.SPORT -> bundle.sport?.let {
                if (it == Sport.FILTER_ALL) context.getString(R.string.sport_filter_all) else it.getLocalizedName(context)
            }.orEmpty()
        }
        // Set on every bind, together with the icon below, so a reused holder never keeps an
        // earlier row's check.
        holder.text.isSelected = bundle.selected
        // A 0 means no drawable in that position, so only the end slot can hold ic_check_2.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (bundle.selected) R.drawable.ic_check_2 else 0, 0)
        holder.itemView.setOnClickListener { onClick(bundle) }
    }
}
