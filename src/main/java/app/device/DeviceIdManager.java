/*
 * Keeps one process-wide instance that supplies a device id and an OAID. initWithAppId must run
 * first: an id starting with douyin_ configures and initialises the analytics logger, and any
 * other id creates the fallback client instead. getDeviceId prefers the channel read during that
 * setup and otherwise returns the raw app id. The oaid field is written from callbacks:
 * requestOaid stores the OAID or, on error, a persisted UUID, and listenForOaid stores the
 * logger's first result, so whichever callback runs last wins.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

import app.channel.ChannelUtils;
import app.config.AppConfig;
import app.config.AppLog;
import app.config.ResultHandler;
import app.oaid.OaidCallback;
import app.oaid.OaidHelper;
import app.oaid.OaidSdk;

public class DeviceIdManager {
    private final String douyinPrefix = "douyin_";
    private final String kuaishouPrefix = "kuaishou_";
    private String prefixedId = "";
    public JuliangPayClient fallback;

    private DeviceIdManager() {}
    /**
     * volatile is needed for the double-checked locking below, so no thread sees a partly built
     * instance.
     */
    private static volatile DeviceIdManager instance;
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A stored value wins. Otherwise a 32-character hex UUID without hyphens is generated and
     * saved, so later calls and restarts return the same value.
     */
    private String getUUIDFromMMKV() {
        MMKV mmkv = MMKV.defaultMMKV();
        String uuid = mmkv.decodeString("device_uuid", "");
        if (!TextUtils.isEmpty(uuid)) {
            Log.i("DeviceID", "UUID from MMKV: " + uuid);
            return uuid;
        }
        uuid = UUID.randomUUID().toString().replace("-", "");
        mmkv.encode("device_uuid", uuid);
        Log.i("DeviceID", "UUID generated & saved: " + uuid);
        return uuid;
    }

    /**
     * channel stays empty unless initSdk has run, which makes getDeviceId fall back to prefixedId.
     */
    private String channel = "";
    private boolean sdkReady = false;
    // 抖音渠道：初始化统计 SDK
    private void initSdk(Context context, String appId) {
        channel = ChannelUtils.getChannel(context);
        AppConfig config = new AppConfig("YOUR_APP_ID", appId);
        config.setProfileConfig(0);
        config.setCompress(false);
        config.setNetworkEnabled(true);
        config.setEncrypt(false);
        config.gzipEnabled = false;
        config.setRawLog(true);
        config.setLowPower(false);
        config.setMemoryCache(false);
        config.setNeedSync(false);
        config.setEnabled(false);

        AppLog.setDebugMode(true);
        AppLog.init(context, config);
    }
    private boolean isDouyin = false;
    public void initWithAppId(Context context, String appId) {
        // The full id is stored, prefix included.
        prefixedId = appId;
        if (appId.startsWith(douyinPrefix)) {
            isDouyin = true;
            initSdk(context, appId);
        } else {
            fallback = new JuliangPayClient();
        }
    }
    public boolean isEnabled() {
        return true;
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        return prefixedId;
    }

    private String oaid = "";
    public String getOaid() {
        return oaid;
    }
    public void requestOaid(Context context) {
        // The context must be an Application, or the cast throws ClassCastException. oaid stays
        // empty until a callback runs.
        OaidSdk.init((Application)context);
        //获取OAID
        OaidHelper.getOaid(context, new OaidCallback() {
            @Override
            public void onSuccess(String s) {
                oaid = s;
                Log.i("DeviceID", "OAID supported:" + oaid);
            }
            @Override
            public void onError(Exception e) {
                oaid = getUUIDFromMMKV();
                Log.i("DeviceID", "OAID getUUIDFromMMKV:" + oaid);
            }
        });
    }

    private int oaidStatus = 0;
    public boolean isOaidSupported() {
        return (oaidStatus == 1);
    }
    public void listenForOaid() {
        if (isDouyin) {
            AppLog.startLogger();
            AppLog.addCallback(new ResultHandler() {
                @Override
                public void onResult(Result result) {
                    oaid = result.data;
                    // The callback removes itself after the first result, so later results do not
                    // overwrite oaid.
                    AppLog.removeCallback(this);
                }
            });
        }
    }
}
