package messageoptions;

import com.calnonia.presentation.chat_room.message_options.ChatRoomMessageReportOptionsSheetFragment;

/**
 * Hilt_ChatRoomMessageReportOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomMessageReportOptionsComponent {
  void inject(ChatRoomMessageReportOptionsSheetFragment fragment);
}
