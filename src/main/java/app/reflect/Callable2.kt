/*
 * A callable returning R. It is invoked with positional arguments or an argument map, and
 * described by its name, types, parameters, modifier flags and nullable visibility.
 */
package app.reflect

interface Callable2<R> : Annotated {

    fun call(vararg args: Any?): R

    fun callBy(args: Map<Any?, Any?>): R

    val returnType: KTypeLike

    val typeParameters: List<Any?>
    val parameters: List<Any?>

    val name: String

    val isSuspend: Boolean
    val isOpen: Boolean
    val isAbstract: Boolean
    val isFinal: Boolean

    val visibility: Visibility?
}
