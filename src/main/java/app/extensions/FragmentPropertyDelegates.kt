package app.extensions

import androidx.fragment.app.Fragment

object FragmentPropertyDelegates {
    @JvmStatic
    fun <T : Any> create(): kotlin.properties.ReadWriteProperty<Fragment, T> {
        return FragmentArgumentDelegate()
    }
}
