/*
 * Reads a version header from the stream and parses the rest as a package fragment, with built-ins
 * extensions registered, only when that version is compatible. The stream is closed afterwards.
 */
package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readMetadata(): Pair<ProtoBuf.PackageFragment?, BinaryVersion> {
    return use { stream ->
        val version = BinaryVersion.read(stream)
        val packageFqName = if (version.isCompatible()) {
            val registry = ExtensionRegistryLite.newInstance()
            BuiltInsProtoBuf.registerAllExtensions(registry)
            ProtoBuf.PackageFragment.parseFrom(stream, registry)
        } else {
            null
        }
        packageFqName to version
    }
}
