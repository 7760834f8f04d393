/*
 * Shows one tutorial page from its arguments: bindObservers puts the page title, image and
 * markdown text into the views. Without arguments, or without the page key, it returns early and
 * the views stay as inflated.
 */
package com.calnonia.presentation.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.extensions.loadCornered
import app.extensions.setMarkdownWithLinks
import app.ui.binding.IconTitleBinding
import com.calnonia.R
import com.calnonia.model.tutorial.TutorialPageModel
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialStepFragment : Hilt_TutorialStepFragment<IconTitleBinding>() {

    companion object Factory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = IconTitleBinding.inflate(
        inflater,
        container,
        false
    )

    override fun setupAdapters() {

    }

    override fun initViews() {
    }

    override fun bindObservers() {
        val bundle = arguments ?: return
        if (!bundle.containsKey("arg.tutorial.step")) return
        // A stored null page still gets past the checks above, so each text falls back to an empty
        // string and the image load receives a null url.
        val step = bundle.getParcelable<TutorialPageModel>("arg.tutorial.step")

        binding.subtitleText.text = step?.title ?: ""
        binding.iconImage.loadCornered(step?.url, errorDrawableRes = R.drawable.drawable_spotlight)
        binding.titleText.setMarkdownWithLinks(step?.text ?: "")
    }

    override fun clearViewRefs() {

    }

    override fun loadData() {
    }
}
