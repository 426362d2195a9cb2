/*
 * Tests bookings from both sides as logged-in user 7: the member's list and detail, the adviser's
 * list and detail, cancelling with a reason, agreeing to the place and paying, filling in and
 * confirming the meeting, and the comment and its reply. Most tests open a detail screen through
 * detail(), which stubs bookingDetail with booking 21 in a chosen orderState, and that state picks
 * the bottom buttons and sub-fragments the test then clicks. Screens a click starts are read with
 * next() and opened with openIntent(), and each action is checked through the parameters of the
 * request the stub server received.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.Mine2Support.clickText;
import static com.valrorio.app.module.mine.Mine2Support.dialog;
import static com.valrorio.app.module.mine.Mine2Support.find;
import static com.valrorio.app.module.mine.Mine2Support.later;
import static com.valrorio.app.module.mine.Mine2Support.login;
import static com.valrorio.app.module.mine.Mine2Support.next;
import static com.valrorio.app.module.mine.Mine2Support.open;
import static com.valrorio.app.module.mine.Mine2Support.openIntent;
import static com.valrorio.app.module.mine.Mine2Support.row;
import static com.valrorio.app.module.mine.Mine2Support.screen;
import static com.valrorio.app.module.mine.Mine2Support.sent;
import static com.valrorio.app.module.mine.Mine2Support.text;
import static com.valrorio.app.module.mine.Mine2Support.until;
import static com.valrorio.app.module.mine.Mine2Support.waitRows;
import static com.valrorio.app.module.mine.Mine2Support.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.mine.ui.MineAppointmentAdviserListFragment;
import com.valrorio.app.module.mine.ui.MineAppointmentMeListFragment;
import com.valrorio.app.module.mine.ui.appointment.ExpertAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.MemberAppointmentDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberConfirmFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.dialog.InputDialog;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.dialog.wheel.AppointmentSelectTimeDialog;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Booking lists, the member's and the adviser's booking detail, comments. */
@RunWith(RobolectricTestRunner.class)
public class MineBookingsTest {

    /** Booking 21 of member 5 with adviser 9, in orderState, more fields spliced in. */
    static String booking(int orderState, String extra) {
        // Fixed fields of booking 21; orderState varies, and extra is appended after a comma only
        // when it is not empty.
        return "{\"orderId\": 21, \"orderState\": " + orderState + ", \"question\": \"怎么填志愿？\", \"price\": 300,"
                + " \"memberUserId\": 5, \"memberUserName\": \"小张\", \"memberPhone\": \"13800000005\","
                + " \"expertUserId\": 9, \"expertUserName\": \"李老师\", \"expertTitle\": \"规划师\","
                + " \"publishTimeDesc\": \"今天\", \"meetAddr\": \"图书馆\", \"meetDate\": \"2030-01-02 10:00:00\","
                + " \"meetTimeLong\": 3600" + (extra.isEmpty() ? "" : ", " + extra) + "}";
    }

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Stubs the detail reply, opens the screen with orderId 21, and waits for the request and for
     * the question text, so the reply is drawn before the caller looks at the screen.
     */
    private FrameActivity detail(Class<?> screen, int orderState, String extra) throws Exception {
        stub.reply("member/booking/bookingDetail", booking(orderState, extra));
        FrameActivity frame = open(screen, "orderId", 21L);
        assertEquals("21", sent(stub, "member/booking/bookingDetail").params.get("orderId"));
        waitText(frame.getWindow().getDecorView(), "怎么填志愿？");
        return frame;
    }

    /** Clicks the sure button of the alert dialog shown now. */
    private void sure(FrameActivity frame, String sureText) throws Exception {
        // Waits for the SelfAlertDialog and clicks the button showing sureText.
        clickText(dialog(frame, SelfAlertDialog.class).getView(), sureText);
    }

