// Stand-in for Amplituda (com.github.lincollincol:amplituda), which isn't served here: the error
// reported when audio cannot be processed.
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {

    public AmplitudaException(String message) {
        super(message);
    }
}
