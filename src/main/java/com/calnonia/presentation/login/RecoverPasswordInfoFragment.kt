/*
 * Shows the confirmation text after a recovery request and loads no data of its own. All the work
 * happens in bindObservers. It sets up the back-arrow toolbar, reads the e-mail from the hosting
 * activity's intent, which RecoverPasswordInfoActivity.createIntent filled in, and builds both
 * texts with colored parts.
 */
package com.calnonia.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnonia.R
import app.ui.binding.ToolbarTextBinding
import app.audio3.SpannableUtils
import app.audio3.let2
import app.tip.status.getResourceDrawable

class RecoverPasswordInfoFragment : Hilt_RecoverPasswordInfoFragment<ToolbarTextBinding>() {

   override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ToolbarTextBinding {
        return ToolbarTextBinding.inflate(inflater,container,false)
    }

    override fun setupAdapters() {

    }

    override fun clearViewRefs() {

    }

    override fun initViews() {

    }

    override fun bindObservers() {
        initToolbar(
            binding.toolbar,
            "",
            showNavIcon = true,
            useCustomActionBar = false,
            drawable = getResourceDrawable(R.drawable.ic_arrow_back_icon, requireContext())
        )
        // A missing extra yields the default. A missing activity, intent or extras bundle yields
        // null.
        val email = activity?.intent?.extras?.getString("arg.recover_password_info.email", "")
        let2(context, email) { ctx, eml ->
            val emailInfoText = ctx.getString(R.string.recover_password_info_email, eml)
            // The address is inserted into the title string and then colored with azure_radiance
            // inside it.
            binding.titleText.text = SpannableUtils.colorSubstring(ctx, emailInfoText, eml, colorResource = R.color.azure_radiance)
            val subtitleText = ctx.getString(R.string.recover_password_info_subtitle)
            val goBackStr = ctx.getString(R.string.back_to_login)
            // Within the subtitle, the back_to_login text is the part given the viento color.
            binding.subtitleText.text = SpannableUtils.colorSubstring(ctx, subtitleText, goBackStr, colorResource = R.color.viento)
        }
    }

    override fun loadData() {

    }
}
