/*
 * A glossary row showing one term's description in the layout shared with GlossaryHeader, which
 * shows the title instead.
 */
package glossaryitems

import android.view.View
import app.settings.glossary.GlossaryTerm
import com.calnonia.R
import databinding.ItemGlossaryBinding
import extensions.gone
import extensions.visible
import items.Item

/** The text of a glossary section, shown under its title row. */
class GlossaryItem(private val term: GlossaryTerm) : Item<ItemGlossaryBinding>() {

    override val layoutRes: Int = R.layout.item_glossary

    override fun initializeBinding(view: View) = ItemGlossaryBinding.bind(view)

    /**
     * Both parts' visibility is set on each bind, so the row never shows a title it held before.
     */
    override fun bind(binding: ItemGlossaryBinding, position: Int) {
        binding.title.gone()
        binding.description.setText(term.descriptionRes)
        binding.description.visible()
    }
}
