/*
 * Runs the password login screen. The activity tracks whether the phone field holds exactly 11
 * characters and whether the password field is non-empty, and recolours the login button from
 * those two flags on every edit. Only when both flags are true does a tap on login pass the phone,
 * password and device IMEI to LoginPresenter. The presenter reports success through model, which
 * closes any open MainActivity and this screen, then starts MainActivity. Opening the screen with
 * a type extra of exit closes the main screen and shows a warning that the account was signed in
 * on another device.
 */
package com.ixvafen.openpage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;
import com.ixvafen.openpage.base.ToolBarActivity;
import com.ixvafen.openpage.beans.UserBean;
import com.ixvafen.openpage.presenter.LoginPresenter;
import com.ixvafen.openpage.utils.ActivityUtil;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.TextUtil;
import com.ixvafen.openpage.utils.ToolsUtils;
import com.ixvafen.openpage.view.EntityView;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {

    @Bind(R.id.et_tel)
    EditText et_tel;

    @Bind(R.id.et_password)
    EditText et_password;

    @Bind(R.id.tv_tel)
    TextView tv_tel;

    @Bind(R.id.tv_tels)
    TextView tv_tels;

    @Bind(R.id.tv_password)
    TextView tv_password;

    /**
     * True only while the phone field holds exactly 11 characters. It is set by the phone text
     * watcher and read together with isPassword to enable login.
     */
    public boolean isTel;

    /**
     * True whenever the password field is non-empty; kept up to date by the password text watcher.
     */
    public boolean isPassword;

    @Bind(R.id.tv_login)
    TextView tv_login;

    @Bind(R.id.iv_clean_tel)
    ImageView iv_clean_tel;

    @Bind(R.id.iv_clean_password)
    ImageView iv_clean_password;

    @Bind(R.id.iv_open_password)
    ImageView iv_open_password;

    /**
     * Whether the password is currently shown as clear text. It is toggled by the eye icon and
     * starts false.
     */
    public boolean isOpen;

    /**
     * Static reference to the running instance. It is set in initAllMembersView and reset to null
     * in onDestroy.
     */
    public static Activity mActivity;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login_two;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mActivity = this;
        //将activity放入activity管理类中
        ActivityUtil.addActivity(this);

        // With a type extra of exit, the main screen is finished and the warning dialog is shown.
        // The login form below is still set up in that case.
        String type = getIntent().getStringExtra("type");
        if ("exit".equals(type)) {
            if (MainActivity.mMainActivity != null) {
                MainActivity.mMainActivity.finish();
            }
            exit();
        }

        // Shows the stored phone number masked as its first three characters, four asterisks, then
        // everything from index 7 on; for example, 13812345678 becomes 138****5678.
        if (!StringUtil.isEmpty(BaseApp.getModel().getTel())) {
            TextUtil.setText(tv_tels, BaseApp.getModel().getTel().substring(0, 3) + "****" + BaseApp.getModel().getTel().substring(7));
        }

        // Focusing the phone field hides the tv_tel label and the password field's clear icon, so
        // the unfocused field's clear icon is not left showing.
        et_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_tel.setVisibility(View.GONE);
                    iv_clean_password.setVisibility(View.GONE);
                }
            }
        });
        // Focusing the password field shows its tv_password label and hides the phone field's
        // clear icon.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_password.setVisibility(View.VISIBLE);
                    iv_clean_tel.setVisibility(View.GONE);
                }
            }
        });

        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String tel = et_tel.getText().toString();
                // The length decides one of three states. Empty hides the clear icon. Exactly 11
                // characters labels the field as a phone number and sets isTel. Any other length
                // keeps isTel false and shows the 11-digit hint. Only the length is tested here,
                // not the characters.
                if (tel.length() == 0) {
                    isTel = false;
                    iv_clean_tel.setVisibility(View.GONE);
                } else if (tel.length() == 11) {
                    iv_clean_tel.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_tel, "手机号");
                    isTel = true;
                } else {
                    isTel = false;
                    iv_clean_tel.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_tel, "手机号（11位数字）");
                }
                // Both watchers end with this same check, so the button colour follows the latest
                // pair of flags whichever field changed.
                if (isTel && isPassword) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_gray25));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = et_password.getText().toString();
                // Any non-empty password counts here; no length limit is checked on this screen.
                if (password.length() == 0) {
                    iv_clean_password.setVisibility(View.GONE);
                    isPassword = false;
                } else {
                    iv_clean_password.setVisibility(View.VISIBLE);
                    isPassword = true;
                }

                if (isTel && isPassword) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_gray25));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a two-button dialog. Both buttons share listener, which acts only on the negative
     * reset-password button, so the confirm button just dismisses the dialog.
     */
    public void exit() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setMessage("账号在其他设备登录，如非本人操作，请尽快修改密码");
        dialog.setButton("确定", listener);
        dialog.setButton2("重置密码", listener);
        dialog.show();
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // setButton2 registers the negative button, so BUTTON_NEGATIVE is the reset-password
            // choice and opens the first forgot-password step. The confirm button matches no case.
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE: // 重置密码
                    startActivity(ForgotOneActivity.class);
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the phone field on every resume, but only when the stored number passes
        // TextUtil.isMobile.
        if (TextUtil.isMobile(BaseApp.getModel().getTel())) {
            TextUtil.setTexts(et_tel, BaseApp.getModel().getTel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the destroyed activity.
        mActivity = null;
    }

    /**
     * Single handler for every clickable view on the screen. The ids listed here must match the
     * views the binder attaches listeners to.
     */
    @OnClick({R.id.iv_close, R.id.tv_regist, R.id.tv_forgot, R.id.tv_code_login, R.id.tv_login, R.id.iv_clean_tel, R.id.iv_clean_password, R.id.iv_open_password})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.iv_clean_tel:
                TextUtil.setText(et_tel, "");
                break;
            case R.id.iv_clean_password:
                TextUtil.setText(et_password, "");
                break;

            case R.id.iv_open_password:
                // Each tap flips isOpen, switches the input type between visible and masked
                // password text, and swaps the eye icon to match. The variation only takes effect
                // when combined with TYPE_CLASS_TEXT.
                isOpen = !isOpen;
                if (isOpen) {
                    iv_open_password.setImageResource(R.mipmap.zero_mima2);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    iv_open_password.setImageResource(R.mipmap.zero_mima);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

                break;
            case R.id.tv_forgot:
                startActivity(ForgotOneActivity.class);
                break;
            case R.id.tv_code_login:
                startActivity(CodeLoginActivity.class);
                break;
            case R.id.tv_regist:
                startActivity(RegisterOneActivity.class);
                break;
            case R.id.tv_login:
                // Relies on the flags kept by the text watchers rather than checking the fields
                // again. If either flag is false, a toast asks the user to check the credentials
                // and nothing is sent.
                if (isTel && isPassword) {
                    // Both values are trimmed here, although the flags were computed on the
                    // untrimmed text.
                    String tel = et_tel.getText().toString().trim();
                    String password = et_password.getText().toString().trim();

                    // The IMEI is stored on the shared model and also passed to the login request;
                    // ToolsUtils is asked for it twice.
                    BaseApp.getModel().setImei(ToolsUtils.getIMEI(getContext()));
                    presenter.login(rootView, tel, password, ToolsUtils.getIMEI(getContext()));
                } else {
                    ToolsUtils.toast(getContext(), "请检查账号密码是否正确");
                }
                break;
        }
    }

    @Override
    public void model(UserBean model) {
        if (MainActivity.mMainActivity != null) {
            MainActivity.mMainActivity.finish();
        }
        finish();
        startActivity(MainActivity.class);
    }


}
