/*
 * Shows the signed-in user's expert profile as an editable form and sends the edits back.
 * toLoadProfile fetches the profile through the user-profile presenter and refreshUI fills every
 * row from it. The "完成" title button makes the profile presenter upload the form, and that
 * presenter reads the current values back through the MineProfileView getters below. Card photos
 * take a separate path: each added photo is uploaded at once, and imageList and deleteImgList keep
 * the list of server image ids in step with adds and removals, even while uploads are still
 * pending. The work-unit list is fetched only on first use and then cached in a picker dialog.
 */
package com.valrorio.app.module.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.db.ConfigModel;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.mine.adapter.PhotoAdapter;
import com.valrorio.app.module.mine.data.MineImageData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.user.ExpertCollectionPresenter;
import com.valrorio.app.module.mine.presenter.user.ExpertCollectionPresenterImpl;
import com.valrorio.app.module.mine.presenter.user.FileUploadPresenter;
import com.valrorio.app.module.mine.presenter.user.FileUploadPresenterImpl;
import com.valrorio.app.module.mine.presenter.user.MineProfilePresenter;
import com.valrorio.app.module.mine.presenter.user.MineProfilePresenterImpl;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenter;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenterImpl;
import com.valrorio.app.module.mine.view.ExpertCollectionView;
import com.valrorio.app.module.mine.view.MineProfileView;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertCollectionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertUserClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberImageData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.DateHelper;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.MakePhotoDialog;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家资料
 */
