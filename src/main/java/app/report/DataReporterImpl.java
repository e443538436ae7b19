/*
 * Sends messages and report requests to remote services through proxies built once per process.
 * collectLog calls the message service directly and reads a success flag from its JSON reply.
 * report starts a ReportTask thread and polls the static lastResult, which setLastResult can fill,
 * until a value appears or the time limit passes.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程数据交互实现
 */
public class DataReporterImpl implements DataReporter {

    public x rpcFactory = null;

    public BugTrackMessageService bugTrackService = null;

    public DataReportService dataReportService = null;

    public static DataReporterImpl instance;

    /**
     * Shared by every report call; volatile so the polling thread sees a value written by another
     * thread.
     */
    public static volatile DataReportResult lastResult = null;

    private static final Object reportLock = new Object();

    public static DataReportService getDataReportService(DataReporterImpl reporter) {
        return reporter.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    /**
     * Only the first call builds the instance; later calls ignore their context and token.
     */
    public static synchronized DataReporterImpl getInstance(Context context, String rpcToken) {
        if (instance == null) {
            instance = new DataReporterImpl(context, rpcToken);
        }
        return instance;
    }

    /**
     * Both service proxies come from one rpcFactory with the same configuration carrying rpcToken.
     */
    public DataReporterImpl(Context context, String rpcToken) {
        ab rpcCfg = new ab();
        rpcCfg.a(rpcToken);

        this.rpcFactory = new h(context);
        this.bugTrackService = rpcFactory.a(BugTrackMessageService.class, rpcCfg);
        this.dataReportService = rpcFactory.a(DataReportService.class, rpcCfg);
    }

    /**
     * 服务端返回结果
     *
     * @param msg 需要收集的信息
     */
    @Override
    public boolean collectLog(String msg) throws JSONException {
        if (StringUtils.isBlank(msg)) {
            return false;
        }

        if (this.bugTrackService == null) {
            return false;
        }

        String respJson = null;
        boolean result = false;
        try {
            // Any throwable from the remote call is swallowed and leaves respJson null, so the
            // method returns false.
            respJson = bugTrackService.logCollect(StringUtils.encode(msg));
        } catch (Throwable ex) {

        }

        if (StringUtils.isBlank(respJson) == false) {
            // A reply without a "success" key makes get throw JSONException to the caller.
            JSONObject respJsonEx = new JSONObject(respJson);
            result = (Boolean) (respJsonEx.get("success"));
        }

        return result;
    }

    /**
     * 上报数据
     *
     * @param req 请求参数
     * @return 远程调用结果
     */
    @Override
    public DataReportResult report(DataReportRequest req) throws InterruptedException {
        if (req == null) {
            return null;
        }

        DataReportResult result = null;
        if (this.dataReportService != null) {
            // The lock lets only one report wait on the shared lastResult at a time, and clearing
            // it first keeps an earlier result from being returned.
            synchronized (reportLock) {
                lastResult = null;
                Thread t = new Thread(new ReportTask(this, req));
                t.start();

                // Polls every 50 ms for up to 300000 ms, about five minutes; on timeout the result
                // stays null.
                int timeout = 300000;
                while ((lastResult == null) && (timeout >= 0)) {
                    Thread.sleep(50L);
                    timeout -= 50;
                }
                result = lastResult;
            }
        }

        return result;
    }
}
