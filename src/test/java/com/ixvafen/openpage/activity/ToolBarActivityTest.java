/*
 * Checks the shared toolbar on two screens. On XiuGaiActivity, the title extra fills the header,
 * the edit button shows the save label, the icon button is hidden and the back arrow finishes the
 * screen. LoginActivity hides the whole bar.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {

    @Test
    public void barShowsTitleButtonAndGoesBack() {
        XiuGaiActivity activity = Robolectric.buildActivity(XiuGaiActivity.class,
                new Intent().putExtra("title", "昵称")).setup().get();
        assertEquals("昵称", ((TextView) activity.findViewById(R.id.tv_head)).getText().toString());
        TextView button = activity.findViewById(R.id.tv_edit);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("保存", button.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_col).getVisibility());
        // click is called statically on AppTestSupport because this class does not extend it.
        AppTestSupport.click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.rl_bar).getVisibility());
    }
}
