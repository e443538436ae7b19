// Stand-in for com.limelight.binding.input.driver.UsbDriverService, the USB gamepad driver service
// of an open-source streaming client (not a published artifact). Used only as a type; binding
// to it gives nothing.
package com.limelight.binding.input.driver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UsbDriverService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
