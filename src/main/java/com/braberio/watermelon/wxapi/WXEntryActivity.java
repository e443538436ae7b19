/*
 * Receives WeChat SDK callbacks and turns a login authorization result into a WXLoginEvent on the
 * default EventBus. onCreate builds the helper, creates the API object and passes the launching
 * intent to it with this activity as the handler. onNewIntent does the same for later intents.
 * onResp posts an event carrying either the authorization code or the error code, then closes the
 * activity. onReq only logs the request.
 */
package com.braberio.watermelon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.WXLoginEvent;

import wechat.WxHelper;
import wechat.WxHelperImpl;

import login.LoginCallback;

import org.greenrobot.eventbus.EventBus;

import com.orhanobut.logger.Logger;

import com.braberio.watermelon.AppConstants;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginCallback {

    /**
     * Null until onCreate runs; onNewIntent checks for that before passing an intent on.
     */
    private IWXAPI api;
    private WxHelper helper;

    /**
     * Builds the helper only when none exists, so repeated calls reuse one instance.
     */
    private void ensureHelper() {
        if(helper == null) {
            helper = new WxHelperImpl(this);
        }
    }

    public static final String APP_ID = AppConstants.WECHAT_APP_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ensureHelper();

        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Released and cleared so the destroyed activity holds no helper.
        if(helper != null) helper.onDestroy();

        helper = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d("WXEntryActivity onReq: " + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WX","WX:微信登录onResp："+baseResp);
        // Only authorization responses are acted on; responses of any other type post nothing and
        // leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // On success the response is a SendAuth.Resp, and its code is posted for
                    // subscribers.
                    String code = ((SendAuth.Resp) baseResp).code;
                    WXLoginEvent event = new WXLoginEvent(code);
                    EventBus.getDefault().post(event);
                    finish();
                    break;
                default:
                    // Every non-OK code goes to subscribers unchanged through the int constructor,
                    // and the activity closes just as on success.
                    WXLoginEvent event2 =  new WXLoginEvent(baseResp.errCode);
                    EventBus.getDefault().post(event2);
                    finish();
            }
        }
    }

}
