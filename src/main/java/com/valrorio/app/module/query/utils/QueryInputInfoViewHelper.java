/*
 * Drives the query-input screen header and the subject selection state on top of a layout view
 * bound by ButterKnife. The constructor binds mTvTip and mTitleViewWhite through
 * QueryInputInfoViewHelper_ViewBinding, initViews fills the title's right button and the orange
 * tip, and detach releases the bindings. setSelectedSubjectList reconciles the in-memory
 * mSubjectList with a selection from the response: entries already held are marked chosen or
 * unchosen, and selected subjects not yet held are appended as chosen. Calls must run in the order
 * construct, initViews, then detach last.
 */
package com.valrorio.app.module.query.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.widget.view.TitleViewWhite;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryInputInfoViewHelper {

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.common_title)
    TitleViewWhite mTitleViewWhite;

    private Unbinder unbinder;

    /**
     * Starts empty and only grows through addMissSubjectData; entries are matched by subject id.
     */
    private List<QueryInputInfoSubjectData> mSubjectList = new ArrayList<>();

    public QueryInputInfoViewHelper(View queryInputLayoutView) {
        this.mQueryInputLayoutView = queryInputLayoutView;
        // Binding must happen before initViews, because the annotated fields stay null until this
        // call fills them.
        unbinder = ButterKnife.bind(this, queryInputLayoutView);
    }

    private View mQueryInputLayoutView;

    public void initViews() {
        initTitle();
        initTips();
    }

    private void initTitle() {
        TextView rightTextBtn = mTitleViewWhite.getRightTextBtn();
        rightTextBtn.setText("完成");
        rightTextBtn.setTextColor(AppApplication.getInstance().getResources()
                .getColor(R.color.text_orange));
    }

    private void initTips() {
        HtmlBuilder hBuilder = HtmlBuilder.newInstance();
        hBuilder.appendOrange("考生在查询前，请完善以下信息");
        mTvTip.setText(hBuilder.create());
    }

    /**
     * 设置已选择的科目列表
     */
    public void setSelectedSubjectList(List<MResQueryAchi2SubjectData> selectedList) {
        // Example: mSubjectList holds ids 1 and 2 and selectedList holds 2 and 5. Afterwards 1 has
        // isChoose 0, 2 has isChoose 1, and a new entry 5 is appended with isChoose 1.
        switchSubjectDataChoose(selectedList);
        addMissSubjectData(selectedList);
    }

    // 选中已经选中的科目
    private void switchSubjectDataChoose(List<MResQueryAchi2SubjectData> selectedList) {
        // Every held entry is rewritten, so a subject dropped from the selection is cleared to 0
        // rather than left as it was.
        for (QueryInputInfoSubjectData subjectData : mSubjectList) {
            if (isSubjectChoosed(subjectData.getSubjectId(), selectedList)) {
                subjectData.setIsChoose(1);
            } else {
                subjectData.setIsChoose(0);
            }
        }
    }

    // 判断当前科目是否在已选择列表中
    private boolean isSubjectChoosed(long subjectId,
            List<MResQueryAchi2SubjectData> selectedList) {

        // A null or empty selection leaves result false, which clears every held entry.
        boolean result = false;
        if (!ArrayListUtil.isEmpty(selectedList)) {
            for (MResQueryAchi2SubjectData subject : selectedList) {
                if (subjectId == subject.getSubjectId()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    // 把已选择列表中，当前没有的数据添加到显示列表
    private void addMissSubjectData(List<MResQueryAchi2SubjectData> selectedList) {
        QueryInputInfoSubjectData subject;
        // Only the id, base flag, foreign flag and name are copied; score, foreign id and level
        // are not set here.
        for (MResQueryAchi2SubjectData data : selectedList) {
            // 判断是否当前已存在
            if (!isSubjectAdded(data.getSubjectId(), mSubjectList)) {
                subject = new QueryInputInfoSubjectData();
                subject.setSubjectId(data.getSubjectId());
                subject.setIsBase(data.getIsBase());
                subject.setIsChoose(1);
                subject.setIsForeign(data.getIsForeign());
                subject.setSubjectName(data.getName());
                mSubjectList.add(subject);
            }
        }
    }

    // 判断科目是否已经添加
    private boolean isSubjectAdded(long subjectId, List<QueryInputInfoSubjectData> subjectList) {

        boolean result = false;
        if (!ArrayListUtil.isEmpty(subjectList)) {
            for (QueryInputInfoSubjectData subject : subjectList) {
                if (subjectId == subject.getSubjectId()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    public void detach() {
        // After this the bound fields are null, and a second call throws IllegalStateException
        // from the binding's unbind.
        unbinder.unbind();
    }
}
