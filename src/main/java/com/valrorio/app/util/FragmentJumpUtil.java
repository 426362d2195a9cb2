/*
 * Static helpers that open app screens from a UsualFragment. Most methods pack their arguments
 * into an Intent under fixed string keys and pass the target fragment class to
 * frg.startFrameActivity, or to startFrameActivityForResult with a request code when the caller
 * waits for a reply. Data objects and lists travel as JSON strings, made either by Gson or by
 * ParseUtil.toJsonString, and the receiving screen has to parse them back. The class keeps no
 * state; it only reads the login flag from ApplicationData and the current user from LoginModel,
 * which drive the login gate and the adviser-page redirect. Several methods pick a destination or
 * an extra from a flag and then delegate to a sibling.
 */
package com.valrorio.app.util;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.ui.CommonWebFragment;
import com.valrorio.app.module.common.ui.ImageGallery;
import com.valrorio.app.module.find.ui.FindAdviserListFragment;
import com.valrorio.app.module.find.ui.FindSearchResultlFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment2;
import com.valrorio.app.module.listen.ui.AskDetailFragment;
import com.valrorio.app.module.listen.ui.ListenAdviserDetailFragment;
import com.valrorio.app.module.listen.ui.ListenVideoDetailFragment;
import com.valrorio.app.module.listen.ui.fragment.ListenReportFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.ui.LoginBindFragment;
import com.valrorio.app.module.login.ui.LoginFindPwdFragment;
import com.valrorio.app.module.login.ui.LoginRegistFragment;
import com.valrorio.app.module.mine.ui.MineAdviserDetailFragment;
import com.valrorio.app.module.mine.ui.MineAskCoinFragment;
import com.valrorio.app.module.mine.ui.MineProfileFragment;
import com.valrorio.app.module.mine.ui.MineQRCodeFragment;
import com.valrorio.app.module.mine.ui.MineRechargeFragment;
import com.valrorio.app.module.mine.ui.MineSelectClassFragment;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.AppointmentCommentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.AppointmentCommentFragment;
import com.valrorio.app.module.mine.ui.appointment.ExpertAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.MemberAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubCancelReasonFragment;
import com.valrorio.app.module.mine.ui.question.MineAskQuestionDetailFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.query.ui.QueryActiveContentFragment;
import com.valrorio.app.module.query.ui.QueryAdmissionResultFragment;
import com.valrorio.app.module.query.ui.QueryChangeProfDetailFragment;
import com.valrorio.app.module.query.ui.QueryCityDetailFragment;
import com.valrorio.app.module.query.ui.QueryCityEconomicFragment;
import com.valrorio.app.module.query.ui.QueryCityEmploymentDetailFragment;
import com.valrorio.app.module.query.ui.QueryCityListFragment;
import com.valrorio.app.module.query.ui.QueryCityMoreEnterpriseFragment;
import com.valrorio.app.module.query.ui.QueryCollegeDetailCglxListFragment;
import com.valrorio.app.module.query.ui.QueryCollegeDetailFragment;
import com.valrorio.app.module.query.ui.QueryCollegeEncyclopediaFragment;
import com.valrorio.app.module.query.ui.QueryContrastDetailFragment;
import com.valrorio.app.module.query.ui.QueryContrastListFragment;
import com.valrorio.app.module.query.ui.QueryInputCityInfoFragment;
import com.valrorio.app.module.query.ui.QueryInputInfoFragment;
import com.valrorio.app.module.query.ui.QueryInputInfoFragment2;
import com.valrorio.app.module.query.ui.QueryMajorDetail2RankListFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetail2SubjectListFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailCollegeListFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailCollegeRankListFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment2;
import com.valrorio.app.module.query.ui.QueryMajorListFragment;
import com.valrorio.app.module.query.ui.QueryMajorRankingFragment;
import com.valrorio.app.module.query.ui.QueryMineCollectFragment;
import com.valrorio.app.module.query.ui.QueryProfessionalDetailFragment;
import com.valrorio.app.module.query.ui.QueryProfessionalDetailFragment2;
import com.valrorio.app.module.query.ui.QueryRecommendAnimationFragment;
import com.valrorio.app.module.query.ui.QueryRecommendAnimationFragment2;
import com.valrorio.app.module.query.ui.QueryRecommendPayAndBackFragment;
import com.valrorio.app.module.query.ui.QueryRecommendPayFragment;
import com.valrorio.app.module.query.ui.QuerySearchHistoryFragment;
import com.valrorio.app.module.query.ui.QuerySearchResultFragment;
import com.valrorio.app.module.query.ui.QuerySelectMajorFragment;
import com.valrorio.app.module.query.ui.QuerySelectSubjectFragment;
import com.valrorio.app.module.query.ui.QuerySelectSubjectFragment2;
import com.valrorio.app.module.query.ui.QuerySelectWorkFragment;
import com.valrorio.app.module.query.ui.QuerySubjectFragment;
import com.valrorio.app.module.query.ui.QuerySubjectFragment2;
import com.valrorio.app.module.query.ui.QueryVoluDetailFragment;
import com.valrorio.app.module.query.ui.QueryVoluDetailFragment2;
import com.valrorio.app.module.query.ui.QueryVoluInfoFragment;
import com.valrorio.app.module.query.ui.QueryVoluInfoFragment2;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolAdmissionSearchSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListOccData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListSchool;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluMineDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods. Extra keys here are plain string literals repeated at each call site,
 * so renaming a key means changing it here and in every screen that reads it.
 */
