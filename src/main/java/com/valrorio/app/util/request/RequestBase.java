/*
 * Sends one POST per server operation, turning the caller's arguments into a list of named string
 * values attached to that request. Each method reads the server address from the ApplicationData
 * singleton and joins it with a fixed relative path through HostUtil.splicelHost. It then adds one
 * ParamNameValuePair per String argument, builds a file-parameter list, hands both lists and the
 * caller's FullListener to a new AppPostWraper, and calls doPost last. The class has no fields, so
 * calls share nothing except the server URL, which is read again on every call. A few methods
 * instead serialize a request object to JSON under the single name DataParam, and one adds an
 * entry to the file-parameter list.
 */
package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;

import java.util.ArrayList;
import java.util.List;
import com.valrorio.app.lib.net.Post.ParamNameValuePair;
import com.valrorio.app.lib.net.Post.FullListener;
import com.google.gson.Gson;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryAchi2SaveAchiData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoAnalysisData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoListSchoolByProfData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoProfListByOccData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSaveData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchSortData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchVoluData;
import com.valrorio.app.util.ParseUtil;

// Static helper methods that build and send POST requests to the server's endpoints.
public class RequestBase {

	/**
	 * Sends twelve values to member/user/login in a fixed order. Every argument becomes a pair
	 * whether it is null, empty or filled, because nothing here checks values, so a caller using
	 * only some of these fields must still pass something for every slot.
	 */
	public static void getMemberUserLogin(String userId,String mobile,String loginPwd,String type,String smsCode,String qqAccount,String wechatAccount,String blogAccount,String openId,String model,String mac,String nickname,Post.FullListener fullListener) {
        // The server address is fetched from ApplicationData on each call rather than kept in a
        // field, so a changed server URL takes effect on the next request made through any method
        // of this class.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/login");
        // An ArrayList keeps insertion order, so setParams receives the pairs in exactly the order
        // they are added below, userId first and nickname last.
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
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

        // The file list is empty here but is still created and passed, so setFileParams gets a
        // real list rather than null; most methods in this class repeat this step.
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // A fresh wrapper is built on every call and never stored, so two requests started back to
        // back do not share lists, listeners or URLs.
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        // doPost is called only after the parameters, file parameters and listener are set. The
        // method returns nothing, so the FullListener is the only object of the caller's that the
        // request is given.
        post.doPost();
    }

