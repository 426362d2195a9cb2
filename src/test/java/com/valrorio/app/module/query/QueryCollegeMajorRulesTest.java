/*
 * Tests rules on the college and major screens that depend on specific fields and stored data.
 * When the achievement request answers errCode 100, the screen takes the province from a record
 * saved on the device. Each test saves that record under the storage method matching the screen it
 * opens. The employment tab's two year selectors take their years from separate reply fields, and
 * a year picked in a popup is sent with the next request. Related-major names in a profile must
 * each become one clickable span whose tap opens that major.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CollegeMajorTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.ui.QueryCollegeDetailFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment2;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailEmploymentFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the college and major jobs rest on: the logged-out score fallback, year popups, related-major links. */
@RunWith(RobolectricTestRunner.class)
public class QueryCollegeMajorRulesTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reply used for the achievement request so each screen takes its logged-out path.
     */
    private static final String NOT_LOGGED_IN = "{\"success\":false,\"errCode\":100,\"errMsg\":\"请先登录\"}";

    /**
     * getDeclaredField looks only at the given class, so type must be the class that declares the
     * field, not a subclass of the owner.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void loggedOutCollegeAdmissionUsesTheProvinceSavedOnThePhone() throws Exception {
        // Province 13 is saved through saveAchiDetailData2, and the admission request must carry
        // it as proId.
        QueryInputInfoDetailData local = new QueryInputInfoDetailData();
        local.setProId(13);
        StorageUtil.saveAchiDetailData2(local);
        stub.reply("query/achi/2/detail", NOT_LOGGED_IN);
        stub.reply("query/school/detail/homeData", "{\"schoolId\":7,\"schoolName\":\"甲大学\"}");
        stub.reply("query/school/detail/admission/homeData", "{}");
        open(QueryCollegeDetailFragment.class, new Intent().putExtra(QueryCollegeDetailFragment.SCHOOL_ID, "7"));
        Map<String, String> p = sent(stub, "query/school/detail/admission/homeData");
        assertEquals("7", p.get("schoolId"));
        assertEquals("13", p.get("proId"));
    }

    @Test
    public void collegeMajorEmploymentYearsAndTheLoggedOutProvinceFollowTheirOwnFields() throws Exception {
        // This screen reads a different stored record type, saved with saveAchiDetailData, which
        // also holds province 13.
        MResQueryAchiDetailData local = new MResQueryAchiDetailData();
        local.setProId(13);
        StorageUtil.saveAchiDetailData(local);
        stub.reply("query/achi/2/detail", NOT_LOGGED_IN);
        stub.reply("query/school/prof/homeData", "{\"profName\":\"护理\"}");
        // The college year comes from bxzyjyYear (2019) and the province year from bszyjyYear
        // (2018). Each list offers its own years, so 2017 exists only for the province selector.
        stub.reply("query/school/prof/employment", "{\"bxzyjyYear\":2019,\"bxzyjyYears\":[2019],"
                + "\"bszyjyYear\":2018,\"bszyjyYears\":[2018,2017]}");
        stub.reply("query/school/prof/proEmployment", "[]");
        FrameActivity activity = open(QueryMajorDetailFragment2.class, new Intent()
                .putExtra(QueryMajorDetailFragment2.PROF_ID, "41").putExtra(QueryMajorDetailFragment2.SCHOOL_ID, "7"));
        sent(stub, "query/school/prof/homeData");
        ((RadioButton) activity.findViewById(R.id.query_major_detail2_obtain_employment_radio)).setChecked(true);
        sent(stub, "query/school/prof/employment");
        sent(stub, "query/achi/2/detail");
        assertEquals("2019", ((CheckBox) activity.findViewById(R.id.query_major_detail_obtain_employment_college_year_check)).getText().toString());
        assertEquals("2018", ((CheckBox) activity.findViewById(R.id.query_major_detail_obtain_employment_pro_year_check)).getText().toString());

        // the user picks 2017 in the province-year popup
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        QueryMajorDetailEmploymentFragment tab = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof QueryMajorDetailEmploymentFragment) {
                tab = (QueryMajorDetailEmploymentFragment) f;
            }
        }
        // The popup and its listener are read from private fields, and the listener is called as a
        // tap on that year would call it. The year travels in theId.
        PopupWindowUtil popup = (PopupWindowUtil) field(tab, QueryMajorDetailEmploymentFragment.class, "mBsPopupWindowUtil");
        MResQueryIdPairData year = new MResQueryIdPairData();
        year.setTheId(2017);
        ((PopupWindowUtil.OnListItemClicked) field(popup, PopupWindowUtil.class, "mListItemClickListener")).onClick(year);
        // The province request combines the major id 41, the stored province 13 and the picked
        // year 2017.
        Map<String, String> p = sent(stub, "query/school/prof/proEmployment");
        assertEquals("41", p.get("profId"));
        assertEquals("13", p.get("proId"));
        assertEquals("2017", p.get("year"));
    }

    @Test
    public void eachRelatedMajorNameIsOneWholeLink() throws Exception {
        stub.reply("query/prof/detail/homeData", "{\"profName\":\"哲学\"}");
        // Two related majors. The one-character name 美 checks that span boundaries hold for the
        // shortest name.
        stub.reply("query/prof/detail/brief", "{\"xlcc\":\"1\",\"xjzy\":[{\"theId\":32,\"name\":\"逻辑学\"},{\"theId\":33,\"name\":\"美\"}]}");
        FrameActivity activity = open(QueryMajorDetailFragment.class, new Intent().putExtra(QueryMajorDetailFragment.PROF_ID, "31"));
        sent(stub, "query/prof/detail/brief");
        ListView pre = (ListView) activity.findViewById(R.id.query_major_detail_pre_list);
        // The related-major text is in the last row of the list.
        TextView content = (TextView) row(pre, rows(pre) - 1).findViewById(R.id.query_major_detail_pre_item_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each span must cover exactly one name, with no separators or neighbouring text inside
        // it.
        assertEquals("逻辑学", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("美", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Tapping the second span opens the major whose theId is 33.
        links[1].onClick(content);
        assertEquals("33", nextScreen(activity).getStringExtra(QueryMajorDetailFragment.PROF_ID));
    }
}
