package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post.FullListener;
import com.valrorio.app.lib.net.Post.ParamNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build and send POST requests for expert booking and video endpoints,
 * and for query endpoints covering achievements, home data and school details.
 */
public class RequestBase {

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
		// The server URL is read from ApplicationData on every call rather than kept in a field,
		// so a change to it applies from the next request on. The second argument is the endpoint
		// path that is joined onto that host.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/booking/changeBooking");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		// The first argument of each pair is the name the request carries. Renaming the Java
		// parameter is harmless, but editing this string changes what is sent.
		param.add(new ParamNameValuePair("orderId", orderId));
		param.add(new ParamNameValuePair("meetingTime", meetingTime));
		param.add(new ParamNameValuePair("timeLong", timeLong));
		param.add(new ParamNameValuePair("cityId", cityId));
		param.add(new ParamNameValuePair("addr", addr));
		// No file goes with this request, so the file list is set but left empty. Every method in
		// this class builds its request in this same shape.
		List<ParamNameValuePair> fileParam = new ArrayList<ParamNameValuePair>();
		// A new AppPostWraper is made for each call and not kept, so two calls never share params
		// or listeners.
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(param);
		post.setFileParams(fileParam);
		// Nothing is returned from this method, so fullListener is the caller's only way to learn
		// the outcome.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/video/uploadVideo");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("title", title));
		// price and freeLongTime are passed on as the caller's text. No number parsing or range
		// check happens here.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "expert/video/videoToTop");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("videoId", videoId));
		// isTop is a String, not a boolean, and whatever text the caller gives is added as is.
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
		// No parameters are added, so only the path identifies this request.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/listCity");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		// parentId is the only key sent, and it is added even when null or empty.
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
		// Nine separate keys are added in the order of the parameters. None of the values is
		// checked here, so an empty or null one is added like any other.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/achi/saveAchi");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("proId", proId));
		param.add(new ParamNameValuePair("cityId", cityId));
		param.add(new ParamNameValuePair("areaId", areaId));
		param.add(new ParamNameValuePair("gradeId", gradeId));
		// subjectIds is one string under one key. Joining several subject ids into it is left to
		// the caller.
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
		// Only the path is sent, with no order or user id among the params.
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
		// All fifteen arguments before fullListener are Strings taken by position. Swapping two of
		// them still compiles and sends each value under the other's key, so keep call sites in
		// the same order as the keys below.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/search");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		// Each filter is added whether or not the caller set it. No null or empty check is made
		// here, so an unset filter still lands in the list under its own key.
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
		// start and size are Strings and are added without parsing, so callers turn numbers into
		// text first, e.g. String.valueOf(20) gives "20".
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
	 * Requests the school detail home data for one schoolId. The id is the only parameter and is
	 * not checked here.
	 */
	public static void getQuerySchoolDetailHomeData(String schoolId,
			FullListener fullListener) {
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

	/**
	 * Sends schoolId and proId to the nested admission path. Both are added on every call, and
	 * neither is checked here.
	 */
	public static void getQuerySchoolDetailAdmissionHomeData(String schoolId,
			String proId, FullListener fullListener) {
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/admission/homeData");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		// schoolId is added before proId. Each pair is appended in the order written here.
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

	/**
	 * Same parameters as getQuerySchoolDetailHomeData. Only the path string differs, so copying
	 * one to make the other needs the path changed.
	 */
	public static void getQuerySchoolDetailBrief(String schoolId,
			FullListener fullListener) {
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/recruit");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		// year is text like the other values, e.g. "2016", and is added without any check on its
		// form.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/overseasList");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		// Paging values are passed through as text with no parsing or bounds check. A size of "0"
		// or a negative start is added unchanged.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "query/school/detail/entranceList");
		List<ParamNameValuePair> param = new ArrayList<ParamNameValuePair>();
		param.add(new ParamNameValuePair("schoolId", schoolId));
		// Same paging keys and handling as getQuerySchoolDetailOverseasList. Only the path
		// differs.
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

	/**
	 * Sends schoolId and profId together, the same pair used by the other query/school/prof
	 * requests. Only the path tells them apart.
	 */
	public static void getQuerySchoolProfBrief(String schoolId, String profId,
			FullListener fullListener) {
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
	
	/**
	 * Takes exactly the parameters of getQuerySchoolProfCountryEmployment: schoolId, profId and
	 * year. The two differ only in their path.
	 */
	public static void getQuerySchoolProfSchoolEmployment(String schoolId,
			String profId, String year, FullListener fullListener) {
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
		// Adds proId on top of the keys of getQuerySchoolProfSchoolEmployment. This is the value
		// the per-province split in the doc comment depends on.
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

	/**
	 * Same three keys as getQuerySchoolProfSchoolEmployment, in the same order. Only the path
	 * differs, so check the path string when copying between them.
	 */
	public static void getQuerySchoolProfCountryEmployment(String schoolId,
			String profId, String year, FullListener fullListener) {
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
}
