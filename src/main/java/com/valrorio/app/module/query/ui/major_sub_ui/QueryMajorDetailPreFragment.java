/*
 * Shows a major's introductory sections as a titled list and, when a school id is supplied, a
 * school-specific summary block as well. onActivityCreated wraps the inflated view in mQuery,
 * builds the list and its adapter, then requests the major's brief data; with a school id it also
 * requests the school-and-major brief. Each successful response is turned into PreItemData rows by
 * createPreItemListData and replaces the adapter's data, so whichever response arrives last
 * decides the rows shown. Names of related majors become clickable spans that open that major's
 * detail page.
 */
package com.valrorio.app.module.query.ui.major_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfDetailBriefData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolProfBriefData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's fragment-constructor check is suppressed because the ids arrive through non-default
 * constructors; the empty constructor leaves both ids null.
 */
@SuppressLint("ValidFragment")
public class QueryMajorDetailPreFragment extends UsualFragment {

    /**
     * mSchoolId stays null with the empty or one-argument constructor, which skips the school
     * request and leaves the school block at its layout visibility.
     */
    private String mProfId, mSchoolId;
    /**
     * Wraps the fragment's root view; created in initData and used by every later view lookup, so
     * it must exist before initView or refreshUI run.
     */
    private AQuery mQuery;

    private ChildListView mPreList;
    private preAdapter mPreAdapter;

    public QueryMajorDetailPreFragment() {
    }

    /**
     * Major-only variant: with no school id, only the major brief is requested.
     */
    public QueryMajorDetailPreFragment(String theId) {
        mProfId = theId;
    }

    public QueryMajorDetailPreFragment(String theId, String schoolId) {
        mProfId = theId;
        mSchoolId = schoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_major_detail_pre_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: initView reads views through mQuery, which initData creates, and both
        // run before the requests so that their callbacks find mPreAdapter set.
        initData();
        initView();
        setEvent();

        requestMajorPreData();

        if (mSchoolId != null) {
            requestSchoolProfBrief();
        }
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mPreList = (ChildListView) mQuery.id(R.id.query_major_detail_pre_list).getView();

        mPreAdapter = new preAdapter();
        mPreList.setAdapter(mPreAdapter);

        // The school block is only switched to visible here; without a school id it keeps whatever
        // visibility the layout gives it.
        if (mSchoolId != null) {
            mQuery.id(R.id.query_major_detail_pre_zygk_layout).visible();
        }
    }

    private void setEvent() {
    }

    /**
     * Builds the rows in display order: with getXlcc() equal to "1" there are six rows, two extra
     * ones after the first and the first related-majors title at the end; otherwise four rows with
     * the alternative last title. Plain-text contents are prefixed with two ideographic spaces as
     * a first-line indent, and a null data gives an empty list.
     */
    private List<PreItemData> createPreItemListData(MResQueryProfDetailBriefData data) {
        List<PreItemData> list = new ArrayList<>();
        if (data != null) {
            list.add(new PreItemData("培养目标", "　　" + data.getPymb()));
            if (TextUtils.equals("1", data.getXlcc())) {
                list.add(new PreItemData("培养要求", "　　" + data.getPyyq()));
                list.add(new PreItemData("主干学科", "　　" + data.getZgxk()));
            }
            list.add(new PreItemData("主要课程", "　　" + data.getZykc()));
            list.add(new PreItemData("就业方向", "　　" + data.getJyfx()));

            String s = TextUtils.equals("1", data.getXlcc()) ? "相近专业" : "接续本科专业";
            list.add(new PreItemData(s, getStringBySymbol(data.getXjzy(), " ")));
        }
        return list;
    }

