@file:JvmName("f_2")

package uj

/** A module with no registered serializers. */
val a: c_2 = b_2(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap()
)
