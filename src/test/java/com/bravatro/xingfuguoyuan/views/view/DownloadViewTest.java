package com.bravatro.xingfuguoyuan.views.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;

import com.bravatro.xingfuguoyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Each test gets a fresh Robolectric activity, so window counts start from whatever that activity
 * already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadViewTest {
    @Test
    public void showsVersionAndProgressAndClosesOnTheImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE));
        // Window count before showing, so the test can check that exactly one window is added and
        // then removed again.
        int before = windows.getViews().size();

        DownloadView view = new DownloadView(activity);
        // Hiding a view that was never shown must leave isShown false without failing.
        view.hide();
        assertFalse(view.isShown);
        // Showing twice must still add only one window, as the size check below requires.
        view.show().show();
        assertTrue(view.isShown);
        assertEquals(before + 1, windows.getViews().size());

        view.setVersion("1.0.5");
        CharSequence text = view.vDownloadVersion.getText();
        assertEquals("正在下载：" + activity.getString(R.string.app_name) + "1.0.5版本", text.toString());
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFFFF5645, spans[0].getForegroundColor());
        assertEquals(0, ((Spanned) text).getSpanStart(spans[0]));
        // The span covers characters 0 to 5, which is the five-character prefix "正在下载：", not the
        // app name or the version.
        assertEquals(5, ((Spanned) text).getSpanEnd(spans[0]));

        view.renderProgress(42);
        assertEquals(42, view.vDownloadProgress.getProgress());
        assertEquals("42%", view.vProgressText.getText().toString());

        // The close image both hides the view and removes its window, bringing the count back to
        // the start.
        view.mRootView.findViewById(R.id.close_download).performClick();
        assertFalse(view.isShown);
        assertEquals(before, windows.getViews().size());
    }
}
