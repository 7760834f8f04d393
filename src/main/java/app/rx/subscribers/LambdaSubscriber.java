/*
 * Adapts four callbacks into a Flowable subscriber that is also its own Subscription and
 * Disposable. The AtomicReference value holds the upstream subscription, and the CANCELLED marker
 * in it means disposed or finished. cancel, onComplete and onError all move the reference there,
 * after which onNext drops items and later terminal signals go to the global handler. onSubscribe
 * passes this object to the subscribe callback, which is expected to call request. If the onNext
 * or onSubscribe callback throws, upstream is cancelled and the error is delivered through
 * onError.
 */
package app.rx.subscribers;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.FlowableSubscriber;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {
   /**
    * Run once on normal completion, and only if the subscriber was not already cancelled.
    */
   final Action onCompleteAction;
   final Consumer<? super Throwable> onErrorAction;
   final Consumer<? super Subscription> onSubscribeAction;
   final Consumer<? super T> onNextAction;

   public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Subscription> onSubscribe) {
      this.onNextAction = onNext;
      this.onErrorAction = onError;
      this.onCompleteAction = onComplete;
      this.onSubscribeAction = onSubscribe;
   }

   @Override
   public void cancel() {
      // Swaps in CANCELLED and cancels whatever subscription was held, so calling it again has no
      // further effect.
      SubscriptionHelper.cancel(this);
   }

   @Override
   public void dispose() {
      this.cancel();
   }

   @Override
   public boolean isDisposed() {
      boolean disposed;
      if(this.get() == SubscriptionHelper.CANCELLED) {
         disposed = true;
      } else {
         disposed = false;
      }

      return disposed;
   }

   @Override
   public void onComplete() {
      Subscription current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      if(current != cancelled) {
         // Marking the reference before running the action means a repeated onComplete, or a later
         // onError, finds the terminated state.
         this.lazySet(cancelled);

         try {
            this.onCompleteAction.run();
         } catch (Throwable error) {
            // The stream has already terminated, so a failing completion action is reported to
            // RxJavaPlugins.onError.
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
            return;
         }
      }

   }

   @Override
   public void onError(Throwable error) {
      Subscription current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      if(current != cancelled) {
         this.lazySet(cancelled);

         try {
            this.onErrorAction.accept(error);
         } catch (Throwable callbackError) {
            Exceptions.throwIfFatal(callbackError);
            // If the error callback itself throws, the stream error and the callback error are
            // wrapped together in a CompositeException for the global handler.
            RxJavaPlugins.onError(new CompositeException(new Throwable[]{error, callbackError}));
         }
      } else {
         // After termination or cancel no callback remains to receive the error, so it goes to the
         // global handler.
         RxJavaPlugins.onError(error);
      }

   }

   @Override
   public void onNext(T value) {
      // Items that arrive after cancel or termination are dropped without calling the callback.
      if(!this.isDisposed()) {
         try {
            this.onNextAction.accept(value);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // get() still holds the real upstream here, so this cancels it before onError swaps
            // the reference to CANCELLED.
            this.get().cancel();
            this.onError(error);
            return;
         }
      }

   }

   @Override
   public void onSubscribe(Subscription subscription) {
      // setOnce stores the subscription only while the reference is empty, so onSubscribeAction
      // runs at most once.
      if(SubscriptionHelper.setOnce(this, subscription)) {
         try {
            // The callback receives this object rather than the raw upstream, so its requests pass
            // through request below.
            this.onSubscribeAction.accept(this);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            subscription.cancel();
            this.onError(error);
            return;
         }
      }

   }

   @Override
   public void request(long amount) {
      // After cancel the reference holds CANCELLED, and a request on it does nothing.
      this.get().request(amount);
   }
}
