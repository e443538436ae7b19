/*
 * Maps numeric SDK error codes to user-facing Chinese messages. The static initializer fills
 * ERROR_MESSAGES once, when the class is first used, by passing the map to MapUtils.put with two
 * code and message pairs per call. getErrorMessage then only reads the map. The leading digits
 * group the codes: network 100xxx, game session 200xxx and 201xxx, files 300xxx, registry and
 * system 400xxx, live streaming and control 500xxx, signalling and sockets 600xxx, general 700xxx,
 * and queue and connection states 2111xxx.
 */
package com.media.atkit.utils;

import com.media.atkit.obf.MapUtils;

import java.util.HashMap;

public class ErrorInfo {
    /**
     * The map is keyed by error code. Several codes share the same text (200009 and 200034 both
     * read as a game crash, 200029 and 200030 both as a party mode failure), so a message does not
     * identify a single code.
     */
    public static final HashMap<Integer, String> ERROR_MESSAGES = new HashMap<>();

    static {
        // 网络相关错误 (10xxxx)
        MapUtils.put(100000, ERROR_MESSAGES, "无网络连接，请稍候重试", 100001, "网络请求超时，请检查连接");
        MapUtils.put(100002, ERROR_MESSAGES, "连接出错，稍后将自动重连", 100003, "网络连接已断开");
        MapUtils.put(100004, ERROR_MESSAGES, "网络信号弱，请检查连接", 100005, "网络异常,接口请求出错");

        // 游戏运行错误 (200xxx)
        MapUtils.put(200000, ERROR_MESSAGES, "游戏启动失败，请稍后重试", 200001, "游戏加载异常");
        // Codes in this game range run without gaps from 200000 to 200034, then jump to 200100.
        MapUtils.put(200002, ERROR_MESSAGES, "游戏API获取失败", 200003, "游戏尚未启动");
        MapUtils.put(200004, ERROR_MESSAGES, "游戏分辨率设置不支持", 200005, "游戏中断，刷新页面继续");
        MapUtils.put(200006, ERROR_MESSAGES, "云游戏服务器配置错误", 200007, "云游戏初始化失败，请重试");
        MapUtils.put(200008, ERROR_MESSAGES, "当前设备不兼容，请更换设备", 200009, "游戏崩溃");
        MapUtils.put(200010, ERROR_MESSAGES, "开始游戏参数错误", 200011, "初始化播放器失败");
        MapUtils.put(200012, ERROR_MESSAGES, "多人玩模式异常", 200013, "Token过期失效");


        MapUtils.put(200014, ERROR_MESSAGES, "游戏已经结束", 200015, "上次游戏未释放");
        MapUtils.put(200016, ERROR_MESSAGES, "队列信息异常", 200017, "Token认证失败");

        MapUtils.put(200018, ERROR_MESSAGES, "云主机游戏异常", 200019, "云主机异常");
        MapUtils.put(200020, ERROR_MESSAGES, "游戏会话到期", 200021, "长时间未操作");
        MapUtils.put(200022, ERROR_MESSAGES, "游戏进程结束了", 200023, "内部错误");
        MapUtils.put(200024, ERROR_MESSAGES, "游戏连接中断", 200025, "强制结束余额不足");
        MapUtils.put(200026, ERROR_MESSAGES, "开始游戏异常", 200027, "获取云游信息失败");
        MapUtils.put(200028, ERROR_MESSAGES, "键鼠配置错误", 200029, "派对模式失败");

        MapUtils.put(200030, ERROR_MESSAGES, "派对模式失败", 200031, "用户信息获取失败");
        MapUtils.put(200032, ERROR_MESSAGES, "domId不存在", 200033, "插队失败");
        MapUtils.put(200034, ERROR_MESSAGES, "游戏崩溃", 200100, "连接超时");
        MapUtils.put(200101, ERROR_MESSAGES, "重连超时", 200104, "游戏已超过保留时间");
        MapUtils.put(200105, ERROR_MESSAGES, "游戏已断开连接", 200106, "游戏连接失败");

        MapUtils.put(200107, ERROR_MESSAGES, "上个游戏已结束", 200108, "排队长时间无响应");
        MapUtils.put(200109, ERROR_MESSAGES, "退出排队", 200110, "网络异常断开连接");
        MapUtils.put(200111, ERROR_MESSAGES, "后台结束", 200112, "开始了别的游戏");

        // The 201xxx codes cover connection, initialization and startup timeouts. 202002 is an
        // authentication failure.
        MapUtils.put(201008, ERROR_MESSAGES, "连接超时", 201009, "网络连接异常");
        MapUtils.put(201010, ERROR_MESSAGES, "网络异常波动", 201011, "网络异常");
        MapUtils.put(201012, ERROR_MESSAGES, "游戏初始化异常", 201013, "游戏启动异常冲突");
        MapUtils.put(201014, ERROR_MESSAGES, "获取游戏信息超时", 201015, "游戏正在存档");
        MapUtils.put(201016, ERROR_MESSAGES, "游戏启动超时", 201017, "网络异常");
        // Pairs cross range boundaries here and at 167, 179 and 183, so the first code of a new
        // range (300000, 400000, 700000, 2111111) appears as the second pair of a call. Search by
        // code, not by line.
        MapUtils.put(202002, ERROR_MESSAGES, "认证异常", 300000, "文件上传失败");
        MapUtils.put(300001, ERROR_MESSAGES, "文件上传超时，请稍后重试", 300002, "文件上传未完成");
        MapUtils.put(300003, ERROR_MESSAGES, "不支持的文件类型", 300004, "文件大小超出限制");
        MapUtils.put(300005, ERROR_MESSAGES, "文件校验未通过", 300006, "文件下载失败");
        MapUtils.put(300007, ERROR_MESSAGES, "文件下载超时", 300008, "下载链接断开，重试中");
        MapUtils.put(300009, ERROR_MESSAGES, "下载已取消", 300010, "档案下载失败");
        MapUtils.put(300011, ERROR_MESSAGES, "档案解压失败", 400000, "注册表导入失败，请检查权限");
        MapUtils.put(400001, ERROR_MESSAGES, "注册表操作失败", 400002, "系统内部错误，刷新重试");
        MapUtils.put(400003, ERROR_MESSAGES, "参数缺失，无法完成操作", 400004, "未知系统错误");
        MapUtils.put(400005, ERROR_MESSAGES, "操作超时，稍后重试", 400006, "非法参数，请检查输入");
        // The 500xxx codes concern starting and stopping live streams, control-right handoff and
        // screenshots.
        MapUtils.put(500000, ERROR_MESSAGES, "无法开启直播", 500001, "无法关闭直播，请稍后重试");
        MapUtils.put(500002, ERROR_MESSAGES, "获取控制权失败", 500003, "控制权已被他人抢占");
        MapUtils.put(500004, ERROR_MESSAGES, "控制权分配失败", 500005, "设备不支持直播功能");
        MapUtils.put(500006, ERROR_MESSAGES, "不支持的参数类型", 500007, "截图未成功");
        MapUtils.put(500008, ERROR_MESSAGES, "长链接数已达上限", 500009, "直播开启异常");
        // The 600xxx codes concern signalling, socket setup, send timeouts and the connection
        // limit.
        MapUtils.put(600000, ERROR_MESSAGES, "信令连接失败", 600001, "Socket连接未建立");
        MapUtils.put(600002, ERROR_MESSAGES, "Socket连接超时", 600003, "长连接断开，正在重试");
        MapUtils.put(600004, ERROR_MESSAGES, "数据发送超时", 600005, "数据格式错误");
        MapUtils.put(600006, ERROR_MESSAGES, "超出链接申请上限", 700000, "未知错误，操作失败");
        MapUtils.put(700001, ERROR_MESSAGES, "设备不支持该功能", 700002, "播放初始化失败");
        MapUtils.put(700003, ERROR_MESSAGES, "资源加载失败", 700004, "游戏已结束，感谢使用");
        MapUtils.put(700005, ERROR_MESSAGES, "正在连接中，请稍候", 700006, "参数不正确");
        MapUtils.put(700007, ERROR_MESSAGES, "内部错误，刷新重试", 2111111, "初始化未完成");
        // The 2111xxx codes include non-error states such as reconnect started, queue joined or
        // left and game process up, not only failures.
        MapUtils.put(2111117, ERROR_MESSAGES, "排队失败", 2111118, "开始重连");
        MapUtils.put(2111119, ERROR_MESSAGES, "正在释放上一个链接", 2111121, "加入排队成功");
        MapUtils.put(2111122, ERROR_MESSAGES, "退出排队成功", 21112001, "服务器异常");
        MapUtils.put(2111124, ERROR_MESSAGES, "加入房间失败", 2111125, "cid不能为空");
        MapUtils.put(2111126, ERROR_MESSAGES, "pinCode不能为空", 2111127, "当前正在游玩中，无法开始新的连接");
        MapUtils.put(2111128, ERROR_MESSAGES, "游戏进程起来了", 2111129, "游戏准备关闭");
        MapUtils.put(2111130, ERROR_MESSAGES, "扣费失败，强制结束", 2111131, "启动游戏失败");
    }

    /**
     * Looks up the code and falls back to a fixed "unknown error code" text, so the result is
     * never null. Any code without an entry, for example 123, gets the fallback.
     */
    public static String getErrorMessage(int errorCode) {
        String msg = ERROR_MESSAGES.get(errorCode);
        return msg != null ? msg : "未知错误代码";
    }
}
