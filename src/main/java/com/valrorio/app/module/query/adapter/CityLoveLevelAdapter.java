/*
 * Same level-picking logic as its parent, bound to a second layout that must carry the same view
 * ids.
 */
package com.valrorio.app.module.query.adapter;

import com.wendianshi.app.ask.R;

/**
 * @description : 同一座城市里意向专业选择
 */
public class CityLoveLevelAdapter extends LoveLevelAdapter {
    public CityLoveLevelAdapter(){
        super(R.layout.item_query_subject_level_2);
    }
}
