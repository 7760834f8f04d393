package uj

import kotlinx.serialization.KSerializer

/**
 * Supplies a contextual serializer, optionally built from the serializers of the type arguments.
 */
internal sealed class a_2 {
    abstract fun a(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class b_2(val b: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) :
        a_2() {
        // Builds a new serializer on each call from the given type-argument serializers.
        override fun a(typeArgumentsSerializers: List<KSerializer<*>>) =
            b.invoke(typeArgumentsSerializers)
    }

    /**
     * Returns one fixed serializer and ignores type arguments; two instances wrapping equal
     * serializers compare equal.
     */
    class a_3(val b: KSerializer<*>) : a_2() {
        override fun a(typeArgumentsSerializers: List<KSerializer<*>>) = b

        override fun equals(other: Any?): Boolean =
            other is a_3 && other.b == b

        override fun hashCode(): Int = b.hashCode()
    }
}
