/*
 * Masks password text by showing every character as a bullet while keeping the original length, so
 * cursor and selection positions still line up.
 */
package app.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new DotSequence(source);
    }

    private class DotSequence implements CharSequence {

        private CharSequence sequence;

        public DotSequence(CharSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public int length() {
            return sequence.length();
        }

        @Override
        public char charAt(int index) {
            // The index and the real character are ignored, and every position reads as U+2022.
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns bullets for the slice, not the real characters.
            return new DotSequence(sequence.subSequence(start, end));
        }

    }

}
