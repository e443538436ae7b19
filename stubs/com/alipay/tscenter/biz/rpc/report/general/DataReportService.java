// Stand-in for the Alipay SDK's remote data-report service interface (not served). The app only
// holds it as a type; no method of it is called.
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {}
