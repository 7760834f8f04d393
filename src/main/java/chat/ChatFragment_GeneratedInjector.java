package chat;

import com.calnonia.presentation.chat.ChatFragment;

/**
 * Hilt_ChatFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment fragment);
}
