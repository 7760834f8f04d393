// Stand-in for Amplituda (com.github.lincollincol:amplituda), which isn't served here.
package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
