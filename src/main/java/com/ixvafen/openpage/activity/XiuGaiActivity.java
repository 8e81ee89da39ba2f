/*
 * Single-field edit screen configured by the intent extras "title" and "content". The title sets
 * the toolbar text, the input hint and, for three known titles, a maximum length. The save button
 * returns the non-empty text with a result code chosen by title and then closes the screen. The
 * clear icon empties the field, and the keyboard is hidden when the screen is destroyed.
 */
package com.ixvafen.openpage.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BasePresenter;
import com.ixvafen.openpage.base.ToolBarActivity;
import com.ixvafen.openpage.utils.StringUtil;
import com.ixvafen.openpage.utils.TextUtil;
import com.ixvafen.openpage.utils.ToolsUtils;

public class XiuGaiActivity extends ToolBarActivity {

    public String title;
    @Bind(R.id.et_edit)
    EditText et_edit;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiugai;
    }

    @Override
    protected String provideTitle() {
        // The title is stored for initAllMembersView and message, which compare it with string
        // literals. If the extra is missing, the field stays null and those equals calls throw.
        title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The hint joins "请输入" with the title, so a title of "昵称" produces the hint "请输入昵称".
        et_edit.setHint("请输入" + title);

        String content = getIntent().getStringExtra("content");
        TextUtil.setText(et_edit, content);

        // Length caps: 10 characters for "昵称", 18 for "身份证号码" and 20 for "毕业院校". Any other title
        // gets no limit.
        if (title.equals("昵称")) {
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            et_edit.setFilters(filters);
        } else if (title.equals("身份证号码")) {
            InputFilter[] filters = {new InputFilter.LengthFilter(18)};
            et_edit.setFilters(filters);
        } else if (title.equals("毕业院校")) {
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            et_edit.setFilters(filters);
        }
        // Gives the toolbar "保存" button the theme_blacker color.
        tv_edit.setTextColor(getResources().getColor(R.color.theme_blacker));
    }

    @OnClick({R.id.tv_edit, R.id.iv_clean})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                String content = et_edit.getText().toString();
                // Empty input only shows a toast, and the screen stays open.
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "内容不能为空");
                } else {
                    // Result codes 101, 102 and 103 tell the caller which field was edited. For
                    // any other title no result is set, so the caller gets the default canceled
                    // result.
                    if (title.equals("昵称")) {
                        setResult(101, new Intent().putExtra("content", content));
                    } else if (title.equals("身份证号码")) {
                        setResult(102, new Intent().putExtra("content", content));
                    } else if (title.equals("毕业院校")) {
                        setResult(103, new Intent().putExtra("content", content));
                    }
                    finish();
                }
                break;
            case R.id.iv_clean:
                // Clears the field without closing the screen.
                et_edit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard still attached to this window, so it does not stay visible after
        // the screen closes.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
