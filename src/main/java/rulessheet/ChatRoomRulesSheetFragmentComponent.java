package rulessheet;

import com.calnonia.presentation.chat_room.rules.ChatRoomRulesSheetFragment;

/**
 * Hilt_ChatRoomRulesSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomRulesSheetFragmentComponent {
  void injectFragment(ChatRoomRulesSheetFragment fragment);
}
