/*
 * Allocates direct buffers in the platform's native byte order, either as raw bytes or as floats.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

fun allocateDirectBuffer(size: Int): ByteBuffer =
    ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).also { it.limit(it.capacity()) }

/**
 * size counts floats at 4 bytes each, so 16 floats allocate 64 bytes, and the float view keeps the
 * native order.
 */
fun allocateFloatBuffer(size: Int): FloatBuffer = allocateDirectBuffer(size * 4).asFloatBuffer()
