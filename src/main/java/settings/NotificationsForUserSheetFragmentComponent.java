package settings;

import com.calnonia.presentation.settings.notifications.NotificationsForUserSheetFragment;

/**
 * Hilt_NotificationsForUserSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface NotificationsForUserSheetFragmentComponent {
  void inject(NotificationsForUserSheetFragment fragment);
}