public class FragmentJumpUtil {
    // 拦截login
    public static boolean tryToLogin(UsualFragment frg){
        // Login gate for callers: a true return means the login screen has already been opened and
        // the caller should abandon its action. For example, when isLogin() is false this calls
        // toLoginFragment and returns true; when logged in it opens nothing and returns false.
        if(!ApplicationData.getInstance().isLogin()){
            toLoginFragment(frg);
            return true;
        }
        return false;
    }

    public static void toLoginFragment(UsualFragment frg, boolean isFirstEnter){
    }


    public static void toLoginFragment(UsualFragment frg){
        // All login entry from this class goes through LoginJumpHelper.toLoginApp, so the
        // single-argument tryToLogin gate and any direct caller reach the same login flow.
        LoginJumpHelper.toLoginApp(frg);
    }

    public static void toLoginToPayFragment(UsualFragment frg){
        // Delegates to LoginJumpHelper with a fixed false as the second argument; callers of this
        // helper have no way to pass another value.
        LoginJumpHelper.toLoginToPayFragment(frg, false);
    }

    public static void toLoginThirdBindPhone(UsualFragment frg, String loginType, String thirdAccount){
    }

    public static void toWeb(UsualFragment frg, String title, String url){
        Intent intent = new Intent();
        // The title and URL are stored under the INTENT_EXTRA_TITLE and INTENT_EXTRA_URL keys,
        // which CommonWebFragment must read back under the same names. Null values are put as
        // given.
        intent.putExtra("INTENT_EXTRA_TITLE", title);
        intent.putExtra("INTENT_EXTRA_URL", url);
        frg.startFrameActivity(CommonWebFragment.class, intent);
    }

    public static void toCalling(UsualFragment frg, String phone){
        try{
            // String concatenation builds the tel: URI, so "12345" becomes "tel:12345" and a null
            // phone becomes "tel:null" instead of failing here.
            Uri uri = Uri.parse("tel:"+phone);
            // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place
            // the call, so no call permission is needed for this step.
            Intent it = new Intent(Intent.ACTION_DIAL,uri);
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task instead of stacking it on
            // the app's task.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            frg.startActivity(it);
        }
        catch(Exception e){
            // Any failure, such as a device with no app that handles ACTION_DIAL, is only printed.
            // The caller gets no return value or exception, so it cannot tell that nothing opened.
            e.printStackTrace();
        }
    }

    public static void toImageGallery(UsualFragment frg, String url){
        List<String> imgs = new ArrayList<>();
        imgs.add(url);

        // Wraps the single URL in a one-element list and selects index 0, so both gallery entry
        // points share the same intent layout.
        toImageGallery(frg, imgs, 0);
    }
    public static void toImageGallery(UsualFragment frg, List<String> imgs, int curIndex){
        ArrayList<String> temp = new ArrayList<>();
        // putStringArrayListExtra needs an ArrayList, while the caller may pass any List, so the
        // items are copied first. A null imgs makes addAll throw a NullPointerException before any
        // screen opens.
        temp.addAll(imgs);

        //图片浏览
        Intent intent = new Intent();
        intent.putStringArrayListExtra("images", temp);
        // curIndex is not checked against the list size here. Any range handling is left to
        // ImageGallery, which receives it under the "pos" key.
        intent.putExtra("pos", curIndex);
        frg.startFrameActivity(ImageGallery.class, intent);
    }

    public static void toQRCodeFragment(UsualFragment frg, MResMemberUserProfileData data){
        Intent it = new Intent();
        // The whole profile object is sent as one Gson JSON string under "profileData"; a null
        // profile is written as the JSON text "null".
        it.putExtra("profileData", new Gson().toJson(data));
        frg.startFrameActivity(MineQRCodeFragment.class, it);
    }

    public static void toMineProfileFragment(UsualFragment frg){
        frg.startFrameActivity(MineProfileFragment.class);
    }

    // 跳转问答详情
    public static void toAskQuestionDetailFragment(UsualFragment frg, long qId){
        Intent it = new Intent();
        // The question id is a long extra. The same "questionId" key is also used by the
        // mine-question and answer-detail jumps, each opening a different screen.
        it.putExtra("questionId", qId);
        frg.startFrameActivity(AskDetailFragment.class, it);
    }

