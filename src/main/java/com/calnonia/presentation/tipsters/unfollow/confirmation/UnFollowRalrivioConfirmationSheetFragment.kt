/*
 * Bottom sheet that asks the user to confirm unfollowing a ralrivio and reports the answer to its
 * caller through the fragment result API. newInstance packs the ralrivio's id, name and avatar,
 * two flags and a request code into the arguments. onRestoreState reads them back into fields and
 * fills in the message and avatar. The confirm and cancel buttons both go through sendResult,
 * which posts the choice under the request code and dismisses the sheet. The fields are set only
 * in onRestoreState, so the id in the result depends on that having run first.
 */
package com.calnonia.presentation.tipsters.unfollow.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.audio3.SpannableUtils
import app.extensions.loadSized
import app.extensions.setDebouncedClickListener
import app.ui.binding.UnFollowRalrivioConfirmationSheetFragmentBinding
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnFollowRalrivioConfirmationSheetFragment :
    Hilt_UnFollowRalrivioConfirmationSheetFragment<UnFollowRalrivioConfirmationSheetFragmentBinding>() {

    /**
     * Filled from the arguments in onRestoreState; the id is also echoed back in the result
     * bundle.
     */
    private var ralrivioId: String? = null
    private var ralrivioName: String? = null
    private var ralrivioAvatar: String? = null
    private var challenge: Boolean = false
    private var userPremium: Boolean = false

    companion object Factory {
        /**
         * The argument keys here must match those read in onRestoreState and sendResult, and the
         * id key is reused in the result bundle.
         */
        fun newInstance(
            ralrivioId: String,
            ralrivioName: String,
            ralrivioAvatar: String,
            userPremium: Boolean,
            challenge: Boolean,
            requestCode: String,
        ): UnFollowRalrivioConfirmationSheetFragment {
            return UnFollowRalrivioConfirmationSheetFragment().apply {
                arguments = bundleOf(
                    "arg.unfollow.ralrivio_id" to ralrivioId,
                    "arg.unfollow.ralrivio_name" to ralrivioName,
                    "arg.unfollow.ralrivio_avatar" to ralrivioAvatar,
                    "arg.user_premium" to userPremium,
                    "arg.challenge" to challenge,
                    "arg.request.code" to requestCode
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        UnFollowRalrivioConfirmationSheetFragmentBinding.inflate(
            inflater,
            container,
            false
        )

    /**
     * Reads from arguments rather than savedInstanceState, because fragment arguments are kept
     * across recreation. Missing flags default to false and missing strings stay null.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        ralrivioId = arguments?.getString("arg.unfollow.ralrivio_id")
        ralrivioName = arguments?.getString("arg.unfollow.ralrivio_name")
        ralrivioAvatar = arguments?.getString("arg.unfollow.ralrivio_avatar")
        userPremium = arguments?.getBoolean("arg.user_premium", false) ?: false
        challenge = arguments?.getBoolean("arg.challenge", false) ?: false

        // Premium wins over challenge: with both flags true the premium message is shown, and the
        // plain unfollow message is used only when both are false.
        val message = if (userPremium) {
            getString(R.string.error_follow_already_premium, ralrivioName)
        } else if (challenge) {
            getString(R.string.error_follow_this_challenge, ralrivioName)
        } else {
            getString(R.string.dialog_unfollow_ralrivio_message, ralrivioName)
        }

        // orEmpty keeps a missing name from passing null as the substring argument.
        binding.messageText.text = SpannableUtils.boldSubstring(
            message,
            ralrivioName.orEmpty()
        )
        binding.avatarImage.loadSized(ralrivioAvatar, isImageLoadCircular = true)
    }

    override fun initViews() {
    }

    override fun bindData() {
        binding.confirmButton.setDebouncedClickListener {
            confirmUnfollow()
        }

        binding.cancelButton.setDebouncedClickListener {
            cancelUnfollow()
        }
    }

    private fun confirmUnfollow() {
        sendResult(true)
    }

    private fun cancelUnfollow() {
        sendResult(false)
    }

    /**
     * The caller listens on the request code it passed to newInstance. The bundle carries the
     * user's choice and the ralrivio id, which is null if the arguments lacked it.
     */
    private fun sendResult(response: Boolean) {
        val requestCode = requireArguments().getString("arg.request.code", "")
        val result = bundleOf(
            "arg.unfollow.response" to response,
            "arg.unfollow.ralrivio_id" to ralrivioId
        )
        // The result is posted before dismiss, while the sheet is still attached to the fragment
        // manager that delivers it.
        setFragmentResult(requestCode, result)
        dismiss()
    }

    override fun releaseBinding() {
    }
}
