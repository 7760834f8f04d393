/*
 * A property read from two receivers through get or its getter. The getter is itself a
 * two-argument function.
 */
package app.reflect

interface Property2<D, E, V> : ValueCallable<V>, Function2<D, E, V> {

    interface Property2Getter<D, E, V> : FunctionLike<V>, Function2<D, E, V>

    val getter: Property2Getter<D, E, V>

    fun get(receiver1: D,receiver2:E): V
}
