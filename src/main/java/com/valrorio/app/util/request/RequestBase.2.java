package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;
import com.valrorio.app.lib.net.Post.ParamNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method sends one POST request to a path under the server URL and returns nothing. The
 * response reaches the caller only through the Post.FullListener passed in. Every method here
 * posts, whether its name suggests a read or a write.
 */
public class RequestBase {
	public static void getMemberQuestionRecommend(
			String questionId, String isFreeTime, Post.FullListener fullListener
	){
		// The server URL is read on every call, not cached, so a change in ApplicationData applies
		// from the next request on.
		String host = ApplicationData.getInstance().getServerUrl();
		// Every path here is written without a leading slash; new paths should keep the same form
		// for splicelHost.
		String url = HostUtil.splicelHost(host, "member/question/recommend");
		
		List<ParamNameValuePair> params = new ArrayList<ParamNameValuePair>();
		
		// The quoted key strings are the names the server receives. Java parameter names can
		// change freely, but the keys cannot. No argument is checked, so a null or empty value is
		// passed on as is.
		params.add(new ParamNameValuePair("questionId", questionId));
		
		params.add(new ParamNameValuePair("isFreeTime", isFreeTime));
		
		// Every method in this class passes an empty file list, so none of these requests uploads
		// a file.
		List<ParamNameValuePair> fileParams = new ArrayList<ParamNameValuePair>();
		
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(params);
		post.setFileParams(fileParams);
		// The listener is set before doPost so the result has somewhere to go when the request
		// completes.
		post.setFullListener(fullListener);
		post.doPost();
	}
	
	/**
	 * Takes no arguments. The params list stays empty, so the request carries only the path.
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
	 * start and size are strings passed through unparsed. A non-numeric or negative value is not
	 * caught here and reaches the server unchanged.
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
	 * orderType is forwarded without being matched against any set of allowed values.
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
	 * All five keys are added on every call, parentQuestionId included. A null or empty value is
	 * not dropped before sending.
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
	 * Sends only questionId and classId. Both are unchecked strings.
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
	 * keyWords is sent as given. An empty search string is not filtered out here.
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
	 * questionIds is sent as one string. This method neither splits nor joins ids, so the list
	 * format is up to the caller.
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
	 * Sends only the paging pair start and size. Both are unchecked strings.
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
	 * type is forwarded unchecked, together with start and size.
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
	 * Sends only start and size, the same two keys as getMemberQuestionListCollect.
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
	 * platform is the only key. Its value is forwarded as given.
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
	 * customPrice goes out exactly as the caller formatted it. No rounding, range or number check
	 * happens here.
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
	 * Takes no arguments, so the params list stays empty.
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
	 * Takes no arguments, so the params list stays empty.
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
	 * Takes no arguments, so the params list stays empty.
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
	 * expertUserId is the only key sent.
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
	 * userIds is sent as one string, like questionIds in getMemberQuestionCollect. isConcern is
	 * forwarded unchecked.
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
	 * Unlike getMemberExpertSearchExpert, this sends no start or size, only keyWords.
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
	 * These are the same keys as getMemberQuestionSearchQuestion, sent to the expert path.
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
	 * Takes no arguments, so the params list stays empty.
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
	 * Takes no arguments, so the params list stays empty.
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
	 * Sends classId, start and size, the same keys as getMemberQuestionListByClass, to the expert
	 * path.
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
	 * collectionId is sent with start and size. None of the three is checked.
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
	 * rankType is forwarded unchecked with start and size.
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
	 * Sends the same four keys as getMemberQuestionListAnswers to the booking path.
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
	 * Sends only start and size.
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
	 * content is sent unchanged. No length or emptiness check happens here.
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
	 * The key string must match what this endpoint expects. Change it only together with the
	 * server.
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
	 * orderId is the only key sent, the same key used by getMemberBookingAddBookComment.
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
}
