/*
 * Serializes the JSONObject with toString and wraps the text through OkHttp's toRequestBody, which
 * uses UTF-8 unless the media type names another charset.
 */
package network

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Builds a request body from the JSON text of an object; the repositories pass
 * "application/json" as the media type.
 */
object JsonBodyFactory {
    fun create(json: JSONObject, mediaType: MediaType?): RequestBody =
        json.toString().toRequestBody(mediaType)
}
