/*
 * Declares the lookups a serializer module answers: contextual serializers by class and
 * type-argument serializers, polymorphic deserializers by base class and serialized name,
 * polymorphic serializers by base class and value, plus dumping its registrations into a
 * collector.
 */
package uj

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

sealed class SerializersModule {
    abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    abstract fun <T : Any> getPolymorphic(
        baseClass: KClass<in T>,
        serializedClassName: String?
    ): DeserializationStrategy<T>?

    abstract fun <T : Any> getPolymorphic(
        baseClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>?

    /**
     * Writes the content of this module to [collector].
     */
    abstract fun dumpTo(collector: SerializersModuleCollector)
}
