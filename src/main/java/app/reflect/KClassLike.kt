/*
 * A Kotlin classifier with annotations, names and an instance test. Only qualifiedName may be
 * null.
 */
package app.reflect

import kotlin.reflect.KClassifier

interface KClassLike<T> : KClassifier, Annotated {
    val qualifiedName: String?

    val simpleName: String

    fun isInstance(value: Any?): Boolean
}
