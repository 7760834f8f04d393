package messageoptions;

import com.calnonia.presentation.chat_room.message_options.ChatRoomMessageQuoteOptionsSheetFragment;

/**
 * Hilt_ChatRoomMessageQuoteOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomMessageQuoteOptionsComponent {
  void inject(ChatRoomMessageQuoteOptionsSheetFragment fragment);
}
