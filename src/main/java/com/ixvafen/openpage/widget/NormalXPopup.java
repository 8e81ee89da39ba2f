/*
 * A centred confirmation popup with two buttons. The constructor stores the message, the two
 * button labels and a callback. Once the content from ui_dialog_normal is created, onCreate binds
 * the views and fills in the texts. It then wires each button to report to the callback and close
 * the popup.
 */
package com.ixvafen.openpage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.utils.TextUtil;

public class NormalXPopup extends CenterPopupView {
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private IOnConfirmClick onConfirmClick;
    String title;
    String confirm;
    String cancel;

    public NormalXPopup(@NonNull Context context, String title, String confirm, String cancel, IOnConfirmClick onConfirmClick) {
        super(context);
        this.title = title;
        this.confirm = confirm;
        this.cancel = cancel;
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the setText calls, since the view fields stay null until bound.
        ButterKnife.bind(this);
        TextUtil.setText(tvContent, title);
        TextUtil.setText(tvConfirm, confirm);
        TextUtil.setText(tvCancel, cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss. Both handlers dereference onConfirmClick,
                // which only the five-argument constructor sets.
                onConfirmClick.onConfirmClick();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick.onCancelClick();
                dismiss();
            }
        });
    }

    public NormalXPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_dialog_normal;
    }

    public interface IOnConfirmClick {
        void onConfirmClick();

        void onCancelClick();
    }
}
