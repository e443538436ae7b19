// Stand-in for com.bytedance.applog.simulate.SimulateLaunchActivity of the ByteDance AppLog
// analytics SDK (not on Maven Central). OooO00o_5 is the app id a simulated launch was opened for;
// nothing opens one here, so it stays null.
package com.bytedance.applog.simulate;

import android.app.Activity;

public class SimulateLaunchActivity extends Activity {
    public static String OooO00o_5;
}
