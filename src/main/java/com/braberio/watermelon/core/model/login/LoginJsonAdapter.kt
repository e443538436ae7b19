/*
 * Maps a login response with the snake_case keys first_login, token and user_id onto Login, and
 * all three keys are required. fromJson skips unknown keys, rejects explicit nulls inside the loop
 * and reports absent keys after endObject. toJson writes the three keys back in that order.
 */
package com.braberio.watermelon.core.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginJsonAdapter(moshi: Moshi) : JsonAdapter<Login>() {
    override fun toString(): String = "GeneratedJsonAdapter(Login)"

    private val options: JsonReader.Options = JsonReader.Options.of("first_login","token","user_id")
    /**
     * In Kotlin, Float::class.java is the primitive float class, so a JSON number such as 1 is
     * read as 1.0f.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "firstLogin")
    /**
     * Also used for user_id, so both token and userId are read as non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"token")

    override fun fromJson(reader: JsonReader): Login? {
        var firstLogin: Float? = null
        var token: String? = null
        var userId:String? = null
        reader.beginObject()
        while (reader.hasNext()){
           when(reader.selectName(this.options)){
               -1 ->{
                   reader.skipName()
                   reader.skipValue()
               }
               0 ->{
                   firstLogin = this.floatAdapter.fromJson(reader)
                   // Explicit null and a missing key fail differently: {"first_login":null} fails
                   // here, while an object with no first_login fails with missingProperty below.
                   if (firstLogin == null){
                       throw Util.unexpectedNull("firstLogin","first_login",reader)
                   }
               }
               1 ->{
                   token = this.stringAdapter.fromJson(reader)
                   if (token == null){
                       throw Util.unexpectedNull("token", "token", reader)
                   }
               }
               2 ->{
                   userId = this.stringAdapter.fromJson(reader)
                   if (userId == null){
                       throw Util.unexpectedNull("userId", "user_id", reader)
                   }
               }
           }
        }
        reader.endObject()
        if (firstLogin == null){
            throw Util.missingProperty("firstLogin", "first_login", reader)
        }
        if (token == null){
            throw Util.missingProperty("token", "token", reader)
        }
        if (userId == null){
            throw Util.missingProperty("userId", "user_id", reader)
        }
        // For example, {"first_login":0,"token":"t","user_id":"42","x":true} yields Login(0.0f,
        // "t", "42"), with "x" skipped.
        return Login(firstLogin, token, userId)
    }

    override fun toJson(writer: JsonWriter, value: Login?) {
        // A null value throws instead of writing JSON null; callers that need null output must use
        // the nullSafe wrapper named in the message.
        if (value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_login")
        this.floatAdapter.toJson(writer, value.firstLogin)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