    /**
     * Joins the non-empty names into one indented text, each followed by symbol, with a clickable
     * span covering only the name. For names "A" and "B" and symbol " " the result is the indent
     * plus "A B ", with spans on A and B but not on the spaces. A null or empty list returns just
     * the indent.
     */
    private SpannableStringBuilder getStringBySymbol(List<MResQueryIdPairData> datas,
            String symbol) {

        SpannableStringBuilder builder = new SpannableStringBuilder("　　");

        if (ArrayListUtil.isEmpty(datas)) {
            return builder;
        }

        for (final MResQueryIdPairData data : datas) {
            if (TextUtils.isEmpty(data.getName())) {
                continue;
            }

            // Each name links to its major's detail page
            SpannableStringBuilder spanableInfo = new SpannableStringBuilder(data.getName() + symbol);
            // The span runs from 0 to the name's length inside the per-name builder, so after
            // appending it still covers just that name; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
            // growing over text inserted at its edges.
            spanableInfo.setSpan(new TextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" turns theId into a String whatever its declared type.
                    FragmentJumpUtil.toMajorDetail1(getUsualFragment(), data.getTheId() + "");
                }
            }), 0, data.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanableInfo);
        }
        return builder;
    }

    /**
     * Formats the per-year cost: a positive value prints as a double with the unit appended, so
     * 4500 gives "4500.0 元/年"; zero or a negative value gives "-".
     */
    private String getMajorPreCkxf(double ckxf) {
        return ckxf > 0 ? ckxf + " 元/年" : "-";
    }

    /**
     * Fills the school block from the school-and-major response, then rebuilds the list rows from
     * the same object. The requirement row shows only when getShowSubject() equals "1", and its
     * text joins getKmyq() with a full-width comma. A null response leaves everything unchanged.
     */
    private void refreshUI(MResQuerySchoolProfBriefData data) {
        if (data != null) {
            mQuery.id(R.id.query_major_detail_pre_item_kmyq_layout).visibility(
                    TextUtils.equals("1", data.getShowSubject()) ? View.VISIBLE : View.GONE);

            mQuery.id(R.id.query_major_detail_zygk_kmyq).text(
                    ArrayListUtil.join(data.getKmyq(), "，"));

            // getZyxz() is concatenated with "" so that text() receives a String.
            mQuery.id(R.id.query_major_detail_zygk_zyxz).text(data.getZyxz() + "");
            mQuery.id(R.id.query_major_detail_zygk_syxw).text(data.getSyxw());
            mQuery.id(R.id.query_major_detail_zygk_item_ckxf).text(
                    getMajorPreCkxf(data.getCkxf()));
            mQuery.id(R.id.query_major_detail_zygk_ssd).text(data.getSsd());
            mQuery.id(R.id.query_major_detail_zygk_bsd).text(data.getBsd());
            mQuery.id(R.id.query_major_detail_zygk_zyjb).text(data.getZyjb());
            mQuery.id(R.id.query_major_detail_zygk_zypm).text(data.getZypm());
            mQuery.id(R.id.query_major_detail_zygk_ssxk).text(data.getSsxk());
            mQuery.id(R.id.query_major_detail_zygk_des).text(data.getZygkDataFrom());

            List<PreItemData> preItemDatas = createPreItemListData(data);
            mPreAdapter.setDatas(preItemDatas);
        }
    }

    /**
     * Only a successful response replaces the rows; a failure keeps whatever the list already
     * shows.
     */
    private void requestMajorPreData() {
        Request.getQueryProfDetailBrief(mProfId,
                ListenerAdapter.createObjectListener(MResQueryProfDetailBriefData.class,
                        new UsualDataBackListener<MResQueryProfDetailBriefData>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess,
                                    MResQueryProfDetailBriefData data) {
                                if (isSuccess) {
                                    List<PreItemData> preItemDatas = createPreItemListData(data);
                                    mPreAdapter.setDatas(preItemDatas);
                                }
                            }
                        }));
    }

    /**
     * Sends both ids; called only when mSchoolId is non-null.
     */
    private void requestSchoolProfBrief() {
        Request.getQuerySchoolProfBrief(mSchoolId, mProfId,
                ListenerAdapter.createObjectListener(MResQuerySchoolProfBriefData.class,
                        new UsualDataBackListener<MResQuerySchoolProfBriefData>(this) {

                            @Override
                            protected void onComplete(boolean isSuccess,
                                    MResQuerySchoolProfBriefData data) {
                                if (isSuccess) {
                                    refreshUI(data);
                                }
                            }
                        }));
    }

    /**
     * One list row: a title and its content. Content is a CharSequence so the related-majors row
     * keeps its clickable spans while the other rows hold plain strings.
     */
    private class PreItemData {
        String title;
        CharSequence content;

        public PreItemData(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public PreItemData(String title, SpannableStringBuilder content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CharSequence getContent() {
            return content;
        }

        public void setContent(CharSequence content) {
            this.content = content;
        }
    }

    /**
     * Binds each PreItemData to a row inflated from the item layout.
     */
    private class preAdapter extends QuickAdapter<PreItemData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_major_detail_pre_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, PreItemData data) {

            AQuery query = new AQuery(convertView);

            query.id(R.id.query_major_detail_pre_item_title).text(data.getTitle());
            TextView contentTv = query.id(R.id.query_major_detail_pre_item_content).getTextView();
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans
            // in the content, so the related-major links would not respond; it is set on every
            // bind because row views are reused.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            // Null content is shown as empty text.
            contentTv.setText(data.getContent() == null ? "" : data.getContent());
        }
    }

    /**
     * Clickable span that forwards clicks to a listener and draws the linked text like ordinary
     * text.
     */
    private class TextClick extends ClickableSpan {
        private View.OnClickListener mListener;

        public TextClick(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.text_black));
            ds.setUnderlineText(false);
        }
    }
}
