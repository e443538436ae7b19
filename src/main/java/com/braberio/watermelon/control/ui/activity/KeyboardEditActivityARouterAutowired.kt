/*
 * When ARouter injects a KeyboardEditActivity, this copies the keyboard and keyboard_name intent
 * extras into the matching fields. Each field keeps its current value when there are no extras at
 * all or its key is missing.
 */
package com.braberio.watermelon.control.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public open class `KeyboardEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: KeyboardEditActivity = target as KeyboardEditActivity
        // getString with a default returns the field's existing value when the key is absent, so a
        // launch without "keyboard" leaves it "".
        substitute.keyboard = if (substitute.getIntent().getExtras() == null) substitute.keyboard else
            substitute.getIntent().getExtras()!!.getString("keyboard", substitute.keyboard)
        substitute.keyboardName = if (substitute.getIntent().getExtras() == null)
            substitute.keyboardName else
            substitute.getIntent().getExtras()!!.getString("keyboard_name", substitute.keyboardName)
    }
}
