/*
 * Runs account cancellation behind an SMS check. The user requests a code for the phone number
 * stored on the shared model and types it in, and the code is submitted to SMSSDK; only when
 * SMSSDK reports the submission complete is the cancel request sent. That request carries the
 * member id as AES-encrypted JSON under an args key. On success, the stored id, password and code
 * are cleared and the registration screen opens. A 60-second MyCount timer with canGetCode limits
 * how often codes can be requested, and isNext gates the next button on the code's length.
 */
package com.ixvafen.openpage.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;
import com.ixvafen.openpage.base.BasePresenter;
import com.ixvafen.openpage.base.ToolBarActivity;
import com.ixvafen.openpage.network.HttpUtils;
import com.ixvafen.openpage.network.SubscriberRes;
import com.ixvafen.openpage.utils.AESCrypt;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.TextUtil;
import com.ixvafen.openpage.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogoutActivity extends ToolBarActivity {

    @Bind(R.id.tv_tel)
    TextView tv_tel;

    @Bind(R.id.tv_code)
    TextView tv_code;

    @Bind(R.id.et_code)
    EditText et_code;

    @Bind(R.id.tv_next)
    TextView tv_next;

    public boolean isOpen1, isPassword;

    public static Activity mActivity;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the screen talks to SMSSDK and HttpUtils directly.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "注销账号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_logout;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Allows the first code request. The field starts false, and MyCount's onFinish sets it
        // back to true after each countdown.
        canGetCode = true;

        TextUtil.setText(tv_tel, TextUtil.setTel(BaseApp.getModel().getTel()));

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = et_code.getText().toString();
                // Four or more characters enable next; for example, 1234 makes isNext true while
                // 123 makes it false. The button background follows the flag.
                if (code.length() >= 4) {
                    isNext = true;
                } else {
                    isNext = false;
                }

                if (isNext) {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                } else {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_solid_gray25));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // SMSSDK reports both the request and the submit events here. The handler stays registered
        // until onDestroy unregisters all handlers.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(final int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码
                        snb("验证码已经发送");
                    }

                } else {
                    // On failure, data is taken to be a Throwable whose message is JSON with
                    // status and detail. A positive status with a non-empty detail is shown to the
                    // user; any other parsed result shows nothing, and a cast or parse error shows
                    // a generic send-failed message.
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        // View.post queues logout to run on the main thread instead of inside the SMSSDK callback.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        });
    }

    private void logout() {
        // The payload is just the member id: it is serialised to JSON, encrypted, stripped of
        // blank characters and sent as the single args parameter.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        String enText = StringUtil.toJson(map);
        try {
            enText = AESCrypt.getInstance().encrypt(enText);
        } catch (Exception e) {
            e.printStackTrace();
            enText = null;
        }
        enText = StringUtil.replaceBlank(enText);
        Log.e("TAG", enText);

        HashMap<String, Object> params = new HashMap<>();
        params.put("args", enText);
        // HttpUtils.cancelled issues the cancellation call. The empty completeDialog override
        // means nothing is done on completion.
        HttpUtils.cancelled(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object data) {
                toast("注销成功！");
                startActivity(RegisterOneActivity.class);
                // After the server accepts the cancellation, the stored id is reset to 0 and the
                // password and code are blanked on the shared model.
                BaseApp.getModel().setId(0);
                BaseApp.getModel().setPassword("");
                BaseApp.getModel().setCode("");
                finish();
                MainActivity.mMainActivity.finish();
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters every SMSSDK handler, not only this screen's, and stops the countdown so it
        // no longer writes to tv_code.
        SMSSDK.unregisterAllEventHandler();
        if (count != null) {
            count.cancel();
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    protected void message(View view) {

        // Both buttons check the phone number held on the model, not anything typed on this
        // screen. An empty or non-mobile number stops either action with a toast.
        String tel = BaseApp.getModel().getTel();
        switch (view.getId()) {
            case R.id.tv_code: {

                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "手机号不能为空");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号格式无效");
                } else {
                    // While a countdown runs, canGetCode is false, so repeated taps within the 60
                    // seconds send nothing. The country code is fixed at 86.
                    if (canGetCode) {
                        canGetCode = false;
                        count = new MyCount(60000, 1000);
                        count.start();
                        SMSSDK.getVerificationCode("86", tel);
                    }
                }
            }
            break;

            case R.id.tv_next:
                // The tap is ignored entirely while fewer than four characters have been entered.
                if (isNext) {


                    final String code = et_code.getText().toString().trim();

                    if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast(getContext(), "手机号不能为空");
                    } else if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast(getContext(), "手机号格式无效");
                    } else if (StringUtil.isEmpty(code)) {
                        ToolsUtils.toast(getContext(), "验证码不能为空");
                    } else {
                        //验证验证码，成功后在回调中注销
                        SMSSDK.submitVerificationCode("86", tel, code);
                    }
                }

                break;
        }
    }

    /**
     * Countdown for the code button. onTick shows the remaining whole seconds (59000 ms left reads
     * 59), and onFinish re-enables requests. The null checks cover ticks that arrive after the
     * views were unbound.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            canGetCode = true;
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }

        }
    }

    private boolean canGetCode = false;

    /**
     * The current countdown; null until the first code request, and cancelled by onDestroy.
     */
    private MyCount count;

    /**
     * Set by the code watcher when the entry has at least four characters; read by the next
     * button.
     */
    public boolean isNext = false;

}
