/*
 * Turns cursor data into usable forms. Pixel bytes become an ARGB_8888 Bitmap after the first and
 * third byte of every 4-byte pixel are swapped. Cursor JSON becomes a summary string in which the
 * pixel payload is reduced to its length.
 */
package com.media.atkit.utils;

import com.blankj.utilcode.util.LogUtils;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.GsonUtils;
import com.media.sdk.CursorData;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CursorUtils {
    /**
     * Parses cursor data into a Bitmap.
     */
    public static Bitmap parseCursorBitmap(CursorData cursor) {

        int height = cursor.height;
        int width = cursor.width;
        if (cursor.data == null) {
            return null;
        } else {
            byte[] inPixels = cursor.data;
            // The swap works inside cursor.data itself, so the cursor keeps red and blue exchanged
            // afterwards, and a second parse of the same cursor would swap them back.
            inPixels = swapBlueAndRedChannels(inPixels);

            // Requires exactly four bytes per pixel: a 32x32 cursor must carry 4096 bytes,
            // otherwise no bitmap is made and null is returned.
            if (inPixels.length == width * height * 4) {
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(inPixels));
                return bitmap;
            } else {
                LogUtils.d("Buffer not large enough for pixels");
                return null;
            }
        }
    }

    // In-place
    public static byte[] swapBlueAndRedChannels(byte[] pixels) {
        int byteCount = pixels.length;
        // Steps one 4-byte pixel at a time, and the n + 2 bound stops before a trailing fragment
        // of under three bytes; a 10-byte array is swapped at offsets 0 and 4 only.
        for (int n = 0; n + 2 < byteCount; n += 4) {
            byte red = pixels[n];
            pixels[n] = pixels[n + 2];
            pixels[n + 2] = red;
        }
        return pixels;
    }

    /**
     * 格式化cursor
     */
    public static String formatCursorData(String cursorContent) {

        try {
            CursorData cursor  = GsonUtils.getGson().fromJson(cursorContent, CursorData.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("height", cursor.height);
            jsonObject.put("width", cursor.width);
            jsonObject.put("x", cursor.x);
            jsonObject.put("y", cursor.y);
            jsonObject.put("id", cursor.id);
            jsonObject.put("type", cursor.type);
            jsonObject.put("hide", cursor.hide);
            // The key is left out when there is no payload, and only the byte count is written,
            // never the pixels.
            if (null != cursor.data) {
                jsonObject.put("dataLength", cursor.data.length);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            // A JSONException from any put yields an empty string rather than a partial object.
            return "";
        }
    }
}