    // 跳转我的提问详情
    public static void toMineAskQuestionDetailFragment(UsualFragment frg, long qId){
        Intent it = new Intent();
        it.putExtra("questionId", qId);
        frg.startFrameActivity(MineAskQuestionDetailFragment.class, it);
    }

    public static void toFindAdviserListFragment(UsualFragment frg, String queryId, int adviserType){
        Intent it = new Intent();
        // The query id goes in as a String and the adviser type as an int, under the capitalised
        // keys "QueryId" and "AdviserType".
        it.putExtra("QueryId", queryId);
        it.putExtra("AdviserType", adviserType);
        frg.startFrameActivity(FindAdviserListFragment.class, it);
    }

    public static void toFindSearchResultFragment(UsualFragment frg, String keyword){
        Intent it = new Intent();
        // "KeyWords" is the same key that toQuerySearchResult uses for its search term, although
        // the two open different result screens.
        it.putExtra("KeyWords", keyword);
        frg.startFrameActivity(FindSearchResultlFragment.class, it);
    }

    // 跳转顾问详情
    public static void toAdviserDetailFragment(UsualFragment frg, long adviserUserId){
        // 跳转前先判断是否跳转到我的顾问
        UserLoginData uLoginData = LoginModel.getInstance().getUserLogin();
        // When the logged-in user is the adviser being opened, the user is sent to their own
        // adviser page instead. For example, a user with id 42 opening adviser 42 reaches
        // MineAdviserDetailFragment; with no login data the public page always opens.
        if(uLoginData != null && adviserUserId == uLoginData.getUserId()){
            toMineAdviserDetailFragment(frg);
            return;
        }
        Intent it = new Intent();
        // Only other users' ids reach this point; they are passed as a long under "adviserId".
        it.putExtra("adviserId", adviserUserId);
        frg.startFrameActivity(ListenAdviserDetailFragment.class, it);
    }

    // 跳转我的顾问详情
    public static void toMineAdviserDetailFragment(UsualFragment frg){
        UserLoginData uLoginData = LoginModel.getInstance().getUserLogin();
        // With no logged-in user this method returns without opening anything and without any
        // signal to the caller.
        if (uLoginData != null){
            Intent it = new Intent();
            // The id comes from the current login, not from a parameter, so this page always shows
            // the logged-in user's own adviser data.
            it.putExtra("adviserId", uLoginData.getUserId());
            frg.startFrameActivity(MineAdviserDetailFragment.class, it);
        }
    }

    // 跳转视频详情
    public static void toVideoDetialFragment(UsualFragment frg, long videoUserId){
        Intent it = new Intent();
        // The parameter videoUserId is stored under the key "videoId", which is the name the
        // detail screen sees.
        it.putExtra("videoId", videoUserId);
        frg.startFrameActivity(ListenVideoDetailFragment.class, it);
    }

    // 跳转回答详情
    public static void toAnswerDetailFragment(UsualFragment frg, long qId){
        Intent it = new Intent();
        it.putExtra("questionId", qId);
        frg.startFrameActivity(MineAnswerDetailFragment.class, it);
    }

    @Deprecated
    // 跳转科目查询
    public static void toSubjectSearch(UsualFragment frg, MResQueryAchiDetailData data){
        Intent it = new Intent();
        // Both subject-search jumps use the key "AchiDetailData" but carry different data classes
        // and open different fragments, so each screen must parse the JSON into its own type.
        it.putExtra("AchiDetailData", ParseUtil.toJsonString(data));
        frg.startFrameActivity(QuerySubjectFragment.class, it);
    }

    public static void toSubjectSearch2(UsualFragment frg, MResQueryAchi2DetailData data){
        Intent it = new Intent();
        it.putExtra("AchiDetailData", ParseUtil.toJsonString(data));
        frg.startFrameActivity(QuerySubjectFragment2.class, it);
    }

    // 跳转预约详情
    public static void toAppointmentDetailFragment(UsualFragment frg, long bookingId, boolean isMemberDetail){
        Intent it = new Intent();
        it.putExtra("orderId", bookingId);
        // The flag picks the screen: true opens MemberAppointmentDetailFragment and false opens
        // ExpertAppointmentDetailFragment. Both receive the booking id under "orderId".
        Class goAppointmentClass = isMemberDetail ? MemberAppointmentDetailFragment.class : ExpertAppointmentDetailFragment.class;
        frg.startFrameActivity(goAppointmentClass, it);
    }

    // 跳转指定专业详情1
    public static void toMajorDetail1(UsualFragment frg, String majorId){
        Intent it = new Intent();
        // The major id is sent under the key "ProfId", the same key the detail-2 and list jumps
        // below use.
        it.putExtra("ProfId", majorId);
        frg.startFrameActivity(QueryMajorDetailFragment.class, it);
    }

