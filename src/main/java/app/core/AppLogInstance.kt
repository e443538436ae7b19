/*
 * Holds one separately configured AppLog instance. init checks the AppConfig, then builds the
 * config manager, the storage object and the engine in that order, wiring storage to the config
 * manager and the engine to both plus the pending-event buffer. Until the engine exists, events
 * and event filters wait in pendingEvents; afterwards they go to the engine or are posted to its
 * handlers as messages. Most getters and setters first call checkStorageReady or checkEngineReady
 * and return an empty string, null or nothing when that check returns true. Every constructed
 * instance is counted and added to the shared companion list.
 */
package app.core

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import com.bytedance.applog.simulate.SimulateLaunchActivity
import com.bytedance.bdtracker.EventV3
import com.bytedance.bdtracker.OooO0O0_2

import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import app.config.AppInfo
import app.config.AppLogger
import app.config.AppConfig
import app.config.ResultHandler
import app.config.EventReporter
import app.config.LegacyTag

import app.exposure.ExposureManager

import crash.CrashReportUtil

import encryptor.Encryptor

import logging.DefaultLogger
import logging.LogRegistry
import logging.Logger
import logging.PayloadFactory
import logging.Tracer

import org.json.JSONObject

/**
 * AppLog 的一个独立实例。
 */
class AppLogInstance : AppLogger {

    companion object {

        /**
         * Process-wide list that each instance adds itself to from its init block; this class only
         * adds to it.
         */
        @JvmField
        val instances = CopyOnWriteArrayList<AppLogInstance>()

        /**
         * Incremented once per constructed instance and never decremented in this class; toString
         * prints its current value, not a per-instance number.
         */
        @JvmField
        val INSTANCE_COUNT = AtomicInteger(0)
    }

    /**
     * 事件中心
     */
    @Volatile
    @JvmField
    var engine: OooO0O0_2? = null

    @Volatile
    @JvmField
    var eventManager: ExposureManager? = null

    @Volatile
    @JvmField
    var deviceProvider: Encryptor? = null

    /**
     * Created lazily under the instance lock by addEventListener; it stays null until the first
     * listener is added, and removeEventListener copes with that through a safe call.
     */
    @JvmField
    var listenerManager: ListenerManager? = null

    @Volatile
    @JvmField
    var netMon: NetMon? = null

    /**
     * Assigned in init before dataStorage, which takes it as a constructor argument;
     * getEngineConfig returns null until then.
     */
    @Volatile
    @JvmField
    var configManager: ConfigManager? = null

    /**
     * Source of did, ssid, header and AB values; checkStorageReady checks this field, so
     * storage-backed getters give empty results before init.
     */
    @Volatile
    @JvmField
    var dataStorage: AppInfo2? = null

    @Volatile
    @JvmField
    var appInfoCollector: AppInfoCollector? = null

    /**
     * 内存中的 json 缓存
     */
    @JvmField
    val jsonCache = ConcurrentHashMap<String, JSONObject>()

    @JvmField
    val cacheHolder = ListenerBroadcaster()

    @JvmField
    val bufferHolder = BufferHolder()

    @JvmField
    val pendingQueue = PendingQueue()

    @JvmField
    val pendingEvents = PendingEvents()

    /**
     * 注册类的 canonicalName 哈希值
     */
    @JvmField
    val classHashes: MutableSet<Int> = HashSet()

    @JvmField
    val registeredName: MutableSet<String> = HashSet()

    @JvmField
    val registeredClasses: MutableSet<Class<*>> = HashSet()

    @JvmField
    val serviceMap: MutableMap<String, ServiceDescriptor> = ConcurrentHashMap()

    /**
     * Set to 1 near the end of a successful init; the early returns in init leave it at 0.
     */
    @JvmField
    var initState = 0

    /**
     * Empty until init copies config.appId; sendEvent stamps this value on every event, and
     * setDebugMode traces only when it is non-empty.
     */
    @JvmField
    var appId = ""

    /**
     * 当前 Application 实例
     */
    @Volatile
    @JvmField
    var application: Application? = null

