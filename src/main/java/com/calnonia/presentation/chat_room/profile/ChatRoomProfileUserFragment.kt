/*
 * Shows a chat room's profile: image, name, member and online counts, moderator and banned counts,
 * and rules. It forwards taps to ChatRoomProfileUserPresenter, which answers through the
 * ChatRoomProfileView callbacks here. The room id comes from the hosting activity's intent and is
 * loaded in setupToolbar. Navigation goes through ChatNavigator. A leave-room choice returns as a
 * fragment result on the parent fragment manager and is passed back to the presenter.
 */
package com.calnonia.presentation.chat_room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import app.tip.status.formatCountCompact as format
import app.extensions.makeGone as hide
import app.extensions.loadSized as load
import app.extensions.setDebouncedClickListener as onClick
import app.extensions.makeVisible as show
import com.calnonia.R
import com.calnonia.presentation.chat_room.profile.ProfileSetupFragment as BaseFragment
import com.calnonia.presentation.chat_rooms.leave.LeaveOption
import dh.ChatNavigator
import com.calnonia.presentation.chat_room.profile.openRoomDetails
import app.ui.binding.ChatRoomProfileUserFragmentBinding
import app.audio2.Logger
import com.calnonia.presentation.chat_room.profile.share
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.MessageHelper
import com.calnonia.presentation.chat_room.profile.openSettings

class ChatRoomProfileUserFragment :
    BaseFragment<ChatRoomProfileUserFragmentBinding>(),
    ChatRoomProfileUserPresenter.ChatRoomProfileView,
    FragmentResultListener {

    private val presenter by viewModel<ChatRoomProfileUserPresenter>()
    private val chatNavigator by inject<ChatNavigator>()
    private val userSession by inject<MessageHelper>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ChatRoomProfileUserFragmentBinding =
        ChatRoomProfileUserFragmentBinding.inflate(inflater, container, false)

    override fun onPostSetup() {
        // No need to implement
    }

    override fun bindLifecycle() {
        // Attached to the view lifecycle rather than the fragment's, since every callback writes
        // to binding, which exists only while the view does.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupToolbar() {
        configureToolbar(binding.toolbar, "", showBackButton = true, showCloseButton = false)
        val roomId =
            activity?.intent?.extras?.getString("arg.chat_room.id")
        // Without the extra, load is never called and the screen keeps its empty layout.
        roomId?.let { presenter.load(it) }
    }

    override fun setupClickListeners() {
        binding.roomImage.onClick { presenter.onRalrivioClicked() }
        // The info button and its label share one handler, as do the share button and icon below.
        binding.ralrivioInfoButton.onClick { presenter.onRalrivioInfoClicked() }
        binding.ralrivioInfoLabel.onClick { presenter.onRalrivioInfoClicked() }
        binding.shareButton.onClick { presenter.onShareClicked() }
        binding.shareIcon.onClick { presenter.onShareClicked() }
        // The banned users row opens room settings, while the moderators row opens the members
        // screen.
        binding.bannedContainer.onClick { presenter.onSettingsClicked() }
        binding.moderatorsContainer.onClick { presenter.onMembersClicked() }
    }

    override fun showRoomImage(image: String?) {
        binding.roomImage.load(image, R.dimen.bg_corner_radius_small)
    }

    override fun showRoomName(name: String) {
        binding.roomName.text = name
    }

    override fun showModeratorCount(moderatorCount: Int) {
        // The container is made visible only once a count is delivered, so it appears only after
        // the presenter reports one.
        binding.moderatorsContainer.show()
        binding.moderatorsCount.text =
            getString(R.string.chat_rooms_profile_moderators_title, moderatorCount.toString())
    }

    override fun showBannedCount(bannedCount: Int) {
        binding.bannedContainer.show()
        binding.bannedCount.text =
            getString(R.string.chat_rooms_profile_banned_users_title, bannedCount.toString())
    }

    override fun showError(error: Throwable) {
        handleError(error)
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun shareChatRoom(roomId: String, name: String?, ralrivioImage: String?) {
        // A missing room name is passed on as an empty string, since share takes a non-null name.
        chatNavigator.share(this, roomId, name ?: "", ralrivioImage)
    }

    override fun openRalrivio(roomId: String) {
        chatNavigator.openRalrivio(requireContext(), roomId)
    }

    override fun openSettings(roomId: String) {
        chatNavigator.openSettings(requireContext(), roomId)
    }

    override fun showRoomDetails(roomId: String) {
        chatNavigator.openRoomDetails(requireContext(), roomId)
    }

    override fun showMembersCount(members: Int, membersOnline: Int) {
        // Both counts go through formatCountCompact before being placed into the toolbar status
        // string.
        binding.membersStatus.text = getString(
            R.string.chat_rooms_toolbar_status,
            members.format(),
            membersOnline.format()
        )
    }

    override fun showRules(rules: String) {
        binding.rules.show()
        binding.rules.text = rules
    }

    override fun hideRules() {
        binding.rules.hide()
    }

    override fun showRalrivioProfile(roomId: String) {
        chatNavigator.openUserProfile(requireContext(), roomId)
    }

    override fun registerResultListener() {
        // Registered with viewLifecycleOwner, so FragmentManager drops the listener when the view
        // is destroyed. The key must match the one the leave dialog sends.
        parentFragmentManager.setFragmentResultListener(
            "LEAVE_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "LEAVE_ROOM_REQUEST_CODE") {
            val roomId = result.getString("arg.leave_room.room_id")
            val roomName = result.getString("arg.leave_room.name")
            // The stored option is an ordinal into LeaveOption. A missing value falls back to
            // index 0, the first constant.
            when (LeaveOption.values()[result.getInt("arg.leave_room.option_selected", 0)]) {
                // Only LEAVE acts. A result without a room id returns without leaving, and a
                // missing name becomes empty.
                LeaveOption.LEAVE -> presenter.leaveChatRoom(roomId ?: return, roomName.orEmpty())
                else -> {}
            }
        }
    }

    override  fun onResume() {
        super.onResume()
        // These lines only log to the "Pusher" tag to mark when the screen resumes and stops. They
        // do not change any state.
        Logger.log("Pusher", "*********************")
        Logger.log("Pusher", "ChatRoomProfileUserFragment onResume")
        Logger.log("Pusher", "*********************")

    }

    override fun onStop() {
        super.onStop()
        Logger.log("Pusher", "*********************")
        Logger.log("Pusher", "ChatRoomProfileUserFragment onStop")
        Logger.log("Pusher", "*********************")

    }

}
