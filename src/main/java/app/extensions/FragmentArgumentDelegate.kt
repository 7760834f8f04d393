/*
 * Property delegate that reads and writes a Fragment value in the arguments bundle, keyed by the
 * property's name.
 */
package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment property delegate backed by the fragment's arguments bundle.
 */
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {
    /**
     * Throws IllegalStateException when there are no arguments or no non-null value is stored
     * under the name.
     */
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): T =
        thisRef.arguments?.get(property.name)?.let {
            (it as T)
        } ?: error("Property ${property.name} could not be read")

    @Suppress("UNCHECKED_CAST")
    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T,
    ) {
        // Creates and attaches an empty bundle when the fragment has none, so the first write is
        // kept.
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        args.putAny(property.name, value)
    }
}
