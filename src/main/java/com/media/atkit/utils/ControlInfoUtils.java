/*
 * Helpers for ControlInfo lists: a copy made by a Gson round trip, and the carrying over of device
 * ids from an old list to a new one, matched by player token.
 */
package com.media.atkit.utils;

import com.google.gson.Gson;
import com.media.atkit.beans.ControlInfo;

import java.util.ArrayList;
import java.util.List;

public class ControlInfoUtils {
    public static List<ControlInfo> deepCopy(List<ControlInfo> list) {
        List<ControlInfo> copy = new ArrayList<>();
        // A null list gives an empty copy. Each entry is serialized and parsed back, so the copies
        // share no objects with the input.
        if (list != null) {
            Gson gson = new Gson();
            for (ControlInfo info : list) {
                copy.add(gson.fromJson(gson.toJson(info), ControlInfo.class));
            }
        }
        return copy;
    }

    /** Each new entry takes the device id of the old entry with the same player token. */
    public static void updateDeviceIDsByPlayerToken(List<ControlInfo> oldList, List<ControlInfo> newList) {
        // If either list is null, nothing changes.
        if (oldList == null || newList == null) {
            return;
        }
        for (ControlInfo info : newList) {
            for (ControlInfo old : oldList) {
                // The first old entry with an equal non-null token wins. A new entry with no match
                // keeps its own deviceID, and a new entry with a null token never matches.
                if (old.playerToken != null && old.playerToken.equals(info.playerToken)) {
                    info.deviceID = old.deviceID;
                    break;
                }
            }
        }
    }
}
