/*
 * Builds the main find-people screen: a category grid capped at five cells, a list of collections,
 * a search button and three child plates of advisers (hot, new and talent). loadData asks the
 * presenter for the index data, and the presenter answers through refreshUI, which passes each
 * part of the reply to one setter. The data is reloaded when the activity is created, on resume,
 * when the page becomes visible and on login or login-invalid events. Tapping a follow button
 * sends a concern request and, on success, reloads the whole index.
 */
package com.valrorio.app.module.find.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.find.presenter.FindMainPresenter;
import com.valrorio.app.module.find.view.FindMainView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertCollectionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertFindIndexData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.event.DataEvent;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能简述：找人主界面
 * <p>
 * 项目名：Ask
 */
public class FindMainFragment extends UsualFragment implements FindMainView {


    // 分类
    @BindView(R.id.find_main_category_grid)
    ChildGridView mCategoryGrid;
    private CategoryAdapter mCategoryAdapter;

    @BindView(R.id.find_main_collection_list)
    ChildListView   mCollectionList;
    private CollectionAdapter mCollectionAdapter;

    // Search
    @BindView(R.id.find_main_search_btn)
    TextView mSearchBtn;

    // hot plate
    private FindAdviserContainerFragment mHotPlateFrament;

    // new plate
    private FindAdviserContainerFragment mNewPlateFragment;
    // talent plate
    private FindAdviserContainerFragment mTalentPlateFragment;