    @Test
    public void bookingListsOpenTheMembersAndTheAdvisersDetail() throws Exception {
        stub.reply("member/booking/listMyBooking", "[{\"orderId\": 21, \"expertUserName\": \"李老师\","
                + " \"publishTimeDesc\": \"今天\", \"price\": 300, \"orderState\": 2}]");
        FrameActivity mine = open(MineAppointmentAdviserListFragment.class, new Intent());
        MineAppointmentAdviserListFragment made = (MineAppointmentAdviserListFragment) mine.getFragment();
        // Focus plus 300 ms of looper time lets the list's delayed first pull-down run.
        made.onWindowFocusChanged(true);
        later(300);
        ListView list = made.getPtrListView().getRefreshableView();
        waitRows(list, 1);
        // The first page starts at 0.
        assertEquals("0", sent(stub, "member/booking/listMyBooking").params.get("start"));
        assertEquals("李老师", text(row(list, 1), R.id.mine_appointment_item_name));
        // orderState 2 is shown as 待支付, and the row opens the member's detail with its orderId.
        assertEquals("待支付", text(row(list, 1), R.id.mine_appointment_item_status));
        list.performItemClick(row(list, 1), 1, 1);
        Intent member = next(mine);
        assertEquals("MemberAppointmentDetailFragment", screen(member));
        assertEquals(21L, member.getLongExtra("orderId", 0));

        // The adviser's list uses bookingOrderId and state; state 3 is shown as 见面, and the row
        // opens the adviser's detail with bookingOrderId 22 as orderId.
        stub.reply("expert/booking/listBookingMe", "[{\"bookingOrderId\": 22, \"askUserName\": \"小张\","
                + " \"publishTimeDesc\": \"昨天\", \"price\": 300, \"state\": 3}]");
        FrameActivity me = open(MineAppointmentMeListFragment.class, new Intent());
        MineAppointmentMeListFragment withMe = (MineAppointmentMeListFragment) me.getFragment();
        withMe.onWindowFocusChanged(true);
        later(300);
        ListView rows = withMe.getPtrListView().getRefreshableView();
        waitRows(rows, 1);
        assertEquals("小张", text(row(rows, 1), R.id.mine_appointment_item_name));
        assertEquals("见面", text(row(rows, 1), R.id.mine_appointment_item_status));
        rows.performItemClick(row(rows, 1), 1, 1);
        Intent expert = next(me);
        assertEquals("ExpertAppointmentDetailFragment", screen(expert));
        assertEquals(22L, expert.getLongExtra("orderId", 0));
    }

    @Test
    public void aMemberChangesTheQuestionAndCancelsTheBooking() throws Exception {
        // orderState 1 with isChangeQuestion 0 shows SubMemberConfirmFragment, lets the member
        // edit the question and offers 取消预约.
        FrameActivity frame = detail(MemberAppointmentDetailFragment.class, 1, "\"isChangeQuestion\": 0");
        assertNotNull(find(frame.getSupportFragmentManager(), SubMemberConfirmFragment.class));
        assertEquals("取消预约", text(frame.getWindow().getDecorView(), R.id.mine_appointment_bottom_btn_gray));

        // 修改 in the options opens an InputDialog, and its text is sent as the content of
        // changeBookingQuestion.
        clickText(frame.findViewById(R.id.mine_appointment_detail_options), "修改");
        InputDialog input = dialog(frame, InputDialog.class);
        ((EditText) input.getView().findViewById(R.id.edt_input)).setText("文科怎么填志愿？");
        input.getView().findViewById(R.id.btn_confrim).performClick();
        StubServer.Received change = sent(stub, "member/booking/changeBookingQuestion");
        assertEquals("21", change.params.get("orderId"));
        assertEquals("文科怎么填志愿？", change.params.get("content"));

        // Cancelling starts SubCancelReasonFragment, which offers the member 7 reasons.
        frame.findViewById(R.id.mine_appointment_bottom_btn_gray).performClick();
        Intent cancelIntent = next(frame);
        assertEquals("SubCancelReasonFragment", screen(cancelIntent));
        FrameActivity cancel = openIntent(cancelIntent);
        RadioGroup reasons = (RadioGroup) cancel.findViewById(R.id.order_refund_rgroup_reason);
        assertEquals(7, reasons.getChildCount());
        // RadioGroup.check takes a view id, so this picks the option with id 1; that option's text
        // is what cancelBooking sends as content.
        reasons.check(1);
        // The title's right button submits, through a confirmation dialog.
        cancel.findViewById(R.id.common_title_right_btn).performClick();
        sure(cancel, "确定");
        StubServer.Received sentCancel = sent(stub, "member/booking/cancelBooking");
        assertEquals("21", sentCancel.params.get("orderId"));
        assertEquals("不小心拍错了，多有打扰，抱歉。", sentCancel.params.get("content"));
        waitFinished(cancel);
        // The reason screen ends with RESULT_OK after the cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
    }

