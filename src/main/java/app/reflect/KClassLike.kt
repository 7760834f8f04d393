package app.reflect

import Yi.d_2

/**
 * qualifiedName may be null; simpleName is non-null by its type.
 */
interface KClassLike<T> : d_2, Annotated {
    val qualifiedName: String?

    val simpleName: String

    fun isInstance(value: Any?): Boolean
}
