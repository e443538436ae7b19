/*
 * Converts AnnouncementListResponse to and from JSON, where total, page and list may each be
 * absent and then take the class's declared defaults. fromJson reads the members into locals and
 * records in a bit mask which ones arrived. When all three were seen, it calls the ordinary
 * constructor; otherwise it calls the reflective default-arguments constructor with the mask. That
 * constructor is looked up once and then kept in constructorRef for later calls. toJson always
 * writes all three members.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class AnnouncementListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementListResponse>() {

    /**
     * Order fixes the indices selectName returns; keep it matched to the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "total",
        "page",
        "list",
    )

    /**
     * One Int adapter reads both total and page.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total",
    )

    /**
     * The parameterized List<Announcement> type lets Moshi supply an adapter that reads each
     * element as an Announcement.
     */
    private val listOfAnnouncementAdapter: JsonAdapter<List<Announcement>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Announcement::class.java),
        emptySet(),
        "list",
    )

    /**
     * Cached reflective lookup; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnnouncementListResponse>? = null

    override fun toString(): String {
        val stubName = "AnnouncementListResponse"
        // Exact length: 21 for "GeneratedJsonAdapter(", 24 for the name, 1 for ')'.
        val stringBuilder = StringBuilder(46)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append(stubName)
        stringBuilder.append(')')
        val builderString = stringBuilder.toString()

        return builderString
    }

    override fun fromJson(reader: JsonReader): AnnouncementListResponse {
        // When total or page is absent, its mask bit stays set and the constructor uses the
        // declared default instead of this 0.
        var total: Int = 0
        var page: Int = 0
        // When list is absent, this null reaches only the reflective constructor, whose set bit 4
        // makes it take the declared default.
        var list: List<Announcement>? = null
        // All bits start set; reading total, page or list clears bit 1, 2 or 4, so a bit still set
        // marks an absent key.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext())
            // Trace: {"page":2} clears only bit 2, leaving mask at -1 and -3 = -3. That is not -8,
            // so the reflective path runs and total and list take their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws; only an absent key falls back to the default.
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                    // 1.inv() is -2, so this clears only the lowest bit; a repeated key clears it
                    // again, and the mask does not change.
                    mask = mask and 1.inv()
                }

                1 -> {
                    page = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "page",
                        "page",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    list = listOfAnnouncementAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "list",
                        reader,
                    )
                    // With all three read, the mask is -1 and -2 and -3 and -5, which is -8.
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        reader.endObject()
        // 0xFFFFFFF8 is -8, the three low bits cleared: every key was read, so list is non-null.
        return if (mask == 0xFFFFFFF8.toInt()) {
            // The cast holds because a cleared bit 4 proves the list branch ran and its elvis
            // rejected null.
            AnnouncementListResponse(
                total = total,
                page = page,
                list = list as List<Announcement>,
            )
        } else {
            // Kotlin's default-arguments constructor uses the declared default for each parameter
            // whose mask bit is still set.
            val localConstructor: Constructor<AnnouncementListResponse> =
                this.constructorRef ?: AnnouncementListResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Later decodes read this field and skip the getDeclaredConstructor call.
                    this.constructorRef = it
                }
            // The arguments follow the synthetic signature: the three fields, then the mask of
            // parameters to default, then null for the marker slot.
            localConstructor.newInstance(
                total,
                page,
                list,
                mask,
                null,
            )
        }
    }

    /**
     * Writes total, page and list in that order; a non-null value always carries a non-null list,
     * so no null is written for it.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AnnouncementListResponse?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("list")
        listOfAnnouncementAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
