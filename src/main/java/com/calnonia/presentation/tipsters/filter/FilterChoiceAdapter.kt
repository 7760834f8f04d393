/*
 * Builds the single-choice rows of the ranking filter sheets, each a CheckedTextView created in
 * code. Subclasses pass the options and three lambdas, which are read on every bind, so a new
 * selection shows only after the caller rebinds the list.
 */
package com.calnonia.presentation.tipsters.filter

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R

/**
 * A single-choice list of the options of a ranking filter sheet: each row shows the option's title
 * and is checked when isSelected says so; a tap hands the option to onClick.
 */
open class FilterChoiceAdapter<T>(
    private val options: Array<T>,
    private val isSelected: (T) -> Boolean,
    private val onClick: (T) -> Unit,
    private val titleResId: (T) -> Int,
) : RecyclerView.Adapter<FilterChoiceAdapter.ChoiceHolder>() {

    class ChoiceHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_20)
        // The theme's single-choice indicator becomes each row's check mark; the typed array is
        // recycled once the drawable is read.
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorSingle))
        val text = CheckedTextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            checkMarkDrawable = attributes.getDrawable(0)
        }
        attributes.recycle()
        return ChoiceHolder(text)
    }

    override fun onBindViewHolder(holder: ChoiceHolder, position: Int) {
        val option = options[position]
        holder.text.setText(titleResId(option))
        holder.text.isChecked = isSelected(option)
        // The listener is set again on each bind, so a recycled row reports its current option.
        holder.text.setOnClickListener { onClick(option) }
    }
}
