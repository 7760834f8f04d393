/*
 * Models a registered contextual serializer as either a lambda that builds one from type-argument
 * serializers or a fixed serializer, so lookups just call invoke with the argument list.
 */
package uj

import kotlinx.serialization.KSerializer

/**
 * Supplies a contextual serializer, optionally built from the serializers of the type arguments.
 */
internal sealed class ContextualProvider {
    abstract fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class WithTypeArguments(val provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) :
        ContextualProvider() {
        override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>) =
            provider.invoke(typeArgumentsSerializers)
    }

    class Argless(val serializer: KSerializer<*>) : ContextualProvider() {
        /**
         * Ignores the argument list entirely.
         */
        override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>) = serializer

        /**
         * Equal when the serializers are equal; WithTypeArguments keeps identity equality.
         */
        override fun equals(other: Any?): Boolean =
            other is Argless && other.serializer == serializer

        override fun hashCode(): Int = serializer.hashCode()
    }
}
