/*
 * Draggable adapter listing admission rows, each with a 1-based order number, major, school, state
 * icon and rank; the change label is registered as a child click for the host to handle.
 */
package com.valrorio.app.module.query.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;

public class AdmissionAdapter2 extends BaseItemDraggableAdapter<MResQueryVolu2AdmissionData, BaseViewHolder> {

    public AdmissionAdapter2() {
        // Starts empty with room for two rows; records arrive later through the base adapter.
        super(R.layout.query_volu_detail_item2, new ArrayList<MResQueryVolu2AdmissionData>(2));
    }

    @Override
    protected void convert(BaseViewHolder helper, MResQueryVolu2AdmissionData item) {
        // The order number comes from indexOf, the first equal element's position plus one, so the
        // third row shows 3.
        helper
                .setText(R.id.query_volu_detail_item_sort, String.valueOf(getData().indexOf(item)+1))
                .setText(R.id.query_volu_detail_item_prof, item.getProfName())
                .setText(R.id.query_volu_detail_item_school, item.getSchoolName())
                .setImageResource(R.id.query_volu_detail_item_img_tag, getStateResource(item.getTag()))
                .setText(R.id.query_volu_detail_item_score, getAdmissionRank(item.getAdmissionRank()))
                .addOnClickListener(R.id.query_volu_detail_item_tv_change)

        ;
        TextView tvChange = helper.getView(R.id.query_volu_detail_item_tv_change);
        tvChange.getPaint().setUnderlineText(true);
    }

    private String getAdmissionRank(int rank){
        // A rank of zero or below shows as a dash; 1250 shows as "1250".
        return rank <= 0 ? "-" : ""+rank;
    }

    private int getStateResource(int tag) {
        // Tags 1, 2 and 3 pick three state drawables; any other tag gives 0, the no-resource id.
        return tag == 1 ? R.drawable.query_voluntary_table_state1 : tag == 2 ? R.drawable.query_voluntary_table_state : tag == 3 ? R.drawable.query_voluntary_table_state2 : 0;
    }
}
