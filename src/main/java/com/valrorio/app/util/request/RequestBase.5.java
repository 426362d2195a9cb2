package com.valrorio.app.util.request;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * One static method per server endpoint. The class holds no state, and every method has the same
 * shape: build the URL, fill the parameter list, attach an empty file list and the listener, then
 * call doPost. The methods return void, so a caller gets the server's answer only through the
 * listener it passes in. If one step of this shape changes, the other methods need the same change
 * to stay consistent.
 */
public class RequestBase {

    /**
     * 学校 【分数段排名】
     */
    public static void getQuerySchoolProfRank(String schoolId, String profId, Post.FullListener listener) {
        // The server address is read from ApplicationData on every call and is not kept in a
        // field, so a change to it takes effect on the next request. Only the relative endpoint
        // path is written here, and HostUtil.splicelHost joins the two parts.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/school/prof/rank");

        // Parameter names are sent exactly as spelled and must match the keys the endpoint reads.
        // Values are passed through unchanged, because no method in this class checks for null or
        // empty strings.
        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();
        params.add(new Post.ParamNameValuePair("schoolId", schoolId));
        params.add(new Post.ParamNameValuePair("profId", profId));

        // No method in this class uploads a file. This list always stays empty but is still handed
        // to the wrapper, the same as in every other method.
        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        // Each call builds its own wrapper and its own lists, so two requests never share
        // parameters, even when they are started one after another.
        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        // The listener is attached before doPost, together with the parameters, so the request
        // goes out fully configured.
        post.setFullListener(listener);

        post.doPost();
    }

    /**
     * 学校 【分数段排名】 专业列表
     */
    public static void getQuerySchoolProfSchoolProfs(String profId, String start, String size, Post.FullListener listener) {
        // Although the path sits under school/prof/rank, this endpoint is keyed only by profId,
        // with no schoolId. The start and size values page the list and are sent as the caller's
        // strings, without being parsed; for example "0" and "20" go out as the text 0 and 20.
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
        // Same inputs as the professions list above (profId plus start and size paging), but aimed
        // at the subjects path.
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
        // A name search with paging. schoolName is sent as given, with no trimming.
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
        // proId and profId are different keys. This endpoint takes proId, so the spelling must
        // stay as written.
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
        // This request sends both profId and proId as separate keys. Swapping the two arguments
        // still compiles but sends each value under the wrong key. The year is a string and is not
        // checked here.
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
        // This endpoint takes no inputs. The parameter list is still created and set, only left
        // empty.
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
        // Eleven String arguments of the same type arrive by position. A caller that swaps two of
        // them still compiles, and the key names below are the only thing that labels each value.
        // start and size page the result.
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
        // This endpoint takes no inputs, the same as the other searchParam calls, and sends an
        // empty parameter list.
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
        // Four filter keys plus start and size paging, each sent exactly as passed in.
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
        // A paged list where start and size are the only inputs.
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
        // Here the add/remove switch is sent under the key "collect". The profession version uses
        // "isCollect" and the comparison version uses "isAdd", so the three switch keys differ and
        // must not be made the same. schoolIds is one string and is sent exactly as given.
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
        // A paged list like the school favourites, but on the recruitList path.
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
        // The add/remove switch goes under "isCollect", and the ids go under "profIds" (not
        // "schoolIds").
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
        // The comparison list is paged with start and size only.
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
        // The add/remove switch goes under "isAdd". schoolIds is a single string and is sent
        // exactly as passed in.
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
        // Only schoolIds is sent here. This request carries no paging and no switch value.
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
        // Sends "key" and "type", and this endpoint has no paging.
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
        // The same "key" parameter as the list call above, but this one is paged with start and
        // size.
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
        // Takes a single profId. The detail calls that follow use the same key.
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
        // The year is passed as a string next to profId and is not validated here.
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
        // profId alone. The paged school list for the same profession is a separate call, just
        // below.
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
        // Paged with start and size under the same profId key as the home data call above.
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
        // Same inputs as the school list above (profId, start, size), but sent to the
        // listSchoolRank path.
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
        // This endpoint takes no inputs and sends an empty parameter list.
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
        // Eight String arguments arrive by position. Swapping two still compiles, but sends values
        // under the wrong keys. subjectIds is one string and is sent exactly as given.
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
        // This endpoint takes no inputs, the same as the other searchParam calls.
        String url=HostUtil.splicelHost(ApplicationData.getInstance().getServerUrl(),"query/prof/employment/searchParam");

        List<Post.ParamNameValuePair> params=new ArrayList<Post.ParamNameValuePair>();

        List<Post.ParamNameValuePair> fileParams=new ArrayList<Post.ParamNameValuePair>();

        AppPostWraper post = new AppPostWraper(url);

        post.setParams(params);

        post.setFileParams(fileParams);

        post.setFullListener(listener);

        post.doPost();
    }

}
