/*
 * Thin wrappers over platform Trace; each beginSection needs a matching endSection on the same
 * thread.
 */
package app.trace;

import android.os.Trace;

final class TraceSections {

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
