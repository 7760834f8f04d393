/*
 * A property read from one receiver through get or its getter. The getter is itself a one-argument
 * function.
 */
package app.reflect

interface Property1<T, V :Any?> : ValueCallable<V>, Function1<T, V> {

    interface Property1Getter<T, V> : FunctionLike<V>, Function1<T, V>

    val getter: Property1Getter<T, V>

    fun get(receiver: T): V
}
