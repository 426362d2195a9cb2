/*
 * Shows a list of course entries for one province, with a province filter and a directory filter
 * above the list. On start it first asks the server for a detail record to learn the province id.
 * On a login error it falls back to the stored region's id instead. It then loads the per-province
 * directory list, builds both filter popups from it, and loads the courses for the chosen province
 * id. mProId is the state shared by every step: each request reads or updates it, and picking a
 * province rebuilds the directory popup and reloads the courses, while picking a directory only
 * scrolls the list.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluCourseData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluDirData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 志愿课堂首页
 */
public class QueryClassroomFragment extends UsualFragment {

    /**
     * These are assigned by ButterKnife.bind in onCreateView, so they are null before that call
     * and after the binding is unbound.
     */
    @BindView(R.id.query_classroom_ask_btn) Button mAskBtn;
    @BindView(R.id.common_title) TitleView mTitleView;
    @BindView(R.id.query_classroom_area_btn) CheckBox mDqCheck;
    @BindView(R.id.query_classroom_dir_btn) CheckBox mDirCheck;
    @BindView(R.id.query_classroom_list) CustomPtrListView mListView;

    private VoluAdapter mVoluAdapter;
    private PopupWindowUtil mDqPopupUtil;
    private PopupWindowUtil mDirPopupUtil;
    /**
     * Server list of provinces, each with its directories; it stays null until the directory
     * request succeeds, and initPopupView does nothing while it is null.
     */
    private List<MResQueryVoluListData> mVoluList;
    /**
     * Created only at the end of initPopupView, so both filter checkboxes ignore clicks until the
     * directory data has loaded.
     */
    private CheckBoxUtil mCheckBoxUtil;
    private List<CheckBox> mFilterCheckList = new ArrayList<>();

