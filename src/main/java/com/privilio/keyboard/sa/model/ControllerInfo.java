/*
 * A serializable record of one controller layout: its id, owning user, game and list of KeyInfo
 * keys, plus an int type that carries no JsonKey annotation. isDefault marks default layouts by
 * comparing userId with one fixed id, and toString renders the object as JSON through Gson.
 */
package com.privilio.keyboard.sa.model;

import com.privilio.keyboard.sa.KeyInfo;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import jsonmapping.JsonKey;

public class ControllerInfo implements Serializable {

    @JsonKey("_id")
    private String id;

    @JsonKey("user_id")
    private String userId;

    @JsonKey("game_id")
    private String gameId;

    @JsonKey("keyboard")
    private List<KeyInfo> keyboard;

    private int type;

    public boolean isDefault() {
        // equals is called on userId, so it must be set before this runs.
        return this.userId.equals("64f6ed6a466d416d308dc52b");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public List<KeyInfo> getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(List<KeyInfo> keyboard) {
        this.keyboard = keyboard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A default Gson instance names keys after the Java fields, so the output shows userId
        // rather than user_id and includes type.
        return new Gson().toJson(this);
    }
}
