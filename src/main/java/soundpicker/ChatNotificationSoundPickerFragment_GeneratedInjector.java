package soundpicker;

import com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerFragment;

/**
 * Hilt_ChatNotificationSoundPickerFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatNotificationSoundPickerFragment_GeneratedInjector {
  void injectChatNotificationSoundPickerFragment(ChatNotificationSoundPickerFragment fragment);
}
