/*
 * Builds every screen the same way. onCreate puts up the shared bar layout, inflates the
 * subclass's content into fl_content and fills the bar from provideTitle and provideButton. It
 * then binds ButterKnife fields, creates and attaches the presenter, and calls initAllMembersView
 * last. Subclasses supply the four abstract parts and do their setup in initAllMembersView, where
 * views and presenter are ready. The remaining methods are small helpers for navigation, toasts
 * and a loading dialog that is made on first use.
 */
package com.ixvafen.openpage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.openpage.R;
import com.ixvafen.openpage.utils.ToolsUtils;
import com.ixvafen.openpage.widget.MyLoading;

/**
 * A screen under the app's bar: back, title, a text button and an image button over the screen's
 * own layout, rootView.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends Activity {

    protected P presenter;
    protected View rootView;
    protected TextView tv_head;
    protected TextView tv_edit;
    protected ImageView iv_col;
    private MyLoading loading;

    public abstract P createPresenter();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    protected abstract int provideContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_toolbar);
        ViewGroup content = findViewById(R.id.fl_content);
        // Inflated against fl_content without attaching, so the layout's own layout_ sizes are
        // read for that parent; it is then added once.
        rootView = getLayoutInflater().inflate(provideContentViewId(), content, false);
        content.addView(rootView);
        tv_head = findViewById(R.id.tv_head);
        tv_edit = findViewById(R.id.tv_edit);
        iv_col = findViewById(R.id.iv_col);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        String title = provideTitle();
        // A null title hides rl_bar; an empty string keeps the bar with a blank title.
        if (title == null) {
            findViewById(R.id.rl_bar).setVisibility(View.GONE);
        } else {
            tv_head.setText(title);
        }
        String button = provideButton();
        if (button == null) {
            tv_edit.setVisibility(View.GONE);
        } else {
            tv_edit.setText(button);
        }
        // Bound only after rootView is in the window, so subclass @Bind fields find their views.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    protected void initAllMembersView() {
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void finishActivity() {
        finish();
    }

    public void toast(String message) {
        ToolsUtils.toast(this, message);
    }

    /**
     * Posts the toast to the main thread, so background threads may call it.
     */
    public void snb(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(message);
            }
        });
    }

    /**
     * Made on first use and reused; dismissDialogLoading does nothing before that.
     */
    public void showDialogLoading() {
        if (loading == null) {
            loading = new MyLoading(this);
        }
        loading.show();
    }

    public void dismissDialogLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
