package publishoptions;

import com.calnonia.presentation.chat_room.publish_options.ChatRoomPublishOptionsSheetFragment;

/**
 * Hilt_ChatRoomPublishOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomPublishOptionsSheetFragmentComponent {
  void injectFragment(ChatRoomPublishOptionsSheetFragment fragment);
}
