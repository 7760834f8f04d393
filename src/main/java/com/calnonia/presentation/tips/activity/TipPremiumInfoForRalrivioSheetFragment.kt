package com.calnonia.presentation.tips.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.setDebouncedClickListener
import app.ui.binding.IconTitleBinding
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that tells the tipster the tip is a premium one. Opened from AppNavigator.showTipPremiumInfo
 * with the tip id and a request code; a tap on the sheet closes it.
 */
@AndroidEntryPoint
class TipPremiumInfoForRalrivioSheetFragment : Hilt_TipPremiumInfoForRalrivioSheetFragment<IconTitleBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): IconTitleBinding {
        return IconTitleBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.iconImage.setImageResource(R.drawable.ic_premium)
        binding.titleText.setText(R.string.label_premium_ralrivio)
    }

    override fun bindData() {
        binding.root.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun releaseBinding() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(tipId: String, requestCode: String) = TipPremiumInfoForRalrivioSheetFragment().apply {
            arguments = bundleOf(
                "arg.tip_id" to tipId,
                "arg.request.code" to requestCode
            )
        }
    }
}
