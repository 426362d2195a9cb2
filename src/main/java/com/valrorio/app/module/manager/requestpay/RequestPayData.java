package com.valrorio.app.module.manager.requestpay;

/**
 * 申请支付参数：支付点与支付方式，getValue 为发给服务端的编码
 *
 */
public class RequestPayData {

    /**
     * 支付点（member/order/pay 的 payPoint）
     */
    public enum PayPoint {
        /** 聆听答案 */
        kListen("1"),
        /** 提问 */
        kQuestion("2"),
        /** 观看视频 */
        kVideo("3"),
        /** 打赏 */
        kReward("4"),
        /** 预约 */
        kAppointment("5"),
        /** 问币充值 */
        kCharge("6"),
        /** 志愿推荐 */
        kRecommend("7");

        String value;

        PayPoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 支付方式（member/order/pay 的 payType，与返回数据的 payType 一致）
     */
    public enum PayType {
        /** 支付宝 */
        kAlipy("1"),
        /** 微信 */
        kWeiChat("2"),
        /** 银联 */
        kUnion("3"),
        /** 问币 */
        kAskCoin("4");

        String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