    /**
     * 事件接收开关
     */
    @Volatile
    @JvmField
    var isStarted = false

    @Volatile
    @JvmField
    var engineStarted: Boolean = false

    /**
     * 接口加密开关
     */
    @Volatile
    @JvmField
    var apiEncryptEnabled = true

    /**
     * 启动开始时间
     */
    @JvmField
    var startTime: Long = 0

    /**
     * set true if is ready
     */
    @Volatile
    @JvmField
    var isReady = false

    /**
     * 外部设置的 AB 版本号
     */
    @JvmField
    val externalAbVersions = ValueHolder<String>()

    /**
     * AB 快照版本号
     */
    @JvmField
    val abVersionSnapshot = ValueHolder<String>()

    /**
     * A DefaultLogger per instance; init tags it with the app id.
     */
    @JvmField
    val logger: Logger

    @JvmField
    val monitor: Monitor

    /**
     * Wrapped by getDeviceProvider into a DeviceProvider when no provider is stored and the config
     * supplies no encryptor.
     */
    @JvmField
    val deviceProviderImpl: DeviceProviderImpl

    /**
     * Runs on every construction: bumps the global count and registers this instance in the shared
     * list before any init call.
     */
    init {
        INSTANCE_COUNT.incrementAndGet()
        logger = DefaultLogger()
        monitor = Monitor(this)
        deviceProviderImpl = DeviceProviderImpl(this)
        instances.add(this)
    }

    /**
     * Passes dataStorage and a message naming the caller to DatabaseNames.checkReady; every caller
     * here treats true as not ready and returns early, e.g. getDid returns "" before init.
     */
    fun checkStorageReady(from: String): Boolean {
        return DatabaseNames.checkReady(dataStorage, "Call $from before please initialize first")
    }

    override fun removeCallback(observer: ResultHandler) {
        CallbackRegistry.removeCallback(observer)
    }

    /**
     * Reads the id from the engine, so it is null before init creates the engine, even though the
     * appId field is set a few steps earlier.
     */
    override fun getAppId(): String? {
        return if (engine != null) engine!!.OooO00o_27.OooO00o_6 else null
    }

    override fun addCallback(observer: ResultHandler) {
        CallbackRegistry.addCallback(observer)
    }

    override fun getSessionId(): String {
        return getSessionId2()
    }

    /**
     * Reports apiEncryptEnabled, the flag setDebugMode writes; it starts out true.
     */
    override fun isDebugMode(): Boolean {
        return apiEncryptEnabled
    }

    /**
     * Stores the flag, then emits an update_config trace whose payload the supplier builds lazily;
     * with an empty appId, as before init, no trace is emitted, and a JSON error leaves the
     * payload partly filled.
     */
    override fun setDebugMode(debugMode: Boolean) {
        apiEncryptEnabled = debugMode
        if (DatabaseNames.isNotEmpty(appId)) {
            Tracer.trace(
                "update_config",
                object : PayloadFactory.Supplier {
                    override fun build(): Any {
                        val context = JSONObject()
                        val config = JSONObject()
                        try {
                            context.put("appId", this@AppLogInstance.appId)
                            config.put("接口加密开关", debugMode)
                            context.put("config", config)
                        } catch (e: Throwable) {
                            // empty
                        }
                        return context
                    }
                }
            )
        }
    }

    override fun isEnabled(): Boolean {
        return isStarted
    }

    /**
     * Synchronized so two concurrent first calls cannot each create a ListenerManager and lose one
     * of the listeners.
     */
    @Synchronized
    fun addEventListener(listener: EventReporter) {
        if (listenerManager == null) {
            listenerManager = ListenerManager()
        }
        listenerManager!!.add(listener)
    }

    fun isReady(): Boolean {
        return isReady
    }

    /**
     * Same contract as checkStorageReady, applied to engine: true means no engine yet.
     */
    fun checkEngineReady(from: String): Boolean {
        return DatabaseNames.checkReady(engine, "Call $from before please initialize first")
    }

