/*
 * Binds each row of a four-column list, where every item is a list of cells whose first four texts
 * fill four TextViews. Position 0 is drawn as a gray header row and every later position in black.
 * The first cell's extra value is stored as the row view's tag. Unlike the two-column school list,
 * this layout has no arrow icon to toggle.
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
 * 志愿推荐--》 选择学校（数据-》学校列表） 的 学科排名
 */
public class SchoolRankAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

    /**
     * Used only to look up the gray and black colors while binding rows.
     */
    private Context mContext;

    public SchoolRankAdapter(Context c) {
        this.mContext = c;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // One layout serves every viewType, so the header row and the data rows have the same four
        // cells.
        return R.layout.query_major_detail_college_ksxxpm_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent
            , List<MResQueryTextTableCellData> item) {
        // The AQuery is built on convertView, so each id(...) lookup finds children of this row
        // only.
        AQuery aq = new AQuery(convertView);

        // region 字体颜色

        TextView tvCell1 = aq.id(R.id.query_major_detail_college_ksxxpm_item_val1).getTextView();
        TextView tvCell2 = aq.id(R.id.query_major_detail_college_ksxxpm_item_val2).getTextView();
        TextView tvCell3 = aq.id(R.id.query_major_detail_college_ksxxpm_item_val3).getTextView();
        TextView tvCell4 = aq.id(R.id.query_major_detail_college_ksxxpm_item_val4).getTextView();

        // All four colors are set in both branches so that a recycled view never keeps the
        // header's gray on a data row, or black on the header.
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
        if (item.get(0) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxxpm_item_val1).text(item.get(0).getText());
        }

        // item 2
        if (item.get(1) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxxpm_item_val2).text(item.get(1).getText());
        }

        // item 3
        if (item.get(2) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxxpm_item_val3).text(item.get(2).getText());
        }

        // item 4
        if (item.get(3) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxxpm_item_val4).text(item.get(3).getText());
        }

        // The item must hold at least four entries for get(3). Null cells are skipped, which
        // leaves their TextView text as it was. If the first cell is null, the tag is set to an
        // empty string, so the tag is never null after binding.
        convertView.setTag(item.get(0) == null ? "" : item.get(0).getExtraVal());  // 放入 tag -》 高校参数

        // endregion

    }
}
