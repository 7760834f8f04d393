package deactivation;

import com.calnonia.presentation.chat_room.deactivation.ChatRoomDeactivationSheetFragment;

/**
 * Hilt_ChatRoomDeactivationSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomDeactivationComponent {
  void inject(ChatRoomDeactivationSheetFragment fragment);
}
