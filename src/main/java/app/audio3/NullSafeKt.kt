/*
 * Null and equality helpers: let2 and let3 run the block only when every argument is non-null, and
 * otherwise return null.
 */
package app.audio3

fun <T> allEqual(vararg entries: T): Boolean {
    for (element in entries) {
        // An empty vararg skips the loop and returns true, so entries[0] is never read.
        if (element != entries[0]) {
            return false
        }
    }
    return true
}

inline fun <T1, T2, R> let2(o1: T1?, o2: T2?, block: (T1, T2) -> R): R? =
    if (o1 != null && o2 != null) {
        block(o1, o2)
    } else {
        null
    }


inline fun <T1, T2, T3, R> let3(o1: T1?, o2: T2?, o3: T3?, block: (T1, T2, T3) -> R): R? =
    if (o1 != null && o2 != null && o3 != null) {
        block(o1, o2, o3)
    } else {
        null
    }

/** let2 with the first value as receiver. */
@JvmName("let2Of")
inline fun <T1, T2, R> T1?.let2(o2: T2?, block: (T1, T2) -> R): R? = let2(this, o2, block)
