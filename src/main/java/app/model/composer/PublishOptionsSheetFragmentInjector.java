/*
 * Declares one method that injects dependencies into a PublishOptionsSheetFragment instance.
 */
package app.model.composer;

import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment;

public interface PublishOptionsSheetFragmentInjector {
  void injectPublishOptionsSheet(PublishOptionsSheetFragment instance);
}
