package di.support;

import javax.inject.Provider;

/**
 * A scoped {@link Provider} that ensures {@code @Singleton} objects are only given out once.
 */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * A private sentinel marks the uninitialized state instead of null, so no value a factory
     * returns can be mistaken for it.
     */
    private static final Object UNINITIALIZED = new Object();

    // These are the possible states of this provider:
    //
    // 1. instance == UNINITIALIZED, factory != null
    // 2. instance != UNINITIALIZED, factory == null
    //
    // On a reference read/write, this provider is safe via a happens-before edge from
    // a volatile write to a subsequent volatile read of the same reference.
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> factory;

    private ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P factory) {
        dagger.internal.Preconditions.checkNotNull(factory);
        // An already scoped provider is returned as is. Wrapping it again would only add a second
        // lock and cache around the same instance.
        return (factory instanceof ScopedProvider) ? factory : new ScopedProvider<>(factory);
    }

    /**
     * Double-check idiom for lazy initialization of a {@code @Singleton}. Ensures that all threads
     * see the same reference, which is critical for a {@code @Singleton}.
     */
    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    @Override
    public T get() {
        // A local variable is used to store the result so the volatile field is read only once
        // in the common case.
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have stored the instance
                // while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    // Java locks are reentrant, so through a circular dependency the factory can
                    // call get() again on this thread and store an instance before this call
                    // returns.
                    result = factory.get();
                    // The field is passed here rather than result, because the recursive call may
                    // already have set it.
                    instance = resolve(instance, result);
                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    factory = null;
                }
            }
        }

        return (T) result;
    }

    /**
     * Validates resolved {@code @Singleton} result, which can be:
     *
     * <ul>
     *   <li>{@link #UNINITIALIZED} on first invocation
     *   <li>non-{@code null} value returned by the factory
     *   <li>what was previously returned by the factory in the event of circular dependencies
     * </ul>
     */
    private static Object resolve(Object instance, Object factoryResult) {
        // A different result can only come from a recursive call through a circular dependency.
        if (instance == UNINITIALIZED || instance == factoryResult) {
            return factoryResult;
        }

        throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                        + instance
                        + " & "
                        + factoryResult
                        + ". This is likely due to a circular dependency.");
    }
}
