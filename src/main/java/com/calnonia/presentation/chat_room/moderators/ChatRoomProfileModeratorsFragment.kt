/*
 * Shows a chat room's moderators in a list and lets the user add or remove them, acting as the
 * View for ChatRoomProfileModeratorsViewModel. User actions (the add menu item, taps on list rows)
 * go to the view model, which calls back into showAddModerator, showRemoveModerator,
 * showModerators or showError. Adding runs through an activity launched for a result, and a
 * RESULT_OK reply triggers a reload. Removing runs through a sheet whose choice comes back as a
 * fragment result under the REMOVE_MODERATOR_ROOM_REQUEST_CODE key. The adapter is created in
 * bindObservers and must exist before the view model delivers any list.
 */
package com.calnonia.presentation.chat_room.moderators

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnonia.R
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.chat_room.moderators.add.launchAddModerator
import com.calnonia.presentation.chat_room.moderators.remove.showRemoveModeratorSheet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerRefreshBinding
import javax.inject.Inject
import app.audio2.logVerbose
import app.chatroom.members.MemberListAdapter
import app.melnorel.MelnoRelMode

@AndroidEntryPoint
class ChatRoomProfileModeratorsFragment :
    Hilt_ChatRoomProfileModeratorsFragment<RecyclerRefreshBinding>(),
    ChatRoomProfileModeratorsViewModel.View,
    FragmentResultListener {

    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * which the Activity Result API requires before the fragment is created; the reply is routed
     * to onAddModeratorResult.
     */
    private val addModeratorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAddModeratorResult(result = it)
    }
    override fun showAddModerator(roomId: String) {
        // Passing the launcher here is what brings the add screen's reply back to
        // onAddModeratorResult.
        navigator.launchAddModerator(requireContext(), roomId, addModeratorLauncher)
    }

    val viewModel by viewModels<ChatRoomProfileModeratorsViewModel>()

    /**
     * Assigned in bindObservers; a showModerators call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MemberListAdapter
    fun attachViewOnInit() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun initViews() = attachViewOnInit()

    override fun bindObservers() {
        binding.toolbar.initToolbar(
            title = getString(R.string.settings_title_moderators),
            showBack = true,
        )

        // The room id comes from the hosting activity's intent extras, not from fragment
        // arguments; if the extra is absent, initialize is skipped and nothing is loaded.
        activity?.intent?.extras?.getString("arg.chat_room.id")?.let {
            viewModel.initialize(roomId = it)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Starts empty and is filled by showModerators; a row tap starts the remove flow through
        // onModeratorClicked.
        adapter = MemberListAdapter(users = arrayListOf(),
            onClickMember = this::onModeratorClicked)

        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner at RESUMED, so the menu is added only while the view is
        // resumed and is dropped when it falls below that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.chat_room_menu_settings_moderators, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.add_moderator) {
                    viewModel.onAddModeratorClicked()
                }
                // Returning false reports the item as not consumed, even when add_moderator was
                // handled, so other handlers still receive it.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ) = RecyclerRefreshBinding.inflate(inflater, container, false)

    override fun clearViewRefs() { }

    override fun loadData() {
        // Bound to the view lifecycle, so results are delivered only while the view is at least
        // STARTED, and the listener is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener("REMOVE_MODERATOR_ROOM_REQUEST_CODE", viewLifecycleOwner, this)
    }

    override fun setupAdapters() { }

    private fun onModeratorClicked(moderator: ChatRoomMember) {
        viewModel.onRemoveModeratorClicked(moderator)
    }

    override fun showRemoveModerator(roomId: String, memberId: String) {
        navigator.showRemoveModeratorSheet(this, roomId, memberId)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showModerators(moderators: List<ChatRoomMember>) {
        adapter.updateMembers(moderators)
    }

    /**
     * A null result or any code other than RESULT_OK is ignored, so the list is reloaded only
     * after a confirmed add.
     */
    private fun onAddModeratorResult(result: ActivityResult?) {
        result?.run {
            if (resultCode == RESULT_OK) {
                viewModel.onModeratorAdded()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "REMOVE_MODERATOR_ROOM_REQUEST_CODE") {
            // The option is stored as an enum ordinal; a missing key reads as 0 and maps to the
            // first entry, and an out-of-range value throws.
            val mode = MelnoRelMode.entries[result.getInt("arg.moderator.remove..option_selected")]
            // Either id may be null; removeModerator then does nothing.
            val roomId = result.getString("arg.room.id")
            val memberId = result.getString("arg.member.id")

            when (mode) {
                // UNDEFINED is a no-op. REMOVE uses the room id from the result bundle rather than
                // the one the view model stored.
                MelnoRelMode.UNDEFINED -> Unit
                MelnoRelMode.REMOVE -> {
                    viewModel.removeModerator(roomId, memberId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging only; no state changes on resume or stop.
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomProfileModeratorsFragment onResume")
        logVerbose("Pusher", "*********************")
    }

    override fun onStop() {
        super.onStop()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomProfileModeratorsFragment onStop")
        logVerbose("Pusher", "*********************")
    }
}