    /**
     * Returns silently before init; otherwise times the engine call from elapsedRealtime and
     * reports it as api_usage/flush.
     */
    fun flush() {
        if (checkEngineReady("flush")) return
        val start = SystemClock.elapsedRealtime()
        engine!!.OooO0o(null, true)
        MetricsHelper.reportTiming(getMonitor(), "api_usage", "flush", start)
    }

    /**
     * Copies the externally set AB versions into storage only when they were loaded and differ
     * from what configManager holds; the snapshot variant is used if a snapshot was also loaded,
     * and the single abVersion is then reset to "". Once externalAbVersions is loaded this
     * dereferences configManager and dataStorage, so it must run after both are assigned, as in
     * init.
     */
    fun syncAbVersions() {
        val holder = externalAbVersions
        if (holder.loaded && !DatabaseNames.isSameValue(holder, configManager!!.getAbVersions())) {
            if (abVersionSnapshot.loaded) {
                dataStorage!!.setAbVersionsWithSnapshot(
                    externalAbVersions.value,
                    abVersionSnapshot.value
                )
            } else {
                dataStorage!!.setAbVersions(externalAbVersions.value)
            }
            dataStorage!!.setAbVersion("")
        }
    }

    /**
     * Empty string before storage exists.
     */
    fun getAbSdkVersion(): String {
        if (checkStorageReady("getAbSdkVersion")) {
            return ""
        }
        return dataStorage!!.abSdkVersion
    }

    fun getAppInfo(): AppInfo? {
        return null
    }

    fun getDid(): String {
        if (checkStorageReady("getDid")) {
            return ""
        }
        return dataStorage!!.did
    }

    fun getSecurityHelper(): Marker? {
        return null
    }

    fun getHeader(): JSONObject? {
        if (checkStorageReady("getHeader")) {
            return null
        }
        return dataStorage!!.header
    }

    /**
     * Looks in this order: a stored provider, then the config's encryptor (returned but not
     * stored, so it is re-read on each call), then a DeviceProvider around deviceProviderImpl,
     * created once under the instance lock with a second null check so concurrent callers share
     * one.
     */
    fun getDeviceProvider(): Encryptor? {
        if (deviceProvider != null) {
            return deviceProvider
        }
        if (getEngineConfig() != null && getEngineConfig()!!.encryptor != null) {
            return getEngineConfig()!!.encryptor
        }
        synchronized(this) {
            if (deviceProvider == null) {
                deviceProvider = DeviceProvider(deviceProviderImpl)
            }
        }
        return deviceProvider
    }

    /**
     * Returns null, not defaultValue, when storage is not ready; otherwise storage decides how
     * defaultValue and clazz are applied.
     */
    fun <T : Any> getHeaderValue(key: String, defaultValue: T?, clazz: Class<T>): T? {
        if (checkStorageReady("getHeaderValue")) {
            return null
        }
        return dataStorage!!.getHeaderValue(key, defaultValue, clazz)
    }

    fun getSecHelper(): LegacyTag? {
        return null
    }

    /**
     * Null until init assigns configManager; getDeviceProvider, isConfigReady and initSecHelper
     * all read it.
     */
    fun getEngineConfig(): AppConfig? {
        return if (configManager != null) configManager!!.appConfig else null
    }

    /**
     * Null before init; flush and init pass this possibly null result straight to
     * MetricsHelper.reportTiming.
     */
    fun getMonitor(): Metrics? {
        if (checkEngineReady("getMonitor")) {
            return null
        }
        return engine!!.OooO00o_29
    }

    fun getSsid(): String {
        if (checkStorageReady("getSsid")) {
            return ""
        }
        return dataStorage!!.ssid
    }

    /**
     * Empty string rather than null before init; getSessionId delegates here.
     */
    fun getSessionId2(): String {
        return if (engine != null) engine!!.OooOO0o() else ""
    }

    fun getUserUniqueID(): String {
        if (checkStorageReady("getUserUniqueID")) {
            return ""
        }
        return dataStorage!!.userUniqueId
    }

