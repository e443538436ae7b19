/*
 * Drives a vendor-specific USB gamepad. It accepts a device only if its vendor ID is in VENDOR_IDS
 * and interface 0 is vendor class, subclass 93, protocol 1. handleRead decodes each input report
 * into button flags, trigger values and stick values. initDevice and rumble send bulk commands on
 * the out endpoint. Transfer failures are logged only.
 */
package com.media.atkit.obf;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.limelight.binding.input.driver.UsbDriverService;
import com.media.sdk.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VendorUsbController extends UsbControllerBase {
    public static final int[] VENDOR_IDS = {};

    public VendorUsbController(UsbDevice device, UsbDeviceConnection connection,
                               int controllerNumber, UsbDriverService driverService) {
        super(device, connection, controllerNumber, driverService);
    }

    public static boolean isSupportedDevice(UsbDevice device) {
        // Check the vendor ID
        for (int i = 0; i < VENDOR_IDS.length; i++) {
            int vendorId = VENDOR_IDS[i];
            // Only interface 0 is checked, so a device whose matching interface has a different
            // index is rejected.
            if (device.getVendorId() == vendorId) {
                // Check the device class, subclass, and protocol
                if (device.getInterfaceCount() >= 1 &&
                        device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_VENDOR_SPEC &&
                        device.getInterface(0).getInterfaceSubclass() == 93 &&
                        device.getInterface(0).getInterfaceProtocol() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void rumbleTriggers(short lowFreqMotor, short highFreqMotor) {
        // Trigger rumble is not supported
    }

    @Override
    public final boolean initDevice() {
        // Set the LED
        byte[] colorCmd = {};
        // Sends 3 bytes with a 3000 ms timeout. A count other than 3, including a negative error
        // result, is only logged, and initDevice still returns true.
        int res = connection.bulkTransfer(outEndpoint, colorCmd, 3, 3000);
        if (res != 3) {
            Log.W("LED set transfer failed: " + res);
        }

        return true;
    }

    @Override
    public final boolean handleRead(ByteBuffer buffer) {
        // 14 bytes are needed: 2 skipped, 2 button bytes, 2 trigger bytes and four 2-byte stick
        // values.
        if (buffer.remaining() < 14) {
            Log.E("Read too small: "+buffer.remaining());
            return false;
        }

        // Skip the first two bytes
        ((Buffer) buffer).position(buffer.position() + 2);

        // First button byte
        byte buttons = buffer.get();
        // Each single-bit mask of the first byte is passed along with its own flag constant. This
        // byte fills the flags from 1 to 128.
        setButtonFlag(4, buttons & 0x4);
        setButtonFlag(8, buttons & 0x8);
        setButtonFlag(1, buttons & 0x1);
        setButtonFlag(2, buttons & 0x2);
        setButtonFlag(16, buttons & 0x10);
        setButtonFlag(32, buttons & 0x20);
        setButtonFlag(64, buttons & 0x40);
        setButtonFlag(128, buttons & 0x80);

        // Second button byte
        byte dad = buffer.get();
        // The second byte fills flags 256 to 32768. Bit 0x8 of this byte is not read.
        setButtonFlag(4096, dad & 0x10);
        setButtonFlag(8192, dad & 0x20);
        setButtonFlag(16384, dad & 0x40);
        setButtonFlag(32768, dad & 0x80);
        setButtonFlag(256, dad & 0x1);
        setButtonFlag(512, dad & 0x2);
        setButtonFlag(1024, dad & 0x4);

        // Trigger axes
        int left = buffer.get();
        // Java bytes are signed, so this restores 0 to 255. For example 0xC8 reads as -56, becomes
        // 200, and gives a trigger of about 0.784.
        if (left < 0) {
            left += 256;
        }
        leftTrigger = (float) left / 255f;

        int right = buffer.get();
        if (right < 0) {
            right += 256;
        }
        rightTrigger = (float) right / 255f;

        // Stick axes
        leftStickX = (float) buffer.getShort() / Short.MAX_VALUE;
        // getShort follows the buffer's current byte order. ~v equals -v-1, so 100 becomes -101
        // and -32768 becomes 32767, which gives exactly 1.0.
        leftStickY = ~buffer.getShort(); // Y axis is inverted
        leftStickY = (float) leftStickY / Short.MAX_VALUE;
        rightStickX = (float) buffer.getShort() / Short.MAX_VALUE;
        rightStickY = ~buffer.getShort(); // Y axis is inverted
        rightStickY = (float) rightStickY / Short.MAX_VALUE;

        return true;
    }

    @Override
    public final void rumble(short left, short right) {
        // Only the high byte of each motor value is sent. For example 0x7FFF sends 0x7F, and -1
        // sends 0xFF through the sign-extending shift.
        byte[] rumbleCmd = {
                0x00,
                0x08,
                0x00,
                (byte)(left >> 8),
                (byte)(right >> 8),
                0x00, 0x00, 0x00
        };
        // Uses a 100 ms timeout, and a short or failed transfer is only logged.
        int res = connection.bulkTransfer(outEndpoint, rumbleCmd, rumbleCmd.length, 100);
        if (res != rumbleCmd.length) {
            Log.W("Rumble transfer failed: "+res);
        }
    }
}