    // 跳转指定专业详情2
    public static void toMajorDetail2(UsualFragment frg, String majorId, String schoolId, String schoolName){
        Intent it = new Intent();
        // Three String extras; the school id and name sit beside the major id so the second detail
        // screen can show the major for one school.
        it.putExtra("ProfId", majorId);
        it.putExtra("SchoolId", schoolId);
        it.putExtra("SchoolName", schoolName);
        frg.startFrameActivity(QueryMajorDetailFragment2.class, it);
    }

    // 跳转院校列表
    public static void toSchoolList(UsualFragment frg, String id){
        Intent it = new Intent();
        // This jump and the three after it all put their id under "ProfId", so the target class
        // alone decides how that id is used.
        it.putExtra("ProfId", id);
        frg.startFrameActivity(QueryMajorDetailCollegeListFragment.class, it);
    }

    public static void toSchoolRankLit(UsualFragment frg, String id){
        Intent it = new Intent();
        it.putExtra("ProfId", id);
        frg.startFrameActivity(QueryMajorDetailCollegeRankListFragment.class, it);
    }

    // 跳转院校排名列表
    public static void toSchoolProfRankList(UsualFragment frg, String id){
        Intent it = new Intent();
        it.putExtra("ProfId", id);
        frg.startFrameActivity(QueryMajorDetail2RankListFragment.class, it);
    }
    public static void toSchoolSubjectRankList(UsualFragment frg, String id){
        Intent it = new Intent();
        it.putExtra("ProfId", id);
        frg.startFrameActivity(QueryMajorDetail2SubjectListFragment.class, it);
    }

    public static void toCancelFragmentForResult(UsualFragment frg, long orderId, boolean isExpert) {
        List<SubCancelReasonFragment.ReasonData> reasons = new ArrayList<>();
        // Expert and member views get different reason lists. Expert gets three entries and member
        // gets four; both start with the same schedule-change reason.
        if (isExpert) {
            reasons.add(new SubCancelReasonFragment.ReasonData("最近时间有变，希望下次有机会再约。"));
            reasons.add(new SubCancelReasonFragment.ReasonData("此话题不是我所擅长的，非常抱歉！"));
            // The last reason in each list is the only one built with the extra true argument, and
            // the order added is the order sent.
            reasons.add(new SubCancelReasonFragment.ReasonData("其他原因", true));
        }
        else {
            reasons.add(new SubCancelReasonFragment.ReasonData("最近时间有变，希望下次有机会再约。"));
            reasons.add(new SubCancelReasonFragment.ReasonData("不小心拍错了，多有打扰，抱歉。"));
            reasons.add(new SubCancelReasonFragment.ReasonData("谢谢您，我的问题已解决"));
            reasons.add(new SubCancelReasonFragment.ReasonData("其他原因", true));
        }

        // Hands the prepared list to the private overload, which does the serialising and the
        // for-result start.
        toCancelFragmentForResult(frg, orderId, reasons, isExpert);
    }

    // 跳转举报:记录结果响应
    public static void toReportFragment(UsualFragment frg, long id, TypeStats.ReportType type){
        Intent it = new Intent();
        it.putExtra("id", id);
        // The enum's getValue() is sent, not the enum itself, so the report screen receives that
        // value under "type".
        it.putExtra("type", type.getValue());
        // Request code 1 is shared with the cancel, comment, register and select-class jumps. A
        // fragment that opens more than one of these cannot tell their results apart by code
        // alone.
        frg.startFrameActivityForResult(ListenReportFragment.class, it, 1);
    }

    private static void toCancelFragmentForResult(UsualFragment frg, long orderId, List<SubCancelReasonFragment.ReasonData> reasons, boolean isExpert) {
        Intent it = new Intent();
        it.putExtra("orderId", orderId);
        // The reason list is turned into one Gson JSON string under "reason", and the receiving
        // screen has to parse it back into its ReasonData entries.
        it.putExtra("reason", new Gson().toJson(reasons));

        it.putExtra("isExpert", isExpert);

        // Started for result so the caller can react after the cancellation screen finishes.
        frg.startFrameActivityForResult(SubCancelReasonFragment.class, it, 1);
    }

    /**
     * 去发表预约评论页面
     * @param frg： 来源页面
     * @param bookingData：MemberBooking结构
     * @param isExpert： 是否专家视角
     *
     */
    public static void toAppointmentCommentFragmentForResult(UsualFragment frg, MResMemberBookingDetailData bookingData, boolean isExpert){
        // A null source fragment or booking makes the method return quietly, and nothing opens.
        if(frg == null || bookingData == null){
            return;
        }

        Intent it = new Intent();
        it.putExtra("isExpert", isExpert);
        // The extra key is the class name "MResMemberBookingDetailData", and the booking travels
        // as Gson JSON. The detail-comment jump below uses the same key and format.
        it.putExtra("MResMemberBookingDetailData", new Gson().toJson(bookingData));
        // The isExpert flag is sent so one comment screen can serve both the expert and member
        // views, and the caller gets a result back with request code 1.
        frg.startFrameActivityForResult(AppointmentCommentFragment.class, it, 1);
    }

