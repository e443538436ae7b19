/*
 * Handles USB broadcasts for the given UsbDriverService. On device attach it posts a
 * DeviceAttachedTask one second later. On the permission result it notifies the driver's state
 * listener, then passes the device to the driver only if permission was granted.
 */
package com.media.atkit.obf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.limelight.binding.input.driver.UsbDriverService;

public final class UsbEventReceiver extends BroadcastReceiver {

    public final UsbDriverService driver;

    public UsbEventReceiver(UsbDriverService driver) {
        this.driver = driver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // The Handler binds to the looper of the thread running onReceive. The task gets this
            // receiver and the device after 1000 ms.
            new Handler().postDelayed(new DeviceAttachedTask(this, device), 1000);
        }
        else if (action.equals("com.limelight.USB_PERMISSION")) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            // The listener is told the prompt finished whether permission was granted or denied.
            UsbDeviceStateListener usbInputDeviceManager = driver.stateListener;
            if (usbInputDeviceManager != null)
                usbInputDeviceManager.onUsbPermissionPromptCompleted();

            // A missing extra counts as denied.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                // Permission granted
                driver.handleUsbDevice(usbDevice);
            }
        }

    }
}
