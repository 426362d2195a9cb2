/*
 * Shows combined search results as two stacked lists, advisers and questions, inflated from one
 * layout into this frame. All constructors funnel into the four-argument one, which builds both
 * lists and their adapters. Callers then push data through the two setters, each of which replaces
 * one adapter's contents. Tapping a question row opens that question's detail screen through the
 * fragment passed at construction.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.find.adapter.AdviserAdapter;
import com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter;
import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenType;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

public class FindResultAllView extends FrameLayout {

    private Context mContext;
    
    // view
    private ChildListView mAdviserListView;
    private ChildListView mQuestionListView;
    
    // list adapter
    private AdviserAdapter mAdviserAdapter;
    private ListenListAdapter mQuestionAdapter;
    
    public FindResultAllView(Context context) {
        this(context, null);
    }

    /**
     * The fragment is kept only by the adviser adapter and the question click listener; the
     * context-only constructor passes null here.
     */
    public FindResultAllView(Context context, final UsualFragment usualFragment) {
        this(context, null, usualFragment);
    }
    
    public FindResultAllView(Context context, AttributeSet attrs, final UsualFragment usualFragment) {
        this(context, attrs, 0, usualFragment);
    }

    /**
     * The views and adapters exist once this constructor returns, so the setters can be used on
     * any built instance.
     */
    public FindResultAllView(Context context, AttributeSet attrs, int defStyle, final UsualFragment usualFragment) {
        super(context, attrs, defStyle);
        initView(context, attrs, usualFragment);
        mContext = context;
    }

    private void initView(Context context, AttributeSet attrs, final UsualFragment usualFragment) {
        View inflateView = inflate(context, R.layout.find_search_result_all_view, this);
        if(null != inflateView){
            mAdviserListView = (ChildListView)inflateView.findViewById(R.id.find_search_result_all_adviser_list);
            mQuestionListView = (ChildListView)inflateView.findViewById(R.id.find_search_result_all_question_list);
        }
        
        mAdviserAdapter = new AdviserAdapter(usualFragment);
        mAdviserListView.setAdapter(mAdviserAdapter);
        
        mQuestionAdapter = new ListenListAdapter(ListenType.kHot);
        mQuestionListView.setAdapter(mQuestionAdapter);
        
        // The listener captures the constructor's fragment, so navigation always targets the
        // fragment given when this view was built.
        mQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the question adapter directly and the item is cast to
                // the question type, so that adapter must hold only question entries.
                MResMemberQuestionListData itemData = (MResMemberQuestionListData) mQuestionAdapter.getItem(position);
                FragmentJumpUtil.toAskQuestionDetailFragment(usualFragment, itemData.getQuestionId());
            }
        });
    }
    
    public void setAdviserListDatas(List<MResMemberExpertListData> datas) {
        mAdviserAdapter.setDatas(datas);
    }
    
    public void setQuestionListDatas(List<MResMemberQuestionListData> datas) {
        mQuestionAdapter.setDatas(datas);
    }
}
