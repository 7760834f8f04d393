package dialogs

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat_rooms.leave.ChatRoomLeaveConfirmationSheetFragment

/**
 * The options of a room in the room list: the leave-room confirmation, answering under
 * "LEAVE_ROOM_REQUEST_CODE" on the fragment's manager. The sheet shows no avatar; userId (the
 * logged user) is not needed by it.
 */
fun AppNavigator.showRoomOptions(fragment: Fragment, roomId: String, roomName: String, userId: String?) =
    ChatRoomLeaveConfirmationSheetFragment.newInstance(roomId, roomName, null, "LEAVE_ROOM_REQUEST_CODE")
        .show(fragment.parentFragmentManager, "LEAVE_ROOM_REQUEST_CODE")