    /**
     * 去预约详情评论页面
     * @param frg： 来源页面
     * @param bookingData：MemberBooking结构
     *
     */
    public static void toAppointmentCommentDetailFragment(UsualFragment frg, MResMemberBookingDetailData bookingData){
        // Same null guard as the comment-posting jump. This screen is opened without waiting for a
        // result.
        if(frg == null || bookingData == null){
            return;
        }

        Intent it = new Intent();
        it.putExtra("MResMemberBookingDetailData", new Gson().toJson(bookingData));
        frg.startFrameActivity(AppointmentCommentDetailFragment.class, it);
    }

    @Deprecated
    // 跳转选择指定科目列表
    public static void toSelectSubject(UsualFragment frg, List<MResQueryIdPairData> subjectList, boolean isThird){
        Intent it = new Intent();
        it.putExtra("SubjectList", ParseUtil.toJsonString(subjectList));
        // The isThird parameter is stored under "IsGrade3". Both subject selectors use request
        // code 10004, so one result handler covers either screen.
        it.putExtra("IsGrade3", isThird);
        frg.startFrameActivityForResult(QuerySelectSubjectFragment.class, it, 10004);
    }

    public static void toSelectSubject2(UsualFragment frg, List<Long> newSubjectList, boolean isThird){
        Intent it = new Intent();
        // This variant sends a JSON list of Long ids under the same "SubjectList" key that the
        // older variant uses for id-pair objects.
        it.putExtra("SubjectList", ParseUtil.toJsonString(newSubjectList));
        it.putExtra("IsGrade3", isThird);
        frg.startFrameActivityForResult(QuerySelectSubjectFragment2.class, it, 10004);
    }

    // 注册界面，等待结果返回
    public static void toRegistFragmentForResult(UsualFragment frg){
        // No extras are passed; only request code 1 links the registration result back to the
        // caller.
        frg.startFrameActivityForResult(LoginRegistFragment.class, 1);
    }

    // 前往忘记密码
    public static void toFindPwdFragment(UsualFragment frg){
        // The forgot-password entry passes true, so LoginFindPwdFragment receives isFindPwd=true.
        toFindPwdFragment(frg, true);
    }

    public static void toModifyPwdFragment(UsualFragment frg){
        // The change-password entry reuses the same screen with false, so LoginFindPwdFragment
        // receives isFindPwd=false.
        toFindPwdFragment(frg, false);
    }

    private static void toFindPwdFragment(UsualFragment frg, boolean isUpdateModel){
        Intent it = new Intent();
        // The parameter isUpdateModel is stored under the key "isFindPwd"; true comes from
        // toFindPwdFragment and false from toModifyPwdFragment.
        it.putExtra("isFindPwd", isUpdateModel);
        frg.startFrameActivity(LoginFindPwdFragment.class, it);
    }

    // 跳转高校录取界面
    public static void toAdmissionResult(UsualFragment frg, MReqQuerySchoolAdmissionSearchSearchData reqData, List<Integer> years){
        Intent it = new Intent();
        // The request object and the year list are each sent as a separate JSON string, and the
        // admission screen needs both.
        it.putExtra("AdmissionReqData", ParseUtil.toJsonString(reqData));
        it.putExtra("AdmissionYears", ParseUtil.toJsonString(years));
        frg.startFrameActivity(QueryAdmissionResultFragment.class, it);
    }

    // 跳转高校百科界面
    public static void toCollegeDetail(UsualFragment frg, String collegeId){
        Intent it = new Intent();
        // The college id is a String under "SchoolId", a key also used by the prof-change and
        // major-list jumps for other ids.
        it.putExtra("SchoolId", collegeId);
        frg.startFrameActivity(QueryCollegeDetailFragment.class, it);
    }

    @Deprecated
    // 跳转用户信息填报界面
    public static void toInputInfo(UsualFragment frg, boolean isRecommend){
        Intent it = new Intent();
        // The recommend flag is sent under "Is_From_Recommend"; the second input screen below uses
        // the same key.
        it.putExtra("Is_From_Recommend", isRecommend);
        frg.startFrameActivity(QueryInputInfoFragment.class, it);
    }
    // 跳转用户信息填报界面
    public static void toInputInfo2(UsualFragment frg, boolean isRecommend){
        Intent it = new Intent();
        it.putExtra("Is_From_Recommend", isRecommend);
        frg.startFrameActivity(QueryInputInfoFragment2.class, it);
    }
    public static void toInputInfo2(UsualFragment frg){
        // The short form always passes false for the recommend flag.
        toInputInfo2(frg, false);
    }

