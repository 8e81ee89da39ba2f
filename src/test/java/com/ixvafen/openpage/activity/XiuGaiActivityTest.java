/*
 * Tests XiuGaiActivity, a single-field edit screen set up by the title and content extras. The
 * title picks the hint, the length limit and the result code. Saving finishes the screen and
 * returns the text under content, while an empty field shows a toast and keeps the screen open.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiuGaiActivityTest {

    private static XiuGaiActivity open(String title, String content) {
        return Robolectric.buildActivity(XiuGaiActivity.class,
                new Intent().putExtra("title", title).putExtra("content", content)).setup().get();
    }

    @Test
    public void eachFieldHasItsHintLimitAndResult() {
        String[] titles = {"昵称", "身份证号码", "毕业院校"};
        // Limits and result codes follow the order of titles: the first title gets limit 10 and
        // code 101, the second 18 and 102, the third 20 and 103.
        int[] limits = {10, 18, 20};
        for (int i = 0; i < titles.length; i++) {
            XiuGaiActivity activity = open(titles[i], "旧");
            assertEquals("请输入" + titles[i], activity.et_edit.getHint().toString());
            assertEquals("旧", activity.et_edit.getText().toString());
            // A 25-character string is cut to the field's limit, for example to 10 characters for
            // the first title.
            activity.et_edit.setText("1234567890123456789012345");
            assertEquals(limits[i], activity.et_edit.getText().length());

            AppTestSupport.click(activity.findViewById(R.id.tv_edit));
            assertTrue(activity.isFinishing());
            // The result code is 101 plus the title's index, and the returned content is the
            // trimmed text.
            assertEquals(101 + i, shadowOf(activity).getResultCode());
            assertEquals(activity.et_edit.getText().toString(),
                    shadowOf(activity).getResultIntent().getStringExtra("content"));
        }
    }

    @Test
    public void clearedContentIsNotSaved() {
        XiuGaiActivity activity = open("昵称", "小明");
        // The clear icon empties the field. Saving then shows the empty-content toast, and the
        // screen stays open.
        AppTestSupport.click(activity.findViewById(R.id.iv_clean));
        assertEquals("", activity.et_edit.getText().toString());
        AppTestSupport.click(activity.findViewById(R.id.tv_edit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
