package moderation;

import com.calnonia.presentation.chat_room.message_moderation.ChatRoomMessageModerationSheetFragment;

/**
 * Hilt_ChatRoomMessageModerationSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomMessageModerationComponent {
  void inject(ChatRoomMessageModerationSheetFragment fragment);
}
