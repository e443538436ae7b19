/*
 * Drives a USB gamepad found through Android's USB host API. isSupported filters devices by ID.
 * start claims every interface, picks the first HID interface, records its one IN and one OUT
 * endpoint, sends a 48-byte initial output report and launches an InputThread reader. rumble sends
 * a report with the same layout carrying motor strengths. stop turns the motors off, interrupts
 * the reader, releases the interfaces, closes the connection and tells the listener the device is
 * gone.
 */
package com.media.atkit.obf;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

import com.limelight.binding.input.driver.UsbDriverService;

public final class DualSenseController extends UsbController {
    public static final int[] VENDOR_IDS = new int[]{0x54C, 0x1532};
    public static final int[] PRODUCT_IDS = new int[]{0xCE6, 0xDF2, 0x100B, 0x100C};

    public final UsbDeviceConnection connection;
    public final UsbDevice device;
    /**
     * Both endpoints are filled in by start from the chosen HID interface. They stay null if start
     * returns before reaching them.
     */
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    public InputThread reader;
    /**
     * Set on the first stop call, so later calls skip the teardown entirely.
     */
    public boolean closed;


    public DualSenseController(UsbDevice device, UsbDeviceConnection connection, int id, UsbDriverService service) {
        super(id, service, device.getVendorId(), device.getProductId());
        this.device = device;
        this.connection = connection;
        this.controllerType = 50;
        this.buttonMask = 63487;
    }

    /**
     * Accepts a device when its vendor ID is in VENDOR_IDS and its product ID is in PRODUCT_IDS,
     * in any pairing of the two lists, and it has at least one interface.
     */
    public static boolean isSupported(UsbDevice d) {
        for (int vid : VENDOR_IDS) {
            for (int pid : PRODUCT_IDS) {
                if (d.getVendorId() == vid &&
                        d.getProductId() == pid &&
                        d.getInterfaceCount() >= 1) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void rumbleTriggers(short lowFreqMotor, short highFreqMotor) {

    }

    @Override
    public boolean start() {
        Log.d("DualSenseController", "start");

        // Every interface is claimed, not just the HID one. force=true asks Android to detach any
        // kernel driver bound to it, and the first interface that cannot be claimed aborts start.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            if (!connection.claimInterface(iface, true)) {
                Log.d("DualSenseController", "Failed to claim interfaces");
                return false;
            }
        }

        UsbInterface iface = null;

        Log.d("DualSenseController", "getInterfaceCount:" + device.getInterfaceCount());

        // Only the first interface of HID class is used; any other claimed interfaces stay idle.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (candidate.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                Log.d("DualSenseController", "Found HID interface: " + i);
                iface = candidate;
                break;
            }
        }
        if (iface == null) {
            Log.e("DualSenseController", "Failed to find interface");
            return false;
        }

        // Exactly one endpoint per direction is expected. A second IN or OUT endpoint makes start
        // fail rather than guess which one to use.
        for (int i = 0; i < iface.getEndpointCount(); i++) {
            UsbEndpoint ep = iface.getEndpoint(i);
            if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                if (this.outEndpoint != null) {
                    Log.d("DualSenseController", "Found duplicate OUT endpoint");
                    return false;
                }
                this.outEndpoint = ep;
            } else if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                if (this.inEndpoint != null) {
                    Log.d("DualSenseController", "Found duplicate IN endpoint");
                    return false;
                }
                this.inEndpoint = ep;
            }
        }

        Log.d("DualSenseController", "inEndpt: " + this.inEndpoint);
        Log.d("DualSenseController", "outEndpt: " + this.outEndpoint);

        // The initial report needs the OUT endpoint and the reader needs the IN endpoint, so
        // nothing is sent or started unless both were found.
        if (this.inEndpoint != null && this.outEndpoint != null) {
            Log.d("DualController", "doInit");

            // This has the same 48-byte layout as the rumble report, with different values in
            // bytes 1 and 2 and zero motor bytes.
            byte[] cmd = new byte[]{
                    0x02, (byte) 0xF0, (byte) 0xF7, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x10, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x02, 0x00, 0x02, 0x00,
                    0x00, 0x78, 0x78, (byte) 0xEF
            };
            sendCommand(cmd);

            // The reader starts only after the initial report has been sent. start returns true
            // without waiting for any input to arrive.
            this.reader = new InputThread(this);
            this.reader.start();
            return true;
        } else {
            Log.d("DualSenseController", "Missing required endpoin");
            return false;
        }
    }

    @Override
    public void rumble(short lowFreqMotor, short highFreqMotor) {
        // Only the high byte of each motor value is sent, high-frequency in byte 3 and
        // low-frequency in byte 4. For example, 0x7FFF >> 8 gives 0x7F, and the short -1 (0xFFFF)
        // >> 8 gives -1, which casts to byte 0xFF.
        byte[] cmd = new byte[]{
                0x02, 0x03, 0x00, (byte) (highFreqMotor >> 8),
                (byte) (lowFreqMotor >> 8), 0x00, 0x00, 0x00,
                0x00, 0x00, 0x10, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00,
                0x02, 0x00, 0x02, 0x00,
                0x00, 0x78, 0x78, (byte) 0xEF
        };
        sendCommand(cmd);
    }


    /**
     * Sends exactly 48 bytes as a bulk transfer on the OUT endpoint with a 1000 ms timeout, so
     * command must be at least 48 bytes long. bulkTransfer returns the byte count or a negative
     * error; a short or failed transfer is only logged and never reported to the caller.
     */
    private void sendCommand(byte[] command) {

        int len = 48;
        Log.d("DualController", "sendCommand");
        int res = connection.bulkTransfer(outEndpoint, command, 48, 1000);

        Log.e("DualController", "Command transfer result: " + res);
        if (res != len) {
            Log.d("DualController", "Command set transfer failed: " + res);
        }
    }

    @Override
    public void stop() {
        if (closed) {
            return;
        }

        closed = true;
        // The stop-rumble report is sent while the connection is still open, before the interfaces
        // are released and the connection is closed below.
        rumble((short) 0, (short) 0);

        if (reader != null) {
            // interrupt only signals the reader thread; stop does not wait for it to finish before
            // closing the connection.
            reader.interrupt();
            reader = null;
        }

        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            connection.releaseInterface(iface);
        }
        connection.close();

        // The listener inherited from UsbController is told last, after the USB resources have
        // been released.
        listener.deviceRemoved(this);
    }

}
