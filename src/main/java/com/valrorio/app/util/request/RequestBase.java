package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;

import java.util.ArrayList;
import java.util.List;

// Static helper methods that build and send POST requests to the server's endpoints.
public class RequestBase {

	/**
	 * Despite the "get" prefix, every method in this class sends a POST. This one passes all
	 * twelve fields on every call; fields that don't apply to the chosen type are still sent, with
	 * whatever value the caller gave, including null.
	 */
	public static void getMemberUserLogin(String userId,String mobile,String loginPwd,String type,String smsCode,String qqAccount,String wechatAccount,String blogAccount,String openId,String model,String mac,String nickname,Post.FullListener fullListener) {
        // The server URL is read from ApplicationData on each call rather than cached, so a change
        // to it takes effect on the next request.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/login");
        // Key strings must match the server's field names exactly, including case. "nickname" here
        // and "nickName" in getMemberUserBindWx are separate keys and must not be unified.
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        // No value is checked or trimmed here; nulls and empty strings go to Post unchanged.
        params.add(new Post.ParamNameValuePair("userId", userId));
        params.add(new Post.ParamNameValuePair("mobile", mobile));
        params.add(new Post.ParamNameValuePair("loginPwd", loginPwd));
        params.add(new Post.ParamNameValuePair("type", type));
        params.add(new Post.ParamNameValuePair("smsCode", smsCode));
        params.add(new Post.ParamNameValuePair("qqAccount", qqAccount));
        params.add(new Post.ParamNameValuePair("wechatAccount", wechatAccount));
        params.add(new Post.ParamNameValuePair("blogAccount", blogAccount));
        params.add(new Post.ParamNameValuePair("openId", openId));
        params.add(new Post.ParamNameValuePair("model", model));
        params.add(new Post.ParamNameValuePair("mac", mac));
        params.add(new Post.ParamNameValuePair("nickname", nickname));

        // No method in this class attaches files; each passes an empty list rather than null.
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // A new wrapper is made per request, so concurrent calls share no state here.
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        // The listener is set before doPost so it is in place when the request runs; it is the
        // caller's only way to get the result.
        post.setFullListener(fullListener);
        // Nothing is returned; success and failure reach the caller only through fullListener.
        post.doPost();
    }

