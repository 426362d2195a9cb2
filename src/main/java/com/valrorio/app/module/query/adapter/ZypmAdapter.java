/*
 * Binds each row of a four-column list, where every item is a list of cells whose first four texts
 * fill four TextViews. Position 0 is styled as a gray header and all other positions in black. No
 * tag is stored on the row view, and no cell is checked for null before use.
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
 * 志愿推荐--》 选择（数据-》专业列表） 的 专业排名
 */
public class ZypmAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

    /**
     * Kept only to resolve the two text colors.
     */
    private Context mContext;

    public ZypmAdapter(Context c) {
        this.mContext = c;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // A single layout is returned regardless of viewType.
        return R.layout.query_major_detail_rank_zypm_item;
    }

    /**
     * Requires item to contain at least four non-null cells, because getText is called on get(0)
     * through get(3) without checks.
     */
    @Override
    protected void fillView(int position, View convertView, ViewGroup parent
            , List<MResQueryTextTableCellData> item) {
        AQuery aq = new AQuery(convertView);

        // region 字体颜色

        TextView tvCell1 = aq.id(R.id.query_major_detail_rank_zypm_text1).getTextView();
        TextView tvCell2 = aq.id(R.id.query_major_detail_rank_zypm_text2).getTextView();
        TextView tvCell3 = aq.id(R.id.query_major_detail_rank_zypm_text3).getTextView();
        TextView tvCell4 = aq.id(R.id.query_major_detail_rank_zypm_text4).getTextView();

        // Both branches recolor all four cells so a reused row view never carries the header's
        // gray into a data row.
        if (position == 0) { // 第一行
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell4.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        } else {
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell3.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell4.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        // endregion

        // region 内容

        // item 1
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_zypm_text1).text(item.get(0).getText());

        // item 2
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_zypm_text2).text(item.get(1).getText());

        // item 3
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_zypm_text3).text(item.get(2).getText());

        // item 4
        // 字段名 或 字段值
        aq.id(R.id.query_major_detail_rank_zypm_text4).text(item.get(3).getText());

        // endregion

    }
}
