/*
 * Holds one app's settings as public, mutable fields, most with a plain getter, so any holder can
 * read or change them directly. Only appId is fixed at construction; everything else starts at its
 * declared default or the Java default until assigned. The few members with logic are these:
 * getDbName derives a database name from appId, setCustomerId ignores empty input, setBatchUpload
 * registers the config with ConfigRegistry, and setProfileConfig builds a ConnectionConfig from an
 * integer type. Some setters return this for chaining and others return void.
 */
package app.config;

import android.accounts.Account;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.CacheStore;
import app.core.ConfigRegistry;
import app.core.DatabaseNames;
import app.core.Sender;
import crypto.Encryptor;
import storage.Store;

public class AppConfig {
    public String hostName;
    public Account account;
    public List<String> filterNames;
    public Map<String, Object> extraParams;
    public ConnectionConfig profileConfig;
    public Encryptor encryptor;
    public CacheStore cacheStore;
    public int versionCode;
    public boolean logEnabled;
    public int aid;
    public String versionName;
    public int channelId;
    public String region;
    public boolean sandbox;
    public String brand;
    public boolean strictMode;
    public String osName;
    public boolean autoTrack;
    public String appName;
    public String token;
    public boolean anonymousMode;
    public String languageCode;
    public String deviceId;
    public String dbFilePath;
    public String customDbName;
    public String sdkVersion;
    public String customerId;
    public String appSecret;
    public boolean smartEnabled;
    /**
     * Fields from here down carry explicit defaults; the ones above start as false, 0 or null
     * until something assigns them.
     */
    public boolean enabled = true;
    public boolean clearOnStart = false;
    public int retryCount = 0;
    public boolean abEnabled = true;
    public boolean trackEnabled = false;
    public boolean needSync = true;
    public boolean startupEnabled = true;
    public boolean gzipEnabled = true;
    public boolean rawLog = true;
    public boolean compress = true;
    public boolean proxy = false;
    public boolean disableCache = false;
    public boolean encrypt = false;
    public boolean sampling = false;
    public boolean forceUpload = false;
    public boolean bigDataEnabled = true;
    @Deprecated
    public String legacyHost = null;
    @Deprecated
    public String legacyUrl = null;
    public boolean flushOnExit = true;
    public boolean pinEnabled = false;
    public boolean verbose = false;
    public boolean crashReport = true;
    public boolean networkEnabled = true;
    public boolean memoryCache = true;
    public boolean autoClear = false;
    public boolean batchUpload = false;
    public boolean multiProcess = false;
    public boolean debug = false;
    public boolean cryptoEnabled = true;
    /**
     * Default batch size; getMaxBatchSize returns this until the public field is reassigned, with
     * no range check anywhere in this class.
     */
    public int maxBatchSize = 6;
    public boolean reportOnAlarm = true;
    public boolean lowPower = false;
    /**
     * Default database size limit, returned by getMaxDbSize; like every field here it can be
     * overwritten directly.
     */
    public int maxDbSize = 2000;
    public int pluginCount = 0;
    /**
     * Starts null, so getCustomParams returns null rather than an empty map until a map is
     * assigned.
     */
    public Map<String, String> customParams = null;
    public boolean httpsEnabled = true;
    public boolean allowSampling = true;
    public boolean alarm = true;
    /**
     * Starts empty with initial capacity 4; getUniqueEvents hands out this same set, so adding to
     * the returned set changes the config itself.
     */
    public Set<String> uniqueEvents = new HashSet<>(4);
    public boolean configReady = false;
    /**
     * The only final field, so it cannot change after construction; getDbName depends on it
     * whenever no custom name is set.
     */
    public final String appId;
    public String appKey;

