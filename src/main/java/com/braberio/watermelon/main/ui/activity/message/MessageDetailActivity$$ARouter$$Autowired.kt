/*
 * Copies the messageItem extra from the launching intent into a MessageDetailActivity. inject must
 * be called with the activity before messageItem is read.
 */
package com.braberio.watermelon.main.ui.activity.message

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public open class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a MessageDetailActivity throws ClassCastException here.
        val substitute: MessageDetailActivity = target as MessageDetailActivity
        // An absent extra sets messageItem to null, replacing any value it held.
        substitute.messageItem = substitute.getIntent().getParcelableExtra("messageItem")
    }
}