    /**
     * 判断指定的 Class 是否被当前实例注册过
     */
    fun isClassRegistered(clazz: Class<*>?): Boolean {
        if (clazz == null) {
            return false
        }
        val name = clazz.canonicalName
        return if (TextUtils.isEmpty(name)) {
            false
        } else classHashes.contains(name.hashCode())
    }

    /**
     * Skips only when a config exists and has crypto disabled; with no config yet it still tries.
     * The helper class is loaded by name and its static init(AppLogger, Context) is invoked
     * reflectively with a null receiver; a missing class is logged at verbose level, and any other
     * failure is caught and logged as a warning.
     */
    fun initSecHelper(context: Context) {
        // 判断是否开启了加密选项
        val config = getEngineConfig()
        if (config != null && !config.isCryptoEnabled) {
            return
        }

        val clazz: Class<*>? =
            DatabaseNames.loadClass("com.bytedance.applog.metasec.AppLogSecHelper")
        if (clazz == null) {
            logger.verbosePlain("No AppLogSecHelper class, and will not init")
            return
        }
        try {
            val initMethod = clazz.getDeclaredMethod(
                "init",
                AppLogger::class.java,
                Context::class.java
            )
            initMethod.isAccessible = true
            initMethod.invoke(null, this, context)
        } catch (e: Throwable) {
            logger.warnPlainThrowable("Initialize AppLogSecHelper failed", e)
        }
    }

    /**
     * True only when the engine exists and its OooOOOO() check passes.
     */
    fun isEngineReady(): Boolean {
        return engine != null && engine!!.OooOOOO()
    }

    fun isConfigReady(): Boolean {
        return getEngineConfig() != null && getEngineConfig()!!.isConfigReady
    }

    /**
     * Returns silently before init. Any current simulator on the engine is flagged stopped first;
     * then a DomSender is built reflectively from (engine, host), stored on the engine and posted
     * as message 9 on engine.OooO00o. If the class is absent nothing new starts, but the old
     * simulator stays stopped.
     */
    fun startSimulator(host: String) {
        if (checkEngineReady("startSimulator")) return
        val engine = engine!!
        val simulator = engine.OooO00o_10
        if (simulator != null) {
            simulator.stopped = true
        }

        val clazz: Class<*>? =
            DatabaseNames.loadClass("com.bytedance.applog.picker.DomSender")
        if (clazz != null) {
            try {
                val constructor: Constructor<*> = clazz.getConstructor(
                    OooO0O0_2::class.java, String::class.java
                )
                engine.OooO00o_10 = constructor.newInstance(engine, host) as Simulator?

                engine.OooO00o.sendMessage(
                    engine.OooO00o
                        .obtainMessage(9, engine.OooO00o_10)
                )
            } catch (e: Throwable) {
                engine.appLog.logger.warnPlainThrowable("Start simulator failed.", e)
            }
        }
    }

    /**
     * Null or empty arrays are ignored. Before init the filter waits in pendingEvents; afterwards
     * any queued message 4 is removed first so that only the latest filter reaches the OooO0O0_6
     * handler.
     */
    fun setEventFilter(arrayOfEvents: Array<String?>?) {
        if (arrayOfEvents != null && arrayOfEvents.size != 0) {
            for (event in arrayOfEvents) {
            }
            if (engine == null) {
                pendingEvents.setEventFilter(arrayOfEvents)
            } else {
                val engine = engine!!
                engine.OooO0O0_6.removeMessages(4)
                engine.OooO0O0_6.obtainMessage(4, arrayOfEvents)
                    .sendToTarget()
            }
        }
    }

    /**
     * Bundle entries are copied into a JSONObject, and an empty bundle gives a null detail. If a
     * put throws partway, the entries copied so far are still passed on.
     */
    fun onEvent(event: String?, extras: Bundle?, type: Int) {
        var detail: JSONObject? = null
        if (extras != null) {
            try {
                if (!extras.isEmpty) {
                    detail = JSONObject()
                    for (key in extras.keySet()) {
                        detail.put(key, extras.get(key))
                    }
                }
            } catch (e: Throwable) {
                logger.warnPlainThrowable("Parse event params failed", e)
            }
        }
        trackEvent(event, detail, type)
    }

