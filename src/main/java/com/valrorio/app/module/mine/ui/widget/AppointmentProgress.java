/*
 * Four-step appointment progress bar that colors the steps reached so far for a
 * TypeStats.AppointmentStatus. initView collects the four step labels, the four step numbers and
 * the three arrows in order from the layout. setStatus stores the status and repaints through
 * refresh and setProgress, which use the status's int code as the count of reached steps.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约进度
 */
public class AppointmentProgress extends LinearLayout {
    /**
     * List order is step order: setProgress indexes the lists by step position, so the adds in
     * initView must keep that order.
     */
    private List<TextView> mTvDescs = new ArrayList<>(4),
            mTvNumbers = new ArrayList<>(4);
    private List<ImageView> mImgArrows = new ArrayList<>(3);

    public AppointmentProgress(Context context) {
        this(context, null);
    }

    public AppointmentProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Set before initView runs, so the first refresh sees kFailure, whose code 5 leaves every step
     * as laid out.
     */
    private TypeStats.AppointmentStatus mStatus = TypeStats.AppointmentStatus.kFailure;

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.mine_appointment_progress, this);
        mTvDescs.add(getTextView(view, R.id.mine_appointment_progress_tv_desc_1));
        mTvDescs.add(getTextView(view, R.id.mine_appointment_progress_tv_desc_2));
        mTvDescs.add(getTextView(view, R.id.mine_appointment_progress_tv_desc_3));
        mTvDescs.add(getTextView(view, R.id.mine_appointment_progress_tv_desc_4));

        mTvNumbers.add(getTextView(view, R.id.mine_appointment_progress_tv_number_1));
        mTvNumbers.add(getTextView(view, R.id.mine_appointment_progress_tv_number_2));
        mTvNumbers.add(getTextView(view, R.id.mine_appointment_progress_tv_number_3));
        mTvNumbers.add(getTextView(view, R.id.mine_appointment_progress_tv_number_4));

        mImgArrows.add(getImageView(view, R.id.mine_appointment_progress_img_arrow_1));
        mImgArrows.add(getImageView(view, R.id.mine_appointment_progress_img_arrow_2));
        mImgArrows.add(getImageView(view, R.id.mine_appointment_progress_img_arrow_3));

        refresh();
    }

    private TextView getTextView(final View view, @IdRes int id) {
        return (TextView) getView(view, id);
    }

    private ImageView getImageView(final View view, @IdRes int id) {
        return (ImageView) getView(view, id);
    }

    private <T extends View> T getView(final View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }

    public void setStatus(final TypeStats.AppointmentStatus status) {
        this.mStatus = status;
        refresh();
    }

    private void refresh() {
        setProgress(mStatus.getValue());
    }

    /**
     * Only adds highlights and never resets them, so moving to a lower status keeps the steps
     * colored earlier.
     */
    private void setProgress(int number) {
        // Codes above 4, such as kFailure's 5, leave the bar unchanged.
        if (number > 4) {
            return;
        }

        // Colors the first number steps; for kMeeting (3), labels and numbers 1 to 3 turn to
        // text_normal.
        int length = Math.min(number, mTvDescs.size());
        for (int i = 0; i < length; i ++) {
            mTvDescs.get(i).setTextColor(getResources().getColor(R.color.text_normal));
        }

        length = Math.min(number, mTvNumbers.size());
        for (int i = 0; i < length; i ++) {
            TextView tv = mTvNumbers.get(i);
            tv.setTextColor(getResources().getColor(R.color.text_normal));
            tv.setBackgroundResource(R.drawable.ask_public_technological_process);
        }

        // Arrows sit between steps, so n reached steps light n - 1 arrows: kMeeting lights arrows
        // 1 and 2, and kWaitConform lights none.
        if (number > 1) {
            length = Math.min(number - 1, mImgArrows.size());
            for (int i = 0; i < length; i ++) {
                mImgArrows.get(i).setImageResource(R.drawable.ask_public_technological_process_arrow);
            }
        }
    }
}
