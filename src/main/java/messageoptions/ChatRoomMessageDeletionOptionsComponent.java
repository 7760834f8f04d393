package messageoptions;

import com.calnonia.presentation.chat_room.message_options.ChatRoomMessageDeletionOptionsSheetFragment;

/**
 * Hilt_ChatRoomMessageDeletionOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomMessageDeletionOptionsComponent {
  void inject(ChatRoomMessageDeletionOptionsSheetFragment fragment);
}
