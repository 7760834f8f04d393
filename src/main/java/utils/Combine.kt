package utils

/** Runs the block with both values when neither is null; otherwise nothing happens. */
inline fun <A : Any, B : Any> combine(first: A?, second: B?, block: (A, B) -> Unit) {
    if (first != null && second != null) block(first, second)
}