    /**
     * isFinishing turns true once finish() has been called, before the activity is destroyed.
     */
    private static void waitFinished(final Activity activity) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void aMemberAgreesToThePlaceAndPays() throws Exception {
        // orderState 2 with agreeState 0 shows the proposed place, which the member must tick
        // before paying.
        FrameActivity frame = detail(MemberAppointmentDetailFragment.class, 2,
                "\"agreeState\": 0, \"meetProId\": 1, \"meetCityId\": 2, \"meetCityAreaId\": 3, \"payRestTime\": 600");
        // Nothing picked yet: no payment.
        frame.findViewById(R.id.mine_appointment_bottom_btn_pay).performClick();
        assertEquals("见面时间和地点未选择！", ShadowToast.getTextOfLatestToast());
        // countOf reads the request log directly, since sent() would wait for a request that never
        // comes.
        assertEquals(0, countOf("member/booking/selectMeetInfo"));

        // Ticking the address agrees to the place.
        frame.findViewById(R.id.mine_appointment_ckb_address).performClick();
        // Set before the click that sends both selectMeetInfo and the pay request.
        stub.reply("member/order/pay", "{\"payType\": \"2\", \"orderId\": 21}");
        frame.findViewById(R.id.mine_appointment_bottom_btn_pay).performClick();
        StubServer.Received select = sent(stub, "member/booking/selectMeetInfo");
        assertEquals("21", select.params.get("orderId"));
        // Agreeing sends agreeState 1, and the booking's meetCityId 2 as cityId.
        assertEquals("1", select.params.get("agreeState"));
        assertEquals("2", select.params.get("cityId"));
        StubServer.Received pay = sent(stub, "member/order/pay");
        assertEquals("21", pay.params.get("orderId"));
    }

