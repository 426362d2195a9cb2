/*
 * Shows the booking tab of the adviser detail screen. It displays the adviser's meet count,
 * booking price and comment-count header, and has a question box limited to 20–300 characters with
 * a live counter. A submit button books the adviser and opens the new booking's detail page. The
 * comment list is paged by a dedicated list presenter, which reads the filter type from a radio
 * group through getType and refreshes when the choice changes. A second presenter, kept in this
 * class's own field, handles only the booking request.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.presenter.AppointmentAdviserSubPresenter;
import com.valrorio.app.module.listen.presenter.AppointmentAdviserSubPresenterImpl;
import com.valrorio.app.module.listen.presenter.AppointmentAdviserSubPtrPresenterImpl;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.ui.widget.TopBtn;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingAddData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;
import com.valrorio.app.util.EditTextContentUtils;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PriceUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * com.valrorio.app.module.listen.ui.fragment.adviserfragment.AppointmentAdviserSubFragment
 * 顾问详情- 预约
 */

public class AppointmentAdviserSubFragment
        extends AbsAdviserSubFragment<MResMemberExpertDetailData>{
    @BindView(R.id.listen_adviser_appointment_list)
    ListView mLvAppoints;

    AppointmentAdapter mAdapter;
    /**
     * Separate from the base class's private list presenter: this one books, while the one from
     * createPtrPresenter loads the comment list.
     */
    AppointmentAdviserSubPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.listen_adviser_appointment_fragment;
    }

    @Override
    protected PtrPresenter createPtrPresenter() {
        // The cast through the raw PtrView type lets this fragment be passed as a view of booking
        // list items. It is unchecked, so the compiler does not check the items this fragment
        // receives.
        return new AppointmentAdviserSubPtrPresenterImpl((PtrView<MResMemberBookingListData>) (PtrView) this);
    }

    @Override
    protected void initData() {
        // super.initData calls the overridden createPtrPresenter, so the list presenter exists
        // before the adapter and booking presenter are created.
        super.initData();
        mAdapter = new AppointmentAdapter();
        mPresenter = new AppointmentAdviserSubPresenterImpl(this);
    }

    protected AppointmentAdapter getAppointmentAdapter(){
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        ListViewUtils.setDefaultEmpty(mLvAppoints);
        mLvAppoints.setAdapter(mAdapter);
        // This runs after the adapter is attached, so the header labels and counter are filled
        // before any list data arrives.
        refreshUI();
    }

    /**
     * Fills the header from the adviser data only when data is set. Example: a meet count of 5
     * shows "已见人数：5". The counter reset runs in either case.
     */
    private void refreshUI(){
        if(getData() != null){
            MResMemberExpertDetailData data = getData();
            AQuery aq = new AQuery(getView());
            aq.id(R.id.listen_adviser_apppointment).text(String.format("已见人数：%d", data.getMeetCount()));//已见人数

            aq.id(R.id.listen_adviser_appointment_price)
                    .text(String.format("￥%s", PriceUtil.format(getData().getBookingPrice())));//价格

            aq.id(R.id.listen_adviser_appointment_list_title)
                    .text(String.format("评价列表（共%d）", getData().getBookingCommentCount()));//评价列表标题
        }

        // Starts the counter at "0/300", matching the 300 maximum given to EditTextContentUtils in
        // setEvent.
        setContentLength(0, 300);
    }

    @Override
    protected void setEvent() {
        super.setEvent();
        final AQuery aq = new AQuery(getView());
        // Watches the question box with a 20-character minimum and a 300-character maximum. Its
        // callback keeps the counter label in step as the text changes.
        new EditTextContentUtils(
                aq.id(R.id.listen_adviser_appointment_input).getEditText(),
                20, 300,
                "问题内容最少填写20个字！", true,
                new EditTextContentUtils.OnContentChangedListener() {
            @Override
            public void onContentChenage(int curLength, int maxLength) {
                setContentLength(curLength, maxLength);
            }
        });

        //提交
        aq.id(R.id.listen_adviser_appointment_submit).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkData returns an error message, or an empty string when the input is valid.
                String msg = checkData();
                if(!TextUtils.isEmpty(msg)){
                    showToast(msg);
                    return;
                }
                if(getData() != null){
                    mPresenter.doBook(getData().getUserId(), getQuestion(), new CallbackAdapter<MResMemberBookingAddData>(){
                        @Override
                        public void callback(boolean isSuccess, MResMemberBookingAddData data) {
                            // isSuccess is tested first, so data is read only on success. A
                            // booking order id of 0 or below is treated as no booking, and the
                            // screen neither navigates nor clears the box.
                            if(isSuccess && data.getBookingOrderId() > 0){
                                FragmentJumpUtil.toAppointmentDetailFragment(getUsualFragment(), data.getBookingOrderId(), true);
                                // The box is cleared only after a successful booking, so a failed
                                // request keeps the user's text.
                                new AQuery(getView()).id(R.id.listen_adviser_appointment_input).text("");
                            }
                        }
                    });
                }
            }
        });

        RadioGroup rgType = (RadioGroup) getView().findViewById(R.id.listen_adviser_appointment_rg_type);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the filter reloads the list, and the list presenter reads the new
                // choice through getType.
                onRefresh();
            }
        });
    }

    private void setContentLength(int curLength, int maxLength){
        AQuery aq = new AQuery(getView());
        aq.id(R.id.listen_adviser_appointment_input_count).text(String.format("%d/%d", curLength, maxLength));
    }

    /**
     * Example: a 19-character question returns the message, and a 20-character one returns "".
     * Length is counted in Java chars.
     */
    private String checkData(){
        String que = getQuestion();
        if(!TextUtils.isEmpty(que) && que.length() >= 20){

        }else{
            return "问题内容最少填写20个字！";
        }

        return "";
    }

    private String getQuestion(){
        AQuery aq = new AQuery(getView());
        return aq.id(R.id.listen_adviser_appointment_input).getText().toString();
    }

    /**
     * Read by the list presenter when it loads comments, to filter them by the checked option.
     */
    @Override
    public String getType() {
        AQuery aq = new AQuery(getView());
        RadioGroup rGroupType = (RadioGroup) aq.id(R.id.listen_adviser_appointment_rg_type).getView();

        // 选中默认项时为"0"，否则为"4"
        return rGroupType.getCheckedRadioButtonId() == R.id.listen_adviser_appointment_default_radio? "0":"4";
    }

    @Override
    public int getListSize() {
        return mAdapter.getCount();
    }

    /**
     * Replaces the adapter contents, then calls super so the completion listener fires.
     */
    @Override
    public void setListDatas(List datas) {
        mAdapter.setDatas(datas);
        super.setListDatas(datas);
    }

    /**
     * Appends to the adapter. The base setListDatas only signals completion, so calling it here
     * ends the load-more in the same way as the base addListDatas.
     */
    @Override
    public void addListDatas(List datas) {
        mAdapter.addAll(datas);
        super.setListDatas(datas);
    }

    /**
     * Row adapter for booking comments. The top marker is on by default and the top button is off
     * by default; both can be changed through the setters.
     */
    public class AppointmentAdapter extends QuickAdapter<MResMemberBookingListData>{
        private boolean mTopFlag = true;
        private boolean mTopBtnVisible = false;
        private View.OnClickListener mTopBtnClickListner;

        public void setTopFlagVisible(boolean visible){
            mTopFlag = visible;
        }

        public void setTopBtnVisible(boolean visible){
            mTopBtnVisible = visible;
        }

        public void setTopBtnClickListener(View.OnClickListener listener){
            mTopBtnClickListner = listener;
        }

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.listen_adviser_appointment_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResMemberBookingListData data) {
            // Reuses the holder kept in the recycled row's tag, so the child views are looked up
            // only once per row.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if(holder == null){
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }

            GlideUtil.loadHeadIconDefault(convertView.getContext(), data.getAskUserHeadImgUrl(), holder.mImgIcon);
            holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only askers flagged as experts (value 1) open an adviser page; tapping any
                    // other asker shows a toast.
                    if (data.getIsAskUserExpert() == 1) {
                        FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAskUserId());
                    } else {
                        showToast(getString(R.string.member_is_not_expert));
                    }
                }
            });

            holder.mTvName.setText(data.getAskUserName());
            holder.mTvQues.setText(data.getAskCommentContent());
            holder.mTvDate.setText(data.getAskCommentPublishTimeDesc());

            // When the flag is false, the date's compound drawables are not touched on this bind.
            if(mTopFlag){
                holder.mTvDate.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, data.getIsTop() == 1 ? R.drawable.ask_listen_top : 0, 0);
            }

            // The reply block is hidden when the reply text is empty.
            holder.mVgResponse.setVisibility(TextUtils.isEmpty(data.getAnswerRecommentContent())? View.GONE:View.VISIBLE);
            holder.mTvCommnet.setText(data.getAnswerRecommentContent());

            // The top button is shown and wired only when enabled. Its state reflects whether the
            // item is pinned (value 1).
            if(mTopBtnVisible){
                holder.mTopBtn.setVisibility(mTopBtnVisible? View.VISIBLE:View.GONE);
                holder.mTopBtn.setIsToped(data.getIsTop() == 1);
                final ViewHolder finalHolder = holder;
                holder.mTopBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mTopBtnClickListner != null){
                            //给finalHolder.mTopBtn设置tag，是为了在mTopBtnClickListner事件中能得到相应的item的数据
                            finalHolder.mTopBtn.setTag(data);
                            mTopBtnClickListner.onClick(finalHolder.mTopBtn);
                        }
                    }
                });
            }
        }

        private class ViewHolder{
            CircleImageView mImgIcon;
            TextView mTvName;
            TextView mTvQues;
            TextView mTvDate;

            ViewGroup mVgResponse;
            TextView  mTvCommnet;

            TopBtn   mTopBtn;

            public ViewHolder(View view){
                mImgIcon = (CircleImageView) view.findViewById(R.id.listen_adviser_appointment_item_head);
                mTvName = (TextView) view.findViewById(R.id.listen_adviser_appointment_item_name);
                mTvQues = (TextView) view.findViewById(R.id.listen_adviser_appointment_item_question);
                mTvDate = (TextView) view.findViewById(R.id.listen_adviser_appointment_item_date);

                mVgResponse = (ViewGroup) view.findViewById(R.id.listen_adviser_appointment_item_layout_response);
                mTvCommnet  = (TextView) view.findViewById(R.id.listen_adviser_appointment_item_comment);

                mTopBtn = (TopBtn) view.findViewById(R.id.mine_top_btn);
            }
        }
    }
}
