/*
 * Holds the comment details for one booking order: the order ID, a comment and its ID, a second
 * comment (reComment) and its ID, and the expert's ID, avatar URL, nickname and addr string. The
 * accessors store and return values unchanged with no checks. Until set, IDs read 0 and strings
 * read null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberBookingCommentDetailData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderId is a long, like bookingOrderId in the booking list and add-booking classes, and
     * nothing here checks that it is non-zero.
     */
    private long orderId;
    private long commentId;
    private String comment;

    /**
     * reCommentId reads 0 both when it was set to 0 and when it was never set, so it cannot by
     * itself show whether a reComment exists.
     */
    private long reCommentId;
    private String reComment;

    /**
     * The expert fields are set one by one, and nothing here derives the avatar, nickname or addr
     * from expertUserId, so all of them must be filled together.
     */
    private long expertUserId;
    private String expertHeadImgUrl;
    private String expertNickname;
    /**
     * addr is a single free-form String; unlike the booking detail class, it comes with no
     * province, city or area IDs.
     */
    private String addr;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getReCommentId() {
        return reCommentId;
    }

    public void setReCommentId(long reCommentId) {
        this.reCommentId = reCommentId;
    }

    public String getReComment() {
        return reComment;
    }

    public void setReComment(String reComment) {
        this.reComment = reComment;
    }

    public long getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(long expertUserId) {
        this.expertUserId = expertUserId;
    }

    public String getExpertHeadImgUrl() {
        return expertHeadImgUrl;
    }

    public void setExpertHeadImgUrl(String expertHeadImgUrl) {
        this.expertHeadImgUrl = expertHeadImgUrl;
    }

    public String getExpertNickname() {
        return expertNickname;
    }

    public void setExpertNickname(String expertNickname) {
        this.expertNickname = expertNickname;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