public class MineProfileFragment extends BaseFragment implements MineProfileView,
        ExpertCollectionView {

    private MineProfilePresenter mMineProfilePresenter;
    private FileUploadPresenter mUploadPresenter;
    private ExpertCollectionPresenter mCollectionPresenter;
    /**
     * Last profile that loaded successfully. It is null until the first load succeeds and is
     * replaced only on success, so a failed reload keeps the old data for fallbacks such as
     * getHeadImgUrl and getCollectId.
     */
    private MResMemberUserProfileData mProfileData;

    @BindView(R.id.mine_ptr_scv)
    PullToRefreshScrollView mPtrScv;
    @BindView(R.id.mine_profile_photo_grid)
    ChildGridView mPhotoGrid;

    private PhotoAdapter mPhotoAdapter;
    /**
     * Region picked for the location row. refreshUI sets it from the profile ids and the address
     * dialog overwrites it. getLocations sends it only if all three regions are non-null.
     */
    private Region mRegionPro;
    private Region mRegionCity;
    private Region mRegionDis;

    /**
     * Selected class ids. The list is created here and never reassigned, so getClassIds and
     * getSelectedIds clear and refill this same instance. The select-class screen also receives it
     * as the current selection.
     */
    private List<Long> mClassIds = new ArrayList<>();

    /**
     * Null until the presenter delivers the work-unit list through setCollections. A click on the
     * row uses null to decide whether to fetch or just reopen the dialog.
     */
    private List<MResExpertCollectionData> mExpertCollectionDatas;
    private WheelDialogHelper<MResExpertCollectionData> selectCollectDialog;
    private UserProfilePresenter mUserProfilePresenter;
    /**
     * Work unit picked in the dialog but not yet saved. Empty means no new pick, so getCollectId
     * falls back to the profile's saved id. Every successful reload empties it again.
     */
    private String mCollectId = "";
    /**
     * Set only from exam status 2 in refreshUI and read by success() to choose between reloading
     * and going to the checking screen. It is a different source from the isExpert() view method,
     * which uses the profile's isExpert flag.
     */
    private boolean isExpert = false;
    /**
     * Card images that have server ids, keyed by the local path or URL the adapter uses.
     * getCardImgIds turns this list into the uploaded image-id string.
     */
    private List<MineImageData> imageList = new ArrayList<>();
    /**
     * Paths the user removed. A card upload that finishes later checks this list and does not add
     * an image that was removed while it was uploading.
     */
    private List<String> deleteImgList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.mine_profile_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        TextView mRight = title.getRightTextBtn();
        mRight.setText("完成");
        mRight.setVisibility(View.VISIBLE);
        title.getRightTextBtn().setTextColor(getResources().getColor(R.color.title_text));
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
    }

    @Override
    protected void initData() {
        mUserProfilePresenter = new UserProfilePresenterImpl(this);
        mUploadPresenter = new FileUploadPresenterImpl(this);
        mMineProfilePresenter = new MineProfilePresenterImpl(this);
        toLoadProfile();
        mCollectionPresenter = new ExpertCollectionPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mPhotoAdapter = new PhotoAdapter(getUsualFragment(), mPhotoGrid);
        // The photo grid accepts at most nine card images.
        mPhotoAdapter.setMaxCount(9);
        mPhotoGrid.setAdapter(mPhotoAdapter);

        //设置免费提示
        MResCommonConfigData config = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(), "config.freeTime.key");
        if (config != null) {
            long freeTime = 1800L;
            try {
                freeTime = Long.parseLong(config.getStrVal());
            } catch (NumberFormatException e) {
            }
            freeTime = TimerFormatHelper.getMinute(freeTime);
            setViewText(String.format("%d分钟内免费", freeTime), new int[]{R.id.mine_profile_tv_free_tip1});
            setViewText(String.format("(%d分钟内免费聆听)", freeTime), new int[]{R.id.mine_profile_tv_free_tip2});
        }
    }

    /**
     * Copies a profile into every form row and rebuilds the derived state: the regions, the class
     * ids and the card-image list.
     */
    private void refreshUI(MResMemberUserProfileData data) {
        // Reset first so a null or unapproved profile never keeps a true value from an earlier
        // load. With null data only the location row is cleared; the other rows keep what they
        // showed.
        isExpert = false;
        if (data == null) {
            LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_location, "");
            return;
        }
        if (data.getExamStatus() == 2) {
            isExpert = true;
        }
        loadHeadImg(data.getHeadImgUrl());
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_name, data.getNickName());
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_class, getClassNameString(data.getExpertClasses()));
        LineViewHelper.setValue(getView(),R.id.mine_profile_lnv_title,data.getTitle());
        setViewText(data.getDesc(),new int[]{R.id.mine_profile_edt_good_at});
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_ask_price, PriceUtil.format(data.getAskPrice()));
        // Both checkboxes are checked when their server flag is greater than zero, so any positive
        // value counts as on.
        mQuery.id(R.id.mine_profile_ckb_append_free).checked(data.getIsFreeAddMoreQuestion() > 0);
        mQuery.id(R.id.mine_profile_ckb_listen_free).checked(data.getQuestionFreeTime() > 0);
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_booking_price, PriceUtil.format(data.getBookingPrice()));
        setViewText(getTipDesc(data), new int[]{R.id.mine_profile_tv_tip});
        setViewVisiable(true, R.id.mine_profile_tv_tip);
        // The nickname row can be edited only when no waiting time remains. For example, a rest
        // time of 0 enables it and 3600 disables it until a later reload.
        getViews(R.id.mine_profile_lnv_name).setEnabled(data.getModifyRestTime() <= 0);
        //招生办账号下价格相关选项不可修改
        if (data.getIsAdmissionsOffice() == 1) {
            getViews(R.id.mine_profile_lnv_ask_price).setEnabled(false);
            getViews(R.id.mine_profile_ckb_append_free).setEnabled(false);
            getViews(R.id.mine_profile_ckb_listen_free).setEnabled(false);
            getViews(R.id.mine_profile_lnv_booking_price).setEnabled(false);
        }
        getClassIds(mClassIds, data.getExpertClasses());
        //省 市 区
        StringBuilder sBuilder = new StringBuilder();
        // The location text is built only when province, city and district names are all present;
        // otherwise the row is set to an empty string. The city is skipped when it equals the
        // province: "A","A","B" gives "A B", while "A","C","B" gives "A C B".
        if (!TextUtils.isEmpty(data.getProName()) && !TextUtils.isEmpty(data.getCityName()) && !TextUtils.isEmpty(data.getCityAreaName())) {
            sBuilder.append(data.getProName());
            if (!data.getProName().equals(data.getCityName())) {
                sBuilder.append(" ").append(data.getCityName());
            }
            sBuilder.append(" ").append(data.getCityAreaName());
        }
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_location, sBuilder.toString());

        // The regions are looked up from the numeric ids turned into strings. A lookup with no
        // match leaves that field null, and getLocations then returns null.
        mRegionPro = ConfigModel.getInstace().getRegionById(String.valueOf(data.getProId()));
        mRegionCity = ConfigModel.getInstace().getRegionById(String.valueOf(data.getCityId()));
        mRegionDis = ConfigModel.getInstace().getRegionById(String.valueOf(data.getCityAreaId()));

        // Reads mProfileData rather than data. Both current callers pass mProfileData, so the two
        // are the same object.
        LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_collecions, mProfileData.getCollectName());

        // The adapter always gets the URL list, even an empty one. imageList is replaced only when
        // the server list is non-empty, so an empty list from the server leaves the previous
        // entries in imageList.
        mPhotoAdapter.setImages(getPhotoUrls(data.getCardImages()));
        if (!ArrayListUtil.isEmpty(data.getCardImages())) {
            imageList.clear();
            imageList.addAll(getMineImageList(data.getCardImages()));
        }
    }

    /**
     * Joins non-empty strings with single spaces and creates the builder if it is null. For
     * example, an empty builder with "A" and then "B" gives "A B", and an empty str is skipped.
     */
    private StringBuilder appendString(StringBuilder sBuilder, String str) {
        if (sBuilder == null) {
            sBuilder = new StringBuilder();
        }
        if (!TextUtils.isEmpty(str)) {
            if (sBuilder.length() > 0) {
                sBuilder.append(" ");
            }
            sBuilder.append(str);
        }
        return sBuilder;
    }

    private void loadHeadImg(String url) {
        GlideUtil.loadHeadIconDefault(getActivity(), url, ((ImageView) getViews(R.id.mine_profile_img_icon)));
    }

    /**
     * Joins class names with "、", for example ["x","y"] gives "x、y". A null or empty list gives
     * "".
     */
    private String getClassNameString(List<MResMemberExpertUserClassData> classDatas) {
        StringBuilder sBuilder = new StringBuilder();
        if (!ListUtils.isEmpty(classDatas)) {
            Iterator<MResMemberExpertUserClassData> it = classDatas.iterator();
            while (it.hasNext()) {
                MResMemberExpertUserClassData value = it.next();
                sBuilder.append(value.getClassName());
                if (it.hasNext()) {
                    sBuilder.append("、");
                }
            }
        }
        return sBuilder.toString();
    }

    /**
     * Always includes the modify-interval sentence. The remaining-time sentence is added only
     * while the rest time is positive, and the result is shown in the tip view.
     */
    private String getTipDesc(MResMemberUserProfileData data) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(String.format(getString(R.string.mine_profile_tip_1), DateHelper.getTimeDesc(data.getModifyInterval())));
        if (data.getModifyRestTime() > 0) {
            sBuilder.append(String.format(getString(R.string.mine_profile_tip_2), DateHelper.getTimeDesc(data.getModifyRestTime())));
        }
        return sBuilder.toString();
    }

    @Override
    protected void setEvent() {
        mPtrScv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull reloads the whole profile. toLoadProfile stops the refresh animation
                // whether or not the load succeeds.
                toLoadProfile();
            }
        });

        initTitleView().setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the upload. The presenter gathers its values through this fragment's
                // MineProfileView getters.
                mMineProfilePresenter.toUploadProfile();
            }
        });

        mQuery.id(R.id.mine_profile_layout_icon).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadImgClickEvent();
            }
        });
        mQuery.id(R.id.mine_profile_lnv_class).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current mClassIds go to the picker as its preselection. The result listener
                // is registered right after the screen is launched. On RESULT_OK with data, the
                // ids and the row text are replaced; a cancel leaves both unchanged.
                FragmentJumpUtil.toSelectClassFragmentForResult(getUsualFragment(), mClassIds);
                setResultListener(new UsualFragment.OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            List<MResExpertClassData> datas = new IntentUtil(data).getList("selectedDatas", MResExpertClassData.class);
                            getSelectedIds(mClassIds, datas);
                            String value = getSelectedClassText(datas);
                            LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_class, value);
                        }
                    }
                });
            }
        });
        //选择工作单位
        mQuery.id(R.id.mine_profile_lnv_collecions).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click only asks for the list, and setCollections builds and shows the
                // dialog when it arrives. Later clicks reuse the cached list and dialog.
                if (mExpertCollectionDatas == null) {
                    mCollectionPresenter.getCollections();
                } else {
                    showSelectCollectionDialog();
                }
            }
        });
        mQuery.id(R.id.mine_profile_layout_listen_free).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the whole row forwards to the checkbox's performClick, so the row
                // toggles the same checkbox that isTimeFree reads.
                mQuery.id(R.id.mine_profile_ckb_listen_free).getView().performClick();
            }
        });
        mQuery.id(R.id.mine_profile_layout_append_free).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQuery.id(R.id.mine_profile_ckb_append_free).getView().performClick();
            }
        });
        LineViewEdit lnvEdtAskPrice = (LineViewEdit) getViews(R.id.mine_profile_lnv_ask_price);
        // Each watcher attaches itself to the edit text in its constructor, so the instance does
        // not need to be kept.
        new PriceWatch(lnvEdtAskPrice.getContentTextView());
        LineViewEdit lnvEdtBookingPrice = (LineViewEdit) getViews(R.id.mine_profile_lnv_booking_price);
        new PriceWatch(lnvEdtBookingPrice.getContentTextView());

        toSelectLocation();
        //添加图片
        mPhotoAdapter.setmAddListener(new PhotoAdapter.OnImageAddListener() {
            @Override
            public void onAdd(String image) {
                // A photo is uploaded as soon as it is added. Only a successful upload puts it
                // into imageList with its server id.
                requestUploadCardImg(image);
            }
        });
        //删除图片
        mPhotoAdapter.setmRemoveListener(new PhotoAdapter.OnImageRemoveListener() {
            @Override
            public void onRemove(String imagePath) {
                removeImage(imagePath);
            }
        });
    }

    /**
     * Keeps a price field's text in the form StringUtil.keep2Decimal returns.
     */
    private class PriceWatch {
        private EditText edt;

        public PriceWatch(EditText edt) {
            this.edt = edt;
            init();
        }

        private void init() {
            if (edt != null) {
                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        onChange(s);
                    }
                });
            }
        }

        /**
         * The text is rewritten only when it differs from the normalized value. setText fires
         * afterTextChanged again, and this check makes that second pass stop, so the watcher does
         * not loop forever. The cursor is then moved to the end of the rewritten text.
         */
        private void onChange(CharSequence s) {
            String value = StringUtil.keep2Decimal(s);
            if (!s.toString().equals(value)) {
                edt.setText(value);
                edt.setSelection(value.length());
            }
        }
    }

    /**
     * Opens the address wheel preset to the current region names. It stores the three picked
     * regions for getLocations and builds the label with the same rule that skips a city equal to
     * the province.
     */
    private void toSelectLocation() {
        final LineViewText lnvSelectCity = (LineViewText) getViews(R.id.mine_profile_lnv_location);
        lnvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
                dialog.setDefaultDatas(getRegionName(mRegionPro), getRegionName(mRegionCity), getRegionName(mRegionDis));
                dialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
                    @Override
                    public void selectedDatas(Region pro, Region city, Region area) {
                        mRegionPro = pro;
                        mRegionCity = city;
                        mRegionDis = area;
                        StringBuilder sBuilder = new StringBuilder();
                        sBuilder.append(pro.getName());
                        if (!city.getName().equals(pro.getName())) {
                            sBuilder.append(" ").append(city.getName());
                        }
                        sBuilder.append(" ").append(area.getName());
                        lnvSelectCity.setText(sBuilder.toString());
                    }
                });
                dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
            }
        });
    }

    /**
     * A missing region becomes "", so the dialog gets no default for that level.
     */
    private String getRegionName(Region region) {
        return region == null ? "" : region.getName();
    }

    /**
     * Rebuilds the ids from the profile's class entries. Callers pass mClassIds, which is never
     * null, so the field is cleared and refilled in place. A null or empty datas list leaves it
     * empty.
     */
    private void getClassIds(List<Long> ids, List<MResMemberExpertUserClassData> datas) {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.clear();
        if (!ListUtils.isEmpty(datas)) {
            for (MResMemberExpertUserClassData item : datas) {
                ids.add(item.getClassId());
            }
        }
    }

    /**
     * Same in-place refill as getClassIds, but from the classes returned by the select-class
     * screen.
     */
    private void getSelectedIds(List<Long> ids, List<MResExpertClassData> classDatas) {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.clear();
        if (!ListUtils.isEmpty(classDatas)) {
            for (MResExpertClassData item : classDatas) {
                ids.add(item.getClassId());
            }
        }
    }

    /**
     * Joins the selected class names with "、". Unlike getClassNameString it has no empty check, so
     * it needs a non-null list.
     */
    private String getSelectedClassText(List<MResExpertClassData> classDatas) {
        StringBuilder sBuilder = new StringBuilder();
        Iterator<MResExpertClassData> it = classDatas.iterator();
        while (it.hasNext()) {
            MResExpertClassData item = it.next();
            sBuilder.append(item.getName());
            if (it.hasNext()) {
                sBuilder.append("、");
            }
        }
        return sBuilder.toString();
    }

    /**
     * On success it clears any unsaved work-unit pick, stores the new profile and redraws the
     * form. On failure the form and mProfileData stay as they were. Either way the pull-to-refresh
     * indicator is released.
     */
    private void toLoadProfile() {
        mUserProfilePresenter.getUserProfile(new CallbackAdapter<MResMemberUserProfileData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberUserProfileData data) {
                if (isSuccess) {
                    mCollectId = "";
                    mProfileData = data;
                    refreshUI(mProfileData);
                }
                onRefreshComplete();
            }
        });
    }

    private void onRefreshComplete() {
        mPtrScv.onRefreshComplete();
    }

    private void onHeadImgClickEvent() {
        selectHeadImg();
    }

    /**
     * Opens the photo dialog with cropping on. Only the first returned path is used: it is shown
     * at once as a preview and then uploaded.
     */
    private void selectHeadImg() {
        MakePhotoDialog dialog = new MakePhotoDialog();
        dialog.setCrop(true);
        dialog.setOnMakePhotoListener(new MakePhotoDialog.OnMakePhotoListener() {
            @Override
            public void onComplete(List<String> imgFilePaths) {
                if (!ListUtils.isEmpty(imgFilePaths)) {
                    String path = imgFilePaths.get(0);
                    loadHeadImg(path);
                    //上传头像
                    toUploadHeadImage(path);
                }
            }
        });

        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * On success it broadcasts OnUpdateProfile. On failure it redraws from mProfileData, which
     * puts the stored head image URL back in place of the local preview. An empty path is ignored.
     */
    private void toUploadHeadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            mUploadPresenter.upload(path, new CallbackAdapter<MResMemberUserProfileData>() {
                @Override
                public void callback(boolean isSuccess, MResMemberUserProfileData data) {
                    if (isSuccess) {
                        EventBus.getDefault().post(new DataEvent.OnUpdateProfile());
                    } else {
                        refreshUI(mProfileData);
                    }
                }
            });
        }
    }

    private boolean isLogin() {
        return LoginModel.getInstance().isLogin();
    }

    /**
     * Based on the profile's isExpert flag equal to 1; it returns false before any profile has
     * loaded.
     */
    @Override
    public boolean isExpert() {
        return mProfileData != null ? mProfileData.getIsExpert() == 1 : false;
    }

    @Override
    public boolean isAdmissionsOffice() {
        return mProfileData != null ? mProfileData.getIsAdmissionsOffice() == 1 : false;
    }

    @Override
    public String getHeadImgUrl() {
        return mProfileData != null ? mProfileData.getHeadImgUrl() : "";
    }

    @Override
    public String getNickname() {
        return LineViewHelper.getValue(getView(), R.id.mine_profile_lnv_name);
    }

    @Override
    public String getClassIds() {
        return parseClassIds(mClassIds);
    }

    /**
     * Joins ids with commas, for example [3, 7, 12] gives "3,7,12". A null or empty list gives "".
     */
    private String parseClassIds(List<Long> ids) {
        String s = "";
        if (ListUtils.isEmpty(ids)) {
            s = "";
        } else {
            StringBuilder sBuilder = new StringBuilder();
            Iterator<Long> it = ids.iterator();
            while (it.hasNext()) {
                long id = it.next();
                sBuilder.append(String.valueOf(id));
                if (it.hasNext()) {
                    sBuilder.append(",");
                }
            }
            s = sBuilder.toString();
        }
        return s;
    }

    @Override
    public String getTitle() {
        return LineViewHelper.getValue(getView(), R.id.mine_profile_lnv_title);
    }

    @Override
    public String getDesc() {
        return mQuery.id(R.id.mine_profile_edt_good_at).getText().toString();
    }

    @Override
    public String getAskPrice() {
        return LineViewHelper.getValue(getView(), R.id.mine_profile_lnv_ask_price);
    }

    @Override
    public String getBookingPrice() {
        return LineViewHelper.getValue(getView(), R.id.mine_profile_lnv_booking_price);
    }

    @Override
    public String getCardImageIds() {
        return getCardImgIds();
    }

    @Override
    public boolean isFreeAskMore() {
        return mQuery.id(R.id.mine_profile_ckb_append_free).isChecked();
    }

    @Override
    public boolean isTimeFree() {
        return mQuery.id(R.id.mine_profile_ckb_listen_free).isChecked();
    }

    /**
     * Called after the profile upload succeeds. It broadcasts the update and shows a toast. A user
     * whose exam status is not 2 is sent to the checking screen and this screen is closed; an
     * approved expert just reloads to show the saved values.
     */
    @Override
    public void success() {
        EventBus.getDefault().post(new DataEvent.OnUpdateProfile());
        showToast("操作成功！");
        if (!isExpert) {
            startFrameActivity(MineExpertCheckingFragment.class);
            finish();
        } else {
            toLoadProfile();
        }

    }

    @Override
    public String[] getLocations() {
        // Returns the three region ids only when province, city and district are all known;
        // otherwise it returns null.
        return mRegionPro == null || mRegionCity == null || mRegionDis == null ? null : new String[]{mRegionPro.getId(), mRegionCity.getId(), mRegionDis.getId()};
    }

    @Override
    public String getCollectId() {
        // A work unit picked in the dialog wins; otherwise the saved collect id from the loaded
        // profile is used, and that fallback reads mProfileData.
        return TextUtils.isEmpty(mCollectId) ? mProfileData.getCollectId() : mCollectId;
    }

    /**
     * Receives the fetched work-unit list, caches it, then builds the picker and opens it right
     * away for the click that asked for it.
     */
    @Override
    public void setCollections(List<MResExpertCollectionData> data) {
        mExpertCollectionDatas = data;
        createSelectCollectionDialog();
        showSelectCollectionDialog();
    }

    /**
     * The dialog is built once for each fetched list and reused on later clicks. Its preselection
     * comes from the profile's saved collect id, and a pick updates the row text and mCollectId.
     */
    private void createSelectCollectionDialog() {
        selectCollectDialog = new WheelDialogHelper<>(getChildFragmentManager());
        selectCollectDialog.setDatas(mExpertCollectionDatas);
        selectCollectDialog.setTextGetter(new TextGetter<MResExpertCollectionData>() {
            @Override
            public String getText(MResExpertCollectionData obj) {
                return obj.getName();
            }
        });
        selectCollectDialog.setSelectedData(getSelectedDatas(mExpertCollectionDatas, mProfileData != null ? mProfileData.getCollectId() : null));
        selectCollectDialog.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResExpertCollectionData>() {
            @Override
            public void onSelected(int index, String showText, MResExpertCollectionData data) {
                LineViewHelper.setValue(getView(), R.id.mine_profile_lnv_collecions, data.getName());
                mCollectId = String.valueOf(data.getCollectionId());
            }
        });
    }

    private void showSelectCollectionDialog() {
        if (selectCollectDialog != null) {
            selectCollectDialog.showDialog();
        }
    }

    /**
     * Matches by comparing each collection id as a string to collectId and returns the first
     * match. It returns null when nothing matches or collectId is null. datas must be non-null.
     */
    private MResExpertCollectionData getSelectedDatas(List<MResExpertCollectionData> datas, String collectId) {
        MResExpertCollectionData data = null;
        for (MResExpertCollectionData item : datas) {
            if (String.valueOf(item.getCollectionId()).equals(collectId)) {
                data = item;
                break;
            }
        }
        return data;
    }

    /**
     * True when the path appears in deleteImgList.
     */
    private boolean isRemoved(String path) {
        boolean isRemoves = false;
        if (!ArrayListUtil.isEmpty(deleteImgList)) {
            for (String iPath : deleteImgList) {
                if (TextUtils.equals(iPath, path)) {
                    isRemoves = true;
                }
            }
        }
        return isRemoves;
    }

    /**
     * Appends each image id followed by a comma, then drops the last character. For ids 5 and 9,
     * "5,9," becomes "5,9". An empty list gives "".
     */
    private String getCardImgIds() {
        StringBuilder ids = new StringBuilder();
        if (!ArrayListUtil.isEmpty(imageList)) {
            for (MineImageData data : imageList) {
                ids.append("" + data.getImageId()).append(",");
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    private List<String> getPhotoUrls(List<MResMemberImageData> imageList) {
        List<String> urls = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(imageList)) {
            for (MResMemberImageData data : imageList) {
                urls.add(data.getImageUrl());
            }
        }
        return urls;
    }

    /**
     * The path is recorded in deleteImgList before anything else, so an upload of it that is still
     * running will not add it back. Only one entry is removed: the last one whose path matches,
     * because the loop keeps overwriting removeIndex.
     */
    private void removeImage(final String path) {
        int removeIndex = -1;
        deleteImgList.add(path);
        if (!ArrayListUtil.isEmpty(imageList)) {
            for (int i = 0; i < imageList.size(); i++) {
                MineImageData data = imageList.get(i);
                if (TextUtils.equals(data.getmImgPath(), path)) {
                    removeIndex = i;
                }
            }
        }
        if (removeIndex >= 0) {
            imageList.remove(removeIndex);
        }
    }

    /**
     * Returns null, not an empty list, for empty input. refreshUI calls it only with a non-empty
     * list, so its addAll gets a list.
     */
    private List<MineImageData> getMineImageList(List<MResMemberImageData> data) {
        List<MineImageData> imageList = null;
        if (!ArrayListUtil.isEmpty(data)) {
            imageList = new ArrayList<>();
            for (MResMemberImageData image : data) {
                imageList.add(toMineImage(image, image.getImageUrl()));
            }
        }
        return imageList;
    }

    /**
     * For loaded images the path is the server URL, so removeImage matches them by that URL. It
     * returns null for null data.
     */
    private MineImageData toMineImage(MResMemberImageData data, String path) {
        MineImageData image = null;
        if (data != null) {
            image = new MineImageData();
            image.setmImgPath(path);
            image.setImageUrl(data.getImageUrl());
            image.setImageId(data.getImageId());
        }
        return image;
    }

    private void requestUploadCardImg(final String cardImg) {
        // Every copy of this path is cleared from the removed list first, so adding again an image
        // that was removed earlier is not blocked by that earlier removal.
        deleteImgList.removeAll(Collections.singletonList(cardImg));
        //上传图片
        Request.getMemberUserUploadUserCardImg("", "", cardImg,
                ListenerAdapter.createObjectListener(MResMemberImageData.class, new UsualDataBackListener<MResMemberImageData>(this, true, false, false) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResMemberImageData data) {
                        // When the upload finishes, the image is added with its server id only if
                        // the user has not removed it meanwhile. A failed upload adds nothing, so
                        // its id is never sent.
                        if (isSuccess) {
                            MineImageData iData = new MineImageData();
                            iData.setmImgPath(cardImg);
                            iData.setImageId(data.getImageId());
                            iData.setImageUrl(data.getImageUrl());
                            if (!isRemoved(cardImg)) {
                                imageList.add(iData);
                            }
                        }
                    }
                }));
    }
}
