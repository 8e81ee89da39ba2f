/*
 * A centred popup that shows a message with one button; tapping the button closes the popup and
 * then calls the supplied NextListener. The message and button label are stored at construction.
 * onCreate writes them into the views of ui_xpopup_privacy after ButterKnife binds those views.
 */
package com.ixvafen.openpage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.utils.TextUtil;

public class PrivacyXpopup extends CenterPopupView {
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_content)
    TextView tvContent;

    NextListener nextListener;
    String content;
    String buttonText;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        TextUtil.setText(tvContent, content);
        TextUtil.setText(tvNext, buttonText);
    }

    public PrivacyXpopup(@NonNull Context context, String content, String buttonText, NextListener nextListener) {
        super(context);
        this.nextListener = nextListener;
        this.content = content;
        this.buttonText = buttonText;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Dismiss is requested before next() runs, so the callback runs while the popup is already
        // closing.
        dismiss();
        nextListener.next();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_xpopup_privacy;
    }

    public interface NextListener {
        void next();
    }


}
