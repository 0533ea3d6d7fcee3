/*
 * Robolectric tests for SmartNestedScrollView. One test checks its static search for a
 * RecyclerView nested in a view tree. The other measures it with padding and a margined child that
 * holds a list, and checks the child's resulting width.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.util.SmartNestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9, SmartNestedScrollView: it finds the list nested in its content and measures that content. */
@RunWith(RobolectricTestRunner.class)
public class SmartNestedScrollViewTest {

    @Test
    public void findsANestedRecyclerViewAndNothingInAPlainView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout middle = new LinearLayout(context);
        RecyclerView list = new RecyclerView(context);
        middle.addView(list);
        root.addView(middle);
        // The list sits two levels below the root and is still found.
        assertSame(list, SmartNestedScrollView.findRecyclerView(root));
        // A plain View has no children to search, so the result is null.
        assertNull(SmartNestedScrollView.findRecyclerView(new View(context)));
    }

    @Test
    public void measuresContentHoldingAListInsideItsPaddingAndMargins() {
        Context context = RuntimeEnvironment.getApplication();
        SmartNestedScrollView scroll = new SmartNestedScrollView(context, null);
        scroll.setPadding(10, 0, 20, 0);
        LinearLayout content = new LinearLayout(context);
        content.addView(new RecyclerView(context));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 15, 0);
        scroll.addView(content, params);
        // The width works out as 500 exactly, minus padding 10 + 20 and margins 5 + 15, which
        // leaves 450 for the content.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(500 - 10 - 20 - 5 - 15, content.getMeasuredWidth());
    }
}
