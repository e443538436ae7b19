/*
 * Holds one static, unsynchronised device list shared by all callers; it is null until assigned.
 */
package com.media.atkit.obf;

import java.util.ArrayList;

public abstract class DeviceList {
    public static ArrayList devices;
}
