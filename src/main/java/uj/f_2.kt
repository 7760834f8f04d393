@file:JvmName("SerializersModuleKt")

package uj

/** A module with no registered serializers. */
val EmptySerializersModule: SerializersModule = SerialModuleImpl(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap()
)
