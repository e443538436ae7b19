/*
 * Converts LogoutRemoteBean to and from a JSON object with an Int code and a String message, both
 * required and non-null. fromJson records each known key in a nullable local and skips all other
 * keys. After the object ends, it builds the bean only if both values were seen. toJson writes the
 * two keys in order and throws on a null bean.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRemoteBeanJsonAdapter (moshi: Moshi) : JsonAdapter<LogoutRemoteBean>() {
   /**
    * Index 0 is code and index 1 is message, matching the branches of the when in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "message"
   )

   public override fun toString(): String {
      // 38 is the length of GeneratedJsonAdapter(LogoutRemoteBean): 21 + 16 + 1.
      val sb: StringBuilder = StringBuilder(38).append("GeneratedJsonAdapter(").append("LogoutRemoteBean").append(')')
      return sb.toString()
   }

   public override fun fromJson(reader: JsonReader): LogoutRemoteBean {
      try {
         reader.beginObject()
         var code: Int? = null
         var message: String? = null
         while (reader.hasNext()) {
            val i = reader.selectName(this.options)
            if (i != -1) {
               when (i) {
                  0 -> {
                     code = this.intAdapter.fromJson(reader)
                     if (code == null) {
                        // A JSON null fails here at once, while an absent key is caught only after
                        // endObject.
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("code", "code", reader)
                        throw unexpectedNull
                     }
                  }
                  1 -> {
                     message = this.stringAdapter.fromJson(reader)
                     if (message == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("message", "message", reader)
                        throw unexpectedNull
                     }
                  }
               }
            } else {
               // Unknown keys are consumed, name and value, which leaves the reader at the next
               // key.
               reader.skipName()
               reader.skipValue()
            }
         }
         reader.endObject()
         // code is checked before message, so a body missing both reports code.
         if (code == null) {
            val missingProperty: JsonDataException = Util.missingProperty("code", "code", reader)
            throw missingProperty
         } else {
            val codeValue: Int = code
            if (message == null) {
               val missingProperty: JsonDataException = Util.missingProperty("message", "message", reader)
               throw missingProperty
            } else {
               return LogoutRemoteBean(codeValue, message)
            }
         }
      } catch (undeclared: Throwable) {
         // rethrow throws the caught value as it is, so JsonDataException and reader errors
         // propagate without being wrapped.
         throw this.rethrow(undeclared)
      }
   }

   public override fun toJson(writer: JsonWriter, bean: LogoutRemoteBean?) {
      if (bean == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("code")
         this.intAdapter.toJson(writer, bean.code)

         writer.name("message")

         this.stringAdapter.toJson(writer, bean.message)

         writer.endObject()
         return
      }
   }

   private fun rethrow(thrown: Throwable): RuntimeException {
      throw thrown
   }
}
