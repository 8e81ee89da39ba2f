/*
 * Reads and writes the signed-in member and the first-start flag in the private preferences file
 * "user", one key per value. Every write is its own edit saved with apply, which updates the
 * in-memory values at once and writes to disk in the background. setUser stores a whole UserBean
 * by turning it into a Gson tree and writing each field under its field name. A setter and setUser
 * therefore share a value only when the setter's key equals the UserBean field, as with
 * setAvatar's "img" and setVersion's "android".
 */
package com.ixvafen.openpage.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixvafen.openpage.beans.UserBean;

import java.util.Map;

/**
 * The signed-in member and the app's flags, kept in SharedPreferences so they outlive a restart.
 * The member's values are stored under the names the server gives them (UserBean's fields).
 */
public class UserModel {

    private final SharedPreferences sp;

    public UserModel(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Stores every value of the member that the server sent.
     */
    public void setUser(UserBean user) {
        // Gson leaves null fields out of the tree by default, so a field the server did not send
        // is skipped and its earlier stored value stays. For example, memberId 7 and userName "a"
        // become the int 7 under memberId and the string "a" under userName.
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(user).getAsJsonObject().entrySet()) {
            // memberId is stored as an int because getId reads it with getInt, which throws
            // ClassCastException on a stored string.
            if (entry.getKey().equals("memberId")) {
                setId(entry.getValue().getAsInt());
            } else {
                put(entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    public boolean isFirstOpen() {
        // True until setIsFirstOpen stores false, including on a fresh install.
        return sp.getBoolean("firstOpen", true);
    }

    public void setIsFirstOpen(boolean firstOpen) {
        sp.edit().putBoolean("firstOpen", firstOpen).apply();
    }

    public int getId() {
        // 0 when no member has been stored.
        return sp.getInt("memberId", 0);
    }

    public void setId(int id) {
        sp.edit().putInt("memberId", id).apply();
    }

    public String getTel() {
        // Null until setTel or setUser has stored a tel.
        return sp.getString("tel", null);
    }

    public void setTel(String value) {
        put("tel", value);
    }

    public String getPassword() {
        // Null until stored; LoginPresenter stores it after a successful sign-in.
        return sp.getString("password", null);
    }

    public void setPassword(String value) {
        put("password", value);
    }

    public void setCode(String value) {
        put("code", value);
    }

    public void setImei(String value) {
        put("imei", value);
    }

    public void setUsername(String value) {
        put("userName", value);
    }

    public void setNickName(String value) {
        put("nickName", value);
    }

    public void setTels(String value) {
        put("tels", value);
    }

    public void setPasswords(String value) {
        put("passwords", value);
    }

    public void setBirthday(String value) {
        put("birthday", value);
    }

    public void setSex(String value) {
        put("sex", value);
    }

    public void setSchool(String value) {
        put("school", value);
    }

    public void setEducation(String value) {
        put("education", value);
    }

    public void setEdutype(String value) {
        put("edutype", value);
    }

    public void setAvatar(String value) {
        put("img", value);
    }

    public void setLevel(String value) {
        put("level", value);
    }

    public void setLevelnum(String value) {
        put("levelnum", value);
    }

    public void setAlipay(String value) {
        put("alipay", value);
    }

    public void setTrueName(String value) {
        put("trueName", value);
    }

    public void setIdcard(String value) {
        put("idcard", value);
    }

    public void setMoneys(String value) {
        put("moneys", value);
    }

    public void setBackground(String value) {
        put("background", value);
    }

    public void setPower(String value) {
        put("power", value);
    }

    public void setTimed(String value) {
        put("timed", value);
    }

    public void setAddtime(String value) {
        put("addtime", value);
    }

    public void setSimulation(String value) {
        put("simulation", value);
    }

    public void setBar(String value) {
        put("bar", value);
    }

    public void setPapers(String value) {
        put("papers", value);
    }

    public void setNums(String value) {
        put("nums", value);
    }

    public void setVersion(String value) {
        put("android", value);
    }

    public void setAssortId(String value) {
        put("assortId", value);
    }

    public void setNames(String value) {
        put("names", value);
    }

    public void setToken(String value) {
        put("token", value);
    }

    public void setTimeds(String value) {
        put("timeds", value);
    }

    public void setFate(String value) {
        put("fate", value);
    }

    public void setRightlv(String value) {
        put("rightlv", value);
    }
}
