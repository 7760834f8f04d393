/*
 * Lists a chat room's banned members and lets the user lift a ban through a confirmation sheet.
 * The fragment takes the room id from its host activity's intent, has BannedMembersPresenter open
 * that room, and shows the member lists the presenter pushes back. A tap on a member goes to the
 * presenter, which answers with onUnbanRequested. The fragment then opens the remove-ban sheet and
 * waits for its result under a fixed request key, and a REMOVE choice is passed back to the
 * presenter together with the room and member ids.
 */
package com.calnonia.presentation.chat_room.banned

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.tip.status.getResourceColor
import com.calnonia.R
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.chat_room.banned.remove.showRemoveBannedSheet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RefreshListBinding
import app.recyclerview.decoration.ConditionalDividerDecoration
import javax.inject.Inject
import app.melnorel.MelnoRelMode
import member.ChatRoomMemberAdapter
import app.snackbar.SnackbarView

@AndroidEntryPoint
class ChatRoomProfileBannedFragment :
    Hilt_ChatRoomProfileBannedFragment<RefreshListBinding>(),
    BannedMembersPresenter.BannedMembersView,
    FragmentResultListener {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var logger: SnackbarView

    val viewModel: BannedMembersPresenter by viewModels()

    lateinit var adapter: ChatRoomMemberAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        RefreshListBinding.inflate(inflater, container, false)

    fun setupPresenter() {
        // Passes the view's lifecycle rather than the fragment's, so the attachment follows the
        // fragment's view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun initViews() = setupPresenter()

    /**
     * The toolbar with a back arrow when showBackButton is set. The flag is typed Boolean? only to
     * keep this apart from BaseFragment's initToolbar(toolbar, title, showTitle).
     */
    private fun initToolbar(toolbar: Toolbar, title: String?, showBackButton: Boolean?) =
        initToolbar(toolbar = toolbar, title = title, showNavIcon = showBackButton == true)

    override fun setupAdapters() {
    }


    override fun bindObservers() {
        initToolbar(
            binding.toolbar,
            getString(R.string.chat_room_member_banned_title),
            showBackButton = true
        )
        // If the activity or the extra is missing, openRoom is skipped and the list stays empty.
        val roomId = (activity?.intent?.extras)?.getString("arg.chat_room.id")
        roomId?.let { viewModel.openRoom(it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // adapter is lateinit, so showBannedMembers depends on this line having already run. It
        // starts with an empty list that updateMembers later fills.
        adapter = ChatRoomMemberAdapter(mutableListOf()) { member -> onMemberSelected(member) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            ConditionalDividerDecoration(
                requireContext(),
                getResourceColor(R.color.white_10, requireContext()),
                1f
            ) { it > 0 }
        )
    }

    private fun onMemberSelected(member: ChatRoomMember) {
        viewModel.onRemoveBanClicked(member)
    }

    override fun clearViewRefs() {
    }

    override fun loadData() {
        // The listener is tied to the view lifecycle and removed with the view. The sheet must
        // post to parentFragmentManager under this exact key for onFragmentResult to run.
        parentFragmentManager.setFragmentResultListener("REMOVE_BAN_ROOM_REQUEST_CODE", viewLifecycleOwner, this)
    }

    override fun showBannedMembers(banned: List<ChatRoomMember>) {
        adapter.updateMembers(banned)
    }


    override fun showError(error: Throwable) {
        manageGenericError(error)

    }

    /**
     * Opens the confirmation sheet; its answer returns through onFragmentResult.
     */
    override fun onUnbanRequested(roomId: String, memberId: String) {
        navigator.showRemoveBannedSheet(this, roomId, memberId)
    }


    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "REMOVE_BAN_ROOM_REQUEST_CODE") {
            // A missing key reads as 0, the first MelnoRelMode entry. An index beyond the entries
            // throws.
            val optionIndex = result.getInt("arg.ban.remove.option_selected", 0)
            // Either id may be null when the sheet leaves it out, and it is passed on to
            // unbanMember as is.
            val roomId = result.getString("arg.room.id")
            val memberId = result.getString("arg.member.id")
            val option = MelnoRelMode.entries[optionIndex]
            when (option) {
                MelnoRelMode.UNDEFINED -> {
                    // Discarded
                }

                MelnoRelMode.REMOVE -> {
                    viewModel.unbanMember(roomId, memberId)
                }
            }
        }
    }


}
