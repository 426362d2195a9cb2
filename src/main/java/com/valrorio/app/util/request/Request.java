/*
 * Static helpers that each send one POST to a fixed endpoint under the server address held by
 * ApplicationData, with the caller's Post.FullListener attached. Every non-deprecated method
 * follows the same path: join the endpoint onto the server URL with HostUtil.splicelHost, fill a
 * list of plain parameters and a list of file parameters, set both lists and the listener on a new
 * AppPostWraper, then call doPost. Request objects travel as one JSON string under DataParam,
 * while audio and head images go through the file list. Each @Deprecated overload throws a
 * RuntimeException at once and sends nothing, so callers must use the overload of the same name
 * that takes the newer arguments.
 */
package com.valrorio.app.util.request;

import com.google.gson.Gson;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;
import com.valrorio.app.modules.ask.data.request.mobile.MReqExpertBookingChangeData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqExpertBookingRefuseData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserUpdateProfileData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoListSchoolByProfData;
import com.valrorio.app.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class Request extends RequestBase {


    /**
     * Sends the login request. The login data object becomes one JSON string under DataParam, and
     * the UserID and Session currently held in ApplicationData are sent with it.
     */
    public static void getMemberUserLogin(MReqMemberUserLoginData loginData, Post.FullListener listener) {
    	
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/user/login");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();

        params.add(new Post.ParamNameValuePair("UserID", ApplicationData.getInstance().getLoginUserId()));
        params.add(new Post.ParamNameValuePair("Session", ApplicationData.getInstance().getLoginSession()));
        params.add(new Post.ParamNameValuePair("DataParam", ParseUtil.toJsonString(loginData)));
        // No files are uploaded, but an empty list is still given to setFileParams, as every
        // non-deprecated method here does.
        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(files);
        // The listener is set before doPost so that it is already attached when the post is sent.
        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * This old signature only throws, so nothing is sent; its message tells the caller not to call
     * this method.
     */
    @Deprecated
    public static void getExpertQuestionAnswer(String questionId, String order, String timeLong, String platform,
			String weixinMediaId, Post.FullListener listener) {
    	throw new RuntimeException("请不要调用此方法");
    }
    
    /**
     * Uploads a recorded answer for a question. filePath goes in the file list as audioFile, while
     * order, platform and weixinMediaId are fixed to the values below, which is why this overload
     * has no parameters for them.
     */
    public static void getExpertQuestionAnswer(String questionId, String timeLong,
			String filePath,
			Post.FullListener listener) {
    	
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/answer");

        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("UserID", ApplicationData.getInstance().getLoginUserId()));   //当前登录用户ID
        params.add(new Post.ParamNameValuePair("Session", ApplicationData.getInstance().getLoginSession())); //服务器返回的、当前登录用户的 Session

        // Neither questionId nor timeLong is checked here; whatever the caller passes goes
        // straight into its pair.
        params.add(new Post.ParamNameValuePair("questionId", questionId));
        params.add(new Post.ParamNameValuePair("order", "0"));   //0 ： 默认顺序
        params.add(new Post.ParamNameValuePair("timeLong", timeLong));   //语音时长
        params.add(new Post.ParamNameValuePair("platform", "1"));   //0:微信 1:手机
        params.add(new Post.ParamNameValuePair("weixinMediaId", ""));   // 语音编码ID(微信语音存储)
        // The path is not checked for existence here; it is simply handed to setFileParams under
        // the name audioFile.
        List<Post.ParamNameValuePair> file = new ArrayList<Post.ParamNameValuePair>();
        file.add(new Post.ParamNameValuePair("audioFile", filePath));   //语音文件


        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(file);


        post.setFullListener(listener);

        post.doPost();
    }
    
    /**
     * Throws at once like the other deprecated overloads; the four-argument version is the one
     * that sends.
     */
    @Deprecated
    public static void getExpertQuestionReAnswer(String questionId, String order, String timeLong, String platform,
			String weixinMediaId, Post.FullListener listener) {
    	
    	throw new RuntimeException("请不要调用此方法");
    	
    }
    
    /**
     * Builds the same fields and fixed values as getExpertQuestionAnswer; only the endpoint
     * differs.
     */
    public static void getExpertQuestionReAnswer(String questionId,  String timeLong,
			String filePath, Post.FullListener listener) {
    	
    	String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/question/reAnswer");
        
    	
    	
    	List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("UserID", ApplicationData.getInstance().getLoginUserId()));   //当前登录用户ID
        params.add(new Post.ParamNameValuePair("Session", ApplicationData.getInstance().getLoginSession())); //服务器返回的、当前登录用户的 Session

        params.add(new Post.ParamNameValuePair("questionId", questionId));
        params.add(new Post.ParamNameValuePair("order", "0"));   //0 ： 默认顺序
        params.add(new Post.ParamNameValuePair("timeLong", timeLong));   //语音时长
        params.add(new Post.ParamNameValuePair("platform", "1"));   //0:微信 1:手机
        params.add(new Post.ParamNameValuePair("weixinMediaId", ""));   // 语音编码ID(微信语音存储)
        List<Post.ParamNameValuePair> file = new ArrayList<Post.ParamNameValuePair>();
        file.add(new Post.ParamNameValuePair("audioFile", filePath));   //语音文件

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);
        post.setFileParams(file);


        post.setFullListener(listener);
        post.doPost();
    }
    
    /**
     * Throws at once; the two-argument overload is the one that uploads.
     */
    @Deprecated
    public static void getMemberUserUpdateHeadImg(String platform, String
			weixinMeidaId,
			Post.FullListener listener) {
    	
	    throw new RuntimeException("请示要调用此方法");
    }


    
    /**
     * headImg goes into the file list, not the plain parameters, so it is handed to setFileParams
     * under the name headImg; only UserID and Session go as plain fields.
     */
    public static void getMemberUserUpdateHeadImg(String headImg, 
			Post.FullListener listener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/user/updateHeadImg");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        
        params.add(new Post.ParamNameValuePair("UserID", ApplicationData.getInstance().getLoginUserId()));
        params.add(new Post.ParamNameValuePair("Session", ApplicationData.getInstance().getLoginSession()));
        
        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();
        files.add(new Post.ParamNameValuePair("headImg", headImg));
        
        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(files);
        post.setFullListener(listener);
        post.doPost();
    }
    
    // 理由接口
    @Deprecated
    public static void getExpertBookingRefuseBookingOrder(String
			orderId,
			Post.FullListener listener) {
    	// Throws at once; the overload taking MReqExpertBookingRefuseData is the one that sends.
    	throw new RuntimeException("请不要调用此方法");

    }
    
    /**
     * Sends a refusal built from reqData, serialized by a fresh Gson into DataParam, along with
     * the UserID and Session from ApplicationData.
     */
    public static void getExpertBookingRefuseBookingOrder(MReqExpertBookingRefuseData reqData,
			Post.FullListener listener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "expert/booking/refuseBookingOrder");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        
        params.add(new Post.ParamNameValuePair("UserID", ApplicationData.getInstance().getLoginUserId()));
        params.add(new Post.ParamNameValuePair("Session", ApplicationData.getInstance().getLoginSession()));
        
        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(reqData)));
        
        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(files);
        post.setFullListener(listener);
        post.doPost();
    }
    
    @Deprecated
    public static void getMemberBookingListBooking(String
			orderType,
			String expertUserId, String
			start, String size,
			Post.FullListener listener) {
    	// Throws at once; the overload with the isCommend flag sends the request.
    	throw new RuntimeException("请不要调用此方法");
    }
    
	/**
	 * Lists bookings without a UserID or Session pair. Only the given filters are sent: orderType,
	 * expertUserId, a showType flag, and the paging pair start and size.
	 */
	public static void getMemberBookingListBooking(String orderType, String expertUserId,
			boolean isCommend,
			String start, String size, Post.FullListener listener) {
        
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/booking/listBooking");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("orderType", orderType));
        
        params.add(new Post.ParamNameValuePair("expertUserId", expertUserId));
        // For example, isCommend true sends showType=1, and false sends showType=0.
        params.add(new Post.ParamNameValuePair("showType", isCommend?"1":"0"));
        // start and size arrive as strings and are neither parsed nor range-checked here.
        params.add(new Post.ParamNameValuePair("start", start));
        params.add(new Post.ParamNameValuePair("size", size));
        
        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(files);
        post.setFullListener(listener);
        post.doPost();
    }
    
    // 约定接口
    @Deprecated
    public static void getExpertBookingChangeBooking(String orderId, String meetingTime,
			String
			timeLong, String cityId, String addr, Post.FullListener listener) {
	   
    	// Throws at once; use the overload taking MReqExpertBookingChangeData.
    	throw new RuntimeException("请不要调用此方法");
    }
    
    /**
     * Changes a booking by sending only bookData as JSON under DataParam; unlike the refuse call,
     * no UserID or Session pair is added.
     */
    public static void getExpertBookingChangeBooking(MReqExpertBookingChangeData bookData,
			Post.FullListener listener) {
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/changeBooking");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        
        // Serialized with ParseUtil.toJsonString, as in login, whereas the refuse, profile and
        // school calls build a new Gson directly.
        params.add(new Post.ParamNameValuePair("DataParam", ParseUtil.toJsonString(bookData)));
        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);
        post.setParams(params);
        post.setFileParams(files);
        post.setFullListener(listener);
        post.doPost();
    }
    
	/**
	 * Sends the profile data as JSON under DataParam with no UserID or Session pair and no files.
	 */
	public static void getMemberUserUpdateProfile(MReqMemberUserUpdateProfileData data,
			Post.FullListener listener) {
		 String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "member/user/updateProfile");
	        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
	        
	        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(data)));
	        
	        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

	        AppPostWraper post = new AppPostWraper(url);
	        post.setParams(params);
	        post.setFileParams(files);
	        post.setFullListener(listener);
	        post.doPost();
	}
	
	
	/**
	 * Requests a school list by sending data as JSON under DataParam; like the profile call, it
	 * adds no UserID or Session pair and uploads no files.
	 */
	public static void getQueryVolu2AutoListSchool(MReqQueryVolu2AutoListSchoolByProfData data,
			Post.FullListener listener) {
		 String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				 "query/volu/2/auto/listSchool");
	        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
	        
	        params.add(new Post.ParamNameValuePair("DataParam", new Gson().toJson(data)));
	        
	        List<Post.ParamNameValuePair> files = new ArrayList<Post.ParamNameValuePair>();

	        AppPostWraper post = new AppPostWraper(url);
	        post.setParams(params);
	        post.setFileParams(files);
	        post.setFullListener(listener);
	        post.doPost();
	}
	

}
