/*
 * Installs the subclass's Compose `Content` as the activity's content in `onCreate`, then calls
 * `setupScreen` with the saved state, so `setupScreen` always runs after the composition is set.
 */
package app.analytics

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import errors.ErrorManager

abstract class BaseComposeActivity : AppCompatActivity() {
    abstract fun setupScreen(savedInstanceState: Bundle?)

    @Composable
    abstract fun Content()

    lateinit var viewModel: ErrorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Content()
        }
        setupScreen(savedInstanceState)

    }
}
