package com.media.atkit.obf;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueue extends LinkedBlockingQueue {
    public final int threshold;
    public volatile TaskExecutor executor;

    public TaskQueue(int i) {
        threshold = 0;
    }

    @Override
    public final boolean offer(Object o) {
        return offer((Runnable) o);
    }

    public final boolean offer(Runnable runnable) {
        // Refuse the task while the executor can still start more threads,
        // so that the pool grows before tasks are queued.
        final TaskExecutor currentExecutor = executor;
        if (threshold <= size() && currentExecutor != null
                && currentExecutor.getPoolSize() < currentExecutor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }
}
