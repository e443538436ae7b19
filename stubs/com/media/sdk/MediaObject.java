// Stand-in for com.media.sdk.MediaObject of the cloud-streaming SDK (native). post runs each task
// in order on one worker thread, as the SDK's own thread would.
package com.media.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaObject {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}
