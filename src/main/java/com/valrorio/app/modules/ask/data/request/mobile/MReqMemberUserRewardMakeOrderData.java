package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 自定义金额付费获取订单号
 */
public class MReqMemberUserRewardMakeOrderData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both ids stay 0 unless set.
     */
    private    long    questionId;
    private long        typeId;
    /**
     * Held as a double as given; the class does no rounding or range check.
     */
    private    double    customPrice;

    public long getQuestionId()
    {
        return questionId;
    }

    public void setQuestionId(long questionId)
    {
        this.questionId = questionId;
    }

    public long getTypeId()
    {
        return typeId;
    }

    public void setTypeId(long typeId)
    {
        this.typeId = typeId;
    }

    public double getCustomPrice()
    {
        return customPrice;
    }

    public void setCustomPrice(double customPrice)
    {
        this.customPrice = customPrice;
    }
}
