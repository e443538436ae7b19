/*
 * Checks whether a key event's scan code agrees with the one expected for its key code, using a
 * fixed table of twelve key-code-to-scan-code pairs.
 */
package app.keymap

import android.util.SparseArray

internal object KeyScanCodeMap {
    val moveEndScanCode: Int = 79
    val moveHomeScanCode: Int = 71
    val pageUpScanCode: Int = 73
    val pageDownScanCode: Int = 81
    val enterScanCode: Int = 96
    val insertScanCode: Int = 82
    val forwardDelScanCode: Int = 83
    val dpadUpScanCode: Int = 72
    val dpadDownScanCode: Int = 80
    val dpadLeftScanCode: Int = 75
    val dpadRightScanCode: Int = 77
    val dpadCenterScanCode: Int = 76

    /**
     * Filled once in its initializer; looking up a key code that is not in the table returns null.
     */
    private val scanCodeByKeyCode = object : SparseArray<Int>() {
        init {
            put(123, moveEndScanCode)
            put(19, dpadUpScanCode)
            put(20, dpadDownScanCode)
            put(21, dpadLeftScanCode)
            put(22, dpadRightScanCode)
            put(93, pageDownScanCode)
            put(122, moveHomeScanCode)
            put(92, pageUpScanCode)
            put(66, enterScanCode)
            put(124, insertScanCode)
            put(112, forwardDelScanCode)
            put(23, dpadCenterScanCode)
        }
    }

    fun isScanCodeMismatch(keyCode: Int, scanCode: Int): Boolean {
        val expectedScanCode = scanCodeByKeyCode.get(keyCode)
        // A key code missing from the table counts as a mismatch. For example, key 19 maps to 72,
        // so scan code 72 gives false and 73 gives true.
        return expectedScanCode == null || expectedScanCode != scanCode
    }
}
