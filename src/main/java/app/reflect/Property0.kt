/*
 * A readable property with no arguments, joining Getter0 and ValueCallable without adding members.
 */
package app.reflect

interface Property0<V> :Getter0<V>, ValueCallable<V>
