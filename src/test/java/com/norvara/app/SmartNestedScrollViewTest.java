package com.norvara.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.util.SmartNestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9, SmartNestedScrollView: it finds the list nested in its content. */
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
        assertSame(list, SmartNestedScrollView.findRecyclerView(root));
        assertNull(SmartNestedScrollView.findRecyclerView(new View(context)));
    }
}