    // find main Presenter
    private FindMainPresenter mFindMainPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_main_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because loadData only calls the presenter once it exists.
        // initView also resolves the child plates before any reply can reach the plate setters.
        initData();
        initView();
        setEvent();
        loadData();
    }

    private void loadData() {
        // The null check matters because setUserVisibleHint can be called before onActivityCreated
        // has created the presenter. Such early calls do nothing, and the load then happens in
        // onActivityCreated.
        if (mFindMainPresenter != null)
            mFindMainPresenter.getFindIndexData();
    }

    private void initData() {
        mFindMainPresenter = new FindMainPresenter(this);
    }

    private void initView() {
        AQuery aQuery = new AQuery(getView());
        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("找人");

        // The three plates are child fragments declared in the layout. If one is not found, its
        // field stays null and the matching setter skips it.
        mHotPlateFrament = (FindAdviserContainerFragment) getChildFragmentManager().findFragmentById(R.id.find_main_hot_plate);
        mNewPlateFragment = (FindAdviserContainerFragment) getChildFragmentManager().findFragmentById(R.id.find_main_new_plate);
        mTalentPlateFragment = (FindAdviserContainerFragment) getChildFragmentManager().findFragmentById(R.id.find_main_talent_plate);

        // set category adapter
        mCategoryAdapter = new CategoryAdapter();
        mCategoryGrid.setAdapter(mCategoryAdapter);

        // set collection adapter
        mCollectionAdapter = new CollectionAdapter();
        mCollectionList.setAdapter(mCollectionAdapter);

    }

    private void setEvent() {

        // category click listener
        mCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag comes from CategoryAdapter.getView. "-1" marks the fifth cell, which
                // appears only when there are more than five categories; it opens the full
                // category page instead of an adapter item.
                String classId = view.getTag().toString();
                if (TextUtils.equals("-1", classId)) {
                    // classId == -1 表示点击的是全部分类
                    startFrameActivity(FindAllCategoryFragment.class);
                } else {
                    MResExpertClassData itemData = mCategoryAdapter.getItem(position);
                    // Only an isOpen value of 1 leads to the adviser list; other categories show a
                    // toast.
                    if (itemData.getIsOpen() == 1) {
                        FragmentJumpUtil.toFindAdviserListFragment(getUsualFragment(), classId, 10000);
                    } else {
                        showToast("栏目正在筹划中！");
                    }
                }

            }
        });

        // collection click listener
        mCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag holds the collection id written in CollectionAdapter.fillView. It is
                // passed with code 10001, whereas categories use 10000 and the "more" links use
                // 10002.
                String collectionId = view.getTag().toString();
                FragmentJumpUtil.toFindAdviserListFragment(getUsualFragment(), collectionId, 10001);
            }
        });

        // search click listener
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(FindSearchHistoryFragment.class);
            }
        });
    }


    @Override
    public void setCategoryUI(List<MResExpertClassData> categoryList) {
        mCategoryAdapter.setDatas(categoryList);
    }

    @Override
    public void setCollectionUI(List<MResExpertCollectionData> collectionList) {
        mCollectionAdapter.setDatas(collectionList);
    }

    @Override
    public void setHotPlateUI(List<MResMemberExpertListData> hotList) {
        if (mHotPlateFrament != null) {
            mHotPlateFrament.setTitle("热推顾问");
            mHotPlateFrament.setMoreLineVisible(false);
            // Old rows are removed before new ones are added, so repeated loads replace the
            // plate's contents instead of appending to them. A list that ArrayListUtil reports as
            // empty hides the whole plate.
            mHotPlateFrament.clearChildView();
            if (ArrayListUtil.isEmpty(hotList)) {
                mHotPlateFrament.setVisible(false);
                return;
            }
            mHotPlateFrament.setVisible(true);
            for (MResMemberExpertListData hotExpert : hotList) {
                ResponserInfo adviserLineView = createResponerView(getContext(), hotExpert);
                mHotPlateFrament.addChildView(adviserLineView);
            }
        }
    }


    /**
     * 创建顾问条目View
     */
    private ResponserInfo createResponerView(Context context, final MResMemberExpertListData data) {
        // Each row is filled through a getter that maps the expert data to display fields:
        // picture, name, title and a line of follower and answer counts. For example, 12 followers
        // and 3 answers give "12人关注，3条回答". The follow button is shown only when isConcerned is not
        // 1.
        final ResponserInfo<MResMemberExpertListData> responserInfo = new ResponserInfo<>(context);
        responserInfo.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberExpertListData>() {
            @Override
            public ResponserInfo.ResponserInfoData getResponseData(MResMemberExpertListData expertData) {
                ResponserInfo.ResponserInfoData result = new ResponserInfo.ResponserInfoData();
                result.setmImgUrl(expertData.getHeadImgUrl());
                result.setmName(expertData.getName());
                result.setmLabel1(expertData.getTitle());
                result.setmLabel2(String.format("%d人关注，%d条回答", expertData.getConcernedCount(), expertData.getAnswerCount()));
                result.setFollowed(expertData.getIsConcerned() == 1);
                // 已关注不显示follow按钮
                result.setShowFollow(expertData.getIsConcerned() != 1);
                return result;
            }
        });

        responserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getUserId());
            }
        });

        responserInfo.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener() {
            @Override
            public void onFollowClickListener(final boolean followed) {
                // The requested concern state is the opposite of the current one: a followed
                // expert is sent 0 and an unfollowed one is sent 1.
                concernAdviser(data.getUserId(), followed ? 0 : 1, new OperatorListener() {
                    @Override
                    public void success() {
                        // 切换按钮状态
                        responserInfo.switchFollowStatus();
                        responserInfo.getFollowBtn().setVisibility(View.GONE);
                        loadData();
                    }

                    @Override
                    public void failure() {

                    }
                });
            }
        });
        return responserInfo;
    }

    @Override
    public void setTheNewUI(List<MResMemberExpertListData> theNewList) {
        if (mNewPlateFragment != null) {
            mNewPlateFragment.setTitle("新晋榜");
            // Unlike the hot plate, the new plate shows a "more" line, which opens the adviser
            // list with id "2" and code 10002.
            mNewPlateFragment.setMoreLineVisible(true);
            mNewPlateFragment.setMoreClickListener(new FindAdviserContainerFragment.MoreAdviserClick() {
                @Override
                public void onClick() {
                    FragmentJumpUtil.toFindAdviserListFragment(getUsualFragment(), "2", 10002);
                }
            });
            mNewPlateFragment.clearChildView();
            if (ArrayListUtil.isEmpty(theNewList)) {
                mNewPlateFragment.setVisible(false);
                return;
            }
            mNewPlateFragment.setVisible(true);
            for (MResMemberExpertListData theNewExpert : theNewList) {
                ResponserInfo adviserLineView = createResponerView(getContext(), theNewExpert);
                mNewPlateFragment.addChildView(adviserLineView);
            }
        }
    }

    @Override
    public void setTalentUI(List<MResMemberExpertListData> talentList) {
        if (mTalentPlateFragment != null) {
            mTalentPlateFragment.setTitle("才华榜");
            // Same layout as the new plate, except that its "more" link passes id "3".
            mTalentPlateFragment.setMoreLineVisible(true);
            mTalentPlateFragment.setMoreClickListener(new FindAdviserContainerFragment.MoreAdviserClick() {
                @Override
                public void onClick() {
                    FragmentJumpUtil.toFindAdviserListFragment(getUsualFragment(), "3", 10002);
                }
            });
            mTalentPlateFragment.clearChildView();
            if (ArrayListUtil.isEmpty(talentList)) {
                mTalentPlateFragment.setVisible(false);
                return;
            }
            mTalentPlateFragment.setVisible(true);
            for (MResMemberExpertListData talentExpert : talentList) {
                ResponserInfo adviserLineView = createResponerView(getContext(), talentExpert);
                mTalentPlateFragment.addChildView(adviserLineView);
            }
        }
    }


    private void concernAdviser(long userId, int isConcerned, OperatorListener l) {
        MReqMemberExpertConcernData reqData = new MReqMemberExpertConcernData();
        // The request takes user ids as a string, so the single id is converted. The caller
        // chooses isConcerned: 1 to follow and 0 to unfollow.
        reqData.setUserIds("" + userId);
        reqData.setIsConcern(isConcerned);
        mFindMainPresenter.concernAdviser(reqData, l);
    }

    @Override
    public void refreshUI(MResMemberExpertFindIndexData data) {
        // Each setter handles one part of the index reply. The category and collection adapters
        // take the lists as given, and each plate setter hides its plate when its list is empty.
        setCategoryUI(data.getExpertClasses());
        setCollectionUI(data.getCollectionDatas());
        setHotPlateUI(data.getHotExperts());
        setTheNewUI(data.getTheNewExperts());
        setTalentUI(data.getTalentExperts());
    }

    @Override
    public void onConcernSuccess() {
        showToast("操作成功！");
    }


    /**
     * Both event handlers simply fetch the index again, the same as onResume does.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        loadData();
    }

    @Subscribe
    public void onEvent(DataEvent.OnLoginInvaildEvent event) {
        loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load; loadData's null check covers calls made before
        // the presenter exists.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each reply redraws every section, so repeated loads from the several triggers replace
        // the content instead of adding to it.
        loadData();
    }

    /**
     * 分类Adapter
     */
    private class CategoryAdapter extends BaseAdapter {

        List<MResExpertClassData> mDatas;

        @Override
        public int getCount() {
            // Shows at most five cells. With up to five categories, each one gets a cell; with
            // more, the count stays at five and getView turns the fifth cell into an "all" entry.
            // For example, 3 categories give 3 cells, 5 give 5, and 8 give four categories plus
            // "all".
            int count = 5;
            if (mDatas == null) {
                return 0;
            }
            if (mDatas.size() <= 5) {
                return mDatas.size();
            }
            return count;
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
                convertView = View.inflate(getContext(), R.layout.find_category_grid_item, null);
            }
            // get data
            MResExpertClassData data = getItem(position);

            AQuery aQuery = new AQuery(convertView);

            // set view
            ImageView categoryIconView = (ImageView) aQuery.id(R.id.find_category_item_icon).getView();
            // Position 4 is the fifth cell. It becomes the "all" entry only when there are more
            // categories than fit, and its tag "-1" is what the click handler checks for.
            if (position == 4 && mDatas.size() > 5) {
                // Icons skip the memory cache and keep the source image in the disk cache.
                Glide.with(getActivity()).load(R.drawable.ask_sb_icon_all).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(categoryIconView);
                aQuery.id(R.id.find_category_item_text).text("全部");
                convertView.setTag("" + "-1");
            } else {
                Glide.with(getActivity()).load(data.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(categoryIconView);
                aQuery.id(R.id.find_category_item_text).text(data.getName());
                convertView.setTag("" + data.getClassId());
            }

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


    /**
     * Renders each collection as an icon and a name; every view type uses the same layout.
     */
    private class CollectionAdapter extends QuickAdapter<MResExpertCollectionData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.find_collection_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResExpertCollectionData data) {
            AQuery aQuery = new AQuery(convertView);
            ImageView collectionIconView = aQuery.id(R.id.find_collection_item_left_icon).getImageView();
            Glide.with(getActivity()).load(data.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(collectionIconView);
            aQuery.id(R.id.find_collection_item_title_text).text(data.getName());
            // The collection click listener reads this collection id tag back.
            convertView.setTag("" + data.getCollectionId());
        }
    }
}
