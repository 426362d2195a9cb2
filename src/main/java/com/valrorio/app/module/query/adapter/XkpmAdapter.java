/*
 * Binds each row of a three-column list, where every item is a list of cells whose first three
 * texts fill three TextViews. Position 0 gets gray header text and every later position gets
 * black. Unlike the school adapters, this one sets no tag on the row view and does no null checks.
 */
package com.valrorio.app.module.query.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 志愿推荐--》 选择（数据-》专业列表） 的 学科排名
 */
public class XkpmAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

    /**
     * Needed only for color lookups in fillView.
     */
    private Context mContext;

    public XkpmAdapter(Context c) {
        this.mContext = c;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // Every viewType maps to this one layout.
        return R.layout.query_major_detail_rank_xkpm_item;
    }

    /**
     * Expects item to hold at least three non-null cells, because the text for each column is read
     * by calling getText on get(0), get(1) and get(2) directly.
     */
    @Override
    protected void fillView(int position, View convertView, ViewGroup parent
            , List<MResQueryTextTableCellData> item) {
        AQuery aq = new AQuery(convertView);

        // region 字体颜色

        TextView tvCell1 = aq.id(R.id.query_major_detail_rank_xkpm_text1).getTextView();
        TextView tvCell2 = aq.id(R.id.query_major_detail_rank_xkpm_text2).getTextView();
        TextView tvCell3 = aq.id(R.id.query_major_detail_rank_xkpm_text3).getTextView();

        // The color is set on every bind, not just for the header, because a recycled view keeps
        // the color from its previous position.
        if (position == 0) { // 第一行
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell3.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        } else {
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell3.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        // endregion

        // region 内容

        // item 1
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_xkpm_text1).text(item.get(0).getText());

        // item 2
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_xkpm_text2).text(item.get(1).getText());

        // item 3
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_xkpm_text3).text(item.get(2).getText());

        // endregion

    }
}
