/*
 * Shows a screen for reporting a user, built on the reusable reason-picker screen it extends, with
 * a fixed title and a "完成" button. The report type and target id come from the intent. The
 * presenter's reason list fills the radio options through setReasonDatas, and the first option is
 * checked by default. When checkData passes, nextStep sends the type, id and combined reason text,
 * and reportSucces closes the screen.
 */
package com.valrorio.app.module.listen.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrorio.app.module.listen.presenter.ReportPresenter;
import com.valrorio.app.module.listen.presenter.ReportPresenterImpl;
import com.valrorio.app.module.listen.view.ReportView;
import com.valrorio.app.module.mine.ui.appointment.sub.SubCancelReasonFragment;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报界面
 * com.valrorio.app.module.listen.ui.fragment.ListenReportFragment
 */
public class ListenReportFragment extends SubCancelReasonFragment implements ReportView{

    /**
     * 参数传递用的 key name
     */
    public static final String DATA_ID     = "id";
    public static final String DATA_TYPE   = "type";
    /**
     * Target id, read from the DATA_ID extra; it stays 0 when that extra is absent, because it is
     * passed as the fallback.
     */
    private long               id          = 0;
    private String             mType       = "1";
    private ReportPresenter    mReportPresenter;
    /**
     * Reason strings delivered by the presenter; null until setReasonDatas runs. When it is null
     * or empty, checkData skips the selection check and getReason ignores the selected option.
     */
    private List<String> mReason;

    @Override
    public int getLayoutId() {
        return R.layout.mine_appointment_report_fragment;
    }


    @Override
    protected void configTitleValues(TitleView title) {
        if(title != null){
            title.setTitleText("举报用户");
            TextView mRightBtn = title.getRightTextBtn();
            mRightBtn.setTextColor(getResources().getColor(R.color.text_orange));
            mRightBtn.setText("完成");
        }
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil util = new IntentUtil(intent);
        mType = util.getString(DATA_TYPE);
        // Passing the current field value as the default keeps 0 when the intent carries no id.
        id = util.getLong(DATA_ID, id);
    }

    @Override
    protected void initData() {
        super.initData();

        mReportPresenter = new ReportPresenterImpl(this);
        // The presenter is built with this fragment as its ReportView, and setReasonDatas is the
        // view callback that receives the reason list.
        mReportPresenter.getReasons();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setReasonsGroupCheckChangeEvent(RadioGroup rg) {
        if(rg != null){
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any change of option moves focus to the free-text box, so the user can go on
                    // to add details.
                    getReasonEditBox().requestFocus();
                    getReasonEditBox().requestFocusFromTouch();
                }
            });
        }
    }

    /**
     * Left empty so that no text-change handling is attached to the edit box on this screen.
     */
    @Override
    protected void addEditReasonTextChangeEvent(EditText edt) {

    }

    /**
     * When reasons are loaded, an option must be selected before the text is checked. The combined
     * text from getReason must then be non-empty. Example: no reasons loaded and empty input gives
     * the "原因内容未填写！" toast and false.
     */
    @Override
    protected boolean checkData() {
        boolean rst = false;

        if(mReason != null && !mReason.isEmpty()){
            if(!isSelected()){
                showToast("请选择！");
                return rst;
            }
        }

        if(TextUtils.isEmpty(getReason())){
            showToast("原因内容未填写！");
        }else{
            rst = true;
        }

        return rst;
    }

    @Override
    protected boolean needInputReason(int checkedId) {
        // Returns false for every checked option.
        return false;
    }

    @Override
    protected void nextStep() {
        // Sends the type and id from the intent together with the same combined text that
        // checkData validated.
        mReportPresenter.report(mType, id, getReason());
    }

    @Override
    public void setReasonDatas(List<String> datas) {
        mReason = datas;

        List<ReasonData> reasons = new ArrayList<>();
        for(String item : datas){
            // Each reason is wrapped with the flag true; the base class's ReasonData defines what
            // the flag means.
            ReasonData data = new ReasonData(item, true);
            reasons.add(data);
        }

        setRefundReason(reasons);
    }

    @Override
    protected void setRadioButtons(List<RadioButton> radioButtons) {
        super.setRadioButtons(radioButtons);

        if(!ListUtils.isEmpty(radioButtons)){
            // Pre-checks the first option, so isSelected holds unless the user clears the group.
            radioButtons.get(0).setChecked(true);
        }
    }

    /**
     * Joins the base class's selected-reason text with the typed text, separated by a comma.
     * Example: selection "A" and input "B" give "A,B". With no reasons loaded and input "B", the
     * result is ",B". Empty input leaves just "A".
     */
    @Override
    public String getReason(){
        StringBuilder sBuilder = new StringBuilder();
        //先获取界面配置的原因
        if(mReason != null && !mReason.isEmpty()){
            sBuilder.append(super.getReason());
        }
        //后获取用户输入的原因
        if(!TextUtils.isEmpty(getInputReason())){
            sBuilder.append(",").append(getInputReason());
        }

        return sBuilder.toString();
    }

    @Override
    public void reportSucces() {
        showToast("操作成功！");
        finish();
    }

}
