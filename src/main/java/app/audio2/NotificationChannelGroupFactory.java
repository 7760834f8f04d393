/*
 * Wraps the NotificationChannelGroup constructor, returning a new group with the given id and
 * display name on every call.
 */
package app.audio2;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupFactory {
  public static NotificationChannelGroup createChannelGroup(String id, CharSequence name){return new NotificationChannelGroup(id,name);}  
}
