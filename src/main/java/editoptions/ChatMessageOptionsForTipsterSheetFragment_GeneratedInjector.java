package editoptions;

import com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment;

/**
 * Hilt_ChatMessageOptionsForRalrivioSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatMessageOptionsForTipsterSheetFragment_GeneratedInjector {
  void injectChatMessageOptionsForRalrivioSheetFragment(ChatMessageOptionsForRalrivioSheetFragment fragment);
}