    // 查城市列表
    public static void toCityList(UsualFragment frg, long provId, int provLevel, MResQueryCitySearchParamData searchParamData){
        Intent it = new Intent();
        // The long province id and the int level go under "CitySearchId" and "CitySearchType".
        it.putExtra("CitySearchId", provId);
        it.putExtra("CitySearchType", provLevel);

        // The search parameters travel as a JSON string so the whole object fits in a single
        // extra.
        String searchParamString = ParseUtil.toJsonString(searchParamData);
        it.putExtra("CitySearchParam", searchParamString);
        frg.startFrameActivity(QueryCityListFragment.class, it);
    }

    public static void toSelectClassFragmentForResult(UsualFragment frg, List<Long> chooseDataIds){
        Intent it = new Intent();
        // The chosen class ids are sent as a Gson JSON array under "classIds", and the caller
        // waits for request code 1.
        it.putExtra("classIds", new Gson().toJson(chooseDataIds));
        frg.startFrameActivityForResult(MineSelectClassFragment.class, it, 1);
    }

    // 跳转城市百科详情
    public static void toCityDetail(UsualFragment frg, String cityId, String uniqueId){
        Intent it = new Intent();
        it.putExtra("CityId", cityId);
        // The uniqueId argument is stored as "CollectId", next to the city id.
        it.putExtra("CollectId", uniqueId);
        frg.startFrameActivity(QueryCityDetailFragment.class, it);
    }

    // 跳转城市经济
    public static void toCityEconomic(UsualFragment frg, String province){
        Intent it = new Intent();
        // A province name or id is passed under the key "CityId"; the employment jump below does
        // the same.
        it.putExtra("CityId", province);
        frg.startFrameActivity(QueryCityEconomicFragment.class, it);
    }
    // 跳转城市就业
    public static void toCityEmploymentDetail(UsualFragment frg, String province){
        Intent it = new Intent();
        it.putExtra("CityId", province);
        frg.startFrameActivity(QueryCityEmploymentDetailFragment.class, it);
    }

    // 跳转查专业
    public static void toSelectMajor(UsualFragment frg, List<MResQueryProfData> selectedList){
        Intent it = new Intent();
        String proListString = ParseUtil.toJsonString(selectedList);
        // The current selection is sent as JSON so the picker can show it, and the choice comes
        // back under request code 10005.
        it.putExtra("SelectedProFlist", proListString);
        frg.startFrameActivityForResult(QuerySelectMajorFragment.class, it, 10005);
    }
    // 跳转选择职业
    public static void toSelectWork(UsualFragment frg, List<MResQueryVoluAutoListOccData> selectedList){
        Intent it = new Intent();
        String proListString = ParseUtil.toJsonString(selectedList);
        // Same pattern as the major picker, with request code 10006 so the caller can tell the two
        // pickers' results apart.
        it.putExtra("SelectedWorkList", proListString);
        frg.startFrameActivityForResult(QuerySelectWorkFragment.class, it, 10006);
    }

    // 充值界面
    public static void toRechargeFragment(UsualFragment frg){
        // Opened with no extras, so the recharge screen starts from its own defaults.
        frg.startFrameActivity(MineRechargeFragment.class);
    }

    // 个人中心-我的币界面
    public static void toAskCoinFragment(UsualFragment frg){
        frg.startFrameActivity(MineAskCoinFragment.class);
    }

    public static void toChangeProfDetail(UsualFragment frg, String profChangeId){
        Intent it = new Intent();
        // The profChangeId argument is stored under "SchoolId", not under a key of its own.
        it.putExtra("SchoolId", profChangeId);
        frg.startFrameActivity(QueryChangeProfDetailFragment.class, it);
    }

    // 跳转专业排名
    public static void toMajorRanking(UsualFragment frg, String rankId, String rankShowTxt, List<MResQueryProfRankDirData> rankDirListData){
        Intent it = new Intent();
        it.putExtra("RankId", rankId);
        it.putExtra("RankShowName", rankShowTxt);
        // The rank directory list goes as JSON next to the plain rank id and display name.
        it.putExtra("RankDirData", ParseUtil.toJsonString(rankDirListData));
        frg.startFrameActivity(QueryMajorRankingFragment.class, it);
    }

    // 跳转专业对比列表
    public static void toContrastList(UsualFragment frg, int subjCombTagIdx){
        Intent it = new Intent();
        // The tab index is sent under "DefaultIndex", the key also used by the search-history,
        // search-result and home jumps.
        it.putExtra("DefaultIndex", subjCombTagIdx);
        frg.startFrameActivity(QueryContrastListFragment.class, it);
    }

    // 跳转职业详情
    public static void toOccDetail(UsualFragment frg, String occId){
        Intent it = new Intent();
        // Both job-detail jumps send the same "OccId" String and differ only in the target
        // fragment.
        it.putExtra("OccId", occId);
        frg.startFrameActivity(QueryProfessionalDetailFragment.class, it);
    }

