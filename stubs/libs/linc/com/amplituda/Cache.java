// Stand-in for Amplituda (com.github.lincollincol:amplituda), which isn't served here: the cache
// setting of one processAudio call (a state and the key its result would be kept under).
package linc.com.amplituda;

public final class Cache {

    private final int state;
    private final String key;

    private Cache(int state, String key) {
        this.state = state;
        this.key = key;
    }

    public static Cache withParams(int state, String key) {
        return new Cache(state, key);
    }
}
