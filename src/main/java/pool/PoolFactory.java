package pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/** Factory methods for {@link Pool} implementations. */
public abstract class PoolFactory {

    /**
     * Shared by every pool that uses the default resetter. It ignores its argument, so released
     * objects go back with their state unchanged.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object element) {
            // Do nothing.
        }
    };

    public static <T> Pool<T> wrapWithDefaultResetter(Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, PoolFactory.<T>getDefaultResetter());
    }

    public static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new CreatingPool<>(pool, factory, resetter);
    }

    public static <T> Resetter<T> getDefaultResetter() {
        // This unchecked cast cannot fail at runtime because the shared resetter never reads its
        // argument.
        return (Resetter<T>) noOpResetter;
    }

    /**
     * Wraps another pool so that acquire falls back to the factory when the pool is empty, and
     * release resets the object before pooling it.
     */
    public static final class CreatingPool<T> implements Pool<T> {
        public final Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public CreatingPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // The delegate returns null when it holds no free instance. A new one is then created,
            // so pooled instances are reused first.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The flag is cleared on every acquire, for reused and new objects alike, so
            // checkNotReleased passes until the next release.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The guard is marked before reset and before handing the object back. Any use from
            // then on fails checkNotReleased.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaseGuard().setReleased(true);
            }
            // Reset runs even when the delegate is full and rejects the instance. In that case
            // release returns false and the object is dropped, still marked released.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    /**
     * A factory class that can produce new instances of a type for a pool.
     *
     * @param <T> The type of object that will be produced.
     */
    public interface Factory<T> {
        /**
         * Allocate a new instance of an object that will be stored in a pool.
         *
         * @return A new instance of the pooled object.
         */
        T create();
    }

    /**
     * Interface for resetting an object before it is added to a pool.
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {
        /**
         * Reset the given instance and prepare it to return to the pool.
         *
         * @param instance The instance that is about to be returned to a pool.
         */
        void reset(T instance);
    }

    /** Provides a guard against use of an object that has been returned to the pool. */
    public interface Poolable {

        /** Get the {@link ReleaseGuard} associated with this object. */
        ReleaseGuard getReleaseGuard();
    }

    /**
     * Creates a new pool with the given size and uses the given Factory to order to create any
     * necessary objects if there are not enough objects currently in the pool.
     *
     * @param size The number of objects to make room for in the pool.
     * @param factory The factory to use to instantiate new instances of the pooled object when
     * there are none left in the pool.
     * @param <T> The type of object that will be in the pool.
     */
    public static <T> Pool<T> createPool(int size, Factory<T> factory) {
        // SynchronizedPool serialises acquire and release across threads. Size limits only how
        // many idle instances are kept, not how many the factory may create.
        Pool<T> pool = new SynchronizedPool<>(size);
        return wrapWithDefaultResetter(pool, factory);
    }

    /**
     * Creates a pool with a max size of 20 which will create
     * new {@link List} instances if instances are not available in the pool.
     *
     * <p>The list will be returned as the given type, but the caller can safely cast the object to
     * {@code List<Object>} if necessary.
     *
     * <p>The list is cleared before being returned to the holder list.
     *
     * @param <T> The type of item that will be stored in the list.
     */
    public static <T> Pool<List<T>> createDefaultListPool() {
        // The pool keeps at most 20 idle lists. Extra released lists are discarded.
        return createListPool(20);
    }

    /**
     * Creates a pool with the given max size which will create
     * new {@link List} instances if instances are not available in the pool.
     *
     * <p>The list will be returned as the given type, but the caller can safely cast the object to
     * {@code List<Object>} if necessary.
     *
     * <p>The list is cleared before being returned to the holder list.
     *
     * @param <T> The type of item that will be stored in the list.
     */
    public static <T> Pool<List<T>> createListPool(int maxSize) {
        Pool<List<T>> pool = new SynchronizedPool<>(maxSize);
        Factory<List<T>> factory =
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                };
        Resetter<List<T>> resetter =
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        clearList(object);
                    }

                    public void clearList(List<?> list) {
                        // ArrayList.clear keeps its backing array, so a reused list keeps the
                        // capacity it grew to.
                        list.clear();
                    }
                };

        return wrapPool(pool, factory, resetter);
    }
}
