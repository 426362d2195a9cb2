/*
 * Saves the expert profile form from MineProfileView. checkProfileData validates the fields first;
 * then toUploadProfile reads every field and sends one update request. After a successful update,
 * a user who is not yet an expert goes on through toBeExpert, so success fires only after both
 * requests succeed. A user who is already an expert gets success straight away. toBeExpert can
 * also be called on its own.
 */
package com.valrorio.app.module.mine.presenter.user;

import android.text.TextUtils;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.view.MineProfileView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.request.Request;

/**
 * 个人资料设置
 */
public class MineProfilePresenterImpl implements MineProfilePresenter {

    private MineProfileView mProfileView;

    public MineProfilePresenterImpl(MineProfileView profileView) {
        mProfileView = profileView;
    }

    @Override
    public void toUploadProfile() {
        if (mProfileView != null) {
            String msg = checkProfileData();
            if (!TextUtils.isEmpty(msg)) {
                mProfileView.showToast(msg);
                return;
            }
            // checkProfileData has already turned away a null array or one shorter than three, so
            // entries 0 to 2 can be read as province, city and area.
            String[] location = mProfileView.getLocations();

            String nickname = mProfileView.getNickname();
            String classIds = mProfileView.getClassIds();
            String title = mProfileView.getTitle();
            String desc = mProfileView.getDesc();
            String askPrice = mProfileView.getAskPrice();
            String bookingPrice = mProfileView.getBookingPrice();
            // Both flags are sent as the strings "1" or "0".
            String isFreeAskMore = mProfileView.isFreeAskMore() ? "1" : "0";
            String isTimeFree = mProfileView.isTimeFree() ? "1" : "0";
            String province = location[0];
            String city = location[1];
            String area = location[2];
            String collectId = mProfileView.getCollectId();
            String cardImages = mProfileView.getCardImageIds();
            // isExpert is read when the reply arrives, not when the request is sent.
            UsualDataBackListener<MResMemberUserProfileData> usualDataBackListener = new UsualDataBackListener<MResMemberUserProfileData>(mProfileView) {
                @Override
                protected void onComplete(boolean response, MResMemberUserProfileData datas) {
                    if (!response) {
                        return;
                    }
                    if (!mProfileView.isExpert()) {
                        toBeExpert();
                    } else {
                        mProfileView.success();
                    }
                }
            };
            Request.getMemberUserUpdateProfile(nickname, classIds, title, desc, askPrice, bookingPrice
                    , isFreeAskMore, isTimeFree, province, city, area, collectId, cardImages,
                    ListenerAdapter.createObjectListener(MResMemberUserProfileData.class,
                            usualDataBackListener));
        }
    }

    /**
     * Returns the first failing message in the order checked, or an empty string when every check
     * passes. For example, empty class ids are reported even if the title is also empty. Nickname
     * and collect id are never checked.
     */
    private String checkProfileData() {
        if (TextUtils.isEmpty(mProfileView.getClassIds())) {
            return "分类未选择！";
        } else if (TextUtils.isEmpty(mProfileView.getTitle())) {
            return "头衔未输入！";
        } else if (TextUtils.isEmpty(mProfileView.getDesc())) {
            return "擅长的类型未输入！";
        } else if (mProfileView.getLocations() == null || mProfileView.getLocations().length < 3) {
            return "所在地未选择！";
        }
        // Admissions-office profiles skip both price checks, so their prices may be empty or not
        // numeric.
        if (!mProfileView.isAdmissionsOffice()) {
            if (!checkPrice(mProfileView.getAskPrice()))
                return "金额未输入！";
            if (!checkPrice(mProfileView.getBookingPrice()))
                return "金额未输入！";
        }
        // At least two card images are required, judged by a comma in the id string. For example,
        // "12,34" passes, while "12" or an empty string fails.
        if (TextUtils.isEmpty(mProfileView.getCardImageIds())
                || !mProfileView.getCardImageIds().contains(",")) {
            return "请上传至少两张资格照片！";
        }
        return "";
    }

    /**
     * Accepts a non-empty string that parses to a number of zero or more. For example, "0" and
     * "9.5" pass, while "-1", "abc" and an empty string fail.
     */
    private boolean checkPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            try {
                double p = Double.parseDouble(price);
                return p >= 0;
            } catch (NumberFormatException ignored) {

            }
        }
        return false;
    }

    /**
     * Sends the become-expert request. Its success is reported through the same success callback
     * as a profile save.
     */
    @Override
    public void toBeExpert() {
        if (mProfileView != null) {
            Request.getMemberUserBeExpert(ListenerAdapter.createObjectListener(Void.class,
                    new UsualDataBackListener<Void>(mProfileView) {
                        @Override
                        protected void onComplete(boolean response, Void datas) {
                            if (response) {
                                mProfileView.success();
                            }
                        }
                    }));
        }
    }
}
