package pool;

/**
 * Tracks whether a pooled object has been released, so that use after release can be detected.
 */
public abstract class ReleaseGuard {

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static ReleaseGuard create() {
        return new DefaultReleaseGuard();
    }

    public static class DefaultReleaseGuard extends ReleaseGuard {

        /**
         * This is volatile so a release on one thread is seen by checkNotReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            // This throws from release until the owning pool hands the object out again.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
