package com.valrorio.app.util.request;

import com.google.gson.Gson;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryAchi2SaveAchiData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoAnalysisData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoListSchoolByProfData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoProfListByOccData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSaveData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchSortData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchVoluData;
import com.valrorio.app.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build a request URL, collect parameters and send a post
 * for the album, achievement, volunteer and home query endpoints.
 */
public class RequestBase {

	/**
	 * 【功能】<p>公众号授权签名</p>
	 */
	public static void getGzhAuthorizeGetSigned(String url, final Post.FullListener listener) {
		// Every method follows the same sequence: resolve the path against the server URL, fill
		// the plain-field list, pass a file list, attach the listener, then post. The server URL
		// is read on each call, so a change in ApplicationData applies to the next request.
		String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(), "gzhAuthorize/getSigned");

		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		// The page URL is the only field, sent under the key "url". It is passed through
		// unchanged, including null or empty values.
		params.add(new Post.ParamNameValuePair("url", url));
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		AppPostWraper post = new AppPostWraper(action);
		post.setParams(params);
		// The file list is set even when empty, the same as in every other method here. Only the
		// card image upload ever puts an entry in it.
		post.setFileParams(fileParams);
		post.setFullListener(listener);
		// doPost comes last, after params, file list and listener are set. The request therefore
		// starts with everything it needs already attached.
		post.doPost();
	}

	/**
	 * 【功能】<p>收藏的专家列表</p>
	 */
	public static void getMemberExpertListCollection(
			final Post.FullListener listener) {
		// No fields are added, so the request body carries nothing from this method. Only the
		// endpoint path distinguishes it.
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
		String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"member/user/uploadUserCardImg");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
		// The key is sent exactly as spelled, "weixinMeidaId". It does not follow the Java
		// parameter name, so renaming the parameter does not change the request.
		params.add(new Post.ParamNameValuePair("platform", platform));
		params.add(new Post.ParamNameValuePair("weixinMeidaId", weixinMeidaId));
		// cardImage goes into fileParams, not params, so AppPostWraper receives it as a file
		// entry. Only platform and weixinMeidaId travel as ordinary form fields. Moving cardImage
		// to params would send its value as plain text.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/listCity");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // parentId is the only field. A null or empty value is passed straight to the pair without
        // any check.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/achi/2/saveAchi");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // The whole request object is serialised to JSON and sent as one form field named
        // "DataParam". New fields on MReqQueryAchi2SaveAchiData travel with no change here. Gson
        // turns a null param into the text null, which is still sent.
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
        // The order is submitted with no fields from this method. Anything identifying the order
        // must come from outside this parameter list.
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
        // This overload takes occId and posts to auto/occDetail, not auto/listOcc. Which endpoint
        // is hit depends only on which overload the caller resolves to.
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/occDetail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        // occId is added after the post object is built but before setParams, so the list is
        // complete when it is handed over. Keep any further adds above setParams.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/profListByOcc");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        AppPostWraper post = new AppPostWraper(action);
        // The request object is sent whole as the DataParam JSON field. It is added after the post
        // is constructed but before setParams, which is the order that matters.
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
        // Although the request type is named for listing schools by profession, this posts to
        // auto/listSchool. The object goes whole as the DataParam JSON field.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/auto/analysis");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // The analysis request is sent as a single DataParam JSON field built by a fresh Gson.
        // Field names on the wire follow the Java field names of MReqQueryVolu2AutoAnalysisData.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/detail");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // voluId and sortType go as plain string fields. The detail and export calls send the
        // identical pair.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/save");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // Saving sends the whole MReqQueryVolu2MineSaveData as DataParam JSON. A null param is
        // sent as the text null rather than being rejected here.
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
		// One endpoint both adds and removes compare schools, and the isAdd string selects which,
		// per the method description. isAdd is sent as a string, not a boolean, so the caller
		// supplies the exact text.
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"query/volu/rule/compare/add");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		// schoolIds is sent as one string. Any joining of several ids is done by the caller, not
		// here.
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
		String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
				"query/volu/rule/compare/exec");
		List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
		// The compare run takes the same single schoolIds string as the add/remove call,
		// unchanged.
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
        // start and size arrive as strings, so callers convert paging numbers themselves. Nothing
        // is validated here, and empty or null values reach the post as given.
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/album/listAlbum");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("type", type));
        // The key "owerId" is sent exactly as spelled.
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
        String url = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/album/listChildAlbum");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        // Child albums and album images take the same albumId, start and size fields; only the
        // endpoint path differs.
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
        // The URL is built and used once per call. The final modifier does not affect the request.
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
        // Same empty-body pattern as the home data call. Only the listProfBk path differs from the
        // listProfZk request.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/poolList");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // The pool list pages with start and size strings in the same way as the album queries,
        // scoped by voluId.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/switchVolu");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // Unlike the other DataParam senders, this one serialises through ParseUtil.toJsonString
        // instead of a new Gson. The JSON sent here therefore follows whatever settings ParseUtil
        // applies.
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
        String action = HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),
                "query/volu/2/mine/switchSort");
        List<Post.ParamNameValuePair> params = new ArrayList<Post.ParamNameValuePair>();
        List<Post.ParamNameValuePair> fileParams = new ArrayList<Post.ParamNameValuePair>();
        // Same as switchVolu: the request object goes through ParseUtil.toJsonString, so its JSON
        // shape depends on ParseUtil rather than on a plain Gson instance.
        params.add(new Post.ParamNameValuePair("DataParam", ParseUtil.toJsonString(dataParam)));
        AppPostWraper post = new AppPostWraper(action);
        post.setParams(params);
        post.setFileParams(fileParams);
        post.setFullListener(listener);
        post.doPost();
    }
}