    // 新的职业详情
    public static void toOccDetail2(UsualFragment frg, String occId){
        Intent it = new Intent();
        it.putExtra("OccId", occId);
        frg.startFrameActivity(QueryProfessionalDetailFragment2.class, it);
    }

    // 跳转专业列表
    public static void toProfList(UsualFragment frg, String cgId, String catId, String catName){
        Intent it = new Intent();
        // The keys do not follow the parameter names: cgId becomes "SchoolId", catId becomes
        // "parentId" and catName becomes "schoolName".
        it.putExtra("SchoolId", cgId);
        it.putExtra("parentId", catId);
        it.putExtra("schoolName", catName);
        frg.startFrameActivity(QueryMajorListFragment.class, it);
    }

    // 跳转绑定手机
    public static void toBindFragment(UsualFragment frg, MReqMemberUserLoginData reqLoginData){
        Intent it = new Intent();
        // The pending login request is sent as Gson JSON so the bind-phone screen can finish the
        // login with it.
        it.putExtra("reqLoginData", new Gson().toJson(reqLoginData));
        frg.startFrameActivity(LoginBindFragment.class, it);
    }

    // 跳转我的收藏:默认第一个tab
    public static void toCollectList(UsualFragment frg){
        // Opens the collection screen on tab 0.
        toCollectList(frg, 0);
    }

    // 前往收藏并定位到指定tab位置
    public static void toCollectList(UsualFragment frg, int index){
        Intent it = new Intent();
        // The index is not range-checked here; the collection screen receives it under
        // "CollectIndex".
        it.putExtra("CollectIndex", index);
        frg.startFrameActivity(QueryMineCollectFragment.class, it);
    }

    // 跳转专业对比详情
    public static void toContrastDetail(UsualFragment frg, MResQueryTextTableData resTextTableData, boolean isAccRule){
        Intent it = new Intent();
        it.putExtra("ContrastData", ParseUtil.toJsonString(resTextTableData));
        // The rule-acceptance flag rides with the JSON table under "IsAcceptRule".
        it.putExtra("IsAcceptRule", isAccRule);
        frg.startFrameActivity(QueryContrastDetailFragment.class, it);
    }

    // 跳转查搜索历史界面
    public static void toQuerySearchHis(UsualFragment frg, int quTypeDefaultIndex){
        Intent it = new Intent();
        it.putExtra("DefaultIndex", quTypeDefaultIndex);
        frg.startFrameActivity(QuerySearchHistoryFragment.class, it);
    }
    // 跳转查搜索-搜索结果界面
    public static void toQuerySearchResult(UsualFragment frg, String keyWords, int quTypeDefaultIndex){
        Intent it = new Intent();
        it.putExtra("KeyWords", keyWords);
        // Sends the keyword and the default tab, so results open on the requested query type.
        it.putExtra("DefaultIndex", quTypeDefaultIndex);
        frg.startFrameActivity(QuerySearchResultFragment.class, it);
    }

    // 跳转推荐付款页
    public static void toRecommendPay(UsualFragment frg, double requirePrice){
        Intent it = new Intent();
        // The price is put as a double under "RecommendPayPrice".
        it.putExtra("RecommendPayPrice", requirePrice);
        frg.startFrameActivity(QueryRecommendPayFragment.class, it);
    }

    // 跳转推荐付款页 + 成功回调
    public static void toRecommendPayAndSuccessBack(UsualFragment frg, double requirePrice, int tag){
        Intent it = new Intent();
        it.putExtra("RecommendPayPrice", requirePrice);
        // The caller's tag becomes the request code, so the caller chooses how the payment-success
        // result is recognised.
        frg.startFrameActivityForResult(QueryRecommendPayAndBackFragment.class, it, tag);
    }

    @Deprecated
    // 跳转自动填报设置
    public static void toVoluInfo(UsualFragment frg, String voluId){
        Intent it = new Intent();
        // This overload puts a String under "VoluId", while the four-argument overload puts a long
        // under the same key. Each receiving screen must read it with the matching type.
        it.putExtra("VoluId", voluId);
        // 增加操作完成回调
        frg.startFrameActivityForResult(QueryVoluInfoFragment.class, it, 10007);
    }

    // 跳转自动填报设置2:添加输入志愿包名称、志愿包备注
    public static void toVoluInfo(UsualFragment frg, long voluId, String voluName, String voluRemark){
        Intent it = new Intent();
        it.putExtra("VoluId", voluId);
        it.putExtra("name", voluName);
        // The name and remark are sent with the long id so the second settings screen can show and
        // edit them.
        it.putExtra("remark", voluRemark);
        // 增加操作完成回调
        frg.startFrameActivityForResult(QueryVoluInfoFragment2.class, it, 10007);
    }

