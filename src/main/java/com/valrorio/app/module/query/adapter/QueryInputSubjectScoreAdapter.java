/*
 * Binds editable score rows, one per subject, and keeps each subject's score in step with what the
 * user types. Each bind re-points a helper cached on the row view at the new item to derive title,
 * score and foreign-name state, then swaps the row's text watcher so the field writes only into
 * the subject now bound. The watcher trims input to one decimal place, caps values above 150 and
 * stores the resulting text on the subject. The foreign-name label shows when the helper's
 * isForeign is true and is registered for child clicks.
 */
package com.valrorio.app.module.query.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.utils.QuerySubjectItemHelper;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

/**
 * @description : 成绩输入界面 科目adapter
 */
public class QueryInputSubjectScoreAdapter extends BaseQuickAdapter<QueryInputInfoSubjectData, BaseViewHolder> {

    public QueryInputSubjectScoreAdapter() {
        super(R.layout.item_query_input_subject_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryInputInfoSubjectData item) {
        // The helper is created once per row view, cached under a tag, and reused on later binds.
        QuerySubjectItemHelper dataHelper = (QuerySubjectItemHelper)helper.itemView.getTag(R.id.tagOfViewHolder);
        if(dataHelper == null) {
            dataHelper = new QuerySubjectItemHelper();
            helper.itemView.setTag(R.id.tagOfViewHolder, dataHelper);
        }
        dataHelper.setSubjectData(item);

        LineViewEdit lev  =  helper.getView(R.id.lev_subject_score);
        // The old watcher is detached before setText, otherwise filling the field would write this
        // item's score into the previous subject.
        ScoreItem oldScoreItem = (ScoreItem)lev.getContentTextView().getTag();
        if(oldScoreItem != null) {
            oldScoreItem.destory();
            lev.getContentTextView().setTag(null);
        }
        lev.setTitle(dataHelper.getSubjectName());
        lev.setText(dataHelper.getScore());

        // Attached after setText, so filling the field does not itself fire the new watcher.
        setScoreChange(lev.getContentTextView(), item);
        helper.setGone(R.id.bgn_subject_foreign_name, dataHelper.isForeign())
                .setText(R.id.bgn_subject_foreign_name, dataHelper.getForeignName())
                .addOnClickListener(R.id.bgn_subject_foreign_name);
    }

    private void setScoreChange(EditText tvScore, QueryInputInfoSubjectData item) {
        // The tag is already cleared by convert; the check still detaches a leftover watcher if
        // this runs on a field that kept one.
        ScoreItem scoreItem = (ScoreItem)tvScore.getTag();
        if(scoreItem != null) {
            scoreItem.destory();
        }
        scoreItem = new ScoreItem(item, tvScore);
        tvScore.setTag(scoreItem);
    }

    private class ScoreItem {
        private QueryInputInfoSubjectData mSubject;
        private EditText tvScore;
        private TextWatcher mWatcher;
        public ScoreItem(QueryInputInfoSubjectData subject, EditText tvScore) {
            mSubject = subject;
            this.tvScore = tvScore;
            init();
        }
        private void init() {

            // Number keyboard with a decimal point; no sign flag is set, so a minus cannot be
            // typed.
            tvScore.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString();
                    try {
                        // 最多保留一位小数
                        if(content.contains(".")){
                            int potIndex = content.indexOf(".");
                            // For "89.75" the dot is at 2 and length 5 exceeds 4, so it becomes
                            // "89.7"; setText re-enters this watcher, and the finally block still
                            // stores the trimmed text before the return completes.
                            if(potIndex + 2 < content.length()){
                                content = content.substring(0, potIndex + 2);
                                tvScore.setText(content);
                                tvScore.setSelection(content.length());
                                return;
                            }

                        }

                        // Empty text or a lone "." throws here; the catch logs it and finally
                        // still stores that raw text, so a subject can hold an empty score.
                        double score = Double.parseDouble(content);

                        // Anything above 150, e.g. 151.5, becomes "150"; setText re-enters the
                        // watcher with the capped value.
                        if(score > 150f){
                            score = 150;
                            content = String.valueOf((int)score);
                            tvScore.setText(content);
                            tvScore.setSelection(content.length());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        // Runs on every path, including the early return and a parse failure, so
                        // the subject mirrors the field's final text.
                        mSubject.setScore(content);
                    }

                }
            };
            tvScore.addTextChangedListener(mWatcher);
        }

        /**
         * Detaches the watcher and drops both references so a recycled field stops updating this
         * subject.
         */
        public void destory(){
            mSubject = null;
            tvScore.removeTextChangedListener(mWatcher);
            tvScore = null;
        }
    }
}
