package app.reflect

import Di.i_2

interface FunctionLike<R> : Callable2<R>, i_2<R> {
    /**
     * Redeclares isSuspend from Callable2 without changing its type.
     */
    override val isSuspend: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    val isExternal: Boolean
}