    // 生成志愿动画
    public static void toAnimationFragment(UsualFragment frg, MResQueryVoluAutoListSchool school, String provinceId){
        Intent it = new Intent();
        String schoolString = ParseUtil.toJsonString(school);
        it.putExtra("RecommendSchoolData", schoolString);
        // The provinceId argument is stored under "ProName".
        it.putExtra("ProName", provinceId);
        frg.startFrameActivity(QueryRecommendAnimationFragment.class, it);
    }

    // 生成志愿动画
    public static void toAnimationFragment2(UsualFragment frg, MResQueryVoluAutoListSchool school, boolean isUnHosi){
        Intent it = new Intent();
        String schoolString = ParseUtil.toJsonString(school);
        it.putExtra("RecommendSchoolData", schoolString);
        // The isUnHosi boolean is stored under the key "cityLevel".
        it.putExtra("cityLevel", isUnHosi);
        frg.startFrameActivity(QueryRecommendAnimationFragment2.class, it);
    }

    @Deprecated
    // 跳转查看志愿包列表的单个志愿详情
    public static void toVoluDetail(UsualFragment frg, MResQueryVoluMineDetailData voluData){
        Intent it = new Intent();
        String voluString = ParseUtil.toJsonString(voluData);
        // Sends the whole entry as JSON under "VoluDetailData". The id-based overload below
        // instead sends only "CollectVoluId", so QueryVoluDetailFragment receives one key or the
        // other.
        it.putExtra("VoluDetailData", voluString);
        frg.startFrameActivity(QueryVoluDetailFragment.class, it);
    }

    // 新的志愿包详情
    public static void toVoluDetail2(UsualFragment frg, MResQueryVolu2MineDetailData voluData){
        Intent it = new Intent();
        String voluString = ParseUtil.toJsonString(voluData);
        // Same split as the older pair: this full-data form and the id-only form below both open
        // QueryVoluDetailFragment2 with different keys.
        it.putExtra("VoluDetailData", voluString);
        frg.startFrameActivity(QueryVoluDetailFragment2.class, it);
    }
    // 跳转查看志愿包列表的单个志愿详情
    @Deprecated
    public static void toVoluDetail(UsualFragment frg, String voluId){
        Intent it = new Intent();
        // Only the id string is sent, under "CollectVoluId".
        it.putExtra("CollectVoluId", voluId);
        frg.startFrameActivity(QueryVoluDetailFragment.class, it);
    }

    public static void toVoluDetail2(UsualFragment frg, String voluId){
        Intent it = new Intent();
        // Only the id string is sent, under "CollectVoluId", and it opens the newer detail screen.
        it.putExtra("CollectVoluId", voluId);
        frg.startFrameActivity(QueryVoluDetailFragment2.class, it);
    }

    // 查院校 - 类型点击后列表
    public static void toCglxList(UsualFragment frg, String schoolId, int categoryType){
        Intent it = new Intent();
        it.putExtra("SchoolId", schoolId);
        // The category type is an int under "ListType", next to the school id.
        it.putExtra("ListType", categoryType);
        frg.startFrameActivity(QueryCollegeDetailCglxListFragment.class, it);
    }

    /**
     * 跳转首页界面
     * @param frg
     * @param tabIndex : 定位tab位置
     */
    public static void toNewHomeFragment(UsualFragment frg, int tabIndex){
        Intent it = new Intent();
        // The tab to show first is sent under "DefaultIndex".
        it.putExtra("DefaultIndex", tabIndex);
        frg.startFrameActivity(HomeMainFragment2.class, it);
    }

    // 跳转城市信息填报界面
    public static void toInputcityInfoFragment(UsualFragment frg){
        frg.startFrameActivity(QueryInputCityInfoFragment.class);
    }

    // 企业用工-更多详情
    public static void toMoreCityEnterprise(UsualFragment frg, String cityId, String qyslTypeId){
        Intent it = new Intent();
        it.putExtra("CityId", cityId);
        // The enterprise type id goes with the city id so the list can be filtered to one type.
        it.putExtra("QyslTypeId", qyslTypeId);
        frg.startFrameActivity(QueryCityMoreEnterpriseFragment.class, it);
    }

    // 院校百科界面
    public static void toCollegeEncyclopedia(UsualFragment frg, int paramType, long paramValue, String paramName){
        Intent it = new Intent();
        // The type, value and name are sent as three separate extras: an int, a long and a String.
        it.putExtra("ParamType", paramType);
        it.putExtra("ParamValue", paramValue);
        it.putExtra("ParamName", paramName);
        frg.startFrameActivity(QueryCollegeEncyclopediaFragment.class, it);
    }

    // 活动配置页面
    public static void toActiveContent(UsualFragment frg, String activeUrl, String activeId){
        Intent it = new Intent();
        it.putExtra("ActiveUrl", activeUrl);
        // The activity URL and id are put as given, with no null or empty checks.
        it.putExtra("ActiveId", activeId);
        frg.startFrameActivity(QueryActiveContentFragment.class, it);
    }

}
