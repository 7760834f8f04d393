/*
 * Joins a one-receiver property with ValueCallable and adds no members.
 */
package app.reflect

interface ExtensionProperty1<T, V> : Property1<T, V>, ValueCallable<V>
