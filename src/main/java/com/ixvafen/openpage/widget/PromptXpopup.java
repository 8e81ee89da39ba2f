/*
 * A centred consent popup built around the user agreement and the privacy policy. onCreate binds
 * the views and fills tvContent with a long styled message. In that message each bracketed
 * agreement or policy title is bold and clickable, and opens WebUrlActivity with a title and a
 * type. The four buttons go through onViewClicked: two of them open the same two pages, and
 * disagree and agree call the ButtonListener and then close the popup.
 */
package com.ixvafen.openpage.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.activity.WebUrlActivity;

public class PromptXpopup extends CenterPopupView {
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_privacy)
    TextView tvPrivacy;
    @Bind(R.id.tv_disagree)
    TextView tvDisagree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Only the two-argument constructor sets this; onViewClicked calls it for the disagree and
     * agree buttons.
     */
    ButtonListener buttonListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        // SpanUtils applies each setBold and setClickSpan to the text of the most recent append,
        // so each style call must follow the bracketed title it belongs to. create() then writes
        // the assembled text into tvContent.
        SpanUtils.with(tvContent)
                .append("亲爱的用户，感谢您使用开卷app。\n")
                .append("我们非常重视您的个人信息和隐私保护。我们将通过")
                .append("《用户协议》").setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Agreement links pass type 9 and policy links pass type 0. These are the
                        // same pairs onViewClicked uses, so a document opens with the same extras
                        // from the message and from the buttons.
                        getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                                .putExtra("title", "开卷用户协议")
                                .putExtra("type", 9));
                    }
                })

                .append("和").append("《隐私政策》").setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                                .putExtra("title", "开卷隐私政策")
                                .putExtra("type", 0));
                    }
                })
                .append("帮助您了解我们如何收集、处理个人信息。\n")
                .append("1、首次打开应用，您同意我们隐私政策后，我们将读取您的应用安装列表，防止恶意程序，确保您的安全使用。\n" +
                        "2、我们可能会申请存储权限和相机权限，读取存储中的图片文件，用于搜题和设置头像功能。\n" +
                        "3、我们可能会申请您的位置权限，用于帮助您在应用中查看地方合作机构相关信息，不会精准确定位置信息。\n" +
                        "4、我们可能会申请电话权限，用于您在应用内向客服直接拨打电话。\n")
                .append("5、您可查看完整版")
                .append("《用户协议》").setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                                .putExtra("title", "开卷用户协议")
                                .putExtra("type", 9));
                    }
                })
                .append("和").append("《隐私政策》").setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                                .putExtra("title", "开卷隐私政策")
                                .putExtra("type", 0));
                    }
                })
                .append("以便了解我们收集、使用、共享、存储信息情况及对信息的保护措施\n")
                .append("请您在点击同意按钮之前仔细阅读并理解相关条款，否则我们将无法为您提供服务，感谢您的理解！")
                .create();
    }

    public PromptXpopup(@NonNull Context context) {
        super(context);
    }

    public PromptXpopup(@NonNull Context context, ButtonListener buttonListener) {
        super(context);
        this.buttonListener = buttonListener;
    }

    @OnClick({R.id.tv_user, R.id.tv_privacy, R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach here; any other id falls through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.tv_user:
                getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "开卷用户协议")
                        .putExtra("type", 9));
                break;
            case R.id.tv_privacy:
                getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "开卷隐私政策")
                        .putExtra("type", 0));
                break;
            case R.id.tv_disagree:
                // In both branches the listener is told before dismiss, so the choice is reported
                // even though the popup then closes.
                buttonListener.cancel();
                dismiss();
                break;
            case R.id.tv_agree:
                buttonListener.confirm();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // ui_popup_prompt must contain all five bound ids, since the binder requires each one.
        return R.layout.ui_popup_prompt;
    }

    public interface ButtonListener {
        void cancel();

        void confirm();
    }


}
