/*
 * Same base as BaseFuseableSubscriber, but for a plain Subscriber downstream, so there is no
 * conditional tryOnNext path. onSubscribe records the upstream and keeps it as queue when it is
 * fusable, then subscribes downstream and runs onStart unless beforeDownstream says no. Requests,
 * cancel, clear and isEmpty go straight to upstream or queue. The done flag lets downstream see
 * one terminal signal at most.
 */
package app.rx.subscribers;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class BaseFuseableSubscriberAlt<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
   protected final Subscriber<? super R> downstream;
   /**
    * Becomes true on the first onComplete or onError and is never reset.
    */
   protected boolean done;
   /**
    * Non-null only when the upstream subscription is itself a QueueSubscription, and clear and
    * isEmpty rely on that.
    */
   protected QueueSubscription<T> queue;
   /**
    * Records the mode the upstream granted in requestFusion, so subclasses can choose between the
    * poll and onNext paths.
    */
   protected int sourceMode;
   protected Subscription upstream;

   public BaseFuseableSubscriberAlt(Subscriber<? super R> downstream) {
      this.downstream = downstream;
   }

   /**
    * This object is a queue only for draining by downstream, so offer throws on any call.
    */
   @Override
   public final boolean offer(R value) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public void clear() {
      this.queue.clear();
   }

   /**
    * A callback failure cancels upstream before onError runs, so upstream stops emitting before
    * downstream sees the error.
    */
   protected final void fail(Throwable error) {
      Exceptions.throwIfFatal(error);
      this.upstream.cancel();
      this.onError(error);
   }

   @Override
   public boolean isEmpty() {
      return this.queue.isEmpty();
   }

   @Override
   public void onComplete() {
      if(!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public void onError(Throwable error) {
      // done makes termination one-shot; an error that arrives after it goes to RxJavaPlugins.onError.
      if(this.done) {
         RxJavaPlugins.onError(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }

   }

   protected void onStart() {
   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      // A duplicate onSubscribe fails validate, which cancels the newer subscription and keeps the
      // first.
      if(SubscriptionHelper.validate(this.upstream, subscription)) {
         this.upstream = subscription;
         if(subscription instanceof QueueSubscription) {
            this.queue = (QueueSubscription)subscription;
         }

         // A subclass hook can veto the downstream handshake, and then onStart is skipped as well.
         if(this.beforeDownstream()) {
            this.downstream.onSubscribe(this);
            this.onStart();
         }
      }

   }

   // Asks the upstream queue for a fusion mode unless bit 4 is set; remembers a granted mode.
   protected final int requestFusion(int mode) {
      QueueFuseable fuseable = this.queue;
      int result;
      // Example: mode 2 granted as 2 sets sourceMode to 2 and returns 2. Mode 6 skips negotiation
      // and returns 0, as does a missing queue.
      if(fuseable != null && (mode & 4) == 0) {
         mode = fuseable.negotiateFusion(mode);
         result = mode;
         if(mode == 0x0) {
            return result;
         } else {
            this.sourceMode = mode;
         }
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public void request(long amount) {
      this.upstream.request(amount);
   }

   protected boolean beforeDownstream() {
      return true;
   }
}