    /**
     * Stores only the two identity values and does no validation, so a null appId is kept and
     * later passed to DatabaseNames.forAppId by getDbName.
     */
    public AppConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Account getAccount() {
        return this.account;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public String getHostName() {
        return this.hostName;
    }

    public int getMaxBatchSize() {
        return this.maxBatchSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, customDbName null gives
     * forAppId(appId) followed by the fixed suffix, while customDbName "events.db" is returned
     * unchanged.
     */
    public String getDbName() {
        // without a custom name, the database name is derived from the app id
        if (TextUtils.isEmpty(customDbName)) {
            return DatabaseNames.forAppId(appId) + "@bd_tea_agent.db";
        }
        return customDbName;
    }

    public int getMaxDbSize() {
        return this.maxDbSize;
    }

    /**
     * The CacheStore field is returned under its Store type, so callers see only Store's methods.
     */
    public Store getCacheStore() {
        return cacheStore;
    }

    public String getRegion() {
        return region;
    }

    public List<String> getFilterNames() {
        return this.filterNames;
    }

    /**
     * Returns null here, as do getLogger, getHeaderProvider, getSender and getNetworkHandler, so
     * callers of these must handle a null result.
     */
    public Callback getCallback() {
        return null;
    }

    public Map<String, String> getCustomParams() {
        return this.customParams;
    }

    public String getOsName() {
        return this.osName;
    }

    public Encryptor getEncryptor() {
        return this.encryptor;
    }

    public boolean isClearOnStart() {
        return this.clearOnStart;
    }

    public Set<String> getUniqueEvents() {
        return this.uniqueEvents;
    }

    public StringSupplier getLogger() {
        return null;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public Tag getHeaderProvider() {
        return null;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    public Sender getSender() {
        return null;
    }

    public String getBrand() {
        return this.brand;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getToken() {
        return this.token;
    }

    public ConfigTag getNetworkHandler() {
        return null;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public int getAid() {
        return this.aid;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public int getPluginCount() {
        return this.pluginCount;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public ConnectionConfig getProfileConfig() {
        return profileConfig;
    }

    @Deprecated
    public String getLegacyHost() {
        return this.legacyHost;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    @Deprecated
    public String getLegacyUrl() {
        return this.legacyUrl;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getDbFilePath() {
        return this.dbFilePath;
    }

    public boolean isNeedSync() {
        return this.needSync;
    }

    public boolean isMemoryCache() {
        return this.memoryCache;
    }

    public boolean isTrackEnabled() {
        return this.trackEnabled;
    }

    public boolean isAbEnabled() {
        return this.abEnabled;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public boolean isForceUpload() {
        return this.forceUpload;
    }

    public boolean isSmartEnabled() {
        return this.smartEnabled;
    }

    public boolean isAutoClear() {
        return this.autoClear;
    }

    public boolean isLowPower() {
        return this.lowPower;
    }

    public boolean isSampling() {
        return this.sampling;
    }

    public boolean isProxy() {
        return this.proxy;
    }

    public boolean isDisableCache() {
        return this.disableCache;
    }

    public boolean isStartupEnabled() {
        return this.startupEnabled;
    }

    public boolean isPinEnabled() {
        return this.pinEnabled;
    }

    public boolean isCompress() {
        return this.compress;
    }

    public boolean isHttpsEnabled() {
        return this.httpsEnabled;
    }

    public boolean isEncrypt() {
        return this.encrypt;
    }

    public boolean isRawLog() {
        return this.rawLog;
    }

    /**
     * Returns this for chaining; the count is stored as given, negatives included.
     */
    public AppConfig setRetryCount(int i) {
        this.retryCount = i;
        return this;
    }

    /**
     * Registers this config with ConfigRegistry before the flag is stored, so anything the
     * registry reads during registration still sees the old batchUpload value. Every call
     * registers again, and assigning the public field directly skips registration entirely.
     */
    public void setBatchUpload(boolean z) {
        ConfigRegistry.register(this);
        this.batchUpload = z;
    }

    public void setNetworkEnabled(boolean z) {
        this.networkEnabled = z;
    }

    public void setCryptoEnabled(boolean z) {
        this.cryptoEnabled = z;
    }

    /**
     * Replaces any previous profile with a new object from ConnectionConfig.forType, which leaves
     * the choice of settings for each type to ConnectionFactory.create.
     */
    public AppConfig setProfileConfig(int i) {
        this.profileConfig = ConnectionConfig.forType(i);
        return this;
    }

    /**
     * A null or empty id leaves the previous value in place; for example, setting "c1" and then ""
     * keeps "c1". It returns this in both cases.
     */
    public AppConfig setCustomerId(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.customerId = str;
        }
        return this;
    }

    public void setRawLog(boolean enable) {
        this.rawLog = enable;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public boolean isBatchUpload() {
        return this.batchUpload;
    }

    public boolean isNetworkEnabled() {
        return this.networkEnabled;
    }

    public boolean isCryptoEnabled() {
        return this.cryptoEnabled;
    }

    public boolean isAlarm() {
        return this.alarm;
    }

    public boolean isAllowSampling() {
        return this.allowSampling;
    }

    public boolean isMultiProcess() {
        return this.multiProcess;
    }

    public boolean isSandbox() {
        return this.sandbox;
    }

    /**
     * Chainable like setRetryCount, setEnabled and setCompress, whereas the void setters such as
     * setRawLog and setLowPower cannot be chained.
     */
    public AppConfig setEncrypt(boolean z) {
        this.encrypt = z;
        return this;
    }

    public void setLowPower(boolean z) {
        this.lowPower = z;
    }

    public AppConfig setEnabled(boolean z) {
        this.enabled = z;
        return this;
    }

    public void setNeedSync(boolean z) {
        this.needSync = z;
    }

    public boolean isCrashReport() {
        return this.crashReport;
    }

    public boolean isAnonymousMode() {
        return this.anonymousMode;
    }

    public boolean isFlushOnExit() {
        return this.flushOnExit;
    }

    public void setMemoryCache(boolean z) {
        this.memoryCache = z;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public AppConfig setCompress(boolean z) {
        this.compress = z;
        return this;
    }

    public boolean isConfigReady() {
        return this.configReady;
    }

    public boolean isReportOnAlarm() {
        return this.reportOnAlarm;
    }

    /**
     * Declares no methods, and getCallback only ever returns null.
     */
    public interface Callback {
    }
}
