/*
 * Shows a splash layout, fades it in, waits a fixed delay and then sends the user to one of three
 * screens. On the first open, a prompt popup followed by a storage-permission popup leads to
 * enterNow, which clears the first-open flag, records the screen size, starts the push, sharing
 * and crash-report SDKs, creates the app's folders and opens IntroActivity. On later opens, a
 * nonzero stored id together with a saved password triggers againLogin; every other case opens
 * RegisterOneActivity. Each network method builds a small map, turns it into JSON, encrypts it
 * with AESCrypt and removes blanks before handing it to HttpUtils. On success it copies the
 * returned UserBean into the BaseApp model and opens MainActivity. Every navigation goes through
 * startActivityForAnim, which also finishes this activity.
 */
package com.ixvafen.openpage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jpush.android.api.JPushInterface;

import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;
import com.ixvafen.openpage.beans.UserBean;
import com.ixvafen.openpage.network.HttpUtils;
import com.ixvafen.openpage.network.SubscriberRes;
import com.ixvafen.openpage.utils.AESCrypt;
import com.ixvafen.openpage.utils.ActivityUtil;
import com.ixvafen.openpage.utils.DateUtil;
import com.ixvafen.openpage.utils.FileUtils;
import com.ixvafen.openpage.utils.NetManager;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.ToolsUtils;
import com.ixvafen.openpage.widget.PrivacyXpopup;
import com.ixvafen.openpage.widget.PromptXpopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends Activity {
    Context context;
    /**
     * Delay in milliseconds, counted from the end of the fade-in animation, before routing starts.
     * The 1500 here adds 1.5 seconds on top of the animation's own length.
     */
    private static int TIME = 1500;//欢迎界面时间
    private View view;
    /**
     * nownian and nowdate are static and are filled by a background thread started in onCreate.
     * Code that reads them early may still see 0 and null.
     */
    public static int nownian;
    public static String nowdate;
    String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * 拨打电话返回码
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
    /**
     * Created in onCreate with this activity as its context.
     */
    private NetManager netManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in a field because into() animates it and every SubscriberRes
        // is built with it.
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        ActivityUtil.addActivity(this);
        context = this;
        netManager = new NetManager(context);
        // The year and date are fetched off the main thread. into() is called right away without
        // waiting, so the splash routing never depends on these values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WelcomeActivity.nownian = DateUtil.nowYear();
                WelcomeActivity.nowdate = DateUtil.nowDate();
            }
        }).start();
        into();
    }


    List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs from both the grant and the deny callback of the storage request, so the app moves on
     * whatever the user chose. It ends by opening IntroActivity and finishing the splash.
     */
    public void enterNow() {
        // Clearing the flag first means that every later launch skips the popups and takes the
        // login or register branch in into().
        BaseApp.getModel().setIsFirstOpen(false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The real display size in pixels is stored in static ToolsUtils fields for other screens
        // to read.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ToolsUtils.M_SCREEN_WIDTH = outMetrics.widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = outMetrics.heightPixels;

        // The privacy consent result is reported to MobSDK before MobSDK.init is called.
        MobSDK.submitPolicyGrantResult(true, null);
        MobSDK.init(this);
        //创建SD卡文件
        FileUtils.createFile(context);
        // The folders are created only after the storage permission request has come back, whether
        // it was granted or denied.
        FileUtils.createFilePDF(context);
        // Debug mode is set before JPush is initialised.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);   // 初始化 JPush
        // Starts the crash reporter with the application context, so it does not hold on to this
        // short-lived activity.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        startActivityForAnim(IntroActivity.class);
    }

    private void into() {
        // The fade animation is loaded from R.anim.alpha. The routing logic waits for it to end,
        // through the listener below.
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler is created on the main thread inside the animation callback, so the
                // routing runnable also runs on the main thread, TIME ms after the fade ends.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // First launch: both popups disable back-press and outside-touch
                        // dismissal, so the only way forward is one of their buttons.
                        if (BaseApp.getModel().isFirstOpen()) {
                            /**第一次进入app**/
                            new XPopup.Builder(WelcomeActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new PromptXpopup(WelcomeActivity.this, new PromptXpopup.ButtonListener() {
                                        @Override
                                        public void confirm() {
                                            // Accepting the first prompt opens a second popup that
                                            // explains why storage access is needed. Its "下一步"
                                            // button starts the permission request.
                                            new XPopup.Builder(WelcomeActivity.this)
                                                    .dismissOnBackPressed(false)
                                                    .dismissOnTouchOutside(false)
                                                    .asCustom(new PrivacyXpopup(WelcomeActivity.this, "为了存储您的用户数据，开卷需要获取您的存储权限。请您点击下一步并授权我们获取权限。", "下一步", new PrivacyXpopup.NextListener() {
                                                        @Override
                                                        public void next() {
                                                            //获取存储权限
                                                            PermissionCompat.create(WelcomeActivity.this)
                                                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                    .retry(true)
                                                                    .callBack(
                                                                            new OnRequestPermissionsCallBack() {
                                                                                @Override
                                                                                public void onGrant() {
                                                                                    // Granted path: the app continues to the intro
                                                                                    // screen.
                                                                                    enterNow();
                                                                                }

                                                                                @Override
                                                                                public void onDenied(String permission, boolean never) {
                                                                                    // Denied path, including "never ask again": the app
                                                                                    // still continues, exactly as it does on a grant.
                                                                                    enterNow();
                                                                                }
                                                                            }
                                                                    )
                                                                    .build()
                                                                    .request();
                                                        }
                                                    }))
                                                    .show();

                                        }

                                        // Declining the terms finishes the splash without opening
                                        // any other screen.
                                        @Override
                                        public void cancel() {
                                            /**不同意使用条款 退出app**/
                                            finish();
                                        }
                                    })).show();


                        } else {
                            // Returning user: an id of 0 is treated as having no account. For
                            // example, id 57 with a saved password runs againLogin. Id 57 with an
                            // empty password, or id 0, opens RegisterOneActivity.
                            if (BaseApp.getModel().getId() != 0) {
                                if (!StringUtil.isEmpty(BaseApp.getModel().getPassword()))
                                    againLogin();
                                else
                                    startActivityForAnim(RegisterOneActivity.class);
                            } else {
                                startActivityForAnim(RegisterOneActivity.class);
                            }
                        }
                    }
                }, TIME);
            }
        });
    }

    /**
     * 用户id注册
     *
     * @param view
     */
    public void zhuceid(View view) {
        // Sends the device IMEI as "telId". Unlike the two login methods, it wraps the encrypted
        // text in a params map under the key "args".
        Map map = new HashMap<String, Object>();
        map.put("telId", ToolsUtils.getIMEI(context));
        String json = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiamijson = StringUtil.replaceBlank(encrypted);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", jiamijson);
        HttpUtils.zhuceid(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean model) {
                // Copies every field of the response into the model. model.img goes into the
                // avatar and model.android into the version; MainActivity opens afterwards.
                BaseApp.getModel().setId(model.memberId);
                BaseApp.getModel().setUsername(model.userName);
                BaseApp.getModel().setNickName(model.nickName);
                BaseApp.getModel().setTel(model.tel);
                BaseApp.getModel().setTels(model.tels);
                BaseApp.getModel().setPasswords(model.passwords);
                BaseApp.getModel().setBirthday(model.birthday);
                BaseApp.getModel().setSex(model.sex);
                BaseApp.getModel().setSchool(model.school);
                BaseApp.getModel().setEducation(model.education);
                BaseApp.getModel().setEdutype(model.edutype);
                BaseApp.getModel().setAvatar(model.img);
                BaseApp.getModel().setLevel(model.level);
                BaseApp.getModel().setLevelnum(model.levelnum);
                BaseApp.getModel().setAlipay(model.alipay);
                BaseApp.getModel().setTrueName(model.trueName);
                BaseApp.getModel().setIdcard(model.idcard);
                BaseApp.getModel().setMoneys(model.moneys);
                BaseApp.getModel().setBackground(model.background);
                BaseApp.getModel().setPower(model.power);
                BaseApp.getModel().setTimed(model.timed);
                BaseApp.getModel().setAddtime(model.addtime);
                BaseApp.getModel().setSimulation(model.simulation);
                BaseApp.getModel().setBar(model.bar);
                BaseApp.getModel().setPapers(model.papers);
                BaseApp.getModel().setNums(model.nums);
                BaseApp.getModel().setVersion(model.android);
                BaseApp.getModel().setAssortId(model.assortId);
                BaseApp.getModel().setNames(model.names);
                BaseApp.getModel().setToken(model.token);
                BaseApp.getModel().setTimeds(model.timeds);
                BaseApp.getModel().setFate(model.fate);
                BaseApp.getModel().setRightlv(model.rightlv);
                startActivityForAnim(MainActivity.class);
            }

            // Left empty here, so this hook does not navigate. againLogin, by contrast, uses it to
            // open RegisterOneActivity.
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * 验证码登录
     */
    public void codelogin() {
        // The "code" field carries the device IMEI, and the stored phone number is sent as "tel".
        // The encrypted string itself is passed to HttpUtils.codezhuce.
        Map map = new HashMap<String, Object>();
        map.put("tel", BaseApp.getModel().getTel());
        map.put("code", ToolsUtils.getIMEI(context));
        String json = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiamijson = StringUtil.replaceBlank(encrypted);

        HttpUtils.codezhuce(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean model) {
                // Same copy as the other two success handlers, except that timeds and fate are not
                // set here.
                BaseApp.getModel().setId(model.memberId);
                BaseApp.getModel().setUsername(model.userName);
                BaseApp.getModel().setNickName(model.nickName);
                BaseApp.getModel().setTel(model.tel);
                BaseApp.getModel().setTels(model.tels);
                BaseApp.getModel().setPasswords(model.passwords);
                BaseApp.getModel().setBirthday(model.birthday);
                BaseApp.getModel().setSex(model.sex);
                BaseApp.getModel().setSchool(model.school);
                BaseApp.getModel().setEducation(model.education);
                BaseApp.getModel().setEdutype(model.edutype);
                BaseApp.getModel().setAvatar(model.img);
                BaseApp.getModel().setLevel(model.level);
                BaseApp.getModel().setLevelnum(model.levelnum);
                BaseApp.getModel().setAlipay(model.alipay);
                BaseApp.getModel().setTrueName(model.trueName);
                BaseApp.getModel().setIdcard(model.idcard);
                BaseApp.getModel().setMoneys(model.moneys);
                BaseApp.getModel().setBackground(model.background);
                BaseApp.getModel().setPower(model.power);
                BaseApp.getModel().setTimed(model.timed);
                BaseApp.getModel().setAddtime(model.addtime);
                BaseApp.getModel().setSimulation(model.simulation);
                BaseApp.getModel().setBar(model.bar);
                BaseApp.getModel().setPapers(model.papers);
                BaseApp.getModel().setNums(model.nums);
                BaseApp.getModel().setVersion(model.android);
                BaseApp.getModel().setAssortId(model.assortId);
                BaseApp.getModel().setNames(model.names);
                BaseApp.getModel().setToken(model.token);
                BaseApp.getModel().setRightlv(model.rightlv);
                startActivityForAnim(MainActivity.class);
            }

            @Override
            public void completeDialog() {
            }
        }, jiamijson);
    }

    /**
     * 用保存的账号密码重新登录
     */
    public void againLogin() {
        Map map = new HashMap<String, Object>();
        // The IMEI is saved in the model before the request, so it is kept even if the login
        // fails.
        BaseApp.getModel().setImei(ToolsUtils.getIMEI(context));
        map.put("tel", BaseApp.getModel().getTel());
        map.put("password", BaseApp.getModel().getPassword());
        map.put("code", ToolsUtils.getIMEI(context));
        String json = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiamijson = StringUtil.replaceBlank(encrypted);

        // Sends the stored phone number and password plus the IMEI as "code", all encrypted into a
        // single string.
        HttpUtils.login(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean model) {
                BaseApp.getModel().setId(model.memberId);
                BaseApp.getModel().setUsername(model.userName);
                BaseApp.getModel().setNickName(model.nickName);
                BaseApp.getModel().setTel(model.tel);
                BaseApp.getModel().setTels(model.tels);
                BaseApp.getModel().setPasswords(model.passwords);
                BaseApp.getModel().setBirthday(model.birthday);
                BaseApp.getModel().setSex(model.sex);
                BaseApp.getModel().setSchool(model.school);
                BaseApp.getModel().setEducation(model.education);
                BaseApp.getModel().setEdutype(model.edutype);
                BaseApp.getModel().setAvatar(model.img);
                BaseApp.getModel().setLevel(model.level);
                BaseApp.getModel().setLevelnum(model.levelnum);
                BaseApp.getModel().setAlipay(model.alipay);
                BaseApp.getModel().setTrueName(model.trueName);
                BaseApp.getModel().setIdcard(model.idcard);
                BaseApp.getModel().setMoneys(model.moneys);
                BaseApp.getModel().setBackground(model.background);
                BaseApp.getModel().setPower(model.power);
                BaseApp.getModel().setTimed(model.timed);
                BaseApp.getModel().setAddtime(model.addtime);
                BaseApp.getModel().setSimulation(model.simulation);
                BaseApp.getModel().setBar(model.bar);
                BaseApp.getModel().setPapers(model.papers);
                BaseApp.getModel().setNums(model.nums);
                BaseApp.getModel().setVersion(model.android);
                BaseApp.getModel().setAssortId(model.assortId);
                BaseApp.getModel().setNames(model.names);
                BaseApp.getModel().setToken(model.token);
                BaseApp.getModel().setTimeds(model.timeds);
                BaseApp.getModel().setFate(model.fate);
                BaseApp.getModel().setRightlv(model.rightlv);
                startActivityForAnim(MainActivity.class);
            }

            @Override
            public void completeDialog() {
                // This hook sends the user to RegisterOneActivity.
                startActivityForAnim(RegisterOneActivity.class);
            }
        }, jiamijson);
    }

    /**
     * Starts the given screen with a right-to-left slide. It then finishes the splash, so pressing
     * back cannot return to it.
     */
    private void startActivityForAnim(Class mClass) {
        startActivity(new Intent(this, mClass));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }


}
