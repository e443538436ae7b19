/*
 * Lists the reasons a cloud session can stop, each tied to the string code that identifies it.
 * fromString turns a received code back into its constant by a linear scan and falls back to
 * UNKNOWN when nothing matches.
 */
package com.media.atkit.enums;

public enum StopReasonType {
    HEARTBEAT("1001"),
    GAME_ERROR("gameError"),    //游戏异常
    NO_OPERATION("noOperation"),    //无操作
    INSUFFICIENT_BALANCE("0"),  //余额不足
    CONNECT_TIMEOUT("connectTimeout"),    //连接超时
    SIGNAL_CONNECT_FAIL("signalConnectFail"),   //信令连接失败
    CONNECT_FAIL("connectFail"),    //连接失败
    NORMAL("normal"),   //正常状态
    API_ERROR("apiError"),  //接口异常
    INSTANCE_ERROR("instanceError"),    //实例数据异常
    DATA_FORMAT_ERROR("dataFormatError"),   //数据格式错误
    FIRST_FRAME_TIMEOUT("firstFrameTimeout"),   //首帧超时
    WAIT_END("waitEnd"),
    TOKEN_INVALID("tokenInvalid"),  //token无效
    PEER_REJECT("peerReject"),
    TIME_LIMIT("timeLimit"),    //限时关闭
    LEAVE_QUEUE("leaveQueue"),  //离开排队游戏
    UNKNOWN("");    //未知


    /**
     * This code string is what fromString compares against, so it should stay unique per constant,
     * because the first match in declaration order wins.
     */
    public final String reason;

    StopReasonType(String reason) {
        this.reason = reason;
    }

    /**
     * equals is called on the constant's side, so a null argument matches no constant and yields
     * UNKNOWN.
     */
    public static StopReasonType fromString(String reason) {
        for (StopReasonType type : StopReasonType.values()) {
            if (type.getReason().equals(reason)) {
                return type;
            }
        }
        return UNKNOWN; // 如果没有匹配的类型，返回UNKNOWN
    }

    public String getReason() {
        return reason;
    }

}
