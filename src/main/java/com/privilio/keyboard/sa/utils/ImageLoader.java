/*
 * One shared instance downloads an image over HTTP, decodes it on a background thread, then posts
 * the outcome to the main thread. The executor has a single thread, so loads run one at a time in
 * the order they were requested. Each call ends in exactly one callback: onLoadSuccess with the
 * bitmap, or onLoadFailed with a message.
 */
package com.privilio.keyboard.sa.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads key images from their URLs off the main thread and reports on the main thread.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ImageLoadCallback {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFailed(String error);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageLoadCallback callback) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The connection is released even when reading or decoding throws.
                    connection.disconnect();
                }
                // decodeStream returns null for data it cannot decode, and that becomes a failure
                // with the URL in the message.
                if (bitmap == null) {
                    error = "not an image: " + url;
                }
            } catch (Exception e) {
                // getMessage may be null; String.valueOf turns that into the text "null" instead
                // of passing null on.
                error = String.valueOf(e.getMessage());
            }
            // Copied into final locals so the main-thread lambda can capture them.
            final Bitmap result = bitmap;
            final String message = error;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onLoadSuccess(result);
                } else {
                    callback.onLoadFailed(message);
                }
            });
        });
    }
}
