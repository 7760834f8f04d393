/*
 * Single-method callback interface that receives the ChatRoomRemoveBannedSheetFragment through
 * onBannedRemoved.
 */
package app.status;

import com.calnonia.presentation.chat_room.banned.remove.ChatRoomRemoveBannedSheetFragment;

public interface ChatRoomRemoveBannedCallback
{
  void onBannedRemoved(ChatRoomRemoveBannedSheetFragment fragment);
}
