package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.OooOO0O_2
import proto.MetadataMessage

fun InputStream.readMetadata(): Pair<MetadataMessage?, BinaryVersion> {
    // use closes the stream on return and on exception.
    return use { stream ->
        val version = BinaryVersion.read(stream)
        // An incompatible version still returns the version, paired with a null message.
        val packageFqName = if (version.isCompatible()) {
            // Extensions are registered first so that parsing recognises their fields.
            val registry = OooOO0O_2.OooO0Oo()
            MetadataExtensions.register(registry)
            MetadataMessage.parseFrom(stream, registry)
        } else {
            null
        }
        packageFqName to version
    }
}