    /**
     * Null or empty names are logged and dropped. The measured time covers the audit, EventV3
     * creation and sendEvent, and is recorded as an onEventV3 metric along with a process-event
     * metric; both are skipped when getMonitor returns null, as before init, though the event
     * itself is still queued.
     */
    fun trackEvent(event: String?, detail: JSONObject?, type: Int) {
        if (TextUtils.isEmpty(event)) {
            logger.infoPlain("event name is empty")
            return
        }
        logger.verboseTagged(
            listOf("customEvent", "eventV3"), "event:{} type:{} params:{} ", event,
            type, detail?.toString()
        )
        val start: Long = SystemClock.elapsedRealtime()
        EventAudit.record(logger, event, detail)
        // event was checked non-empty above, so the !! cannot fail here.
        val eventRecord = EventV3(this.appId, event!!, false, detail?.toString(), type)
        sendEvent(eventRecord)

        val metrics = getMonitor()
        val sessionId = getSessionId2()
        val end = SystemClock.elapsedRealtime()

        val callMetric = CallMetric()
        callMetric.category = "onEventV3"
        callMetric.value = (end - start).toDouble()
        if (metrics != null) {
            (metrics as MetricsImpl).record(callMetric)
        }
        if (metrics != null) {
            val processEventMetric =
                ProcessEventMetric(0L, sessionId ?: "", 1L)
            (metrics as MetricsImpl).record(processEventMetric)
        }
    }

    /**
     * Overwrites the event's appId with this instance's, then queues it in pendingEvents if the
     * engine is not built yet, or hands it to the engine; the event_receive trace fires in both
     * cases.
     */
    fun sendEvent(event: BaseEvent?) {
        if (event == null) {
            return
        }
        event.appId = appId
        if (engine == null) {
            pendingEvents.addEvent(event)
        } else {
            engine!!.OooO0o0(event)
        }
        Tracer.traceEvent("event_receive", event)
    }

    fun removeEventListener(listener: EventReporter) {
        listenerManager?.remove(listener)
    }

    /**
     * False before storage exists.
     */
    fun isPhoneDetailInfoAllowed(): Boolean {
        return dataStorage != null && dataStorage!!.isPhoneDetailInfoAllowed
    }

    /**
     * Stores the flag and, when storage then reports detail info as not allowed, clears the
     * sim_serial_number header; an update_config trace records the new value.
     */
    fun setForbidReportPhoneDetailInfo(isForbid: Boolean) {
        if (checkStorageReady("setForbidReportPhoneDetailInfo")) return
        val storage = dataStorage!!
        storage.forbidReportPhoneDetail = isForbid
        if (!storage.isPhoneDetailInfoAllowed) {
            // clear the header information
            storage.setHeader("sim_serial_number", null)
        }
        Tracer.trace(
            "update_config",
            object : PayloadFactory.Supplier {
                override fun build(): Any {
                    val context = JSONObject()
                    val config = JSONObject()
                    try {
                        context.put("appId", this@AppLogInstance.appId)
                        config.put("禁止采集详细信息开关", isForbid)
                        context.put("config", config)
                    } catch (e: Throwable) {
                        // empty
                    }
                    return context
                }
            }
        )
    }

    fun setExternalAbVersion(externalAbVersion: String) {
        if (checkStorageReady("setExternalAbVersion")) return
        dataStorage!!.setExternalAbVersion(externalAbVersion)
    }

    /**
     * Ignores empty names; puts the single pair in a map so it passes through the header audit
     * before reaching storage.
     */
    fun setHeaderInfo(name: String?, value: Any?) {
        if (checkStorageReady("setHeaderInfo")) return
        if (!TextUtils.isEmpty(name)) {
            val header = HashMap<String?, Any?>()
            header[name] = value
            EventAudit.recordHeaders(logger, header)
            dataStorage!!.addHeaders(header)
        }
    }

