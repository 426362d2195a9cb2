/*
 * Shows a label and a list built from one id-pair entry. Each child of the entry becomes a row
 * with the child's name and the names of the child's own children. JjptAdapter fills the rows, and
 * getContentStr joins the names for the second column.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 发现 经济评估 出现的公共的小标题样式 UI
 */
public class CommonTextView extends FrameLayout {

    private MResQueryIdPairData mData;
    private TextView mLabelTextView;
    private ChildListView mListView;
    private JjptAdapter mAdapter;

    public CommonTextView(Context context, MResQueryIdPairData data) {
        this(context, null, data);
    }

    public CommonTextView(Context context, AttributeSet attrs, MResQueryIdPairData data) {
        this(context, attrs, 0, data);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr, MResQueryIdPairData data) {
        super(context, attrs, defStyleAttr);

        mData = data;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_city_economicl_jjpt_common_view, this);
        if (view != null) {
            mLabelTextView = (TextView) view.findViewById(R.id.query_city_economic_jjpt_common_label);
            mListView = (ChildListView) view.findViewById(R.id.query_city_economic_jjpt_common_list);
        }

        mAdapter = new JjptAdapter();
        mListView.setAdapter(mAdapter);

        // With null data the adapter gets no items, so the list stays empty.
        refreshUI();
    }

    private void refreshUI() {
        if (mData != null) {
            mAdapter.setDatas(mData.getChildren());
        }
    }

    /**
     * Adds a space after every name, including the last. For example, children "A" and "B" give "A
     * B ". An empty or missing list gives "".
     */
    private String getContentStr(List<MResQueryIdPairData> childList) {
        if (ArrayListUtil.isEmpty(childList)) {
            return "";
        }
        // 各子项名字以空格分隔拼接
        StringBuilder builder = new StringBuilder();
        for (MResQueryIdPairData entity : childList) {
            builder.append(entity.getName()).append(" ");
        }
        return builder.toString();
    }

    private class JjptAdapter extends QuickAdapter<MResQueryIdPairData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_economic_jjpt_common_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryIdPairData data) {

            AQuery query = new AQuery(convertView);

            // 设置 原始名字
            query.id(R.id.query_city_economic_jjpt_common_val1).text(data.getName());

            // 设置 对应的编号和内容
            String content = getContentStr(data.getChildren());
            query.id(R.id.query_city_economic_jjpt_common_val2).text(content);
        }
    }

}
