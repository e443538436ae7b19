/*
 * Input filter that replaces inserted text equal to a single space with empty text; returning null
 * keeps any other input unchanged.
 */
package app.bar

import android.text.InputFilter
import android.text.Spanned

class SpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (source == " ") "" else null
    }
}
