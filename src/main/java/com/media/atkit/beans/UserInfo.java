/*
 * Public fields for a user id, a token and an int flag, with no checks.
 */
package com.media.atkit.beans;

/**
 * The player a session is started for.
 */
public class UserInfo {
    public String userId;
    public String userToken;
    public int flag;
}
