/*
 * Shows a dismissible panel of follow options for one ralrivio and sends the tapped choice back to
 * the caller as a fragment result. newInstance packs the ids, flags and request code into
 * arguments. onRestoreState reads them back, attaches this view to the view model, sets the first
 * button visibility and asks for the space to be loaded. When the space arrives, showSpace shows
 * its name and may change the silence buttons again. Every button goes through
 * setResultAndDismiss, which publishes the option under the request code and closes the panel.
 */
package com.calnonia.presentation.tipsters.unfollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioViewModel.UnFollowRalrivioView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SummaryPanelBinding
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import unfollow.UnfollowOption

@AndroidEntryPoint
class UnFollowRalrivioSheetFragment :
    Hilt_UnFollowRalrivioSheetFragment<SummaryPanelBinding>(), UnFollowRalrivioView {
    /**
     * Values are passed only through arguments, and the keys here must match the ones read in
     * onRestoreState and setResultAndDismiss.
     */
    companion object FACTORY {
        fun newInstance(
            ralrivioId: String,
            sectionId: String,
            silence: Boolean = false,
            share: Boolean = false,
            pinned: Boolean = false,
            currentRalrivio: Boolean = false,
            requestCode: String,
        ): UnFollowRalrivioSheetFragment {
            val frag = UnFollowRalrivioSheetFragment()
            frag.arguments =
                bundleOf(
                    "arg.unfollow.ralrivio_id" to ralrivioId,
                    "arg.unfollow.section_id" to sectionId,
                    "arg.silence" to silence,
                    "arg.share" to share,
                    "arg.pinned" to pinned,
                    "arg.current.ralrivio" to currentRalrivio,
                    "arg.request.code" to requestCode,
                )
            return frag
        }
    }

    private val viewModel: UnFollowRalrivioViewModel by viewModels()
    /**
     * Copied from arguments in onRestoreState and null until then; both ids are echoed back in
     * every result.
     */
    private var ralrivioId: String? = null
    private var sectionId: String? = null
    private var silence: Boolean = false
    private var pinned: Boolean = false
    private var share: Boolean = false
    private var currentRalrivio: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = SummaryPanelBinding.inflate(inflater, container, false)

    override fun initViews() {}

    /**
     * Inside binding.run, share and silence resolve to the binding's views, not to the fragment's
     * flags of the same names.
     */
    override fun bindData() {
        binding.run {
            unSilence
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.UN_SILENCE) }
            silence
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.SILENCE) }
            unfollow
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.UNFOLLOW) }
            share
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.SHARE) }
            pin
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.PIN) }
            unpin
                .setDebouncedClickListener { setResultAndDismiss(UnfollowOption.UNPIN) }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Attached before loadSpace so that the loaded space, or the close on error, can reach
        // this view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
        ralrivioId = arguments?.getString("arg.unfollow.ralrivio_id")
        sectionId = arguments?.getString("arg.unfollow.section_id")
        // Each flag falls back to false when the arguments or the key are missing.
        silence = arguments?.getBoolean("arg.silence", false) ?: false
        pinned = arguments?.getBoolean("arg.pinned", false) ?: false
        share = arguments?.getBoolean("arg.share", false) ?: false
        currentRalrivio = arguments?.getBoolean("arg.current.ralrivio", false) == true
        viewModel.loadSpace(ralrivioId)
        // This first visibility comes from arguments alone; showSpace may later change silence or
        // unSilence.
        binding.share.setVisibleIf(share)
        binding.unfollow.setVisibleIf(!currentRalrivio)
        binding.silence.setVisibleIf(silence)
        binding.unSilence.setVisibleIf(silence)
        // Pin and unpin are mutually exclusive, and both are hidden for the current ralrivio.
        binding.pin.setVisibleIf(!pinned && !currentRalrivio)
        binding.unpin.setVisibleIf(pinned && !currentRalrivio)
    }

    override fun showSpace(model: SpaceModel?) {
        model?.run {
            binding.timeText.text = name
            // A silenced space only updates the un-silence option
            if (channelNotificationStatus?.silenced() == true) {
                binding.unSilence
                    .setVisibleIf(!currentRalrivio && silence)
                return
            }
            // Reached when the space is not silenced or its status is null; for example,
            // silence=true with currentRalrivio=true hides this button.
            binding.silence.setVisibleIf(!currentRalrivio && silence)
        }
    }

    override fun close() {
        dismiss()
    }

    override fun releaseBinding() {
    }

    private fun setResultAndDismiss(option: UnfollowOption) {
        // The option is sent as its enum ordinal, so the receiver must decode it against the same
        // UnfollowOption order, and reordering the enum changes what results mean.
        val result =
            bundleOf(
                "arg.unfollow.ralrivio.option" to option.ordinal,
                "arg.unfollow.ralrivio.confirmation.ralrivio_id" to ralrivioId,
                "arg.confirmation.section_id" to sectionId,
            )
        // Published under the caller's request code before dismissing, so the listener registered
        // for that code receives the choice.
        setFragmentResult(requireArguments().getString("arg.request.code", "")!!, result)
        dismiss()
    }
}
