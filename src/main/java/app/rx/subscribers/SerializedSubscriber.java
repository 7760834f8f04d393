/*
 * Wraps a downstream subscriber and uses HalfSerializer, with this object's AtomicInteger value as
 * its work counter and errors as the shared error slot. onNext, onError and onComplete may then
 * come from different threads while downstream sees them one at a time. Requests that downstream
 * makes before the upstream arrives are added up in requested and issued once deferredSetOnce
 * installs the upstream.
 */
package app.rx.subscribers;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

// Serializes signals to the downstream and rejects a second onSubscribe or a non-positive request.
public class SerializedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
   /**
    * Lets only the first onSubscribe reach downstream.
    */
   final AtomicBoolean once;
   final Subscriber<? super T> downstream;
   final AtomicThrowable errors;
   /**
    * Set by either terminal signal; after that, cancel no longer touches the upstream.
    */
   volatile boolean done;
   /**
    * Holds the demand made before the upstream subscription exists, added up until deferredSetOnce
    * requests it.
    */
   final AtomicLong requested;
   final AtomicReference<Subscription> subscription;

   public SerializedSubscriber(Subscriber<? super T> downstream) {
      this.downstream = downstream;
      this.errors = new AtomicThrowable();
      this.requested = new AtomicLong();
      this.subscription = new AtomicReference<>();
      this.once = new AtomicBoolean();
   }

   @Override
   public void cancel() {
      if(!this.done) {
         SubscriptionHelper.cancel(this.subscription);
      }

   }

   @Override
   public void onComplete() {
      this.done = true;
      HalfSerializer.onComplete(this.downstream, this, this.errors);
   }

   @Override
   public void onError(Throwable error) {
      this.done = true;
      HalfSerializer.onError(this.downstream, error, this, this.errors);
   }

   @Override
   public void onNext(T value) {
      HalfSerializer.onNext(this.downstream, value, this, this.errors);
   }

   @Override
   public void onSubscribe(Subscription upstream) {
      if(this.once.compareAndSet(false, true)) {
         // Downstream is subscribed before the upstream is installed, so any request it makes
         // meanwhile is held in requested and issued by deferredSetOnce.
         this.downstream.onSubscribe(this);
         SubscriptionHelper.deferredSetOnce(this.subscription, this.requested, upstream);
      } else {
         // The duplicate upstream is cancelled, and so is the first one through cancel, before the
         // protocol error is signalled downstream.
         upstream.cancel();
         this.cancel();
         this.onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
      }

   }

   @Override
   public void request(long amount) {
      // Example: request(0) or request(-5) cancels the upstream and signals an
      // IllegalArgumentException downstream. request(5) made before the upstream exists adds 5 to
      // requested.
      if(amount <= 0L) {
         this.cancel();
         this.onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + amount));
      } else {
         SubscriptionHelper.deferredRequest(this.subscription, this.requested, amount);
      }

   }
}