    /**
     * Province id sent with the course request. It starts at 0 and is set from the detail response
     * or the stored region. initPopupView then replaces it with the matched default or 0, and each
     * province popup selection replaces it again.
     */
    private long mProId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_classroom_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the popup helpers and the adapter must exist before the listeners and the
        // first request callback use them.
        initData();
        initView();
        setEvent();
        requestAchiDetail();
    }

    private void initData() {
        mDqPopupUtil = new PopupWindowUtil(getContext());
        mDirPopupUtil = new PopupWindowUtil(getContext());
    }

    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("志愿课堂");
        mVoluAdapter = new VoluAdapter();
        mListView.setAdapter(mVoluAdapter);
        ListViewUtils.setDefaultEmpty(mListView.getRefreshableView());
    }


    private void setEvent() {

        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDqCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before the directory data arrives are ignored, since the
                // checkbox helper is only built once that data is in.
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
                setPopupWinDowVisible(mDqPopupUtil,mDqCheck);
            }
        });

        mDirCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mDirCheck);
                setPopupWinDowVisible(mDirPopupUtil,mDirCheck);
            }
        });

        mAskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toNewHomeFragment(getUsualFragment(), 2);
            }
        });
    }

    /**
     * Toggles the popup, so a second click on the same checkbox hides it rather than showing it
     * again.
     */
    private void setPopupWinDowVisible(PopupWindowUtil pop,CheckBox checkBox){
        if (pop.isPopupShowing()) {
            pop.hidePopupWindow();
        } else {
            pop.showPopupWindow(checkBox);
        }
    }

    /**
     * 获取数据在列表中的位置，没有则返回-1
     * @param datas
     * @param data
     */
    private int getDataIndex(List<MResQueryIdPairData> datas,MResQueryIdPairData data){
        // Compares by id only, and the loop does not stop early, so if ids repeat the last
        // matching position wins; a null or empty list gives -1.
        int index = -1;
        if(!ArrayListUtil.isEmpty(datas)){
            for(int i = 0;i < datas.size(); i++){
                MResQueryIdPairData d = datas.get(i);
                if(data.getTheId() == d.getTheId()){
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 初始化popupView中的数据
     */
    private void initPopupView(){
        if(mVoluList!=null){
            final List<MResQueryIdPairData> dqList = createAreaData(mVoluList);
            MResQueryIdPairData defaultData = getNowProData(dqList);

            if (defaultData != null) {
                mDqCheck.setText(defaultData.getName());
            }
            // If the current province id matched no entry, it is reset to 0, and the course
            // request then sends 0.
            mProId = defaultData == null ? 0 : defaultData.getTheId();
            //地区pop初始化
            mDqPopupUtil.initSelectPopup2(mDqCheck, dqList, defaultData);
            // This listener is what moves the province selection: it updates the label and id,
            // rebuilds the directory popup for that province, then reloads the courses.
            mDqPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> map, MResQueryIdPairData parent) {
                    mDqCheck.setText(data.getName());
                    mProId = data.getTheId();
                    //更新专业目录
                    List<MResQueryIdPairData> dirList = createDirData(getDirByProId(data == null?-1:data.getTheId()));
                    mDirPopupUtil.initSelectPopup2(mDirCheck, dirList);
                    requestVoluCourse();
                }
            });
            //初始化专业目录pop
            final List<MResQueryIdPairData> dirList = createDirData(getDirByProId(defaultData == null ? -1 : defaultData.getTheId()));
            // With no matched province, -1 is looked up, which finds no directories and gives the
            // popup an empty list.
            mDirPopupUtil.initSelectPopup2(mDirCheck, dirList);
            mDirPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> map, MResQueryIdPairData parent) {
                    // Looks the choice up in a fresh directory list for the current province id
                    // and uses its index, shifted by one, as the list row to select; index 2
                    // selects row 3. A directory that is not found leaves the list where it is.
                    int index = getDataIndex(createDirData(getDirByProId(mProId)),data);
                    if(index>=0){
                        mListView.getRefreshableView().setSelection(index+1);
                    }
                }
            });
            mFilterCheckList.add(mDqCheck);
            mFilterCheckList.add(mDirCheck);
            mCheckBoxUtil = new CheckBoxUtil(getContext(),mFilterCheckList, R.color.text_orange, R.color.text_black);
        }
    }

    /**
     * 获取当前省份的Data
     * @return
     */
    private MResQueryIdPairData getNowProData(List<MResQueryIdPairData> dqList){
        // Returns the entry whose id equals mProId (the last one if several match), or null when
        // none match or the list is empty.
        MResQueryIdPairData data = null;
        if(!ArrayListUtil.isEmpty(dqList)){
            for(MResQueryIdPairData idPairData:dqList){
                if(idPairData.getTheId()==mProId){
                    data = idPairData;
                }
            }
        }
        return data;
    }

    /**
     * 获取省份对应的专业目录
     * @param proId 省份id
     * @return 专业目录
     */
    private List<MResQueryVoluDirData> getDirByProId(long proId){
        // Returns null when no province matches or the list is empty; createDirData turns that
        // null into an empty list.
        List<MResQueryVoluDirData> dir = null;
        if(!ArrayListUtil.isEmpty(mVoluList)){
            for(MResQueryVoluListData volu:mVoluList){
                if(volu.getProId() == proId){
                    dir = volu.getDirDatas();
                }
            }
        }

        return dir;
    }

    /**
     * 创建dq data
     * @param data m data
     * @return dq data
     */
    private List<MResQueryIdPairData> createAreaData(List<MResQueryVoluListData> data){
        // Each province becomes an id/name pair for the area popup, kept in server order; null or
        // empty input gives an empty list, never null.
        List<MResQueryIdPairData> areaList = new ArrayList<>();
        if(!ArrayListUtil.isEmpty(data)){
            for(MResQueryVoluListData vulu:data){
                MResQueryIdPairData idPairData = new MResQueryIdPairData();
                idPairData.setName(vulu.getProName());
                idPairData.setTheId(vulu.getProId());
                areaList.add(idPairData);
            }
        }
        return areaList;
    }



    /**
     * 创建专业目录 data
     * @param data 目录M data
     * @return 专业目录data
     */
    private List<MResQueryIdPairData> createDirData(List<MResQueryVoluDirData> data){
        // Each directory becomes an id/name pair for the directory popup, kept in server order;
        // null input gives an empty list.
        List<MResQueryIdPairData> dirList = new ArrayList<>();
        if(!ArrayListUtil.isEmpty(data)){
            for(MResQueryVoluDirData volu:data){
                MResQueryIdPairData idPairData = new MResQueryIdPairData();
                idPairData.setName(volu.getDirName());
                idPairData.setTheId(volu.getDirId());
                dirList.add(idPairData);
            }

        }
        return dirList;
    }


    private void requestAchiDetail() {
        // Runs first, and its result only decides the province id used before the directory
        // request.
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(this, false, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                        // A successful response with null data still goes on, using whatever
                        // province id is already set.
                        if (isSuccess) {
                            if (data != null) {
                                mProId = data.getProId();
                            }
                            requestVoluDir();
                        }
                    }

                    @Override
                    public void onFailed(NetData result) {
                        super.onFailed(result);
                        // Only the two login error codes lead on; any other failure stops the
                        // chain, leaving the list empty and the filters unresponsive.
                        if(result!=null&&(result.getErrCode()==Constants.POST_RESULT_CODE_NEED_LOGIN||result.getErrCode()==Constants.POST_RESULT_CODE_OTHER_LOGIN)){
                            // The stored region holds the province id as text, which is parsed to
                            // a number here; when it is absent, mProId keeps its earlier value.
                            if(StorageUtil.getSelectedRegion()!=null&&!TextUtils.isEmpty(StorageUtil.getSelectedRegion().getProId())){
                                mProId = Long.parseLong(StorageUtil.getSelectedRegion().getProId());
                            }
                            requestVoluDir();
                        }
                    }
                }));
    }

    /**获取志愿专业目录*/
    private void requestVoluDir(){
        Request.getQueryVoluDir(ListenerAdapter.createArrayListener(MResQueryVoluListData.class,
                new UsualDataBackListener<List<MResQueryVoluListData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryVoluListData> data) {
                        if(isSuccess){
                            // The popups are built from this list before the course request, so
                            // mProId already holds the matched default or 0 when the request reads
                            // it.
                            mVoluList = data;
                            initPopupView();
                            requestVoluCourse();
                        }
                    }
                }));
    }

    private void requestVoluCourse(){
        // The province id is sent as decimal text, for example "0" when no province matched.
        Request.getQueryVoluCourse(mProId + "",
                ListenerAdapter.createArrayListener(MResQueryVoluCourseData.class,
                new UsualDataBackListener<List<MResQueryVoluCourseData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryVoluCourseData> data) {
                        if(isSuccess){
                            mVoluAdapter.setDatas(data);
                        }
                    }
                }));
    }



    /**
     * Each row shows a numbered directory name and its content text.
     */
    private class VoluAdapter extends QuickAdapter<MResQueryVoluCourseData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_classroom_item;
        }

        @Override
        protected void fillView(final int position, View convertView, ViewGroup parent, final MResQueryVoluCourseData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_classroom_dir_name).text(getSortDirName(data.getDirName(),position));
            query.id(R.id.query_classroom_content).text(data.getContent());
        }
    }

    private String getSortDirName(String dirName,int position){
        // Numbers rows from 1 by adapter position: position 0 with name "A" gives "1.A". An empty
        // or null name shows nothing, not even the number.
        return TextUtils.isEmpty(dirName)?"":String.format("%d.%s",position+1,dirName);
    }
}
