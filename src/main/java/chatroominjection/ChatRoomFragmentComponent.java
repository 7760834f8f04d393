package chatroominjection;

import com.calnonia.presentation.chat_room.ChatRoomFragment;

/**
 * Hilt_ChatRoomFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomFragmentComponent {
  void injectChatRoomFragment(ChatRoomFragment fragment);
}
