// Stand-in for Amplituda (com.github.lincollincol:amplituda), which isn't served here. The library
// decodes audio with a native FFmpeg build to read its amplitudes; that native code is not
// available, so every processAudio call reports an AmplitudaException to the error listener.
package linc.com.amplituda;

import android.content.Context;
import android.util.Log;

import linc.com.amplituda.exceptions.AmplitudaException;

public final class Amplituda {

    private static final String TAG = "Amplituda";

    private int logPriority = Log.DEBUG;
    private boolean logEnabled;

    public Amplituda(Context context) {
    }

    public Amplituda setLogConfig(int priority, boolean enable) {
        logPriority = priority;
        logEnabled = enable;
        return this;
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio, Cache cache) {
        AmplitudaException error = new AmplitudaException(
                "Cannot process " + audio + ": the native FFmpeg decoder is not available");
        if (logEnabled) {
            Log.println(logPriority, TAG, error.getMessage());
        }
        return new AmplitudaProcessingOutput<>(null, error);
    }
}
