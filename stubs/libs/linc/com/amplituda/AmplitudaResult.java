// Stand-in for Amplituda (com.github.lincollincol:amplituda), which isn't served here: the
// amplitudes read from one audio input and the audio's duration.
package linc.com.amplituda;

import java.util.List;

public final class AmplitudaResult<T> {

    public enum DurationUnit { SECONDS, MILLIS }

    private final List<Integer> amplitudes;
    private final long durationMillis;

    AmplitudaResult(List<Integer> amplitudes, long durationMillis) {
        this.amplitudes = amplitudes;
        this.durationMillis = durationMillis;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }

    public long getAudioDuration(DurationUnit unit) {
        return unit == DurationUnit.SECONDS ? durationMillis / 1000 : durationMillis;
    }
}
