/*
 * Shows a download-progress panel as its own window, added through the activity's WindowManager
 * and anchored to the bottom of the screen. The constructor builds the window layout params and
 * inflates the layout once. show adds the view and hide removes it, with isShown keeping the add
 * and remove calls paired. Callers update the bar and percentage with renderProgress and the label
 * with setVersion, and the close icon reaches hide through onClick.
 */
package com.bravatro.xingfuguoyuan.views.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.application.BaseApp;
import com.android.base.helper.HSpannable;
import com.bravatro.xingfuguoyuan.R;

import java.util.Locale;

/**
 * 版本更新
 */
public class DownloadView implements View.OnClickListener {
    public Activity mActivity;

    public WindowManager mWindowManager;
    public WindowManager.LayoutParams mParams;

    public boolean isShown;
    public RelativeLayout mRootView;
    public ProgressBar vDownloadProgress;
    public TextView vProgressText, vDownloadVersion;

    public DownloadView(Activity activity) {
        this.mActivity = activity;

        this.mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.mParams = new WindowManager.LayoutParams();
        this.mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touch-modal, so key input stays with the activity and touches
        // outside the panel go to the windows behind it.
        this.mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A translucent pixel format lets the transparent areas of the layout show what is behind
        // the panel.
        this.mParams.format = PixelFormat.TRANSLUCENT;
        this.mParams.gravity = Gravity.BOTTOM;
        this.mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Inflating here means the widget fields are set before setVersion or renderProgress can
        // be called, even while the panel is hidden.
        setUpView();
    }

    /**
     * Inflates only when mRootView is still null and an activity exists, and otherwise returns the
     * existing root. Repeated calls from show therefore reuse one view, and the result is null if
     * the activity was null.
     */
    private View setUpView() {
        if (this.mRootView == null && mActivity != null) {
            this.mRootView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.__download_progress, null);
            this.vDownloadVersion = this.mRootView.findViewById(R.id.download_text);
            this.vDownloadProgress = this.mRootView.findViewById(R.id.progress_download);
            this.vProgressText = this.mRootView.findViewById(R.id.download_percent);

            ImageView close = this.mRootView.findViewById(R.id.close_download);
            // The view itself is the listener, and onClick filters on the close id.
            close.setOnClickListener(this);
        }
        return this.mRootView;
    }

    public void hide() {
        // Calling hide before show, or twice in a row, does nothing because of this guard.
        if (this.isShown && this.mWindowManager != null && this.mRootView != null) {
            try {
                this.mWindowManager.removeView(this.mRootView);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            this.isShown = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_download) {
            hide();
        }
    }

    public void renderProgress(int p) {
        if (this.vDownloadProgress != null) {
            this.vDownloadProgress.setProgress(p);
        }

        if (this.vProgressText != null) {
            // For example, p = 42 gives "42%", because "%%" is a literal percent sign.
            this.vProgressText.setText(String.format(Locale.CHINA, "%d%%", p));
        }
    }

    public void setVersion(String version) {
        if (this.vDownloadVersion != null) {
            // The text starts with the five-character prefix "正在下载：". The 0 to 5 range passed to
            // color below covers exactly that prefix, so only the prefix is coloured and the app
            // name and version are not.
            String versionText = "正在下载：" +
                    BaseApp.instance().getString(R.string.app_name) +
                    version +
                    "版本";

            this.vDownloadVersion.setText(HSpannable.with(versionText)
                    .color(Color.parseColor("#FF5645"), 0, 5)
                    .toSpannable());
        }
    }

    public DownloadView show() {
        // Adding a view that is already attached would fail, so this only adds while the panel is
        // not shown.
        if (!this.isShown && this.mWindowManager != null && this.mParams != null) {
            try {
                this.mWindowManager.addView(setUpView(), this.mParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isShown becomes true even if addView threw. show then does nothing further until
            // hide resets the flag.
            this.isShown = true;
        }
        return this;
    }
}
