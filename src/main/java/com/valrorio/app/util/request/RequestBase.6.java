package com.valrorio.app.util.request;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post.FullListener;
import com.valrorio.app.lib.net.Post.ParamNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build and send POST requests for city and volunteer queries.
 */
public class RequestBase {

	/**
	 * 城市收藏-列表
	 *
	 * @param start
	 * @param size
	 * @param listener
	 */
	public static void getQueryCityCollectList(String start, String size,
			FullListener listener) {
		// The server address is read from ApplicationData on every call rather than kept in a
		// field, so a changed server URL applies from the next request on. Every method in this
		// class repeats this sequence: host, path, parameters, empty file list, listener, then
		// doPost.
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/list";
		// Every interfaceUrl in this class is written without a leading slash and is joined to the
		// host by HostUtil.splicelHost. New endpoints should keep that same form.
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		// Values are strings, so callers format numbers themselves; for example,
		// String.valueOf(10) gives "10". The first argument of each pair is the key on the wire.
		// Renaming a Java parameter changes nothing there, but editing the quoted name does.
		paramList.add(new ParamNameValuePair("start", start));// init:0分页起始页
		paramList.add(new ParamNameValuePair("size", size));// init:10分页步长
		// An empty list, not null, goes to setFileParams. No method in this class uploads files,
		// and each call creates its own list, so nothing is shared between requests.
		List<ParamNameValuePair> fileParamList = new ArrayList<ParamNameValuePair>();
		// A new AppPostWraper is created per call. Two requests started close together therefore
		// never share a parameter list or a listener.
		AppPostWraper post = new AppPostWraper(url);
		post.setParams(paramList);
		post.setFileParams(fileParamList);
		// The listener is attached before doPost so that it is in place when the request is sent.
		// These methods return nothing, so the listener is the only way a result reaches the
		// caller.
		post.setFullListener(listener);
		// doPost is always the final step. Any setter added later must come before it, or it will
		// not be part of the request that is sent.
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
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/add";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		// Several ids travel as one comma-separated value under a single key. For example, cities
		// 1, 2 and 3 become the one pair cityIds="1,2,3", not three pairs named cityIds.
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
		String host = ApplicationData.getInstance().getServerUrl();
		String interfaceUrl = "query/city/collect/addEconomy";
		String url = HostUtil.splicelHost(host, interfaceUrl);
		List<ParamNameValuePair> paramList = new ArrayList<ParamNameValuePair>();
		// This endpoint's key is singular, "cityId", while the collect and compare add endpoints
		// send "cityIds". Each endpoint gets the exact key spelling it uses here, so a shared
		// helper must not rename one to match the others.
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
		// The toggle key here is "isAdd", not the "isCollect" used by the collect endpoints. Only
		// the wire name differs; the value is still passed through as the caller gave it.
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
		// Only cityIds is sent here, with no paging values and no toggle flag. The cities come
		// from this one comma-separated value.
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
		// @Deprecated only raises compiler warnings at call sites. The request is still built and
		// sent exactly like the others, here with no parameters at all.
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
		// Deprecated like the method above. It still sends a parameterless POST and reports
		// through the listener.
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
		// Deprecated. No parameters are sent, so nothing from the caller other than the listener
		// shapes this request.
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
		// Deprecated, but paging works as in the list methods: start and size go out as given,
		// with no defaulting to the values noted beside them.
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
		// Deprecated. The profession ids travel as one value under "profIds". The existing note
		// says IDs, so several ids go into that single string.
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
		// Deprecated. This is the same shape as the profession lookup, with "occIds" as the only
		// key.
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
		// Deprecated. All five keys are added on every call in this fixed order; none is left out
		// when a caller has no value for it.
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
		// Deprecated. Only "voluId" is sent.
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
		// Deprecated. Name and remark are sent alongside voluId as separate keys. Each one is
		// added even if the caller passes nothing meaningful for it.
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
		// No parameters are sent. The response is left entirely to the listener.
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
		// All fourteen keys are added on every call, in this order, whatever values the caller
		// passes. No filter is skipped here, so an unused filter still reaches the request as a
		// key carrying whatever the caller supplied.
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
		// No parameters are sent, mirroring admission/searchParam but under the changeProf path.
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
		// This builds the same fourteen keys in the same order as admission/search; only the path
		// differs. A filter added to one of the two search methods has to be added to the other by
		// hand.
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
		// Only "schoolId" is sent.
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
		// No parameters are sent.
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
		// "proId" is the only key sent to this path.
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
		// Paging values are passed through unchanged. start and size are whatever strings the
		// caller formats, with no defaults applied here.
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
		// The volunteer-table ids use the same single comma-separated value as cities. For
		// example, tables 4 and 7 become voluIds="4,7". isCollect is passed through unchanged.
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
		// This path sits under rule/compare, not under collect, although it pages with the same
		// start and size keys as the collect lists.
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
}
