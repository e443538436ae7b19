/*
 * run calls the data report service synchronously, so it belongs on a worker thread; the reply
 * goes to a static setter, where the last task to finish wins, and a Throwable is logged, leaving
 * the earlier result.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/**
 * Sends one report on its own thread and leaves the reply in DataReporterImpl's last result.
 */
public class ReportTask implements Runnable {

    public final DataReporterImpl reporter;
    public final DataReportRequest request;

    public ReportTask(DataReporterImpl reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporterImpl.setLastResult(DataReporterImpl.getDataReportService(reporter).reportData(request));
        } catch (Throwable e) {
            app.logging.LogWriter.logException(e);
        }
    }
}
