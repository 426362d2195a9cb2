/*
 * Shows every expert category in a grid and sends a tap to the adviser list for that category.
 * Once the activity exists, the fragment builds its presenter, sets the title and an empty
 * adapter, wires the back button and grid clicks, then asks the presenter for all categories. The
 * presenter answers through onGetAllCategorySuccess, which hands the list to the adapter. Each
 * grid cell carries its class id as a string tag, and the click handler reads it back.
 */
package com.valrorio.app.module.find.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.find.presenter.FindAllCategoryPresenter;
import com.valrorio.app.module.find.view.FindAllCategoryView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 功能简述：【找人】 - 全部分类 页面
 * 项目名：Ask
 */
public class FindAllCategoryFragment extends UsualFragment implements FindAllCategoryView {


    @BindView(R.id.common_title)
    TitleView        mTitleView;
    @BindView(R.id.find_all_category_grid)
    GridView         mCategoryGrid;
    // Adapter
    private CategoryAdapter mCategoryAdapter;
    // Presenter
    private FindAllCategoryPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_all_category_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter and adapter must exist before the request below, because the reply is
        // delivered to onGetAllCategorySuccess, which writes into the adapter.
        initData();
        initView();
        setEvent();
        mPresenter.requestAllCategorys();
    }

    private void initData() {
        mPresenter = new FindAllCategoryPresenter(this);
    }

    private void initView() {
        AQuery aQuery = new AQuery(getView());
        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("全部分类");
        // setAdapter
        mCategoryAdapter = new CategoryAdapter();
        mCategoryGrid.setAdapter(mCategoryAdapter);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only categories whose isOpen flag equals 1 lead to the adviser list; any other
                // value shows a toast saying the section is still being planned. The class id is
                // taken from the cell tag set in getView, not from itemData.
                MResExpertClassData itemData = mCategoryAdapter.getItem(position);
                String classId = view.getTag().toString();
                if (itemData.getIsOpen() == 1) {
                    FragmentJumpUtil.toFindAdviserListFragment(getUsualFragment(), classId, 10000);
                } else {
                    showToast("栏目正在筹划中！");
                }
            }
        });
    }

    @Override
    public void onGetAllCategorySuccess(List<MResExpertClassData> data) {
        // Replaces the adapter's list reference and redraws the grid; a null list leaves the grid
        // empty because getCount then returns 0.
        mCategoryAdapter.setDatas(data);
    }


    /**
     * Adapter
     */
    private class CategoryAdapter extends BaseAdapter {

        List<MResExpertClassData> mDatas;

        @Override
        public int getCount() {
            // Null data counts as zero rows, so the grid can be attached before the first response
            // arrives.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public MResExpertClassData getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The grid reuses cells it has already inflated, so every field below is rewritten
                // on each call.
                convertView = View.inflate(getContext(), R.layout.find_all_category_view, null);
            }
            // get data
            MResExpertClassData data = getItem(position);
            AQuery aQuery = new AQuery(convertView);

            // set view
            aQuery.id(R.id.find_all_category_name).text(data.getName());

            // Stored as a string so the click handler can read the class id with toString; for
            // example, class id 7 becomes the tag "7".
            convertView.setTag("" + data.getClassId());

            return convertView;
        }


        public List<MResExpertClassData> getDatas() {
            return mDatas;
        }


        public void setDatas(List<MResExpertClassData> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }
}
