/*
 * Builds the glossary as a list of expandable sections, one per term except UNDEFINED. Each
 * section holds one GlossaryItem. Sections are ordered by their translated titles. The section
 * whose ordinal matches the term passed in the activity intent starts expanded.
 */
package com.calnonia.presentation.glossary

import app.settings.glossary.GlossaryTerm
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnonia.R
import com.calnonia.presentation.base.BaseFragment
import app.ui.binding.FragmentGlossaryBinding
import databinding.ItemGlossaryBinding
import decoration.SpacingDecoration
import extensions.ColorResolver
import glossaryitems.GlossaryHeader
import glossaryitems.GlossaryItem
import items.Item
import recycler.ExpandableItem
import recycler.ItemAdapter

class GlossaryFragment : GlossaryScreenFragment<FragmentGlossaryBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGlossaryBinding {
        return FragmentGlossaryBinding.inflate(inflater, container, false)
    }

    /**
     * Every item here is typed by ItemGlossaryBinding, so headers and entries share one adapter
     * type.
     */
    val adapter = ItemAdapter<Item<ItemGlossaryBinding>>()

    override fun setupViews() {
        val context = requireContext()
        setupToolbar(
            binding.toolbar,
            getString(R.string.glossary_title),
            showBackButton = true,
            showMenu = false,
            navigationIcon = ColorResolver.getDrawable(R.drawable.ic_arrow_back_on_special_24dp, context)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                context,
                ColorResolver.getColor(R.color.light_grey, context),
                1.0f
            )
        )

        val type =
            GlossaryTerm.values()[activity?.intent?.extras?.getInt("arg.glossary.type", 0) ?: 0]
        // If the incoming term is UNDEFINED, no section matches it because UNDEFINED is filtered
        // out below, so every section starts collapsed.
        val expandedId = type.ordinal
        val list =
            GlossaryTerm.values()
                .filter { it != GlossaryTerm.UNDEFINED }
                .sortedWith { o1, o2 ->
                    compareValues(
                        getString(o1.titleRes),
                        getString(o2.titleRes)
                    )
                }
        list.forEach {
            val section = GlossaryHeader(it.titleRes)
            adapter.add(ExpandableItem(section, isExpanded = it.ordinal == expandedId).apply {
                addSubItem(GlossaryItem(it))
            })
        }
    }

    override fun setupListeners() {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun tearDown() {
    }
}
