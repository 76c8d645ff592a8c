/*
 * Builds a full-screen dialog over a white frame, with one black tip line pinned near the bottom.
 * Callers can recolour it, show or hide the text, and feed it tips and a load percentage. setTips
 * goes back to the first tip. Each setPercent with a new value moves to the next tip, wrapping
 * round, when there is more than one tip. Both redraw the line as the tip, a space and the
 * percent.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 启动页：游戏加载时盖在游戏上的全屏对话框，显示加载进度和提示
 */
public class SplashDialog extends Dialog {
    private FrameLayout mLayout;
    private TextView mTipsView;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    private int mPercent = 0;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new FrameLayout(context);
        mLayout.setBackgroundColor(Color.WHITE);
        mTipsView = new TextView(context);
        mTipsView.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The margin is in raw pixels, not dp, so the tip's height above the bottom edge varies
        // with screen density.
        lp.bottomMargin = 100;
        mLayout.addView(mTipsView, lp);
        setContentView(mLayout);
        // Back does not close the splash, so it stays over the game until it is dismissed.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        showText();
    }

    /**
     * 每次进度变化时换下一条提示
     */
    public void setPercent(int percent) {
        // Example: with tips [a, b] at index 0, setPercent(40) after 0 moves to index 1. A
        // repeated 40 keeps index 1, and the next change wraps to index 0.
        if (percent != mPercent && mTips.length > 1) {
            mTipIndex = (mTipIndex + 1) % mTips.length;
        }
        mPercent = percent;
        showText();
    }

    public void showTextInfo(boolean show) {
        mTipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showText() {
        // With no tips the line is only the percent after a space, for example " 40%".
        String tip = mTips.length > 0 ? mTips[mTipIndex] : "";
        mTipsView.setText(tip + " " + mPercent + "%");
    }
}