    /**
     * Counts received requests whose path ends with path; 0 when none.
     */
    private int countOf(String path) {
        int n = 0;
        for (StubServer.Received r : stub.server().getReceived()) {
            n += r.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theAdviserFillsTheMeetingAndConfirms() throws Exception {
        // The adviser's detail asks for the meeting lengths; one option of 60 is offered.
        stub.reply("expert/booking/getMeetingTimes", "[{\"desc\": \"1小时\", \"timeLong\": 60}]");
        FrameActivity frame = detail(ExpertAppointmentDetailFragment.class, 1, "");
        // Waits for the lengths request before the screen is used.
        sent(stub, "expert/booking/getMeetingTimes");
        // For the adviser, orderState 1 shows 确认订单 on the yellow button.
        assertEquals("确认订单", text(frame.getWindow().getDecorView(), R.id.mine_appointment_bottom_btn_yellow));

        frame.findViewById(R.id.mine_appointment_address_lnv_select_time).performClick();
        completeWheel(dialog(frame, AppointmentSelectTimeDialog.class));
        final View length = frame.findViewById(R.id.mine_appointment_address_lnv_select_length);
        until(() -> { // the lengths come with the times' reply, which may land after its request is seen
            length.performClick();
            return find(frame.getSupportFragmentManager(), WheelDialogHelper.WheelDialog.class) != null;
        });
        completeWheel(dialog(frame, WheelDialogHelper.WheelDialog.class));
        frame.findViewById(R.id.mine_appointment_address_lnv_select_city).performClick();
        completeWheel(dialog(frame, TakeAddrWheelDialog.class));
        ((LineViewEdit) frame.findViewById(R.id.mine_appointment_address_lnv_select_address))
                .getContentTextView().setText("市图书馆");

        // The confirm click sends the meeting details as one JSON DataParam to changeBooking, and
        // asks confirmBookingOrder for orderId 21.
        frame.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        String change = sent(stub, "expert/booking/changeBooking").params.get("DataParam");
        // Checked with contains, so field order and other fields do not matter: orderId 21,
        // timeLong 60 from the one length offered, addr as typed.
        assertTrue(change, change.contains("\"orderId\":21") && change.contains("\"timeLong\":60")
                && change.contains("\"addr\":\"市图书馆\""));
        assertEquals("21", sent(stub, "expert/booking/confirmBookingOrder").params.get("orderId"));
    }

    /**
     * Clicks the wheel dialog's complete button, keeping whatever the wheel shows selected.
     */
    private static void completeWheel(DialogFragment dialog) {
        dialog.getView().findViewById(R.id.common_dialog_wheel_complete_btn).performClick();
    }

    @Test
    public void theAdviserCancelsWithAReasonAndConfirmsTheMeeting() throws Exception {
        FrameActivity frame = detail(ExpertAppointmentDetailFragment.class, 1, "");
        // The gray button starts the cancel-reason screen.
        frame.findViewById(R.id.mine_appointment_bottom_btn_gray).performClick();
        Intent cancelIntent = next(frame);
        // The adviser's cancel screen gets isExpert true and offers 5 reasons instead of the
        // member's 7.
        assertTrue(cancelIntent.getBooleanExtra("isExpert", false));
        FrameActivity cancel = openIntent(cancelIntent);
        RadioGroup reasons = (RadioGroup) cancel.findViewById(R.id.order_refund_rgroup_reason);
        assertEquals(5, reasons.getChildCount());
        // Picks the option whose view id is 2 and adds a custom reason; the reason goes out in
        // refuseBookingOrder's DataParam with orderId 21.
        reasons.check(2);
        ((EditText) cancel.findViewById(R.id.order_refund_etv_custom_reason)).setText("临时有事，改天再约吧");
        cancel.findViewById(R.id.common_title_right_btn).performClick();
        sure(cancel, "确定");
        String refuse = sent(stub, "expert/booking/refuseBookingOrder").params.get("DataParam");
        assertTrue(refuse, refuse.contains("\"orderId\":21") && refuse.contains("临时有事，改天再约吧"));
        waitFinished(cancel);

        // A second detail in orderState 3 with agreeState 1 shows 确认见面, and confirming sends
        // confirmMeeting.
        FrameActivity meet = detail(ExpertAppointmentDetailFragment.class, 3, "\"agreeState\": 1");
        assertEquals("确认见面", text(meet.getWindow().getDecorView(), R.id.mine_appointment_bottom_btn_yellow));
        meet.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        sure(meet, "确定");
        assertEquals("21", sent(stub, "expert/booking/confirmMeeting").params.get("orderId"));
    }

    @Test
    public void commentsAreWrittenRepliedAndViewed() throws Exception {
        // The member comments on a finished booking.
        FrameActivity member = detail(MemberAppointmentDetailFragment.class, 4, "\"isCommented\": 0");
        // A booking in orderState 4 that is not yet commented offers 立即评价.
        assertEquals("立即评价", text(member.getWindow().getDecorView(), R.id.mine_appointment_bottom_btn_yellow));
        member.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        Intent write = next(member);
        assertEquals("AppointmentCommentFragment", screen(write));
        FrameActivity comment = openIntent(write);
        // The comment screen shows the adviser's name from the booking.
        assertEquals("李老师", text(comment.getWindow().getDecorView(), R.id.mine_appointment_tv_name));
        ((EditText) comment.findViewById(R.id.listen_adviser_appointment_input)).setText("讲得很清楚");
        comment.findViewById(R.id.listen_adviser_appointment_submit).performClick();
        StubServer.Received added = sent(stub, "member/booking/addBookComment");
        assertEquals("21", added.params.get("orderId"));
        assertEquals("讲得很清楚", added.params.get("content"));
        // Submitting sends addBookComment and closes the comment screen.
        waitFinished(comment);

        // The adviser replies to it.
        stub.reply("member/booking/commentDetail", "{\"orderId\": 21, \"commentId\": 5, \"comment\": \"讲得很清楚\"}");
        // With the booking commented and isRecommend 0, the adviser's yellow button opens the
        // reply screen, which loads commentDetail.
        FrameActivity expert = detail(ExpertAppointmentDetailFragment.class, 4, "\"isCommented\": 1, \"isRecommend\": 0");
        expert.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        FrameActivity reply = openIntent(next(expert));
        waitText(reply.getWindow().getDecorView(), "讲得很清楚");
        ((EditText) reply.findViewById(R.id.listen_adviser_appointment_input)).setText("谢谢认可");
        reply.findViewById(R.id.listen_adviser_appointment_submit).performClick();
        StubServer.Received recomment = sent(stub, "expert/booking/recomment");
        // The reply carries the comment's commentId 5 as parentId.
        assertEquals("5", recomment.params.get("parentId"));
        assertEquals("谢谢认可", recomment.params.get("content"));

        // Both are shown on the comment detail.
        stub.reply("member/booking/commentDetail", "{\"orderId\": 21, \"commentId\": 5, \"comment\": \"讲得很清楚\","
                + " \"reCommentId\": 6, \"reComment\": \"谢谢认可\"}");
        // Once commented, the member's yellow button opens AppointmentCommentDetailFragment
        // instead of the writing screen.
        FrameActivity viewed = detail(MemberAppointmentDetailFragment.class, 4, "\"isCommented\": 1");
        viewed.findViewById(R.id.mine_appointment_bottom_btn_yellow).performClick();
        Intent show = next(viewed);
        assertEquals("AppointmentCommentDetailFragment", screen(show));
        FrameActivity shown = openIntent(show);
        // The reply is shown after the prefix 回复： on its own line, and the comment in
        // mine_appointment_tv_comment.
        waitText(shown.getWindow().getDecorView(), "回复：\n谢谢认可");
        assertEquals("讲得很清楚", text(shown.getWindow().getDecorView(), R.id.mine_appointment_tv_comment));
    }
}
