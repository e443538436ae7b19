/*
 * Represents a metadata binary version: it reads one from a stream as a count followed by that
 * many ints, and checks it against the fixed latest version 1.0.7.
 */
package app.metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion(*numbers) {
    fun isCompatible(): Boolean {
        return isCompatibleTo(latest)
    }

    companion object {
        @JvmField
        val latest: BinaryVersion = BinaryVersion(1, 0, 7)

        @JvmField
        val unknown: BinaryVersion = BinaryVersion()

        // Reads a component count followed by that many version components.
        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val data = DataInputStream(stream)
            // A count of zero or less makes the range empty, so no ints are read and the version
            // has no components.
            return BinaryVersion(*(1..data.readInt()).map { data.readInt() }.toIntArray())
        }
    }
}
