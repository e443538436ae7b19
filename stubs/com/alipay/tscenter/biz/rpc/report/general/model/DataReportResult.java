// Stand-in for the Alipay SDK's data-report result model (not served). The app reads no field.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {}
