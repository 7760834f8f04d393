package glossaryitems

import android.view.View
import androidx.annotation.StringRes
import com.calnonia.R
import databinding.ItemGlossaryBinding
import extensions.gone
import extensions.visible
import items.Item

/** The title row of a glossary section; a tap on it shows or hides the section's text. */
class GlossaryHeader(@StringRes private val titleRes: Int) : Item<ItemGlossaryBinding>() {

    override val layoutRes: Int = R.layout.item_glossary

    override fun initializeBinding(view: View) = ItemGlossaryBinding.bind(view)

    override fun bind(binding: ItemGlossaryBinding, position: Int) {
        binding.title.setText(titleRes)
        binding.title.visible()
        binding.description.gone()
    }
}
