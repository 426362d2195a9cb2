package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post.FullListener;
import com.valrorio.app.lib.net.Post.ParamNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build and send POST requests to the member, video, order and expert endpoints.
 */
public class RequestBase {
    /**
     * Every helper here follows one pattern. It builds the URL, adds the named parameters in a
     * fixed order, attaches an empty file list, sets the listener and sends. Nothing is returned
     * despite the get prefix, so the outcome can only reach the caller through the listener.
     */
    public static void getMemberBookingChangeBookingQuestion(String orderId,String content,FullListener listener) {
        // The server URL is read from ApplicationData on every call rather than stored in this
        // class. A changed server URL therefore applies to the next request from any helper
        // without touching this file.
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/changeBookingQuestion");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
params.add(new ParamNameValuePair("content", content));
        // No helper in this class uploads files. The empty list is still created and passed so the
        // wrapper always receives a list, the same as for requests that would carry files.
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        // The listener is set before doPost so that it is already attached when the request is
        // sent. Moving this line after doPost would risk sending without it.
        post.setFullListener(listener);
        // Each call creates its own AppPostWraper and its own lists, so two calls never share
        // parameters or listeners.
        post.doPost();
    }
    /**
     * Takes the same two parameters as the change-question call and differs only in the endpoint
     * path. content is sent as given, with no empty or length check here.
     */
    public static void getMemberBookingCancelBooking(String orderId,String content,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/cancelBooking");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
params.add(new ParamNameValuePair("content", content));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * All five values are strings passed through unchanged. The province, city and area ids are
     * not checked against each other or against agreeState, so the caller must supply a consistent
     * set.
     */
    public static void getMemberBookingSelectMeetInfo(String orderId,String agreeState,String proId,String cityId,String cityAreaId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/selectMeetInfo");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
params.add(new ParamNameValuePair("agreeState", agreeState));
params.add(new ParamNameValuePair("proId", proId));
params.add(new ParamNameValuePair("cityId", cityId));
params.add(new ParamNameValuePair("cityAreaId", cityAreaId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getMemberBookingCommentDetail(String orderId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/commentDetail");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * videoPlay, makeOrder and videoDetail all send the single videoId under the same name. None
     * of them checks it for null or empty before sending.
     */
    public static void getMemberVideoVideoPlay(String videoId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/videoPlay");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("videoId", videoId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getMemberVideoMakeOrder(String videoId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/makeOrder");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("videoId", videoId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * isPraise is a string flag sent as given. This helper does not restrict it to particular
     * values, so the caller must use whatever encoding the endpoint reads.
     */
    public static void getMemberVideoVideoPraise(String videoId,String isPraise,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/videoPraise");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("videoId", videoId));
        params.add(new ParamNameValuePair("isPraise", isPraise));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * videoIds is sent as one parameter value. If several ids are meant, the caller must already
     * have combined them into a single string; this helper neither splits nor joins them.
     */
    public static void getMemberVideoVideoCollect(String videoIds,String isCollect,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/videoCollect");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("videoIds", videoIds));
        params.add(new ParamNameValuePair("isCollect", isCollect));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getMemberVideoVideoDetail(String videoId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/videoDetail");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("videoId", videoId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * start and size are strings and are neither parsed nor range-checked here. A caller paging
     * through results must advance start itself between calls.
     */
    public static void getMemberVideoListVideos(String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/listVideos");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * Parameters are added in the order type, expertUserId, start, size. Null or empty values are
     * forwarded as they are.
     */
    public static void getMemberVideoListExpertVideos(String type,String expertUserId,String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/listExpertVideos");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("type", type));
params.add(new ParamNameValuePair("expertUserId", expertUserId));
params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getMemberVideoListCollect(String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/listCollect");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getMemberVideoListSeen(String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/listSeen");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * Sends an empty parameter list and an empty file list. The request is defined entirely by its
     * endpoint path.
     */
    public static void getMemberVideoMySeenCount(FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/video/mySeenCount");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * payPoint and platform use the same parameter names as in the pay and verifyIap calls. Values
     * chosen while listing payment options can therefore be passed on unchanged.
     */
    public static void getMemberOrderListPayment(String payPoint,String platform,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/order/listPayment");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("payPoint", payPoint));
params.add(new ParamNameValuePair("platform", platform));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * The four values go out in the order payPoint, orderId, payType, platform. payType is a
     * string, and this helper does not check it against the list returned by
     * getMemberOrderListPayment.
     */
    public static void getMemberOrderPay(String payPoint,String orderId,String payType,String platform,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/order/pay");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("payPoint", payPoint));
params.add(new ParamNameValuePair("orderId", orderId));
params.add(new ParamNameValuePair("payType", payType));
params.add(new ParamNameValuePair("platform", platform));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * The receipt is sent as an ordinary named parameter, not as a file, because fileParams stays
     * empty here. However long it is, it travels with the other four values.
     */
    public static void getMemberOrderVerifyIap(String payPoint,String pointOrderId,String productId,String tradeNo,String receipt,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/order/verifyIap");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("payPoint", payPoint));
params.add(new ParamNameValuePair("pointOrderId", pointOrderId));
params.add(new ParamNameValuePair("productId", productId));
params.add(new ParamNameValuePair("tradeNo", tradeNo));
params.add(new ParamNameValuePair("receipt", receipt));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * order and timeLong are strings forwarded untouched. No unit or range check is done here, so
     * the caller is responsible for the form the endpoint expects.
     */
    public static void getExpertQuestionAnswer(String questionId,String order,String timeLong,String platform,String weixinMediaId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/answer");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("questionId", questionId));
params.add(new ParamNameValuePair("order", order));
params.add(new ParamNameValuePair("timeLong", timeLong));
params.add(new ParamNameValuePair("platform", platform));
params.add(new ParamNameValuePair("weixinMediaId", weixinMediaId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * isTop is forwarded as given, in the same way as the isTop flag of
     * getExpertBookingBookingToTop.
     */
    public static void getExpertQuestionQuestionToTop(String questionId,String isTop,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/questionToTop");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("questionId", questionId));
params.add(new ParamNameValuePair("isTop", isTop));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertQuestionListAnsweredQuestion(String type,String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/listAnsweredQuestion");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("type", type));
params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertQuestionRefuseQuestion(String questionId,String content,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/refuseQuestion");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("questionId", questionId));
params.add(new ParamNameValuePair("content", content));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * Builds exactly the same five parameters, in the same order, as getExpertQuestionAnswer and
     * differs only in the endpoint path. Keep the two in step when changing either parameter list.
     */
    public static void getExpertQuestionReAnswer(String questionId,String order,String timeLong,String platform,String weixinMediaId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/reAnswer");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("questionId", questionId));
params.add(new ParamNameValuePair("order", order));
params.add(new ParamNameValuePair("timeLong", timeLong));
params.add(new ParamNameValuePair("platform", platform));
params.add(new ParamNameValuePair("weixinMediaId", weixinMediaId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertQuestionMyAnswerCount(FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/myAnswerCount");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertQuestionMyAnswerMoreCount(FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/myAnswerMoreCount");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * The id here is named bookingOrderId, while the refuse and confirm calls below send the
     * booking order id under the name orderId. The names must match what each endpoint reads, so
     * don't unify them here.
     */
    public static void getExpertBookingBookingToTop(String bookingOrderId,String isTop,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/bookingToTop");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("bookingOrderId", bookingOrderId));
params.add(new ParamNameValuePair("isTop", isTop));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertBookingListBookingMe(String start,String size,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/listBookingMe");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("start", start));
params.add(new ParamNameValuePair("size", size));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * Refuse and confirm send only the order id. No reason text goes with a refusal, unlike the
     * member-side cancelBooking, which also sends content.
     */
    public static void getExpertBookingRefuseBookingOrder(String orderId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/refuseBookingOrder");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertBookingConfirmBookingOrder(String orderId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/confirmBookingOrder");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("orderId", orderId));
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * Like the count helpers above, this sends no parameters. To add one, call params.add before
     * setParams, matching the other helpers.
     */
    public static void getExpertBookingListCities(FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/listCities");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    public static void getExpertBookingGetMeetingTimes(FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/getMeetingTimes");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
}
