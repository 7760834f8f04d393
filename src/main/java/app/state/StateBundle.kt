/*
 * Wraps one Android Bundle and writes String values into it by key.
 */
package app.state

import android.os.Bundle

class StateBundle {
    val bundle = Bundle()

    fun putText(key: String, value: String) {
        bundle.putString(key, value)
    }
}
