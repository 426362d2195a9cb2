/*
 * Checks which sub-screen a detail screen picks for each status code, plus a few time and error
 * rules. The answer detail chooses its sub-fragment from timeState and answerState, and the
 * booking details choose theirs from orderState. Other tests cover the free-listen countdown, the
 * 180-second recording limit, the 49-hour earliest meeting time, a failed list load and the follow
 * button on my own answer. The answer() and booking() helpers stub the detail reply, open the
 * screen and poll the fragment manager until the expected sub-fragment appears. A wrong status
 * mapping therefore shows up as a wait that never ends.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.Mine2Support.dialog;
import static com.valrorio.app.module.mine.Mine2Support.find;
import static com.valrorio.app.module.mine.Mine2Support.later;
import static com.valrorio.app.module.mine.Mine2Support.login;
import static com.valrorio.app.module.mine.Mine2Support.open;
import static com.valrorio.app.module.mine.Mine2Support.sent;
import static com.valrorio.app.module.mine.Mine2Support.text;
import static com.valrorio.app.module.mine.Mine2Support.until;
import static com.valrorio.app.module.mine.Mine2Support.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.mine.ui.MineAppointmentAdviserListFragment;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerInvalidAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerInvalidFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerRefusedFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerWaitFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAppendAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAppendAnsweringFragment;
import com.valrorio.app.module.mine.ui.appointment.ExpertAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.MemberAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertConfirmFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertMeetFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertPayFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertSuccessFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubFailureFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberConfirmFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberMeetFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberPayFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberSuccessFragment;
import com.valrorio.app.module.mine.ui.question.MineAskQuestionDetailFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.dialog.wheel.AppointmentSelectTimeDialog;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: which sub-screen a status shows, recording and booking limits, load errors. */
@RunWith(RobolectricTestRunner.class)
public class MineStatusRulesTest {

    /**
     * Stub server shared by the helpers below. Each helper re-registers the detail reply before
     * opening, so the newest body answers.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * A login is set before every test, since these screens are member-only.
     */
    @Before
    public void setUp() {
        login();
    }

