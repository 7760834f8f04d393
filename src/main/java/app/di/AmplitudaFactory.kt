/*
 * Builds an Amplituda instance for the given context with debug-level logging switched on.
 */
package app.di

import android.content.Context
import android.util.Log
import linc.com.amplituda.Amplituda

object AmplitudaFactory {

    fun createAmplituda(context: Context): Amplituda {
        val amplituda = Amplituda(context)
        amplituda.setLogConfig(Log.DEBUG, true)
        return amplituda
    }
}
