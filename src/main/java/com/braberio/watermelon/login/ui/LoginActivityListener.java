package com.braberio.watermelon.login.ui;

/**
 * 登录回调
 */
public interface LoginActivityListener {
    /**
     * @param loginActivity 登录页面
     */
    public void onLoginActivity(LoginActivity loginActivity);
}
