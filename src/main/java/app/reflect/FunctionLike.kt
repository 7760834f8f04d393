/*
 * A callable that is also a Kotlin Function, with flags for infix, inline, operator and external.
 */
package app.reflect

import kotlin.Function

interface FunctionLike<R> : Callable2<R>, Function<R> {
    override val isSuspend: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    val isExternal: Boolean
}
