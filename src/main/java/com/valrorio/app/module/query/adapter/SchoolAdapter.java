/*
 * Binds each row of a two-column list, where every item is a list of cells and the first two
 * cells' texts fill two TextViews. Row 0 is drawn as a header: gray text with the arrow icon gone.
 * Every later row uses black text with the arrow shown. The first cell's extra value is stored as
 * the row view's tag.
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
 * 志愿推荐--》 选择学校（数据-》学校列表） 的 入学录取信息
 */
public class SchoolAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

    /**
     * Used only to resolve the gray and black color resources in fillView.
     */
    private Context mContext;

    public SchoolAdapter(Context c) {
        this.mContext = c;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // The same layout is returned for any viewType, so the header row and the data rows share
        // one row shape.
        return R.layout.query_major_detail_college_ksxx_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent
            , List<MResQueryTextTableCellData> item) {
        AQuery aq = new AQuery(convertView);

        // region 字体颜色

        TextView tvCell1 = aq.id(R.id.query_major_detail_college_ksxx_item_val1).getTextView();
        TextView tvCell2 = aq.id(R.id.query_major_detail_college_ksxx_item_val2).getTextView();

        // Both branches set the color and the arrow visibility because a recycled row view keeps
        // whatever its last position set. Without the else branch, a data row reused from position
        // 0 would stay gray and keep its arrow hidden.
        if (position == 0) { // 第一行
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_gray));

            // The header row keeps the arrow icon hidden.
            aq.id(R.id.query_major_detail_college_ksxx_item_next_img).gone();

        } else {
            tvCell1.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvCell2.setTextColor(mContext.getResources().getColor(R.color.text_black));

            aq.id(R.id.query_major_detail_college_ksxx_item_next_img).visible();
        }

        // endregion

        // region 内容

        // item 1
        if (item.get(0) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxx_item_val1).text(item.get(0).getText());
        }

        // item 2
        if (item.get(1) != null) {
            // 字段名 或 字段值
            aq.id(R.id.query_major_detail_college_ksxx_item_val2).text(item.get(1).getText());
        }

        // The item needs at least two entries for the get(1) above. A null cell is skipped, so its
        // TextView keeps its current text. When the first cell is null, the tag becomes an empty
        // string instead of null.
        convertView.setTag(item.get(0) == null ? "" : item.get(0).getExtraVal());  // 放入 tag -》 高校参数

        // endregion

    }
}
