package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 数据收集和上报接口定义
 *
 */
public interface DataReporter {

    /**
     * 服务端返回结果
     *
     * @param msg 需要收集的信息
     * @return rpc调用结果
     */
    boolean collectLog(String msg)
            throws JSONException;

    /**
     * 上报数据
     *
     * @param req 请求参数
     * @return 远程调用结果
     */
    DataReportResult report(DataReportRequest req)
            throws InterruptedException;
}
