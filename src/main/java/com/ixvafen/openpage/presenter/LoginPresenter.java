/*
 * Signs a member in. The phone, password and device id go as JSON through AES and whitespace
 * stripping to HttpUtils.login. A successful answer is stored in UserModel before it reaches the
 * attached view.
 */
package com.ixvafen.openpage.presenter;

import android.view.View;

import com.ixvafen.openpage.base.BaseApp;
import com.ixvafen.openpage.base.BasePresenter;
import com.ixvafen.openpage.beans.UserBean;
import com.ixvafen.openpage.network.HttpUtils;
import com.ixvafen.openpage.network.SubscriberRes;
import com.ixvafen.openpage.utils.AESCrypt;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * 账号密码登录，成功后保存账号密码，下次启动自动登录
     */
    public void login(View rootView, final String tel, final String password, String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        // The device id travels under the key "code".
        map.put("code", imei);
        String json = null;
        try {
            // If encryption throws, json stays null and replaceBlank turns it into an empty args
            // value.
            json = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.login(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean model) {
                BaseApp.getModel().setUser(model);
                // Written after setUser, so the typed tel and password replace any the server
                // sent.
                BaseApp.getModel().setTel(tel);
                BaseApp.getModel().setPassword(password);
                view.model(model);
            }
        }, StringUtil.replaceBlank(json));
    }
}
