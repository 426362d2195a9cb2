/*
 * Stand-in for the JieCao video player library's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib,
 * pre-4.6 API), not served with this API here. A plain stand-in that only lets the app's code
 * run: a JCVideoPlayer with a thumbnail (shown until playing starts; a click on it starts like the
 * start button) and the title (shown while playing or paused). No video is decoded or shown.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    private TextView mTitleView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setOnClickListener(this);
        // Below the start button and the progress bar.
        addView(thumbImageView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(dp(8), dp(8), dp(8), dp(8));
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        updateViews();
    }

    @Override
    public boolean setUp(String url, String title) {
        boolean result = super.setUp(url, title);
        mTitleView.setText(mTitle);
        return result;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateViews();
    }

    private void updateViews() {
        // Called from the base constructor before this class's views exist.
        if (thumbImageView == null || mTitleView == null) {
            return;
        }
        boolean active = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(active ? View.GONE : View.VISIBLE);
        mTitleView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == thumbImageView) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                super.onClick(startButton);
            }
            return;
        }
        super.onClick(v);
    }
}
