package activationinjection;

import com.calnonia.presentation.chat_room.activation.ChatRoomActivationSheetFragment;

/**
 * Hilt_ChatRoomActivationSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomActivationComponent {
  void injectChatRoomActivationSheetFragment(ChatRoomActivationSheetFragment fragment);
}
