/*
 * Holds the report-type and appointment-status codes used by the mine screens, plus a converter
 * from a raw integer back to an AppointmentStatus. ReportType carries a string code, and
 * AppointmentStatus carries an int code and a display label. AppointmentStatusUtil.getStatus
 * reverses the int mapping, and AppointmentProgress uses that int as its count of reached steps.
 */
package com.valrorio.app.module.mine.ui.type;

public class TypeStats {
    /**
     * 举报类型
     */
    public enum ReportType {
        kQuestion("1"),             // 问题
        kExpert("2"),               // 专家
        kVideo("3");                // 视频

        /**
         * String code for the report type, "1" to "3" as listed above; getValue returns it as is.
         */
        String value;

        ReportType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * 预约状态
     */
    public enum AppointmentStatus {
        kWaitConform(1, "待确认"),
        kWaitPay(2, "待支付"),
        kMeeting(3, "见面"),
        kSuccess(4, "评价"),
        kFailure(5, "已取消");

        /**
         * Codes 1 to 5 rise with the appointment's progress; AppointmentProgress treats a value up
         * to 4 as the number of highlighted steps and ignores 5.
         */
        private int value;
        private String desc;

        AppointmentStatus(final int value, final String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return this.value;
        }

        public String getDesc() {
            return this.desc;
        }
    }

    /**
     * 预约状态转换器
     */
    public static class AppointmentStatusUtil {
        /**
         * 根据整型数字,获取预约状态
         *
         * @param status 整型的预约状态
         * @return 预约状态
         */
        public static AppointmentStatus getStatus(int status) {
            // Any code outside 1 to 5, for example 0 or 9, matches no case and returns this
            // kWaitConform default rather than null.
            AppointmentStatus appointmentStatus = AppointmentStatus.kWaitConform;
            switch (status) {
                case 1:
                    appointmentStatus = AppointmentStatus.kWaitConform;
                    break;

                case 2:
                    appointmentStatus = AppointmentStatus.kWaitPay;
                    break;

                case 3:
                    appointmentStatus = AppointmentStatus.kMeeting;
                    break;

                case 4:
                    appointmentStatus = AppointmentStatus.kSuccess;
                    break;

                case 5:
                    appointmentStatus = AppointmentStatus.kFailure;
                    break;
            }
            return appointmentStatus;
        }
    }
}
