package app.extensions

import androidx.fragment.app.Fragment

object FragmentPropertyDelegates {
    @JvmStatic
    fun <T : Any> create(): kotlin.properties.ReadWriteProperty<Fragment, T> {
        return FragmentArgumentDelegate()
    }
}

/** A fragment property kept in the fragment's arguments under the property's name. */
fun <T : Any> delegateArgument(): kotlin.properties.ReadWriteProperty<Fragment, T> = FragmentPropertyDelegates.create()
