/*
 * A list row showing one expert, bound once to the data passed at construction. It inflates its
 * layout into itself and fills in the avatar, name, title and a follower and answer count line. It
 * shows a follow checkbox that is checked when the data's concern flag is 1. Tapping the checkbox
 * reports the expert's user id to the listener, as a follow or an unfollow according to the box's
 * new state.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.GlideUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

/**
 * 专家信息 列表行 视图
 */
public class AdviserLineView extends FrameLayout {
    /**
     * Read by initView during construction, so it must not be null then.
     */
    private MResMemberExpertListData mAdviserInfo; // 专家信息

    private CircleImageView mCircleImageView;
    private TextView        mNameTextView;
    private TextView        mTitleTextView;
    private TextView        mFocusAndAnswerTextView;
    private CheckBox        mFollowCheck;
    private OnFollowCheckClicked mFollowListener;

    public AdviserLineView(Context context, MResMemberExpertListData rowData) {
        this(context, null, rowData);
    }

    public AdviserLineView(Context context, AttributeSet attrs, MResMemberExpertListData rowData) {
        this(context, attrs, 0, rowData);
    }

    public AdviserLineView(Context context, AttributeSet attrs, int defStyleAttr, MResMemberExpertListData rowData) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView, since initView reads it.
        mAdviserInfo = rowData;
        initView(context, attrs);
    }

    private void initView(Context mContext, AttributeSet mAttributeSet) {
        // Passing this as the root attaches the layout to this view, and the returned view is this
        // view.
        View view = View.inflate(mContext, R.layout.listen_concern_list_item, this);
        if (view != null){
            mCircleImageView        = (CircleImageView) view.findViewById(R.id.listen_detail_adviser_head3);
            mNameTextView           = (TextView) view.findViewById(R.id.listen_detail_adviser_name);
            mTitleTextView          = (TextView) view.findViewById(R.id.listen_detail_adviser_title);
            mFocusAndAnswerTextView = (TextView) view.findViewById(R.id.listen_detail_focus_and_answer_count);
            mFollowCheck            = (CheckBox) view.findViewById(R.id.listen_detail_follow_check);
        }

        // 加载头像
        GlideUtil.loadHeadIconDefault(mContext, mAdviserInfo.getHeadImgUrl(), mCircleImageView);
        mNameTextView.setText(mAdviserInfo.getName());
        mTitleTextView.setText(mAdviserInfo.getTitle());

        String follwAndAnswerText = String.format("%d人关注，%d条回答",
                mAdviserInfo.getConcernedCount(), mAdviserInfo.getAnswerCount());
        mFocusAndAnswerTextView.setText(follwAndAnswerText);
        // Only the value 1 counts as followed; any other value leaves the box unchecked.
        mFollowCheck.setChecked(mAdviserInfo.getIsConcerned() == 1);

        // 关注按钮点击事件
        mFollowCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowListener != null) {
                    // A CheckBox toggles itself before the click listener runs, so isChecked is
                    // the new state: checked means follow, unchecked means cancel. Without a
                    // listener the box still toggles but nothing is reported.
                    if (mFollowCheck.isChecked()) {
                        mFollowListener.onFollow(mAdviserInfo.getUserId());
                    } else {
                        mFollowListener.cancelFollow(mAdviserInfo.getUserId());
                    }
                }
            }
        });
    }

    public MResMemberExpertListData getAdviserInfo() {
        return mAdviserInfo;
    }

    public void setFollowCheckVisible(boolean visible) {
        // GONE also frees the checkbox's layout space.
        mFollowCheck.setVisibility(visible? VISIBLE : GONE);
    }

    public void setAdviserInfo(MResMemberExpertListData adviserInfo) {
        // The displayed texts and checkbox are not refreshed. The click handler reads this field,
        // though, so later taps report the new user id.
        mAdviserInfo = adviserInfo;
    }

    public void setOnFollowListener(OnFollowCheckClicked l) {
        this.mFollowListener = l;
    }

    /**
     * 关注按钮点击事件
     */
    public interface OnFollowCheckClicked {
        void onFollow(long id);
        void cancelFollow(long id);
    }
}