	/**
	 * The path segment "resgister" is what the server receives; keep it as written if the method
	 * is renamed.
	 */
	public static void getMemberUserResgister(String mobile,String loginPwd,String smsCode,String model,String mac,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/resgister");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("mobile", mobile));
        params.add(new Post.ParamNameValuePair("loginPwd", loginPwd));
        params.add(new Post.ParamNameValuePair("smsCode", smsCode));
        params.add(new Post.ParamNameValuePair("model", model));
        params.add(new Post.ParamNameValuePair("mac", mac));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * type is passed through as given. This method doesn't check which values the server accepts.
	 */
	public static void getMemberUserSendSms(String type,String mobile,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/sendSms");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("type", type));
        params.add(new Post.ParamNameValuePair("mobile", mobile));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Takes only the mobile number, unlike getMemberUserSendSms, which also takes a type.
	 */
	public static void getMemberUserChangeMobileSendSms(String mobile,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/changeMobileSendSms");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("mobile", mobile));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Sends the same five fields as getMemberUserResgister and getMemberUserChangeMobile; only the
	 * path differs. A shared builder would have to keep the path per call.
	 */
	public static void getMemberUserModifyLoginPwd(String mobile,String loginPwd,String smsCode,String model,String mac,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/modifyLoginPwd");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("mobile", mobile));
        params.add(new Post.ParamNameValuePair("loginPwd", loginPwd));
        params.add(new Post.ParamNameValuePair("smsCode", smsCode));
        params.add(new Post.ParamNameValuePair("model", model));
        params.add(new Post.ParamNameValuePair("mac", mac));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Same parameter set and order as getMemberUserModifyLoginPwd; only the endpoint path differs.
	 */
	public static void getMemberUserChangeMobile(String mobile,String loginPwd,String smsCode,String model,String mac,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/changeMobile");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("mobile", mobile));
        params.add(new Post.ParamNameValuePair("loginPwd", loginPwd));
        params.add(new Post.ParamNameValuePair("smsCode", smsCode));
        params.add(new Post.ParamNameValuePair("model", model));
        params.add(new Post.ParamNameValuePair("mac", mac));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * token and platform are sent as given; no empty or null check is made before posting.
	 */
	public static void getMemberUserUploadPushToken(String token,String platform,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/uploadPushToken");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("token", token));
        params.add(new Post.ParamNameValuePair("platform", platform));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Sends an empty parameter list. It is not null, so the wrapper always gets a list.
	 */
	public static void getMemberUserLoadProfile(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/loadProfile");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * No image bytes are uploaded here: fileParams stays empty and the image is referred to by
	 * weixinMeidaId, a text field. The key keeps that spelling.
	 */
	public static void getMemberUserUpdateHeadImg(String platform,String weixinMeidaId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/updateHeadImg");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("platform", platform));
        params.add(new Post.ParamNameValuePair("weixinMeidaId", weixinMeidaId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * All thirteen values, including prices and ids, are strings. Callers must format numbers
	 * themselves, since nothing here converts or range-checks them.
	 */
	public static void getMemberUserUpdateProfile(String nickname,String classIds,String title,String des,String askPrice,String bookingPrice,String isFreeAskMore,String isTimeFree,String proId,String cityId,String cityAreaId,String collectionId,String cardImageIds,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/updateProfile");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("nickname", nickname));
        params.add(new Post.ParamNameValuePair("classIds", classIds));
        params.add(new Post.ParamNameValuePair("title", title));
        params.add(new Post.ParamNameValuePair("des", des));
        // askPrice and bookingPrice are sent exactly as the caller formatted them, so decimal
        // places and separators are the caller's choice.
        params.add(new Post.ParamNameValuePair("askPrice", askPrice));
        params.add(new Post.ParamNameValuePair("bookingPrice", bookingPrice));
        params.add(new Post.ParamNameValuePair("isFreeAskMore", isFreeAskMore));
        params.add(new Post.ParamNameValuePair("isTimeFree", isTimeFree));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("cityId", cityId));
        params.add(new Post.ParamNameValuePair("cityAreaId", cityAreaId));
        params.add(new Post.ParamNameValuePair("collectionId", collectionId));
        // cardImageIds is one string. Any joining of several ids must happen before this call.
        params.add(new Post.ParamNameValuePair("cardImageIds", cardImageIds));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Takes no input besides the listener; the request carries an empty parameter list.
	 */
	public static void getMemberUserGetAppMoney(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/getAppMoney");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Posts with no fields, like getMemberUserGetAppMoney.
	 */
	public static void getMemberUserBeExpert(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/beExpert");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Posts with no fields; the result arrives only through fullListener.
	 */
	public static void getMemberUserGetBindPayInfo(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/getBindPayInfo");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Sends userId explicitly, unlike getMemberUserUploadPushToken and getMemberUserLoadProfile,
	 * which send no user field.
	 */
	public static void getMemberUserBindWx(String userId,String uuid,String openId,String nickName,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/bindWx");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("userId", userId));
        params.add(new Post.ParamNameValuePair("uuid", uuid));
        params.add(new Post.ParamNameValuePair("openId", openId));
        params.add(new Post.ParamNameValuePair("nickName", nickName));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * platform is passed as a free string with no fixed set of values in this class.
	 */
	public static void getMemberUserListRecharge(String platform,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/listRecharge");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("platform", platform));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * typeId is sent as given; the method doesn't check it against the listRecharge results.
	 */
	public static void getMemberUserRechargeMakeOrder(String typeId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/rechargeMakeOrder");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("typeId", typeId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * The common/ endpoints build their URL the same way as member/ ones, with only the path
	 * prefix differing.
	 */
	public static void getCommonGetConfig(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "common/getConfig");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Posts with no fields.
	 */
	public static void getCommonHelpList(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "common/helpList");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Posts with no fields.
	 */
	public static void getCommonReportReasonList(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "common/reportReasonList");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * type, targetId and reason are all free strings; this method doesn't check them against
	 * getCommonReportReasonList.
	 */
	public static void getCommonReport(String type,String targetId,String reason,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "common/report");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("type", type));
        params.add(new Post.ParamNameValuePair("targetId", targetId));
        params.add(new Post.ParamNameValuePair("reason", reason));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * userId is sent as a field, so an empty or null value is still posted.
	 */
	public static void getCommonFeedBack(String userId,String content,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "common/feedBack");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("userId", userId));
        params.add(new Post.ParamNameValuePair("content", content));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Posts with no fields.
	 */
	public static void getMemberActiveList(Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/active/list");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * phone is sent under the key "phone", not "mobile" as in the member/user calls.
	 */
	public static void getMemberActiveBooking(String activeId,String name,String phone,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/active/booking");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("activeId", activeId));
        params.add(new Post.ParamNameValuePair("name", name));
        params.add(new Post.ParamNameValuePair("phone", phone));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * start and size are strings and are not parsed, bounded or defaulted here. A null or
	 * non-numeric value is posted as is.
	 */
	public static void getMemberQuestionList(String type,String start,String size,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/list");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("type", type));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Sends only questionId.
	 */
	public static void getMemberQuestionDetail(String questionId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/detail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("questionId", questionId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Same parameter as getMemberQuestionDetail; the two differ only in path and must not be
	 * merged by parameter list alone.
	 */
	public static void getMemberQuestionDetailmine(String questionId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/detailmine");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("questionId", questionId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * isPraise is a string, not a boolean. The caller chooses its exact text form, and the server
	 * must accept it.
	 */
	public static void getMemberQuestionPraise(String questionId,String isPraise,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/praise");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("questionId", questionId));
        params.add(new Post.ParamNameValuePair("isPraise", isPraise));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Needs both answerId and audioId, keyed by answer rather than by question.
	 */
	public static void getMemberQuestionHear(String answerId,String audioId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/hear");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("answerId", answerId));
        params.add(new Post.ParamNameValuePair("audioId", audioId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Keyed by questionId, while getMemberQuestionHear is keyed by answerId. Passing an answer id
	 * here would post it under the question key.
	 */
	public static void getMemberQuestionMakeHearOrder(String questionId,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/question/makeHearOrder");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("questionId", questionId));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }
}