    /**
     * Removes any queued message 15 so only the latest setting is sent, then posts [inland, url]
     * to engine.OooO00o.
     */
    fun setRangersEventVerifyEnable(inland: Boolean, url: String?) {
        if (checkEngineReady("setRangersEventVerifyEnable")) {
            return
        }
        val engine = engine!!
        engine.OooO00o.removeMessages(15)
        engine.OooO00o.obtainMessage(
            15, arrayOf<Any?>(
                java.lang.Boolean.valueOf(inland),
                url
            )
        ).sendToTarget()
    }

    /**
     * Acts only while isStarted is false: it sets isStarted and calls engine.OooOOo0() when
     * engine.OooO0O0_5 is false. Returns silently before init.
     */
    override fun start() {
        if (checkEngineReady("start")) return

        if (!isStarted) {
            isStarted = true
            val engine = engine!!
            if (!engine.OooO0O0_5) {
                engine.OooOOo0()
            }
        }
    }

    /**
     * Locks on the class, so the init calls of all instances run one at a time. An empty appId, an
     * empty appKey or an appId that ResultKt already reports as initialized is logged, and the
     * call returns without changing the instance.
     */
    override fun init(context: Context, config: AppConfig) {
        synchronized(AppLogInstance::class.java) {
            val start = SystemClock.elapsedRealtime()
            if (DatabaseNames.isEmpty(config.appId)) {
                Log.e("AppLog", "Init failed. App id must not be empty!")
                return
            }
            if (DatabaseNames.isEmpty(config.appKey)) {
                Log.e("AppLog", "Channel must not be empty!")
                return
            }
            if (ResultKt.isInitialized(config.appId)) {
                Log.e("AppLog", "The app id: " + config.appId + " has initialized already")
                return
            }
            logger.setAppId(config.appId)
            this.appId = config.appId
            // The cast requires context.applicationContext to be an Application.
            this.application = context.applicationContext as Application
            if (config.isEncrypt) {
                config.getHeaderProvider()
                LogRegistry.registerAppender(this.appId, ConsoleLogger(this))
            }

            logger.debug("AppLog init begin...")

            // Turns batch upload on when it is off, the config is not in ConfigRegistry and there
            // is no profileConfig.
            if (!config.isBatchUpload && !ConfigRegistry.contains(config) && config.profileConfig == null) {
                config.isBatchUpload = true
            }
            initSecHelper(context)
            if (TextUtils.isEmpty(config.customerId)) {
                config.customerId = ResultKt.createCustomerId(this, "applog_stats")
            }
            // Order matters here: dataStorage needs configManager, syncAbVersions needs both, and
            // the engine takes configManager, dataStorage and the pendingEvents buffer that held
            // events sent before init.
            val configManager = ConfigManager(this, this.application, config)
            this.configManager = configManager
            this.dataStorage = AppInfo2(this, this.application, configManager)
            // 同步 AB 版本号
            syncAbVersions()
            val engine = OooO0O0_2(this, this.configManager, dataStorage, pendingEvents)
            this.engine = engine
            Tracer.trace("init_begin", InitTask(this, config))

            appInfoCollector = AppInfoCollector.from(application)
            eventManager = ExposureManager(this)

            if (CrashReportUtil.isEnabled(config.getPluginCount())) {
                CrashReporter.start()
            }

            // 修改初始化状态为可用
            initState = 1
            // From here, event receiving follows config.isEnabled; start can switch it on later.
            this.isStarted = config.isEnabled
            Tracer.traceEnd("init_end", this.appId)
            logger.debug("AppLog init end")

            // start simulate launch
            if (DatabaseNames.isEqual(SimulateLaunchActivity.OooO00o_5, this.appId)) {
                SimulateStarter.start(this)
            }
            this.configManager!!.load()

            // Reports the total init time, measured from entry into the lock.
            val monitor = getMonitor()
            MetricsHelper.reportTiming(monitor, "sdk_init", null, start)
        }
    }

    /**
     * id shows the global instance count at call time, not a per-instance index.
     */
    override fun toString(): String {
        val builder = StringBuilder("AppLogInstance{")

        builder.append("id:")
            .append(INSTANCE_COUNT.get())
            .append(";appId:")
            .append(this.appId)

        return builder.append("}@")
            .append(this.hashCode())
            .toString()
    }

}
