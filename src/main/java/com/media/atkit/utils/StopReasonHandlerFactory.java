/*
 * Routes stop notifications to a handler chosen by their stop-reason string and turns each JSON
 * payload into listener callbacks carrying an error code and message. handleStopReason parses the
 * reason into a StopReasonType, looks up the handler registered in the constructor and returns
 * that handler's result. Most handlers set interceptStop and hand a stopGame call to AtKit.post;
 * the flag stays set until setInterceptStop(false), which also re-arms the one-time no-operation
 * handler. Error codes are mostly read from the payload's message field.
 */
package com.media.atkit.utils;

import com.blankj.utilcode.util.LogUtils;
import android.text.TextUtils;

import com.media.atkit.PriviLioManager;
import com.media.atkit.AtKit;
import com.media.atkit.Constants;
import com.media.atkit.R;
import com.media.atkit.business.ResourceManager;
import com.media.atkit.enums.StopReasonType;
import com.media.atkit.handler.StopReasonHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class StopReasonHandlerFactory {
    private final PriviLioManager manager;
    /**
     * Filled once by registerHandlers in the constructor; later calls only read it.
     */
    private final Map<StopReasonType, StopReasonHandler> handlers = new ConcurrentHashMap<>();
    /**
     * Set by the handlers that stop the game; heartbeat and signal-connect-fail leave it
     * untouched, as does a balance payload that matches neither known message.
     */
    private boolean interceptStop = false;
    /**
     * Shared by most reason types. As a field initializer it already exists when the constructor
     * calls registerHandlers, and it reads manager only when invoked, after the constructor has
     * set it.
     */
    public StopReasonHandler mDefauleStopReasonHandler = new StopReasonHandler() {
        private static void stopGameNow() {
            AtKit.stopGame(0);
        }

        @Override
        public boolean handleStopReason(JSONObject json) {
            interceptStop = true;
            //step0 停止game run
            AtKit.post(() -> stopGameNow());

            //step1 调用接口完成业务相关回调
            if (manager.getListener() != null) {
                // optInt gives 0 when message is missing or not a number; code 0 goes to
                // Log.sendStopReason instead of the listener.
                int errorCode = json.optInt("message");
                if (errorCode == 0) {
                    Log.sendStopReason(json);
                } else if (errorCode == 201014) {
                    String description = ErrorInfo.getErrorMessage(errorCode);
                    manager.getListener().onPlayErrorStop(errorCode, description);
                } else if (errorCode == 201008) {
                    LogUtils.d("201008 isReconnect status: " + Constants.isReconnect);
                    // During a reconnect, 201008 is reported as 200101 and 201011 below as 200100;
                    // otherwise the original code is reported.
                    if (Constants.isReconnect) {//重连时需要报重连失败，需要转换错误码
                        String description = ErrorInfo.getErrorMessage(200101);
                        manager.getListener().onPlayErrorStop(200101, description);
                    } else {
                        String description = ErrorInfo.getErrorMessage(errorCode);
                        manager.getListener().onPlayErrorStop(errorCode, description);
                    }
                } else if (errorCode == 201011) {
                    LogUtils.d("201011 isReconnect status: " + Constants.isReconnect);
                    if (Constants.isReconnect) {
                        String description = ErrorInfo.getErrorMessage(200100);
                        manager.getListener().onPlayErrorStop(200100, description);
                    } else {
                        String description = ErrorInfo.getErrorMessage(errorCode);
                        manager.getListener().onPlayErrorStop(errorCode, description);
                    }
                } else if (errorCode == 200019) {
                    LogUtils.d("200019 firstFrame status: " + Constants.firstFrame);
                    // Once a first frame has been shown, 200019 is reported as is, with no retry.
                    if (Constants.firstFrame) {
                        //已经出画情况无特殊处理,也不处理重连
                        String description = ErrorInfo.getErrorMessage(errorCode);
                        manager.getListener().onPlayErrorStop(errorCode, description);
                        return true;
                    }
                    //未出画需要区分已重连情况
                    LogUtils.d("200019 obnodexNeedRetryConnect status: " + Constants.obnodexNeedRetryConnect);
                    // Before the first frame, the first 200019 sets the shared retry flag and
                    // calls manager.obnoDexError() without reporting; any later 200019 while the
                    // flag is true is reported as an error. This class never clears the flag.
                    if (!Constants.obnodexNeedRetryConnect) {
                        Constants.obnodexNeedRetryConnect = true; //重连标识置为true
                        manager.obnoDexError();
                    } else {
                        LogUtils.e("收到云主机异常断开, 但是已经发起过一次重连，所以直接报错");
                        String description = ErrorInfo.getErrorMessage(errorCode);
                        manager.getListener().onPlayErrorStop(errorCode, description);
                    }
                    return true;
                } else {
                    String description = ErrorInfo.getErrorMessage(errorCode);
                    manager.getListener().onPlayErrorStop(errorCode, description);
                }

            }
            return true;
        }
    };
    /**
     * Makes handleNoOperation act once; only setInterceptStop(false) clears it.
     */
    private boolean noOperationHandled = false;

    public StopReasonHandlerFactory(PriviLioManager manager) {
        this.manager = manager;
        registerHandlers();

    }

    /**
     * @describe: 登记停止reason处理
     */
    private void registerHandlers() {
        // Heartbeat is consumed without stopping the game or calling back.
        handlers.put(StopReasonType.HEARTBEAT, StopReasonHandlerFactory::handleHeartbeat);

        handlers.put(StopReasonType.GAME_ERROR, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.CONNECT_FAIL, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.DATA_FORMAT_ERROR, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.TIME_LIMIT, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.INSTANCE_ERROR, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.WAIT_END, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.TOKEN_INVALID, new StopReasonHandler() {
            private static void stopGameNow() {
                AtKit.stopGame(0);
            }

            @Override
            public boolean handleStopReason(JSONObject json) {
                interceptStop = true;
                //step0 停止game run
                AtKit.post(() -> stopGameNow());

                //step1 调用接口完成业务相关回调
                if (Constants.startLeaveQueue && manager.getListener() != null) {
                    // While Constants.startLeaveQueue is set, a token failure is reported as
                    // 2111122 through onPlayError rather than onPlayErrorStop, and the payload is
                    // not read.
                    String description = ErrorInfo.getErrorMessage(2111122);
                    manager.getListener().onPlayError(2111122, description);
                    return true;
                }
                if (manager.getListener() != null) {
                    int errorCode = json.optInt("message", 0);
                    if (!json.isNull("statusCode") && json.has("statusCode")) {
                        int statusCode = json.optInt("statusCode");
                        // statusCode is offset from 200100, so statusCode 3 gives 200103;
                        // statusCode 0 gives 200100 itself, and then the message code is reported
                        // instead.
                        int code = 200100 + statusCode;
                        if (code != 200100){
                            String description = ErrorInfo.getErrorMessage(code);
                            manager.getListener().onPlayErrorStop(code, description);
                        }else {
                            String description = ErrorInfo.getErrorMessage(errorCode);
                            manager.getListener().onPlayErrorStop(errorCode, description);
                        }

                    } else if (errorCode != 0) {
                        // Without statusCode, a nonzero message code is reported and 0 goes to
                        // Log.sendStopReason.
                        String description = ErrorInfo.getErrorMessage(errorCode);
                        manager.getListener().onPlayErrorStop(errorCode, description);
                    } else {
                        Log.sendStopReason(json);
                    }
                }
                return true;
            }
        });

        handlers.put(StopReasonType.PEER_REJECT, mDefauleStopReasonHandler);

        handlers.put(StopReasonType.FIRST_FRAME_TIMEOUT, mDefauleStopReasonHandler);

        handlers.put(StopReasonType.API_ERROR, this::handleApiError);

        handlers.put(StopReasonType.NO_OPERATION, this::handleNoOperation);
        handlers.put(StopReasonType.INSUFFICIENT_BALANCE, this::handleInsufficientBalance);
        handlers.put(StopReasonType.CONNECT_TIMEOUT, mDefauleStopReasonHandler);
        handlers.put(StopReasonType.SIGNAL_CONNECT_FAIL, this::handleSignalConnectFail);
    }

    private static void stopGameAfterApiError() {
        AtKit.stopGame(0);
    }

    /**
     * Join failures, url /power/join, always report 2111124. Any other url reports the message
     * code only when it is nonzero and has a non-empty description, so an unknown code stops the
     * game with no callback. Returns false even after stopping.
     */
    private boolean handleApiError(JSONObject json) {
        interceptStop = true;
        AtKit.post(() -> stopGameAfterApiError());

        if (manager.getListener() != null) {
            int errorCode = json.optInt("message");
            String url = json.optString("url");
            if ("/power/join".equals(url)){
                  String description = ErrorInfo.getErrorMessage(2111124);
                  manager.getListener().onPlayErrorStop(2111124, description);
            }else {
                String description = ErrorInfo.getErrorMessage(errorCode);
                if (errorCode != 0 && !TextUtils.isEmpty(description)) {
                    manager.getListener().onPlayErrorStop(errorCode, description);
                }
            }

        }
        return false;
    }


    private static boolean handleHeartbeat(JSONObject json) {
        return true;
    }

    private static void stopGameOnNoOperation() {
        AtKit.stopGame(0);
    }

    private boolean handleNoOperation(JSONObject json) {
        // Only the first no-operation report after a reset stops the game and calls back; repeats
        // return true at once.
        if (noOperationHandled) {
            return true;
        }
        noOperationHandled = true;
        interceptStop = true;
        // 异步调用停止，与api错误一致
        AtKit.post(StopReasonHandlerFactory::stopGameOnNoOperation);
        if (manager.getListener() != null) {
            // Falls back to 200021 when message is absent or not a number.
            int errorCode = json.optInt("message", 200021);
            String description = ErrorInfo.getErrorMessage(errorCode);
            manager.getListener().onPlayErrorStop(errorCode, description);
        }
        return true;
    }

    private static void stopGameOnBalanceInsufficient() {
        AtKit.stopGame(0);
    }

    private static void stopGameOnChargeFailed() {
        AtKit.stopGame(0);
    }

    /**
     * Reports through onPlayError rather than onPlayErrorStop, and neither stops the game nor sets
     * interceptStop.
     */
    private boolean handleSignalConnectFail(JSONObject json) {
        if (manager.getListener() != null) {
            int errorCode = json.optInt("message");
            String description = ErrorInfo.getErrorMessage(errorCode);
            manager.getListener().onPlayError(errorCode, description);
        }
        return true;
    }

    /**
     * Chooses by substring of the msg text, checking 余额不足 first, so a message containing both
     * counts as insufficient balance (2111114); 扣费失败 gives 2111130. Both stop the game with a
     * string resource as description. An absent msg reads as empty, matches neither, and returns
     * false with no stop.
     */
    private boolean handleInsufficientBalance(JSONObject json) {
        // 按返回提示区分余额不足和扣费失败
        String message = json.optString("msg", "");
        LogUtils.e("INSUFFICIENT_BALANCE: " + message);
        if (message.contains("余额不足")) {
            interceptStop = true;
            AtKit.post(StopReasonHandlerFactory::stopGameOnBalanceInsufficient);
            if (manager.getListener() != null) {
                //余额不足
                manager.getListener().onPlayErrorStop(2111114
                        , ResourceManager.getString(R.string.STATUS_INSUFFICIENT_STOP));
            }
            return true;
        } else if (message.contains("扣费失败")) {
            interceptStop = true;
            AtKit.post(StopReasonHandlerFactory::stopGameOnChargeFailed);
            if (manager.getListener() != null) {
                //扣费失败
                manager.getListener().onPlayErrorStop(2111130
                        , ResourceManager.getString(R.string.STATUS_CHARGE_FAILED_FORCE_STOP));
            }
            return true;
        }
        return false;
    }

    /**
     * An unregistered type returns false without touching interceptStop.
     */
    public boolean handleStopReason(String stopReason, JSONObject json) {
        StopReasonType type = StopReasonType.fromString(stopReason);
        StopReasonHandler handler = handlers.get(type);
        if (handler != null) {
            return handler.handleStopReason(json);
        }
        return false;
    }

    public boolean isInterceptStop() {
        return interceptStop;
    }

    /**
     * Clearing the flag also re-arms handleNoOperation; setting it true leaves noOperationHandled
     * as it is.
     */
    public void setInterceptStop(boolean interceptStop) {
        this.interceptStop = interceptStop;
        if(!interceptStop){
            this.noOperationHandled = false;
        }
    }
}
