// Stand-in for com.media.sdk.MouseData of the cloud-streaming SDK (native): a mouse event from the
// cloud PC; no field is read.
package com.media.sdk;

public class MouseData {
}
