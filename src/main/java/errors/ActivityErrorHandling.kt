package errors

import app.analytics.BaseActivity

/**
 * Hands [throwable] to the activity's [ErrorManager], anchored on its root view.
 */
fun BaseActivity<*>.handleError(throwable: Throwable?) {
    manageGenericError(throwable)
}
