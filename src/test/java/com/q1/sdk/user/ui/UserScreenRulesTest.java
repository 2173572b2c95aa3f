/*
 * Checks under Robolectric that CodeInputView stops at CODE_LENGTH characters, and how
 * SLooperAdapter wraps a PagerAdapter to loop a banner. pages builds an adapter of count plain
 * views, each tagged with its position. The page a loop position maps to can then be read from the
 * tag of the view it creates.
 */
package com.q1.sdk.user.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.q1.sdk.user.ui.weight.CodeInputView;
import com.q1.sdk.user.ui.weight.banner.SLooperAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules the user module's screens carry: the code input and the banner loop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserScreenRulesTest {

    @Test
    public void codeInputTakesSixDigitsAtMost() {
        CodeInputView view = new CodeInputView(RuntimeEnvironment.getApplication());
        // Five digits fit and the sixth reaches CODE_LENGTH. A seventh append is dropped, leaving
        // 123456.
        view.setText("12345");
        assertEquals(5, view.length());
        view.append("6");
        assertEquals(CodeInputView.CODE_LENGTH, view.length());
        view.append("7");
        assertEquals("123456", view.getText().toString());
    }

    private static PagerAdapter pages(final int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                view.setTag(position);
                return view;
            }
        };
    }

    @Test
    public void bannerLoopAddsACopyAtEachEnd() {
        SLooperAdapter adapter = new SLooperAdapter(pages(3));
        // With three pages the count is 5, one more than the pages at each end.
        assertEquals(5, adapter.getCount());
        assertEquals(3, adapter.a());
        assertEquals(2, adapter.a(0));
        assertEquals(0, adapter.a(1));
        assertEquals(2, adapter.a(3));
        assertEquals(0, adapter.a(4));
        assertEquals(1, adapter.b(0));
        assertEquals(3, adapter.b(2));
        // The view created for loop position 0 carries tag 2, the last real page.
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, ((View) adapter.instantiateItem(container, 0)).getTag());
    }

    @Test
    public void bannerWithOnePageDoesNotLoop() {
        SLooperAdapter adapter = new SLooperAdapter(pages(1));
        // With a single page the count stays 1, so no copies are added.
        assertEquals(1, adapter.getCount());
        assertEquals(0, adapter.a(0));
        assertEquals(0, adapter.b(0));
    }
}
