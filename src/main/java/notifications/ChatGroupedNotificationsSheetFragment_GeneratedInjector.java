package notifications;

import com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsSheetFragment;

/**
 * Hilt_ChatGroupedNotificationsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatGroupedNotificationsSheetFragment_GeneratedInjector {
  void injectChatGroupedNotificationsSheetFragment(ChatGroupedNotificationsSheetFragment fragment);
}
