package app.reflect

/**
 * Getter-only zero-arg property.
 */
interface Getter0<V> : ValueCallable<V>, Function0<V> {
    /**
     * Also a Function0, so it can be invoked like a zero-argument lambda.
     */
    fun get():V
}
