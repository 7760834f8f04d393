package app.chatroom.compose;

import com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment;

/**
 * Hilt_BrariVexChatRoomFragment casts its generated component to this type to inject the fragment.
 */
public interface BrariVexChatRoomComponent {
  void injectFragment(BrariVexChatRoomFragment fragment);
}