    /** Opens my answer to question 41 in the given time / answer state and waits for its sub-screen. */
    private FrameActivity answer(int timeState, int answerState, String extra, final Class<? extends Fragment> sub)
            throws Exception {
        // The question body comes from MineAnswersTest.question, built with the given states and
        // any extra JSON field.
        stub.reply("member/question/detailmine", MineAnswersTest.question(timeState, answerState, extra));
        // Each call opens a new activity for question 41, so repeated calls in one test do not
        // share a screen.
        final FrameActivity frame = open(MineAnswerDetailFragment.class, "questionId", 41L);
        // Polls until the fragment manager holds the expected sub-fragment class.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(frame.getSupportFragmentManager(), sub) != null;
            }
        });
        return frame;
    }

    /**
     * Each line is one status case: (0,0) waiting, (0,1) answered, (0,2) follow-up being answered,
     * (0,3) follow-up answered, (0,5) refused. timeState 1 gives the invalid screens, (1,0) plain
     * and (1,1) answered.
     */
    @Test
    public void theQuestionStatusPicksTheAnswerScreen() throws Exception {
        answer(0, 0, "", SubAnswerWaitFragment.class);
        answer(0, 1, "", SubAnswerAnsweredFragment.class);
        answer(0, 2, "", SubAppendAnsweringFragment.class);
        answer(0, 3, "", SubAppendAnsweredFragment.class);
        answer(1, 0, "", SubAnswerInvalidFragment.class);
        answer(0, 5, "", SubAnswerRefusedFragment.class);
        answer(1, 1, "", SubAnswerInvalidAnsweredFragment.class);
    }

    @Test
    public void anAnswerWithFreeTimeShowsTheFreeListenCountdown() throws Exception {
        // freeRestTime 120 is added to an answered question, which should show the
        // invite-to-listen-free tip.
        FrameActivity frame = answer(0, 1, "\"freeRestTime\": 120", SubAnswerAnsweredFragment.class);
        // One second of later() comes before the tip is checked, so its countdown text has been
        // written.
        later(1000);
        assertTrue(frame.findViewById(R.id.mine_answer_detail_layout_tip).isShown());
        assertTrue(text(frame.getWindow().getDecorView(), R.id.mine_answer_detail_tv_tip).startsWith("邀请好友免费听，还剩"));
    }

    @Test
    public void aRecordingStopsByItselfAfter180Seconds() throws Exception {
        FrameActivity frame = answer(0, 0, "", SubAnswerWaitFragment.class);
        final View record = find(frame.getSupportFragmentManager(), SubAnswerWaitFragment.class).getView();
        record.findViewById(R.id.record_img_record_bg).performClick();
        later(170 * 1000);
        assertEquals(View.GONE, record.findViewById(R.id.record_tv_complete).getVisibility());
        later(11 * 1000);
        assertEquals(View.VISIBLE, record.findViewById(R.id.record_tv_complete).getVisibility());
    }

    /**
     * Same pattern as answer(): order 21 is opened with the given order state on the given screen
     * until the expected sub-fragment appears.
     */
    private void booking(Class<?> screen, int orderState, final Class<? extends Fragment> sub) throws Exception {
        stub.reply("member/booking/bookingDetail", MineBookingsTest.booking(orderState, ""));
        final FrameActivity frame = open(screen, "orderId", 21L);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(frame.getSupportFragmentManager(), sub) != null;
            }
        });
    }

    /**
     * States 1 to 5 map to confirm, pay, meet, success and failure on both the member and the
     * expert screens. State 5 uses the same SubFailureFragment for both.
     */
    @Test
    public void theOrderStatePicksTheBookingScreen() throws Exception {
        booking(MemberAppointmentDetailFragment.class, 1, SubMemberConfirmFragment.class);
        booking(MemberAppointmentDetailFragment.class, 2, SubMemberPayFragment.class);
        booking(MemberAppointmentDetailFragment.class, 3, SubMemberMeetFragment.class);
        booking(MemberAppointmentDetailFragment.class, 4, SubMemberSuccessFragment.class);
        booking(MemberAppointmentDetailFragment.class, 5, SubFailureFragment.class);
        booking(ExpertAppointmentDetailFragment.class, 1, SubExpertConfirmFragment.class);
        booking(ExpertAppointmentDetailFragment.class, 2, SubExpertPayFragment.class);
        booking(ExpertAppointmentDetailFragment.class, 3, SubExpertMeetFragment.class);
        booking(ExpertAppointmentDetailFragment.class, 4, SubExpertSuccessFragment.class);
        booking(ExpertAppointmentDetailFragment.class, 5, SubFailureFragment.class);
    }

    @Test
    public void aMeetingStartsNoSoonerThan49HoursAndNeedsEveryField() throws Exception {
        // Order state 1 is the confirm step, whose screen shows 确认订单 once loaded.
        stub.reply("member/booking/bookingDetail", MineBookingsTest.booking(1, ""));
        FrameActivity frame = open(ExpertAppointmentDetailFragment.class, "orderId", 21L);
        waitText(frame.getWindow().getDecorView(), "确认订单");

        // Confirming before a meeting time is picked gives a toast and sends no changeBooking
        // request.
        frame.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        assertEquals("见面时间未选择！", ShadowToast.getTextOfLatestToast());
        assertNull(stub.server().last("expert/booking/changeBooking"));

        // The expected earliest time is now plus 49 hours. For example, 10:20 on one day gives 11
        // o'clock two days later.
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.HOUR_OF_DAY, 49);
        frame.findViewById(R.id.mine_appointment_address_lnv_select_time).performClick();
        // Completing the time wheel without scrolling keeps its first offered time, which must be
        // the earliest allowed.
        dialog(frame, AppointmentSelectTimeDialog.class).getView()
                .findViewById(R.id.common_dialog_wheel_complete_btn).performClick();
        String picked = ((LineViewText) frame.findViewById(R.id.mine_appointment_address_lnv_select_time)).getText().toString();
        // Only the date and hour are compared, so the minutes the wheel picks do not matter. The
        // picked text is passed as the failure message.
        assertTrue(picked, picked.startsWith(new SimpleDateFormat("yyyy-MM-dd HH:").format(earliest.getTime())));
    }

    /**
     * The list request fails with errCode 1. The pull-to-refresh must stop refreshing and show the
     * server's errMsg as a toast.
     */
    @Test
    public void aFailedBookingLoadEndsTheRefresh() throws Exception {
        stub.reply("member/booking/listMyBooking", "{\"success\": false, \"errCode\": 1, \"errMsg\": \"服务繁忙\"}");
        FrameActivity frame = open(MineAppointmentAdviserListFragment.class, new Intent());
        MineAppointmentAdviserListFragment list = (MineAppointmentAdviserListFragment) frame.getFragment();
        // The focus call and the 300 ms pause come before the list request is awaited.
        list.onWindowFocusChanged(true);
        later(300);
        final PullToRefreshListView ptr = list.getPtrListView();
        // Waits until the failing request has actually been sent, so the refresh check afterwards
        // is about this load.
        sent(stub, "member/booking/listMyBooking");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ptr.isRefreshing();
            }
        });
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFollowButtonIsHiddenOnlyForMyOwnAnswer() throws Exception {
        // The only change from DETAIL is adviser 9 becoming 7. With 7 the follow checkbox is
        // hidden, and with the original 9 it shows.
        stub.reply("member/question/detailmine", MineQuestionsTest.DETAIL.replace("\"answerUserId\": 9", "\"answerUserId\": 7"));
        FrameActivity own = open(MineAskQuestionDetailFragment.class, "questionId", 31L);
        waitText(own.getWindow().getDecorView(), "李老师");
        assertFalse(own.findViewById(R.id.mine_ask_detail_response_info).findViewById(R.id.ckb_follow).isShown());

        stub.reply("member/question/detailmine", MineQuestionsTest.DETAIL);
        FrameActivity other = open(MineAskQuestionDetailFragment.class, "questionId", 31L);
        waitText(other.getWindow().getDecorView(), "李老师");
        assertTrue(other.findViewById(R.id.mine_ask_detail_response_info).findViewById(R.id.ckb_follow).isShown());
    }
}
