/*
 * Stores a value in a Bundle by checking its runtime type.
 */
package app.extensions

import android.os.Bundle

/**
 * Stores [o] under [key] using the put method that matches its type.
 */
fun <T> Bundle.putAny(key: String, o: T) {
    // String is tested before CharSequence. Null, Double and other array types reach else and
    // throw IllegalStateException.
    when (o) {
        is String -> putString(key, o)
        is Int -> putInt(key, o)
        is Short -> putShort(key, o)
        is Long -> putLong(key, o)
        is Byte -> putByte(key, o)
        is ByteArray -> putByteArray(key, o)
        is Char -> putChar(key, o)
        is CharArray -> putCharArray(key, o)
        is CharSequence -> putCharSequence(key, o)
        is Float -> putFloat(key, o)
        is Boolean -> putBoolean(key, o)
        else -> error("Type of property $key is not supported")
    }
}
