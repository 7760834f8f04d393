package app.extensions

import androidx.fragment.app.Fragment

object FragmentPropertyDelegates {
    @JvmStatic
    fun <T> create(): kotlin.properties.ReadWriteProperty<Fragment, T> {
        return FragmentArgumentDelegate()
    }
}