	/**
	 * Sends mobile, loginPwd, smsCode, model and mac, the same five keys in the same order as
	 * getMemberUserModifyLoginPwd and getMemberUserChangeMobile; only the relative path differs,
	 * so a change to the shared fields has to be made in all three.
	 */
	public static void getMemberUserResgister(String mobile,String loginPwd,String smsCode,String model,String mac,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/resgister");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        // The password value is added exactly as received; any transformation must happen before
        // this method is called.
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
	 * Sends type before mobile. The value of type is passed through unchecked, so the set of
	 * accepted values is decided entirely by the caller and the server.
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
	 * Sends only mobile; unlike getMemberUserSendSms there is no type field, because the relative
	 * path already selects the operation.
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
	 * Same five fields as the registration request, with the same lack of checks; a null smsCode
	 * still produces a pair named smsCode.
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
	 * Identical field list to getMemberUserModifyLoginPwd; the two methods differ only in the
	 * relative path joined onto the server address.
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
	 * Sends token and platform; both are plain strings, so whatever platform label the caller uses
	 * reaches the server unchanged.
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
	 * No arguments besides the listener, so the parameter list stays empty; anything that
	 * identifies the user is not added by this method.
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
	 * Sends platform and weixinMeidaId as ordinary parameters, with no file attached.
	 * getMemberUserUploadUserCardImg is the method that puts an entry in the file list.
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
	 * Sends thirteen values. Prices and flags such as askPrice and isTimeFree are Strings, so any
	 * number or boolean formatting is the caller's job; nothing here parses or validates them.
	 */
	public static void getMemberUserUpdateProfile(String nickname,String classIds,String title,String des,String askPrice,String bookingPrice,String isFreeAskMore,String isTimeFree,String proId,String cityId,String cityAreaId,String collectionId,String cardImageIds,Post.FullListener fullListener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "member/user/updateProfile");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        // The keys are literal strings sent verbatim, so renaming one of them here changes what
        // the server receives even if the Java parameter name stays the same.
        params.add(new Post.ParamNameValuePair("nickname", nickname));
        params.add(new Post.ParamNameValuePair("classIds", classIds));
        params.add(new Post.ParamNameValuePair("title", title));
        params.add(new Post.ParamNameValuePair("des", des));
        params.add(new Post.ParamNameValuePair("askPrice", askPrice));
        params.add(new Post.ParamNameValuePair("bookingPrice", bookingPrice));
        params.add(new Post.ParamNameValuePair("isFreeAskMore", isFreeAskMore));
        params.add(new Post.ParamNameValuePair("isTimeFree", isTimeFree));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("cityId", cityId));
        params.add(new Post.ParamNameValuePair("cityAreaId", cityAreaId));
        params.add(new Post.ParamNameValuePair("collectionId", collectionId));
        params.add(new Post.ParamNameValuePair("cardImageIds", cardImageIds));

        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(fullListener);
        post.doPost();
    }

	/**
	 * Empty parameter list; only the path tells this request apart from the other no-argument
	 * calls in this class.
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
	 * Another request with no parameters; the result depends only on the path and on whatever
	 * AppPostWraper adds, and this method adds nothing.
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
	 * No parameters are sent. The empty file list is still supplied to keep the wrapper setup
	 * identical to the other methods.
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
	 * Sends userId, uuid, openId and nickName. The key here is spelled nickName, while
	 * getMemberUserLogin sends nickname; each literal is sent as written, so the two must not be
	 * unified without changing what the server receives.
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
	 * Sends a single platform value, which is passed through as given.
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
	 * Sends only typeId; the value is whatever string the caller selected, with no check that it
	 * is non-empty.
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
	 * Uses the common/ prefix rather than member/, but is otherwise built exactly like the member
	 * requests, with both lists left empty.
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
	 * Parameterless request under common/; the listener is the only input the caller controls.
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
	 * Parameterless; pairs naturally with getCommonReport, which takes a reason string chosen by
	 * the caller.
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
	 * Sends type, targetId and reason in that order; the reason text is passed through unchanged,
	 * with no length or emptiness check.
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
	 * Sends userId and content. The user id is an explicit argument here rather than something
	 * this method fills in.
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
	 * Parameterless list request; unlike most list calls in this class it sends no start or size
	 * values.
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
	 * Sends activeId, name and phone. Contact details are passed as raw strings and are not
	 * validated before sending.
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
	 * Sends type plus the start and size paging values; both paging values are Strings, so a
	 * caller passing numbers must convert them first.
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
	 * Sends one questionId pair; an empty or null id is still sent as a pair, since nothing checks
	 * it.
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
	 * Same single questionId field as getMemberQuestionDetail; only the relative path, detailmine,
	 * differs.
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
	 * Sends questionId and isPraise. The flag is a String, so its accepted spellings are set by
	 * caller and server, not here.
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
	 * Sends answerId and audioId, two separate values with no cross-check between them.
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
	 * Sends only questionId; the request itself is built exactly like the detail request above.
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

	/**
	 * From here on several methods use the ParamNameValuePair name imported directly instead of
	 * Post.ParamNameValuePair; both refer to the same nested type, so the request is unchanged.
	 */
	public static void getMemberQuestionRecommend(
			String questionId, String isFreeTime, Post.FullListener fullListener
	){
		// Keeping the server URL in a local variable is only a layout change; the joined address
		// is the same as the inline form used above.
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/recommend");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("questionId", questionId));
		
		params.add(new ParamNameValuePair("isFreeTime", isFreeTime));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Parameterless; both lists are created empty before the wrapper is configured.
	 */
	public static void getMemberQuestionListClass(
			Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listClass");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends classId, start and size; the class filter and the paging values travel together as
	 * three separate pairs.
	 */
	public static void getMemberQuestionListByClass(
			String classId, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listByClass");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("classId", classId));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends orderType, expertUserId, start and size, the same four keys that
	 * getMemberBookingListBooking uses under a different path.
	 */
	public static void getMemberQuestionListAnswers(
			String orderType, String expertUserId, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listAnswers");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("orderType", orderType));
		
		params.add(new ParamNameValuePair("expertUserId", expertUserId));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends five values. parentQuestionId is always added, even when a caller has no parent
	 * question, so an absent parent reaches the wrapper as a null or empty value rather than as a
	 * missing key.
	 */
	public static void getMemberQuestionAddQuestion(
			String answerUserId,
			String question,
			String classId,
			String isPublic,
			String parentQuestionId,
			Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/addQuestion");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("answerUserId", answerUserId));
		
		params.add(new ParamNameValuePair("question", question));
		
		params.add(new ParamNameValuePair("classId", classId));
		
		params.add(new ParamNameValuePair("isPublic", isPublic));
		
		params.add(new ParamNameValuePair("parentQuestionId", parentQuestionId));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * Sends questionId and classId, so one question id is paired with one new class id per
	 * request.
	 */
	public static void getMemberQuestionChangeQuestionClass(
			String questionId, String classId, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/changeQuestionClass");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("questionId", questionId));
		
		params.add(new ParamNameValuePair("classId", classId));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * Sends keyWords with start and size; the search text is not trimmed or escaped here.
	 */
	public static void getMemberQuestionSearchQuestion(
			String keyWords, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/searchQuestion");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("keyWords", keyWords));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * questionIds is a single string sent as one pair, so several ids must already be joined into
	 * that string by the caller; this method neither splits nor joins.
	 */
	public static void getMemberQuestionCollect(
			String questionIds, String isCollect, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/collect");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("questionIds", questionIds));
		
		params.add(new ParamNameValuePair("isCollect", isCollect));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Only paging values are sent, start before size.
	 */
	public static void getMemberQuestionListCollect(
			String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listCollect");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * Sends type, start and size, the same three keys as getMemberQuestionList but under a
	 * different path.
	 */
	public static void getMemberQuestionListMyQuestion(
			String type, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listMyQuestion");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		params.add(new ParamNameValuePair("type", type));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Sends start and size only; there is no type or filter value.
	 */
	public static void getMemberQuestionListHeard(
			String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listHeard");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Sends platform alone; the same single-key shape as getMemberUserListRecharge.
	 */
	public static void getMemberQuestionListReward(
			String platform, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/listReward");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		params.add(new ParamNameValuePair("platform", platform));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Sends questionId, typeId and customPrice. customPrice is a String, so an amount must already
	 * be formatted by the caller.
	 */
	public static void getMemberQuestionRewardMakeOrder(
			String questionId, String typeId, String customPrice, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/rewardMakeOrder");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		params.add(new ParamNameValuePair("questionId", questionId));
		
		params.add(new ParamNameValuePair("typeId", typeId));
		
		params.add(new ParamNameValuePair("customPrice", customPrice));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Parameterless count request; the file list is created after the empty parameter list, with
	 * nothing added to either.
	 */
	public static void getMemberQuestionMyAskCount(
			 Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/myAskCount");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * Parameterless, built exactly like getMemberQuestionMyAskCount apart from the path.
	 */
	public static void getMemberQuestionMyAskMoreCount(
			 Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/myAskMoreCount");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	/**
	 * Parameterless count request; the third of the three count calls in this group.
	 */
	public static void getMemberQuestionMyHearCount(
			 Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/question/myHearCount");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();

		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends a single expertUserId pair.
	 */
	public static void getMemberExpertDetail(
			String expertUserId, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/detail");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("expertUserId", expertUserId));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
		
	/**
	 * Sends only start and size.
	 */
	public static void getMemberExpertListConcern(
			String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/listConcern");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * userIds is one string sent as a single pair, so several ids must be combined by the caller;
	 * isConcern travels next to it as a String flag.
	 */
	public static void getMemberExpertConcern(
			String userIds, String isConcern, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/concern");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("userIds", userIds));
		
		params.add(new ParamNameValuePair("isConcern", isConcern));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends keyWords with no paging, unlike getMemberExpertSearchExpert, which adds start and
	 * size.
	 */
	public static void getMemberExpertSearchAll(
			String keyWords, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/searchAll");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("keyWords", keyWords));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends keyWords, start and size; these three adds sit without blank lines between them, but
	 * the result is the same as in the methods above.
	 */
	public static void getMemberExpertSearchExpert(
			String keyWords, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/searchExpert");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("keyWords", keyWords));
		params.add(new ParamNameValuePair("start", start));
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Parameterless; the same shape as getMemberQuestionListClass under the expert path.
	 */
	public static void getMemberExpertListClass(
			 Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/listClass");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Parameterless request for the expert path's findIndexData operation.
	 */
	public static void getMemberExpertFindIndexData(
			 Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/findIndexData");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}	
	
	/**
	 * Sends classId, start and size in that order.
	 */
	public static void getMemberExpertListByClass(
			String classId, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/listByClass");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("classId", classId));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	/**
	 * Sends collectionId with start and size; this collectionId is the same key that
	 * getMemberUserUpdateProfile sends.
	 */
	public static void getMemberExpertListByCollection(
			String collectionId, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/listByCollection");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("collectionId", collectionId));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends rankType, start and size; rankType is passed through unchecked.
	 */
	public static void getMemberExpertListByRank(
			String rankType, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/expert/listByRank");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("rankType", rankType));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends orderType, expertUserId, start and size, matching getMemberQuestionListAnswers key for
	 * key.
	 */
	public static void getMemberBookingListBooking(
			String orderType, String expertUserId, String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/booking/listBooking");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("orderType", orderType));
		
		params.add(new ParamNameValuePair("expertUserId", expertUserId));
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Paging-only request under member/booking.
	 */
	public static void getMemberBookingListMyBooking(
			String start, String size, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/booking/listMyBooking");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("start", start));
		
		params.add(new ParamNameValuePair("size", size));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * Sends orderId and content; the comment text is not checked for length or emptiness.
	 */
	public static void getMemberBookingAddBookComment(
			String orderId, String content, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/booking/addBookComment");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("orderId", orderId));
		
		params.add(new ParamNameValuePair("content", content));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Sends expetUserId and content. The key is spelled expetUserId here; it is sent as written
	 * and must match what the server reads.
	 */
	public static void getMemberBookingAddBooking(
			String expetUserId, String content, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/booking/addBooking");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("expetUserId", expetUserId));
		
		params.add(new ParamNameValuePair("content", content));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * Sends a single orderId pair.
	 */
	public static void getMemberBookingBookingDetail(
			String orderId, Post.FullListener fullListener
	){
		String host = ApplicationData.getInstance().getServerUrl();
		String url = HostUtil.splicelHost(host, "member/booking/bookingDetail");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		params.add(new ParamNameValuePair("orderId", orderId));
		
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * Static helpers that build and send POST requests to the member, video, order and expert endpoints.
	 */
    public static void getMemberBookingChangeBookingQuestion(String orderId,String content,FullListener listener) {
        // Sends orderId then content; the final on url only stops reassignment inside this method
        // and has no effect on the request.
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/changeBookingQuestion");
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
     * Same two keys as getMemberBookingChangeBookingQuestion, orderId and content; only the
     * relative path differs.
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
     * Sends orderId, agreeState, proId, cityId and cityAreaId; the three location ids are added
     * even when agreeState alone is meaningful to the caller.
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
    /**
     * Sends a single orderId pair.
     */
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
     * Sends one videoId pair.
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
    /**
     * Sends one videoId, the same single-key shape as getMemberVideoVideoPlay.
     */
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
     * Sends videoId and isPraise, mirroring getMemberQuestionPraise for videos.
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
     * videoIds is one pre-joined string and isCollect a String flag; nothing here splits or counts
     * the ids.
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
    /**
     * Single videoId pair again; the listener alone tells the caller's callbacks apart from other
     * video requests.
     */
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
     * Sends only start and size.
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
     * Sends type, expertUserId, start and size in that order.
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
    /**
     * Paging-only request under member/video.
     */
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
    /**
     * Paging-only request; the same shape as getMemberVideoListCollect.
     */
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
     * Parameterless count request under member/video.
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
     * Sends payPoint and platform; both are passed through as given.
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
     * Sends payPoint, orderId, payType and platform. payType is a caller-chosen String with no
     * check against the options returned by getMemberOrderListPayment.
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
     * Sends payPoint, pointOrderId, productId, tradeNo and receipt as plain string parameters; a
     * large receipt string is still a single ordinary pair, not a file entry.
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
     * Sends questionId, order, timeLong, platform and weixinMediaId. No audio file is attached
     * here; the file list stays empty.
     */
    public static void getExpertQuestionAnswer(String questionId,String order,String timeLong,String platform,String weixinMediaId,FullListener listener) {
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/answer");
        List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
        params.add(new ParamNameValuePair("questionId", questionId));
// The key order is a literal; it is not related to the order in which the pairs are added.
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
     * Sends questionId and isTop.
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
    /**
     * Sends type, start and size.
     */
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
    /**
     * Sends questionId and content; content is not checked for emptiness.
     */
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
     * Same five keys and order as getExpertQuestionAnswer; only the relative path, reAnswer,
     * differs.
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
    /**
     * Parameterless count request under the expert path.
     */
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
    /**
     * Parameterless, built exactly like getExpertQuestionMyAnswerCount apart from the path.
     */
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
     * Uses the key bookingOrderId, not orderId as the other booking methods do; the literal is
     * sent as written.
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
    /**
     * Sends only start and size.
     */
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
     * Sends a single orderId pair.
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
    /**
     * Same single orderId field as getExpertBookingRefuseBookingOrder; only the path distinguishes
     * confirm from refuse.
     */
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
     * Parameterless request under expert/booking.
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
    /**
     * Parameterless request under expert/booking.
     */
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

	/**
	 * Static helpers that build and send POST requests for expert booking and video endpoints,
	 * and for query endpoints covering achievements, home data and school details.
	 */

	/**
	 * 
	 * 更换预约时间(专家端)<br>
	 * @param orderId 订单号
	 * @param meetingTime 预约时间
	 * @param timeLong 预约时长
	 * @param cityId cityId
	 * @param addr 预约地点
	 * @param fullListener
	 */
	public static void getExpertBookingChangeBooking(String orderId,
			String meetingTime, String timeLong, String cityId, String addr,
			FullListener fullListener) {
		// Sends orderId, meetingTime, timeLong, cityId and addr; meetingTime is a String, so its
		// date format is fixed by the caller, not here.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/changeBooking");
		// The lists are named param and fileParam in this group, but they play the same roles as
		// params and fileParams elsewhere.
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("orderId", orderId));
		param.add(new ParamNameValuePair("meetingTime", meetingTime));
		param.add(new ParamNameValuePair("timeLong", timeLong));
		param.add(new ParamNameValuePair("cityId", cityId));
		param.add(new ParamNameValuePair("addr", addr));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 开始答疑<br>
	 * @param orderId 订单号
	 * @param fullListener
	 */
	public static void getExpertBookingConfirmMeeting(String orderId,
			FullListener fullListener) {
		// Sends a single orderId pair.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/confirmMeeting");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("orderId", orderId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 回复(专家端)<br>
	 * @param orderId 订单号
	 * @param parentId 上一条评论的commentId
	 * @param content 内容
	 * @param fullListener
	 */
	public static void getExpertBookingRecomment(String orderId,
			String parentId, String content, FullListener fullListener) {
		// Sends orderId, parentId and content; a null parentId is still added as a pair.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/recomment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("orderId", orderId));
		param.add(new ParamNameValuePair("parentId", parentId));
		param.add(new ParamNameValuePair("content", content));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 发布视频(专家)<br>
	 * @param title 名称
	 * @param price 价格
	 * @param freeLongTime 试听时长
	 * @param fullListener
	 */
	public static void getExpertVideoUploadVideo(String title, String price,
			String freeLongTime, FullListener fullListener) {
		// Sends title, price and freeLongTime as text fields only; the file list stays empty, so
		// no video data is attached by this method.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/video/uploadVideo");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("title", title));
		param.add(new ParamNameValuePair("price", price));
		param.add(new ParamNameValuePair("freeLongTime", freeLongTime));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 置顶(专家)<br>
	 * @param videoId 视频id
	 * @param isTop 是否置顶
	 * @param fullListener
	 */
	public static void getExpertVideoVideoToTop(String videoId, String isTop,
			FullListener fullListener) {
		// Sends videoId and isTop, the video counterpart of getExpertQuestionQuestionToTop.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/video/videoToTop");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("videoId", videoId));
		param.add(new ParamNameValuePair("isTop", isTop));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	/**
	 * 
	 * 学科列表<br>
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryAchiListSubject(FullListener fullListener) {
		// Marked @Deprecated, so compilers warn its callers, but it still builds and sends the
		// request; getQueryAchi2ListSubject uses the query/achi/2 path instead.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/listSubject");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	/**
	 * 
	 * 年级列表<br>
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryAchiListGrade(FullListener fullListener) {
		// Deprecated but still functional; getQueryAchi2ListGrade is the query/achi/2 version.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/listGrade");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * 
	 * 城市列表<br>
	 * @param parentId 上层id
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryAchiListCity(String parentId,
			FullListener fullListener) {
		// Sends parentId; deprecated, with getQueryAchi2ListCity sending the same single key to
		// the query/achi/2 path.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/listCity");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("parentId", parentId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * 
	 * 保存成绩<br>
	 * @param proId 省id
	 * @param cityId 城市id
	 * @param areaId 区域id
	 * @param gradeId 年级id
	 * @param subjectIds 学科id组合
	 * @param schoolName 学校名称
	 * @param enScore 英语成绩
	 * @param score 总成绩
	 * @param proRank 名次
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryAchiSaveAchi(String proId, String cityId,
			String areaId, String gradeId, String subjectIds,
			String schoolName, String enScore, String score, String proRank,
			FullListener fullListener) {
		// Sends nine separate string fields. The non-deprecated getQueryAchi2SaveAchi sends one
		// DataParam JSON string instead, so the two formats cannot be swapped at a call site.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/saveAchi");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("proId", proId));
		param.add(new ParamNameValuePair("cityId", cityId));
		param.add(new ParamNameValuePair("areaId", areaId));
		param.add(new ParamNameValuePair("gradeId", gradeId));
		param.add(new ParamNameValuePair("subjectIds", subjectIds));
		param.add(new ParamNameValuePair("schoolName", schoolName));
		param.add(new ParamNameValuePair("enScore", enScore));
		param.add(new ParamNameValuePair("score", score));
		param.add(new ParamNameValuePair("proRank", proRank));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * 
	 * 成绩详情<br>
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryAchiDetail(
			FullListener fullListener) {
		// Parameterless and deprecated; getQueryAchi2Detail is the query/achi/2 equivalent.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/detail");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 首页数据<br>
	 * @param fullListener
	 */
	@Deprecated
	public static void getQueryHomeHomeData(FullListener fullListener) {
		// Deprecated; getQueryHome2HomeData sends the same empty request to query/home/2/homeData.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/home/homeData");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 院校网请求参数<br>
	 * @param fullListener
	 */
	public static void getQuerySchoolHomeParam(FullListener fullListener) {
		// Parameterless request under query/school.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/homeParam");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 高级搜索参数<br>
	 * @param fullListener
	 */
	public static void getQuerySchoolSearchParam(FullListener fullListener) {
		// Parameterless; its results are what a caller would feed into getQuerySchoolSearch, which
		// takes many id filters.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/searchParam");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 查询院校列表<br>
	 * @param key
	 * @param areaId
	 * @param proId
	 * @param zmdxId
	 * @param lbId
	 * @param zyId
	 * @param lqpcId
	 * @param yxtsId
	 * @param yxlsId
	 * @param xlccId
	 * @param bxxzId
	 * @param gnsxblId
	 * @param cglxblId
	 * @param start
	 * @param size
	 * @param fullListener
	 */
	public static void getQuerySchoolSearch(String key, String areaId,
			String proId, String zmdxId, String lbId, String zyId,
			String lqpcId, String yxtsId, String yxlsId, String xlccId,
			String bxxzId, String gnsxblId, String cglxblId, String start,
			String size, FullListener fullListener) {
		// Sends fifteen values, from key through size. All filters are added even when unused, so
		// a caller leaving a filter blank still sends that key with a null or empty value.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/search");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("key", key));
		param.add(new ParamNameValuePair("areaId", areaId));
		param.add(new ParamNameValuePair("proId", proId));
		param.add(new ParamNameValuePair("zmdxId", zmdxId));
		param.add(new ParamNameValuePair("lbId", lbId));
		param.add(new ParamNameValuePair("zyId", zyId));
		param.add(new ParamNameValuePair("lqpcId", lqpcId));
		param.add(new ParamNameValuePair("yxtsId", yxtsId));
		param.add(new ParamNameValuePair("yxlsId", yxlsId));
		param.add(new ParamNameValuePair("xlccId", xlccId));
		param.add(new ParamNameValuePair("bxxzId", bxxzId));
		param.add(new ParamNameValuePair("gnsxblId", gnsxblId));
		param.add(new ParamNameValuePair("cglxblId", cglxblId));
		param.add(new ParamNameValuePair("start", start));
		param.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	public static void getQuerySchoolDetailHomeData(String schoolId,
			FullListener fullListener) {
		// Sends a single schoolId pair under the nested detail path.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/homeData");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	public static void getQuerySchoolDetailAdmissionHomeData(String schoolId,
			String proId, FullListener fullListener) {
		// Sends schoolId and proId.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/admission/homeData");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("proId", proId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 获取专业列表<br>
	 * @param schoolId
	 * @param parentId
	 * @param fullListener
	 */
	public static void getQuerySchoolDetailListProf(String schoolId,
			String parentId, FullListener fullListener) {
		// Sends schoolId and parentId; parentId is added even when null.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/listProf");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("parentId", parentId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	public static void getQuerySchoolDetailBrief(String schoolId,
			FullListener fullListener) {
		// Sends a single schoolId.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/brief");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 获取更多录取数据详情(生源省)<br>
	 * @param schoolId
	 * @param year
	 * @param proId
	 * @param fullListener
	 */
	public static void getQuerySchoolDetailRecruit(String schoolId,
			String year, String proId, FullListener fullListener) {
		// Sends schoolId, year and proId; year is a String, so any number must be converted by the
		// caller.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/recruit");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("year", year));
		param.add(new ParamNameValuePair("proId", proId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 获取就业数据<br>
	 * @param schoolId
	 * @param year
	 * @param fullListener
	 */
	public static void getQuerySchoolDetailEmployment(String schoolId,
			String year, FullListener fullListener) {
		// Sends schoolId and year.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/employment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("year", year));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 留学详情列表<br>
	 * @param schoolId
	 * @param start
	 * @param size
	 * @param fullListener
	 */
	public static void getQuerySchoolDetailOverseasList(String schoolId,
			String start, String size, FullListener fullListener) {
		// Sends schoolId with start and size.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/overseasList");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("start", start));
		param.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 招生洞察列表分页<br>
	 * @param schoolId
	 * @param start
	 * @param size
	 * @param fullListener
	 */
	public static void getQuerySchoolDetailEntranceList(String schoolId,
			String start, String size, FullListener fullListener) {
		// Same three keys as getQuerySchoolDetailOverseasList, schoolId, start and size; only the
		// path differs.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/entranceList");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("start", start));
		param.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 专业详情<br>
	 * @param schoolId
	 * @param profId
	 * @param fullListener
	 */
	public static void getQuerySchoolProfHomeData(String schoolId,
			String profId, FullListener fullListener) {
		// Sends schoolId and profId, the pair of ids shared by all the query/school/prof methods
		// that follow.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/homeData");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	public static void getQuerySchoolProfBrief(String schoolId, String profId,
			FullListener fullListener) {
		// Sends schoolId and profId, built exactly like getQuerySchoolProfHomeData.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/brief");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 录取分数线<br>
	 * @param schoolId
	 * @param profId
	 * @param fullListener
	 */
	public static void getQuerySchoolProfScoreLine(String schoolId,
			String profId, FullListener fullListener) {
		// Sends schoolId and profId.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/scoreLine");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 毕业展望<br>
	 * @param schoolId
	 * @param profId
	 * @param fullListener
	 */
	public static void getQuerySchoolProfEmployment(String schoolId,
			String profId, FullListener fullListener) {
		// Sends schoolId and profId.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/employment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	public static void getQuerySchoolProfSchoolEmployment(String schoolId,
			String profId, String year, FullListener fullListener) {
		// Adds year to the schoolId and profId pair.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/schoolEmployment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		param.add(new ParamNameValuePair("year", year));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	/**
	 * 
	 * 本校毕业展望按省分布<br>
	 * @param schoolId
	 * @param profId
	 * @param proId
	 * @param year
	 * @param fullListener
	 */
	public static void getQuerySchoolProfProEmployment(String schoolId,
			String profId, String proId, String year,
			FullListener fullListener) {
		// Sends schoolId, profId, proId and year in that order.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/proEmployment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		param.add(new ParamNameValuePair("proId", proId));
		param.add(new ParamNameValuePair("year", year));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}

	public static void getQuerySchoolProfCountryEmployment(String schoolId,
			String profId, String year, FullListener fullListener) {
		// Sends schoolId, profId and year, matching getQuerySchoolProfSchoolEmployment key for key
		// under a different path.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/prof/countryEmployment");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		param.add(new ParamNameValuePair("profId", profId));
		param.add(new ParamNameValuePair("year", year));
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		post.setFullListener(fullListener);
		post.doPost();
	}


    /**
     * 学校 【分数段排名】
     */
    public static void getQuerySchoolProfRank(String schoolId, String profId, Post.FullListener listener) {
        // Sends schoolId and profId; the blank lines between the steps in this group do not change
        // behaviour.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/prof/rank");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolId", schoolId));
        params.add(new Post.ParamNameValuePair("profId", profId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校 【分数段排名】 专业列表
     */
    public static void getQuerySchoolProfSchoolProfs(String profId, String start, String size, Post.FullListener listener) {
        // Sends profId, start and size; no schoolId is sent, unlike getQuerySchoolProfRank.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/prof/rank/school/profs");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校 【分数段排名】 科目列表
     */
    public static void getQuerySchoolProfSchoolSubjects(String profId, String start, String size, Post.FullListener listener) {
        // Same three keys as getQuerySchoolProfSchoolProfs; only the last path segment differs.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/prof/rank/school/subjects");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校查询条件 搜索学校
     */
    public static void getQuerySchoolAdmissionSearchSearchSchool(String schoolName, String start, String size, Post.FullListener listener) {
        // Sends schoolName with start and size; the name is passed as typed, without trimming.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/admissionSearch/searchSchool");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolName", schoolName));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 招生信息查询 筛选列表
     */
    public static void getQuerySchoolAdmissionSearchSearchParam(String schoolId, String proId, String subjectIds, Post.FullListener listener) {
        // Sends schoolId, proId and subjectIds; subjectIds is a single string, so several ids must
        // be joined by the caller.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/admissionSearch/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolId", schoolId));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("subjectIds", subjectIds));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 招生信息查询 查询
     */
    public static void getQuerySchoolAdmissionSearchSearch(String schoolId, String profId, String year, String proId, String subjectIds, Post.FullListener listener) {
        // Sends schoolId, profId, year, proId and subjectIds.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/admissionSearch/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolId", schoolId));
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("year", year));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("subjectIds", subjectIds));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 就业信息查询 查询条件
     */
    public static void getQuerySchoolEmploymentSearchParam(Post.FullListener listener) {
        // Parameterless; supplies options that a caller can pass into
        // getQuerySchoolEmploymentSearch.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/employment/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 就业信息查询
     */
    public static void getQuerySchoolEmploymentSearch(String sortTypeId, String sortVal, String areaId, String proId, String lbId, String yxtsId, String yxlsId, String xlccId, String bxxzId, String start, String size, Post.FullListener listener) {
        // Sends eleven values, sort settings first, then area and id filters, then paging; every
        // key is sent even when its value is empty.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/employment/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("sortTypeId", sortTypeId));
        params.add(new Post.ParamNameValuePair("sortVal", sortVal));
        params.add(new Post.ParamNameValuePair("areaId", areaId));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("lbId", lbId));
        params.add(new Post.ParamNameValuePair("yxtsId", yxtsId));
        params.add(new Post.ParamNameValuePair("yxlsId", yxlsId));
        params.add(new Post.ParamNameValuePair("xlccId", xlccId));
        params.add(new Post.ParamNameValuePair("bxxzId", bxxzId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校查询 查询条件
     */
    public static void getQuerySchoolRankSearchParam(Post.FullListener listener) {
        // Parameterless request under query/school/rank.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/rank/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校查询 查询
     */
    public static void getQuerySchoolRankSearch(String typeId, String rankId, String areaId, String proId, String start, String size, Post.FullListener listener) {
        // Sends typeId, rankId, areaId, proId, start and size.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/rank/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("typeId", typeId));
        params.add(new Post.ParamNameValuePair("rankId", rankId));
        params.add(new Post.ParamNameValuePair("areaId", areaId));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校收藏-院校
     */
    public static void getQuerySchoolCollectList(String start, String size, Post.FullListener listener) {
        // Sends only start and size.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/collect/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 添加删除收藏-院校
     */
    public static void getQuerySchoolCollectAdd(String schoolIds, String collect, Post.FullListener listener) {
        // Sends schoolIds and a flag under the key collect, not isCollect as the profession and
        // city collect methods use.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/collect/add");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolIds", schoolIds));
        params.add(new Post.ParamNameValuePair("collect", collect));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校收藏-专业
     */
    public static void getQuerySchoolCollectRecruitList(String start, String size, Post.FullListener listener) {
        // Paging-only request.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/collect/recruitList");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 添加删除收藏-专业
     */
    public static void getQuerySchoolCollectAddRecruit(String profIds, String isCollect, Post.FullListener listener) {
        // profIds is a single string and isCollect a String flag.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/collect/addRecruit");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profIds", profIds));
        params.add(new Post.ParamNameValuePair("isCollect", isCollect));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 院校PK列表
     */
    public static void getQuerySchoolCompareList(String start, String size, Post.FullListener listener) {
        // Paging-only request.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/compare/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 添加删除 PK列表
     */
    public static void getQuerySchoolCompareAdd(String schoolIds, String isAdd, Post.FullListener listener) {
        // Sends schoolIds and isAdd; adding and removing use the same path and differ only by the
        // flag value.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/compare/add");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolIds", schoolIds));
        params.add(new Post.ParamNameValuePair("isAdd", isAdd));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 院校PK-PK
     */
    public static void getQuerySchoolCompareExec(String schoolIds, Post.FullListener listener) {
        // Sends only schoolIds, as one string holding every id the caller wants compared.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/compare/exec");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolIds", schoolIds));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业查询-热门 【专业类别搜索】
     */
    public static void getQueryProfList(String key, String type, Post.FullListener listener) {
        // Sends key and type, with no paging.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("key", key));
        params.add(new Post.ParamNameValuePair("type", type));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业查询-搜索查询 【专业名称搜索】
     */
    public static void getQueryProfSearch(String key, String start, String size, Post.FullListener listener) {
        // Sends key, start and size, the paged counterpart of getQueryProfList.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("key", key));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-首页 获取首页数据
     */
    public static void getQueryProfDetailHomeData(String profId, Post.FullListener listener) {
        // Sends a single profId.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/homeData");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-专业简介
     */
    public static void getQueryProfDetailBrief(String profId, Post.FullListener listener) {
        // Sends a single profId.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/brief");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-就业分析
     */
    public static void getQueryProfDetailEmployment(String profId, Post.FullListener listener) {
        // Sends a single profId.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/employment");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-就业目标
     */
    public static void getQueryProfDetailEmploymentTarget(String profId, String year, Post.FullListener listener) {
        // Adds year to profId.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/employmentTarget");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("year", year));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-招生院校 首页数据
     */
    public static void getQueryProfDetailListSchoolHomeData(String profId, Post.FullListener listener) {
        // Sends a single profId.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/listSchoolHomeData");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-招生院校 查询当前专业的招生院校
     */
    public static void getQueryProfDetailListSchool(String profId, String start, String size, Post.FullListener listener) {
        // Sends profId, start and size.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/listSchool");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业详情-专业分数段
     */
    public static void getQueryProfDetailListSchoolRank(String profId, String start, String size, Post.FullListener listener) {
        // Same three keys as getQueryProfDetailListSchool; only the path differs.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/detail/listSchoolRank");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 按照科目查询-查询条件
     */
    public static void getQueryProfSubjectSearchParam(Post.FullListener listener) {
        // Parameterless; supplies options for getQueryProfSubjectSearch.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/subject/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 按照科目查询-查询
     */
    public static void getQueryProfSubjectSearch(String sortTypeId, String proId, String subjectIds, String xtkmId, String zylbId, String xxlbId, String start, String size, Post.FullListener listener) {
        // Sends eight values: sortTypeId, proId, subjectIds, three odd-named ids as they stand,
        // then start and size.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/subject/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("sortTypeId", sortTypeId));
        params.add(new Post.ParamNameValuePair("proId", proId));
        params.add(new Post.ParamNameValuePair("subjectIds", subjectIds));
        params.add(new Post.ParamNameValuePair("xtkmId", xtkmId));
        params.add(new Post.ParamNameValuePair("zylbId", zylbId));
        params.add(new Post.ParamNameValuePair("xxlbId", xxlbId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 专业就业查询 查询条件
     */
    public static void getQueryProfEmploymentSearchParam(Post.FullListener listener) {
        // Parameterless request under query/prof/employment.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/employment/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends profId, start and size.
     */
    public static void getQueryProfEmploymentSearch(String profId, String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/employment/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profId", profId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Parameterless request under query/prof/pair.
     */
    public static void getQueryProfPairSearchParam(Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/pair/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends hyId, start and size.
     */
    public static void getQueryProfPairSearch(String hyId, String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/pair/search");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("hyId", hyId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends a single zyId.
     */
    public static void getQueryProfPairOccDetail(String zyId, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/pair/occDetail");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("zyId", zyId));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Paging-only request.
     */
    public static void getQueryProfPairZycollectList(String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/pair/zycollect/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends zyIds and isCollect; zyIds is one pre-joined string.
     */
    public static void getQueryProfPairZycollectAdd(String zyIds, String isCollect, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/pair/zycollect/add");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("zyIds", zyIds));
        params.add(new Post.ParamNameValuePair("isCollect", isCollect));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Parameterless request under query/prof/rank.
     */
    public static void getQueryProfRankSearchParam(Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/rank/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends rankId, start and size.
     */
    public static void getQueryProfRankList(String rankId, String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/rank/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("rankId", rankId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Paging-only request.
     */
    public static void getQueryProfCollectList(String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/collect/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends profIds and isCollect, the same keys as getQuerySchoolCollectAddRecruit under a
     * different path.
     */
    public static void getQueryProfCollectAdd(String profIds, String isCollect, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/collect/add");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profIds", profIds));
        params.add(new Post.ParamNameValuePair("isCollect", isCollect));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Paging-only request.
     */
    public static void getQueryProfCompareList(String start, String size, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/compare/list");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Uses the flag key isCompare, where the school and city compare methods use isAdd.
     */
    public static void getQueryProfCompareAdd(String profIds, String isCompare, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/compare/add");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profIds", profIds));
        params.add(new Post.ParamNameValuePair("isCompare", isCompare));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * Sends profIds as one string naming every profession to compare.
     */
    public static void getQueryProfCompareExec(String profIds, Post.FullListener listener) {
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/compare/exec");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("profIds", profIds));

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

	/**
	 * Static helpers that build and send POST requests for city and volunteer queries.
	 */

	public static void getQueryCitySearchParam(String isHome, FullListener listener) {
		// Sends isHome alone; the flag is a String, so callers choose its spelling.
		String host = ApplicationData.getInstance().getServerUrl();
		// The relative path is held in interfaceUrl in this group only for readability; the joined
		// address is the same as the inline form used above.
		String interfaceUrl = "query/city/searchParam";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("isHome", isHome));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends seven values: key, four odd-named ids as they stand, then start and size.
	 */
	public static void getQueryCitySearch(String key, String jjnjId, String xzjbId, String dlqhId, String tslbId, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/search";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("key", key));
		paramList.add(new ParamNameValuePair("jjnjId", jjnjId));
		paramList.add(new ParamNameValuePair("xzjbId", xzjbId));
		paramList.add(new ParamNameValuePair("dlqhId", dlqhId));
		paramList.add(new ParamNameValuePair("tslbId", tslbId));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends cityId and collectType.
	 */
	public static void getQueryCityDetailHomeData(String cityId, String collectType, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/homeData";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		paramList.add(new ParamNameValuePair("collectType", collectType));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityDetailBrief(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/brief";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityDetailGeo(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/geo";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityDetailTourism(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/tourism";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId under the nested school path.
	 */
	public static void getQueryCityDetailSchoolHomeData(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/school/homeData";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends nine values, cityId first and paging last; every filter key is added even when its
	 * value is empty.
	 */
	public static void getQueryCityDetailSchoolSearch(String cityId, String zhpmId, String yxlbId, String yxtsId, String yxnsId, String xlccId, String bxxzId, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/detail/school/search";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		paramList.add(new ParamNameValuePair("zhpmId", zhpmId));
		paramList.add(new ParamNameValuePair("yxlbId", yxlbId));
		paramList.add(new ParamNameValuePair("yxtsId", yxtsId));
		paramList.add(new ParamNameValuePair("yxnsId", yxnsId));
		paramList.add(new ParamNameValuePair("xlccId", xlccId));
		paramList.add(new ParamNameValuePair("bxxzId", bxxzId));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends key, start and size.
	 */
	public static void getQueryCityEconomyList(String key, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("key", key));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityEconomyDetailIndicator(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/detail/indicator";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityEconomyDetailCharacteristic(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/detail/characteristic";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityEconomyDetailPlatform(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/detail/platform";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityEconomyDetailEnterpriseHomeData(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/detail/enterprise/homeData";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends cityId, typeId, start and size.
	 */
	public static void getQueryCityEconomyDetailEnterpriseList(String cityId, String typeId, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/economy/detail/enterprise/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		paramList.add(new ParamNameValuePair("typeId", typeId));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Same three keys as getQueryCityEconomyList under the employment path.
	 */
	public static void getQueryCityEmploymentList(String key, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/employment/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("key", key));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends a single cityId.
	 */
	public static void getQueryCityEmploymentDetail(String cityId, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/employment/detail";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Parameterless request under query/city/rank.
	 */
	public static void getQueryCityRankSearchParam(FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/rank/searchParam";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Sends tspmId, start and size.
	 */
	public static void getQueryCityRankSearch(String tspmId, String start, String size, FullListener listener) {
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/rank/search";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("tspmId", tspmId));
		paramList.add(new ParamNameValuePair("start", start));
		paramList.add(new ParamNameValuePair("size", size));
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市收藏-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryCityCollectList(String start, String size,
			FullListener listener) {
		// Paging-only request; the trailing notes show an initial start and size a caller might
		// pass, but the method sends whatever it receives.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市收藏-添加(取消)
	 *
	 * @param cityIds
	 * @param isCollect
	 * @param listener
	 */
	public static void getQueryCityCollectAdd(String cityIds, String isCollect,
			FullListener listener) {
		// Sends cityIds as one string and isCollect as a String flag, without splitting or
		// counting the ids.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/add";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityIds", cityIds));// init:1
																	// ,2,3--城市id字符串
		paramList.add(new ParamNameValuePair("isCollect", isCollect));// init:
																		// 0/1
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市消费档案-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryCityCollectEconomyList(String start,
			String size, FullListener listener) {
		// Paging-only request.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/economyList";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市消费档案-添加(取消)
	 *
	 * @param cityId
	 * @param isCollect
	 * @param listener
	 */
	public static void getQueryCityCollectAddEconomy(String cityId,
			String isCollect, FullListener listener) {
		// Unlike getQueryCityCollectAdd, the key here is the singular cityId; the argument is
		// still sent unchanged.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/addEconomy";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));// init:1
																// ,2,3--城市id字符串
		paramList.add(new ParamNameValuePair("isCollect", isCollect));// init:
																		// 0/1
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市就业档案-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryCityCollectEmploymentList(String start,
			String size, FullListener listener) {
		// Paging-only request.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/employmentList";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市就业档案-添加(取消)
	 *
	 * @param cityId
	 * @param isCollect
	 * @param listener
	 */
	public static void getQueryCityCollectAddEmployment(String cityId,
			String isCollect, FullListener listener) {
		// Sends cityId and isCollect, mirroring getQueryCityCollectAddEconomy under a different
		// path.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/addEmployment";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityId", cityId));// init:1
																// ,2,3--城市id字符串
		paramList.add(new ParamNameValuePair("isCollect", isCollect));// init:
																		// 0/1
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市对比-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryCityCompareList(String start, String size,
			FullListener listener) {
		// Paging-only request.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/compare/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市对比-添加(取消)
	 *
	 * @param cityIds
	 * @param isAdd
	 * @param listener
	 */
	public static void getQueryCityCompareAdd(String cityIds, String isAdd,
			FullListener listener) {
		// Sends cityIds and isAdd.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/compare/add";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityIds", cityIds));// init:1
																	// ,2,3--城市id字符串
		paramList.add(new ParamNameValuePair("isAdd", isAdd));// init: 0/1
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 城市对比-执行
	 *
	 * @param cityIds
	 * @param listener
	 */
	public static void getQueryCityCompareExec(String cityIds,
			FullListener listener) {
		// Sends only cityIds.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/compare/exec";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("cityIds", cityIds));// init:1
																	// ,2,3--城市id字符串
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 缴费描述
	 *
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluPayDesc(FullListener listener) {
		// Deprecated; getQueryVolu2PayDesc sends the same empty request to query/volu/2/payDesc.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/payDesc";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿描述
	 *
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluVoluDesc(FullListener listener) {
		// Deprecated parameterless request; getQueryVolu2VoluDesc is the query/volu/2 version.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/voluDesc";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿表下单
	 *
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluMakeOrder(FullListener listener) {
		// Deprecated parameterless request; getQueryVolu2MakeOrder is the query/volu/2 version.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/makeOrder";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿辅助-生成志愿草稿-职业列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluAutoListOcc(String start, String size,
			FullListener listener) {
		// Deprecated; sends start and size, whereas getQueryVolu2ListOcc without an id sends no
		// paging at all.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/auto/listOcc";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿辅助-生成志愿草稿-专业学校
	 *
	 * @param profIds
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluAutoListSchoolByProf(String profIds,
			FullListener listener) {
		// Deprecated; sends profIds as one string.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/auto/listSchoolByProf";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("profIds", profIds));// 专业IDs
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿辅助-生成志愿草稿-职业学校
	 *
	 * @param occIds
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluAutoListSchoolByOcc(String occIds,
			FullListener listener) {
		// Deprecated; sends occIds as one string.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/auto/listSchoolByOcc";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("occIds", occIds));// 职业IDs
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿辅助-生成志愿草稿-筛选项
	 *
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluAutoListFilterType(FullListener listener) {
		// Deprecated parameterless request.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/auto/listFilterType";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿辅助-生成志愿草稿
	 *
	 * @param voluId
	 * @param typeId
	 * @param addrType
	 * @param proIds
	 * @param cityIds
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluAutoAnalysis(String voluId, String typeId,
			String addrType, String proIds, String cityIds,
			FullListener listener) {
		// Deprecated; sends five separate strings, while getQueryVolu2AutoAnalysis sends one
		// DataParam JSON object instead.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/auto/analysis";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("voluId", voluId));// 志愿表IDs
		paramList.add(new ParamNameValuePair("typeId", typeId));// init:1/2/3--3分析：专业分析，1志愿：生成志愿草稿
																// 2志愿：生成中职志愿草稿
																// 3志愿：生成高职志愿草稿
		paramList.add(new ParamNameValuePair("addrType", addrType));// init:0/1/2--0
																	// 不限，1省内，2省外
		paramList.add(new ParamNameValuePair("proIds", proIds));// init:8/9--专业IDs
		paramList.add(new ParamNameValuePair("cityIds", cityIds));// init:1/2--城市IDs
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 我的志愿表-详情
	 *
	 * @param voluId
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluMineDetail(String voluId,
			FullListener listener) {
		// Deprecated; sends voluId only, while getQueryVolu2MineDetail adds sortType.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/mine/detail";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("voluId", voluId));// 志愿表ID
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 我的志愿表-保存
	 *
	 * @param voluId
	 * @param name
	 * @param remark
	 * @param listener
	 */
	@Deprecated
	public static void getQueryVoluMineSave(String voluId, String name,
			String remark, FullListener listener) {
		// Deprecated; sends voluId, name and remark as separate fields, unlike the JSON-based
		// getQueryVolu2MineSave.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/mine/save";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("voluId", voluId));// 志愿表ID
		paramList.add(new ParamNameValuePair("name", name));// 志愿表名称
		paramList.add(new ParamNameValuePair("remark", remark));// 志愿表备注
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 参考志愿表-查询条件
	 *
	 * @param listener
	 */
	public static void getQueryVoluAdmissionSearchParam(FullListener listener) {
		// Parameterless; supplies options for getQueryVoluAdmissionSearch.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/admission/searchParam";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 参考志愿表-搜索
	 *
	 * @param key
	 * @param type
	 * @param areaId
	 * @param proId
	 * @param lbId
	 * @param lqpcId
	 * @param yxtsId
	 * @param yxlsId
	 * @param xlccId
	 * @param bxxzId
	 * @param gnsxblId
	 * @param cglxblId
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryVoluAdmissionSearch(String key, String type,
			String areaId, String proId, String lbId, String lqpcId,
			String yxtsId, String yxlsId, String xlccId, String bxxzId,
			String gnsxblId, String cglxblId, String start, String size,
			FullListener listener) {
		// Sends fourteen values in the order shown; each is added even when empty, so the server
		// always receives the full key set.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/admission/search";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("key", key));// 关键字
		paramList.add(new ParamNameValuePair("type", type));// 是否本科：1专科:0
		paramList.add(new ParamNameValuePair("areaId", areaId));// 地区ID
		paramList.add(new ParamNameValuePair("proId", proId));// 省份ID
		paramList.add(new ParamNameValuePair("lbId", lbId));// 类别ID
		paramList.add(new ParamNameValuePair("lqpcId", lqpcId));// 录取批次ID
		paramList.add(new ParamNameValuePair("yxtsId", yxtsId));// 院校特色ID
		paramList.add(new ParamNameValuePair("yxlsId", yxlsId));// 院校隶属ID
		paramList.add(new ParamNameValuePair("xlccId", xlccId));// 学历层次ID
		paramList.add(new ParamNameValuePair("bxxzId", bxxzId));// 办学性质ID
		paramList.add(new ParamNameValuePair("gnsxblId", gnsxblId));// 功能属性比列（医学/军事）ID
		paramList.add(new ParamNameValuePair("cglxblId", cglxblId));// 创高类型比列ID
		paramList.add(new ParamNameValuePair("start", start));// 开始页
		paramList.add(new ParamNameValuePair("size", size));// 每页个数
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 转专业查询-查询条件
	 *
	 * @param listener
	 */
	public static void getQueryVoluChangeProfSearchParam(FullListener listener) {
		// Parameterless; supplies options for getQueryVoluChangeProfSearch.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/changeProf/searchParam";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 转专业查询-搜索
	 *
	 * @param key
	 * @param type
	 * @param areaId
	 * @param proId
	 * @param lbId
	 * @param lqpcId
	 * @param yxtsId
	 * @param yxlsId
	 * @param xlccId
	 * @param bxxzId
	 * @param gnsxblId
	 * @param cglxblId
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryVoluChangeProfSearch(String key, String type,
			String areaId, String proId, String lbId, String lqpcId,
			String yxtsId, String yxlsId, String xlccId, String bxxzId,
			String gnsxblId, String cglxblId, String start, String size,
			FullListener listener) {
		// Sends the same fourteen keys in the same order as getQueryVoluAdmissionSearch; only the
		// path differs, so field changes must be made to both.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/changeProf/search";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("key", key));// 关键字
		paramList.add(new ParamNameValuePair("type", type));// 是否本科：1专科:0
		paramList.add(new ParamNameValuePair("areaId", areaId));// 地区ID
		paramList.add(new ParamNameValuePair("proId", proId));// 省份ID
		paramList.add(new ParamNameValuePair("lbId", lbId));// 类别ID
		paramList.add(new ParamNameValuePair("lqpcId", lqpcId));// 录取批次ID
		paramList.add(new ParamNameValuePair("yxtsId", yxtsId));// 院校特色ID
		paramList.add(new ParamNameValuePair("yxlsId", yxlsId));// 院校隶属ID
		paramList.add(new ParamNameValuePair("xlccId", xlccId));// 学历层次ID
		paramList.add(new ParamNameValuePair("bxxzId", bxxzId));// 办学性质ID
		paramList.add(new ParamNameValuePair("gnsxblId", gnsxblId));// 功能属性比列（医学/军事）ID
		paramList.add(new ParamNameValuePair("cglxblId", cglxblId));// 创高类型比列ID
		paramList.add(new ParamNameValuePair("start", start));// 开始页
		paramList.add(new ParamNameValuePair("size", size));// 每页个数
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 转专业查询-学校详情
	 *
	 * @param schoolId
	 * @param listener
	 */
	public static void getQueryVoluChangeProfDetail(String schoolId,
			FullListener listener) {
		// Sends a single schoolId.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/changeProf/detail";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("schoolId", schoolId));// 学校ID
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 目录
	 *
	 * @param listener
	 */
	public static void getQueryVoluDir(FullListener listener) {
		// Parameterless request under query/volu.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/dir";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 课程
	 *
	 * @param proId
	 * @param listener
	 */
	public static void getQueryVoluCourse(String proId, FullListener listener) {
		// Sends a single proId.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/course";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("proId", proId));// 类别ID
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿表收藏-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryVoluCollectList(String start, String size,
			FullListener listener) {
		// Paging-only request.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/collect/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿表收藏-添加
	 *
	 * @param voluIds
	 * @param isCollect
	 * @param listener
	 */
	public static void getQueryVoluCollectAdd(String voluIds, String isCollect,
			FullListener listener) {
		// Sends voluIds as one string and isCollect as a String flag.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/collect/add";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("voluIds", voluIds));// init:1
																	// ,2,3--志愿表id字符串
		paramList.add(new ParamNameValuePair("isCollect", isCollect));// init:
																		// 0/1
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 志愿校规-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryVoluRuleCompareList(String start, String size,
			FullListener listener) {
		// Paging-only request under the nested rule/compare path.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/volu/rule/compare/list";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * Static helpers that build a request URL, collect parameters and send a post
	 * for the album, achievement, volunteer and home query endpoints.
	 */

	/**
	 * 【功能】<p>公众号授权签名</p>
	 */
	public static void getGzhAuthorizeGetSigned(String url, final Post.FullListener listener) {
		// The caller's url argument is sent as a parameter named url, so the request address is
		// kept in a separate local named action to avoid confusing the two.
		String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "gzhAuthorize/getSigned");

		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		params.add(new Post.ParamNameValuePair("url", url));
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(action);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 【功能】<p>收藏的专家列表</p>
	 */
	public static void getMemberExpertListCollection(
			final Post.FullListener listener) {
		// Parameterless request; no paging keys are sent.
		String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"member/expert/listCollection");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(action);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 *【功能】<p>上传用户名片图片</P>
     **/
	public static void getMemberUserUploadUserCardImg(
			String platform,
			String weixinMeidaId, String cardImage,
			final Post.FullListener listener) {
		// Sends platform and weixinMeidaId as ordinary parameters and cardImage as a file
		// parameter.
		String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"member/user/uploadUserCardImg");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		params.add(new Post.ParamNameValuePair("platform", platform));
		params.add(new Post.ParamNameValuePair("weixinMeidaId", weixinMeidaId));
		// This is the only method in the class that puts an entry in the file list; cardImage is a
		// String, so it is whatever reference the wrapper expects for a file.
		fileParams.add(new Post.ParamNameValuePair("cardImage", cardImage));
		AppPostWraper post = new AppPostWraper(action);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		post.doPost();
	}

    /**
     * 【功能】<p>查询科目</p>
     */

    public static void getQueryAchi2ListSubject(
            final Post.FullListener listener) {
        // Parameterless request to the query/achi/2 path, the replacement for the deprecated
        // getQueryAchiListSubject.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/listSubject");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }   /**
     * 【功能】<p>查询外语</p>
     */

    public static void getQueryAchi2ListForeign(
            final Post.FullListener listener) {
        // Parameterless request; there is no deprecated query/achi equivalent in this class.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/listForeign");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    } /**
     * 【功能】<p>查询年级</p>
     */

    public static void getQueryAchi2ListGrade(
            final Post.FullListener listener) {
        // Parameterless request, the query/achi/2 counterpart of getQueryAchiListGrade.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/listGrade");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>查询地区</p>
     */

    public static void getQueryAchi2ListCity(String parentId,
            final Post.FullListener listener) {
        // Sends parentId; the file list is created before the pair is added, but both are complete
        // by the time the setters run.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/listCity");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("parentId", parentId));

        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】<p>保存个人成绩</p>
     */
    public static void getQueryAchi2SaveAchi(
            MReqQueryAchi2SaveAchiData param,
            final Post.FullListener listener) {
        // Sends the whole request object as one JSON string instead of separate fields.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/saveAchi");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // A new Gson with default settings leaves out fields whose value is null. A null param
        // serializes to the text null, which is still sent under DataParam.
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(param)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>个人成绩详情</p>
     */
    public static void getQueryAchi2Detail(
            final Post.FullListener listener) {
        // Parameterless request to query/achi/2/detail.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/detail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】<p>付款须知</p>
     */
    public static void getQueryVolu2PayDesc(
            final Post.FullListener listener) {
        // Parameterless request, the query/volu/2 counterpart of getQueryVoluPayDesc.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/payDesc");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>志愿填报介绍</p>
     */
    public static void getQueryVolu2VoluDesc(
            final Post.FullListener listener) {
        // Parameterless request, the query/volu/2 counterpart of getQueryVoluVoluDesc.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/voluDesc");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>提交订单</p>
     */
    public static void getQueryVolu2MakeOrder(
            final Post.FullListener listener) {
        // Parameterless request, the query/volu/2 counterpart of getQueryVoluMakeOrder.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/makeOrder");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>职业类型列表</p>
     */
    public static void getQueryVolu2ListOcc(
            final Post.FullListener listener) {
        // No-argument form of getQueryVolu2ListOcc; it sends nothing and posts to auto/listOcc.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/listOcc");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>职业详情</p>
     */
    public static void getQueryVolu2ListOcc(
            String occId,
            final Post.FullListener listener) {
        // Overload of getQueryVolu2ListOcc: the version that takes occId posts to auto/occDetail
        // rather than auto/listOcc, so which path is used depends on whether an id is passed.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/occDetail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        // The pair is added after the wrapper is constructed; that is fine because setParams runs
        // afterwards.
        params.add(new Post.ParamNameValuePair("occId", occId));
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    } /**
     * 【功能】<p>职业专业</p>
     */
    public static void getQueryVolu2AutoProfListByOcc(
            MReqQueryVolu2AutoProfListByOccData param,
            final Post.FullListener listener) {
        // Sends its request object as JSON under DataParam, serialized by a new default Gson.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/profListByOcc");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        // Uses the same JSON key, DataParam, as every other object-based method, so the server
        // tells requests apart by path, not by key.
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(param)));
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】<p>专科专业列表</p>
     */

    public static void getQueryVolu2AutoListProfZk(
            final Post.FullListener listener) {
        // Parameterless request.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/listProfZk");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】<p>智能填报城市参数</p>
     */
    public static void getQueryVolu2AutoCityParam(
            final Post.FullListener listener) {
        // Parameterless request.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/cityParam");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>输入成绩获取学校的专业</p>
     */
    public static void getQueryVolu2AutoListSchool(
            MReqQueryVolu2AutoListSchoolByProfData param,
            final Post.FullListener listener) {
        // Takes a MReqQueryVolu2AutoListSchoolByProfData object and sends it as JSON under
        // DataParam to auto/listSchool.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/listSchool");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(param)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    
    /**
     * 【功能】<p>自动填报学校和专业</p>
     */
    public static void getQueryVolu2AutoAnalysis(
            MReqQueryVolu2AutoAnalysisData param,
            final Post.FullListener listener) {
        // Sends its request object as JSON under DataParam; the deprecated
        // getQueryVoluAutoAnalysis sent separate fields to a different path.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/analysis");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(param)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】<p>志愿填报详情</p>
     */
    public static void getQueryVolu2MineDetail(
            String voluId,
            String sortType,
            final Post.FullListener listener) {
        // Sends voluId and sortType.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/detail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("voluId", voluId));
        params.add(new Post.ParamNameValuePair("sortType", sortType));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>导出志愿</p>
     */
    public static void getQueryVolu2MineExport(
            String voluId,
            String sortType,
            final Post.FullListener listener) {
        // Same keys as getQueryVolu2MineDetail; only the path, mine/export, differs.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/export");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("voluId", voluId));
        params.add(new Post.ParamNameValuePair("sortType", sortType));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>保存志愿</p>
     */
    public static void getQueryVolu2MineSave(
            MReqQueryVolu2MineSaveData param,
            final Post.FullListener listener) {
        // Sends its request object as JSON under DataParam via a new Gson.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/save");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(param)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

	
	/**
	 * 【功能】<p>添加或移除志愿规则对比学校</p>
	 */
	public static void getQueryVoluRuleCompareAdd(
			String schoolIds,
			String isAdd,
			final Post.FullListener listener) {
		// Sends schoolIds and isAdd, the add and remove counterpart of
		// getQueryVoluRuleCompareList.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"query/volu/rule/compare/add");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		params.add(new Post.ParamNameValuePair("schoolIds", schoolIds));
		params.add(new Post.ParamNameValuePair("isAdd", isAdd));
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		post.doPost();
	}

	/**
	 * 【功能】<p>执行志愿规则对比</p>
	 */
	public static void getQueryVoluRuleCompareExec(
			String schoolIds,
			final Post.FullListener listener) {
		// Sends only schoolIds.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"query/volu/rule/compare/exec");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		params.add(new Post.ParamNameValuePair("schoolIds", schoolIds));
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		post.doPost();
	}


    /**
     * 【功能】<p>查询相册列表</p>
     */
    public static void getQueryAlbumListAlbum(
            String type,
			String owerId,
			String start,
			String size,
            final Post.FullListener listener) {
        // Sends type, owerId, start and size; the key is spelled owerId and is sent as written.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/album/listAlbum");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("type", type));
        params.add(new Post.ParamNameValuePair("owerId", owerId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
    /**
     * 【功能】<p>查询子相册列表</p>
     */
    public static void getQueryAlbumListChildAlbum(
            String albumId,
            String start,
            String size,
            final Post.FullListener listener) {
        // Sends albumId, start and size.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/album/listChildAlbum");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("albumId", albumId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }  /**
     * 【功能】<p>查询相册图片列表</p>
     */
    public static void getQueryAlbumListAlbumImages(
            String albumId,
            String start,
            String size,
            final Post.FullListener listener) {
        // Same three keys as getQueryAlbumListChildAlbum; only the path differs.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/album/listAlbumImages");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("albumId", albumId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】查询首页数据
     */
    public static void getQueryHome2HomeData(
            final Post.FullListener listener) {
        // Parameterless request; the wrapper is named newPost here, but it is used exactly like
        // post elsewhere.
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/home/2/homeData");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper newPost = new AppPostWraper(url);
        newPost.setParams(params);
        newPost.setFileParams(fileParams);
        newPost.setFullListener(listener);
        newPost.doPost();
    }

    /**
     * 【功能】本科专业列表
     */
    public static void getQueryVolu2AutoListProfBk(
            final Post.FullListener listener) {
        // Parameterless request, paired with getQueryVolu2AutoListProfZk under the same auto path.
        final String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/volu/2/auto/listProfBk");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper newPost = new AppPostWraper(url);
        newPost.setParams(params);
        newPost.setFileParams(fileParams);
        newPost.setFullListener(listener);
        newPost.doPost();
    }

    /**
     * 【功能】我的志愿-志愿池列表
     */
    public static void getQueryVolu2MinePoolList(
            String voluId,
            String start,
            String size,
            final Post.FullListener listener) {
        // Sends voluId, start and size.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/poolList");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("voluId", voluId));
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】我的志愿-切换志愿组
     */
    public static void getQueryVolu2MineSwitchVolu(MReqQueryVolu2MineSwitchVoluData dataParam,
            final Post.FullListener listener) {
        // Sends its request object as JSON under DataParam but serializes it with ParseUtil
        // instead of Gson.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/switchVolu");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // Because ParseUtil.toJsonString does the serialization, a change to that helper affects
        // this request and getQueryVolu2MineSwitchSort, but not the Gson-based methods above.
        params.add(new Post.ParamNameValuePair("DataParam", ParseUtil.toJsonString(dataParam)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }

    /**
     * 【功能】我的志愿-切换录取排序
     */
    public static void getQueryVolu2MineSwitchSort(MReqQueryVolu2MineSwitchSortData dataParam,
            final Post.FullListener listener) {
        // Built like getQueryVolu2MineSwitchVolu, including ParseUtil serialization under
        // DataParam; only the request type and the path differ.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/switchSort");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("DataParam", ParseUtil.toJsonString(dataParam)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
}
