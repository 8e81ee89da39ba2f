/*
 * Tests the custom widgets on a plain Activity that is built afresh for each test method. It
 * covers MyLoading's two looks, NormalXPopup's callbacks, PingyinCityComparator's ordering,
 * RadioText's centring and TabButton's drawable sizing. Each test inspects drawing or layout
 * results directly, such as tint lists, dialog state, translate offsets and drawable bounds.
 */
package com.ixvafen.openpage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.beans.CityBean;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new instance for each test method, so this initialiser gives every test its
     * own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static int spinnerColor(MyLoading loading) {
        return ((SpinKitView) loading.findViewById(R.id.spin_kit)).getIndeterminateTintList().getDefaultColor();
    }

    @Test
    public void loadingIsWhiteWithoutCaptionAndLightBlueWithOne() {
        // Without a caption, the text view is hidden and the spinner tint is white. With a
        // caption, the text view is shown and the tint becomes #5BD7FB.
        MyLoading plain = new MyLoading(activity);
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.tv_content).getVisibility());
        assertEquals(Color.WHITE, spinnerColor(plain));

        MyLoading captioned = new MyLoading(activity, "加载中");
        captioned.show();
        assertEquals(View.VISIBLE, captioned.findViewById(R.id.tv_content).getVisibility());
        assertEquals(Color.parseColor("#5BD7FB"), spinnerColor(captioned));
    }

    @Test
    public void normalPopupCallsTheListenerThenDismisses() {
        final List<String> calls = new ArrayList<>();
        NormalXPopup.IOnConfirmClick listener = new NormalXPopup.IOnConfirmClick() {
            @Override
            public void onConfirmClick() {
                // Records whether the dialog is still showing when confirm fires, which shows that
                // the listener runs before the popup is dismissed.
                calls.add("confirm " + ShadowDialog.getLatestDialog().isShowing());
            }

            @Override
            public void onCancelClick() {
                calls.add("cancel");
            }
        };
        new XPopup.Builder(activity).asCustom(new NormalXPopup(activity, "确定删除？", "删除", "取消", listener)).show();
        assertEquals("删除", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText().toString());
        // Confirm and cancel each call the listener and then dismiss the popup, so the list ends
        // as "confirm true" followed by "cancel".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        new XPopup.Builder(activity).asCustom(new NormalXPopup(activity, "确定删除？", "删除", "取消", listener)).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("confirm true", "cancel"), calls);
    }

    private static CityBean city(String topc) {
        CityBean city = new CityBean();
        city.topc = topc;
        return city;
    }

    @Test
    public void citiesSortAtFirstHashLastOthersByLetter() {
        // The input #, C, @, A sorts to @AC#: @ goes first, # goes last, and letters fall between
        // them in alphabetical order.
        List<CityBean> cities = new ArrayList<>(Arrays.asList(city("#"), city("C"), city("@"), city("A")));
        cities.sort(new PingyinCityComparator());
        StringBuilder order = new StringBuilder();
        for (CityBean city : cities) {
            order.append(city.topc);
        }
        assertEquals("@AC#", order.toString());

        PingyinCityComparator comparator = new PingyinCityComparator();
        // Two @ keys, or two # keys, compare equal, which keeps the special keys consistent for
        // sorting.
        assertEquals(0, comparator.compare(city("@"), city("@")));
        assertEquals(0, comparator.compare(city("#"), city("#")));
    }

    @Test
    public void radioTextCentresDrawableAndTextTogether() {
        RadioText text = new RadioText(activity);
        Drawable icon = activity.getDrawable(R.mipmap.zero_mima);
        text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        text.setCompoundDrawablePadding(8);
        text.setText("首页");
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 400, 100);
        final List<Float> shifts = new ArrayList<>();
        // The canvas subclass records each translate offset. The first one is where RadioText
        // shifts its text and icon.
        text.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shifts.add(dx);
                super.translate(dx, dy);
            }
        });
        // The content width is the text width plus the icon width plus the 8 px padding, and the
        // first shift centres that content in 400 px. For content 100 px wide, the shift would be
        // 150.
        float body = text.getPaint().measureText("首页") + icon.getIntrinsicWidth() + 8;
        assertEquals((400 - body) / 2, shifts.get(0), 0.01f);
    }

    @Test
    public void tabButtonSizesEveryDrawableBySize() {
        // The top and bottom drawables come from attributes, with size 30px. getCompoundDrawables
        // orders them left, top, right, bottom. So index 1 is checked for a 30 by 30 size, and
        // index 3 for a width of 30.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableTop, "@mipmap/zero_mima")
                .addAttribute(R.attr.drawableBottom, "@mipmap/two_fenxiang")
                .addAttribute(R.attr.size, "30px")
                .build();
        TabButton button = new TabButton(activity, attrs);
        Drawable[] drawables = button.getCompoundDrawables();
        assertEquals(30, drawables[1].getBounds().width());
        assertEquals(30, drawables[1].getBounds().height());
        assertEquals(30, drawables[3].getBounds().width());
    }
}
