/*
 * Creates a guard whose release check throws IllegalStateException after setReleased(true); create
 * always returns the nested Active implementation.
 */
package app.debug;

public abstract class ReleaseGuard {

    public static ReleaseGuard create() {
        return new Active();
    }

    abstract void setReleased(boolean isReleased);

    /**
     * Throws if this guard has already been marked as released.
     */
    public abstract void release();

    private static class Active extends ReleaseGuard {

        /**
         * Volatile, so a value set on one thread is seen by release on another; release reads it
         * but never changes it.
         */
        private volatile boolean released;

        Active() {
        }

        @Override
        public void setReleased(boolean first) {
            this.released = first;
        }

        @Override
        public void release() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

    }

    /**
     * Being private, this constructor lets only nested classes extend ReleaseGuard.
     */
    private ReleaseGuard() {
    }

}
