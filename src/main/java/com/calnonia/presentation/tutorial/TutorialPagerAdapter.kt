/*
 * Feeds the tutorial pager with one page per TutorialPageModel. Each page is a new
 * TutorialStepFragment that receives its model under the key that fragment reads. The pages are
 * tied to the host fragment's lifecycle.
 */
package com.calnonia.presentation.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnonia.model.tutorial.TutorialPageModel

class TutorialPagerAdapter(
    fragment: Fragment,
    private val pages: List<TutorialPageModel>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment {
        return TutorialStepFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg.tutorial.step", pages[position])
            }
        }
    }
}
