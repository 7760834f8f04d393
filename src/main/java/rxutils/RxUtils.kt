package rxutils

import android.os.Handler
import android.os.Looper
import logging.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** The main thread as an Rx scheduler: work is posted to the main looper. */
private val mainThread: Scheduler by lazy {
    val handler = Handler(Looper.getMainLooper())
    Schedulers.from(Executor { handler.post(it) })
}

/** Upstream work on the io scheduler, emissions delivered on the main thread. */
fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(mainThread)

/** Logs each database emission under the tag before passing it on. */
fun <T> Flowable<T>.observeOnDb(tag: String): Flowable<T> =
    doOnNext { Logger.d(tag, "db emission") }

/** Adds this subscription to the composite (nothing happens when it is null) and returns it. */
fun Disposable.addTo(compositeDisposable: CompositeDisposable?): Disposable =
    apply { compositeDisposable?.add(this) }
