/*
 * A Callable2 that yields a value of type V, with no added members.
 */
package app.reflect

interface ValueCallable<V> : Callable2<V>
