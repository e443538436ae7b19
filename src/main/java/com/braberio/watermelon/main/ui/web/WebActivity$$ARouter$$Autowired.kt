/*
 * Fills a WebActivity's routing fields from its launching intent; inject must run on that activity
 * before the fields are read. Boolean, int and string extras fall back to the field's current
 * value, the strings through Bundle.getString's default.
 */
package com.braberio.watermelon.main.ui.web

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public open class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a WebActivity throws ClassCastException here.
        val substitute: WebActivity = target as WebActivity
        // Each field keeps its current value when the intent has no extras or the key is absent.
        substitute.payEntranceAppData = substitute.getIntent().getParcelableExtra("pay_entrance_app_data")
        substitute.showToolbar = substitute.getIntent().getBooleanExtra("show_toolbar", substitute.showToolbar)
        // getString with a default also returns the default when the key maps to null, so webUrl
        // is replaced only by a non-null string.
        substitute.webUrl = if (substitute.getIntent().getExtras() == null) substitute.webUrl else
            substitute.getIntent().getExtras()!!.getString("web_url", substitute.webUrl)
        substitute.title = if (substitute.getIntent().getExtras() == null) substitute.title else
            substitute.getIntent().getExtras()!!.getString("title", substitute.title)
        substitute.params = if (substitute.getIntent().getExtras() == null) substitute.params else
            substitute.getIntent().getExtras()!!.getString("params", substitute.params)
        substitute.webFrom = substitute.getIntent().getIntExtra("web_from", substitute.webFrom)
    }
}
