/*
 * Asks a list of ImageHeaderParser, in order, for an image's orientation or its type. The image
 * can come from a file descriptor, an InputStream or a ByteBuffer. Each public method wraps its
 * source in a callback that queries one parser and then restores the source to its start. OooO0Oo,
 * for orientation, and OooO0oo, for type, walk the parsers and return the first definite answer.
 * Restoring the source is what lets the next parser, and any later read, begin at the same byte.
 * Stream buffers come from the shared ArrayPool.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class OooO00o_2 {

    /**
     * Orientation from a file descriptor: each parser gets a fresh buffered stream, and the
     * descriptor is rewound whether parsing succeeds or throws.
     */
    public static int OooO00o(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                int orientation;
                try {
                    // rewindAndGet moves the descriptor back to offset zero, so this parser does
                    // not start where the previous one stopped.
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = parser.getOrientation(bufferedStream, arrayPool);
                } catch (Throwable th) {
                    // The stream is null if its constructor threw. Otherwise its pooled buffer is
                    // released before the error is rethrown.
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    fileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                bufferedStream.release();
                // Rewinding again leaves the descriptor at the start for whoever reads it next.
                fileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int OooO0O0(List<ImageHeaderParser> list, InputStream stream, final ArrayPool arrayPool) throws IOException {
        // A null stream yields -1 without asking any parser.
        if (stream == null) {
            return -1;
        }
        // Streams that cannot mark get a buffered wrapper so that reset() works between parsers.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        final InputStream markedStream = stream;
        // A parser may read up to 5,242,880 bytes (5 MiB) past this point, and reset() still
        // returns to the mark.
        markedStream.mark(5242880);
        return OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Because the reset is in finally, the stream returns to the mark even if the
                    // parser throws.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Orientation from a ByteBuffer; a null buffer gives -1.
     */
    public static int OooO0OO(List<ImageHeaderParser> list, final ByteBuffer buffer, final ArrayPool arrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, arrayPool);
                } finally {
                    // Sets the position to 0, not back to the entry position, so a buffer passed
                    // at position 10 ends at 0.
                    buffer.position(0);
                }
            }
        });
    }

    /**
     * Example: with parsers [A, B, C], if A returns -1 and B returns 6, the result is 6 and C is
     * never called. An empty list returns -1.
     */
    private static int OooO0Oo(List<ImageHeaderParser> parsers, OooOO0O_2 callback) throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            int orientation = callback.OooO00o(parsers.get(i));
            // Only -1 means no answer; any other value, including 0, ends the search.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Type from a stream. A null stream gives UNKNOWN; otherwise it marks and resets exactly as
     * the orientation variant does.
     */
    public static ImageType OooO0o(List<ImageHeaderParser> list, InputStream stream, final ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            return ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        final InputStream markedStream = stream;
        markedStream.mark(5242880);
        return OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Type from a file descriptor, with the same fresh-stream, release and rewind steps as the
     * orientation variant.
     */
    public static ImageType OooO0o0(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                ImageType type;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = parser.getType(bufferedStream);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    fileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                bufferedStream.release();
                fileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Type from a ByteBuffer. getType takes no pool here, and the position is reset to 0 after
     * each parser.
     */
    public static ImageType OooO0oO(List<ImageHeaderParser> list, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    buffer.position(0);
                }
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, or UNKNOWN if every parser returns UNKNOWN or the
     * list is empty.
     */
    private static ImageType OooO0oo(List<ImageHeaderParser> parsers, OooOOO0_2 callback) throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageType type = callback.OooO00o(parsers.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Callback that asks one parser for an orientation, with -1 meaning unknown.
     */
    private interface OooOO0O_2 {
        int OooO00o(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that asks one parser for an image type.
     */
    private interface OooOOO0_2 {
        ImageType OooO00o(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
