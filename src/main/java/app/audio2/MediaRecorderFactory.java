/*
 * Builds a new MediaRecorder bound to the given Context on every call.
 */
package app.audio2;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {
  public static MediaRecorder createMediaRecorder(Context ctx){return new MediaRecorder(ctx);}  
}
