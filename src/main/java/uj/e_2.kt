package uj

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

/**
 * Receives the serializers registered in a module.
 */
interface SerializersModuleCollector {
    /**
     * Registers [concreteSerializer] for [concreteClass] as a polymorphic subclass of [baseClass].
     */
    fun <Base : Any, Sub : Base> polymorphic(
        baseClass: KClass<Base>,
        concreteClass: KClass<Sub>,
        concreteSerializer: KSerializer<Sub>
    )

    /**
     * Registers a default deserializer provider, looked up by class name, for the given [baseClass].
     */
    fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<out Base>?
    )

    /**
     * Registers a default serializer provider, looked up by instance, for the given [baseClass].
     */
    fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (value: Base) -> SerializationStrategy<in Base>?
    )

    /**
     * Registers a contextual serializer provider for [kClass].
     * The provider receives type arguments' serializers as a parameter, allowing to support generic types.
     */
    fun <T : Any> contextual(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    )

    /**
     * Registers [serializer] as the contextual serializer for [kClass].
     */
    fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>): Unit =
        contextual(kClass) { serializer }
}
