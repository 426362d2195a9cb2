/*
 * Meeting time-and-place panel for an appointment, whose layout and texts change with a Status and
 * with whether the viewer is the expert. Callers set the AddressData, the expert flag and the
 * Status, then call invalidate(). This class overrides invalidate() to rebuild the views through
 * refreshView, so setStatus alone does not redraw. In kSelect two check boxes act as a pair where
 * one stays checked, and toggleCheck records the choice as a SELECT_RESULT code read through
 * getSelectValue. In kRefill a refill button forwards clicks to the listener given by
 * setOnRefillBtnClickEvent.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 地点选择
 */
public class AppointmentConfrimAddress extends LinearLayout {
    /**
     * Result codes returned by getSelectValue; each Status value also maps onto one of them.
     */
    public static final int SELECT_RESULT_UNSELECT = 0;
    public static final int SELECT_RESULT_AGREE = 1;
    public static final int SELECT_RESULT_DISAGREE = 2;
    /**
     * Starts unselected; setStatus overwrites it from the status code, and toggleCheck overwrites
     * it from the tapped box.
     */
    private int value = SELECT_RESULT_UNSELECT;
    /**
     * Keyed by each check box's view id, so toggleCheck can match a tapped id against both boxes.
     */
    private SparseArray<CheckBox> mCheckBoxs = new SparseArray<>(2);
    private View mRootView;
    private boolean isExpert;
    private AddressData mAddress;
    /**
     * Only stored; the title and the disagree text read it on the next refreshView.
     */
    public void isExpert(boolean expert) {
        this.isExpert = expert;
    }

    public OnClickListener mRefillBtnClickListener;
    public void setOnRefillBtnClickEvent(OnClickListener l) {
        this.mRefillBtnClickListener = l;
    }

    public AppointmentConfrimAddress(Context context) {
        this(context, null);
    }

    public AppointmentConfrimAddress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentConfrimAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Several statuses share one result code: kSelect and kWaitSelect give UNSELECT, kAgree gives
     * AGREE, and kDisagree, kRefill and kRefilled give DISAGREE.
     */
    public enum Status {
        kSelect(SELECT_RESULT_UNSELECT),
        kWaitSelect(SELECT_RESULT_UNSELECT),
        kAgree(SELECT_RESULT_AGREE),
        kDisagree(SELECT_RESULT_DISAGREE),
        kRefill(SELECT_RESULT_DISAGREE),
        kRefilled(SELECT_RESULT_DISAGREE);
        int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Field initializers run before the constructor body calls initView, so the first refreshView
     * sees kAgree.
     */
    private Status mStatus = Status.kAgree;

    private void initView(final Context context) {
        mRootView = View.inflate(context, R.layout.mine_appointment_confrim_address, this);
        mCheckBoxs.put(R.id.mine_appointment_ckb_address,
                (CheckBox) getView(mRootView, R.id.mine_appointment_ckb_address));
        mCheckBoxs.put(R.id.mine_appointment_ckb_disagree,
                (CheckBox) getView(mRootView, R.id.mine_appointment_ckb_disagree));
        refreshView();
    }

    public void setAddressDate(AddressData data) {
        mAddress = data;
    }

    public void setStatus(Status status) {
        mStatus = status;
        // Also resets the selection result to this status's code, replacing any choice made
        // through the check boxes.
        value = status.getValue();
    }

    private void refreshView() {
        // invalidate() may run before the layout has been inflated
        if (mRootView != null) {
            // Hidden and not listened to unless the status below is kSelect.
            setViewVisiable(false, R.id.mine_appointment_detail_layout_disagree);
            setViewVisiable(false, R.id.mine_appointment_ckb_address);
            setViewVisiable(false, R.id.mine_appointment_ckb_disagree);
            getView(mRootView, R.id.mine_appointment_layout_address).setOnClickListener(null);
            // Each case only turns views on; because everything was reset above, a change from
            // kSelect to kAgree hides the check boxes again.
            switch (mStatus) {
                case kSelect:
                    setAddressInfo(mAddress);
                    setViewVisiable(true, R.id.mine_appointment_detail_layout_disagree);
                    setViewVisiable(true, R.id.mine_appointment_ckb_address);
                    setViewVisiable(true, R.id.mine_appointment_ckb_disagree);
                    break;

                case kAgree:
                case kRefilled:
                case kWaitSelect:
                    setAddressInfo(mAddress);
                    break;

                case kRefill:
                    setDisagreeInfo();
                    // Only kRefill shows the refill button; setAddressInfo hides it in the address
                    // cases.
                    setViewVisiable(true, R.id.mine_appointment_btn_refill);
                    break;

                case kDisagree:
                    setDisagreeInfo();
                    break;
            }
            setAddressTitle();
            // Listeners are attached after visibility is set; setEvent adds none for kAgree,
            // kRefilled, kWaitSelect or kDisagree.
            setEvent();
        }
    }

    public static class AddressData {
        String mTime, mLength, mAddress;

        public void setmTime(String time) {
            this.mTime = time;
        }

        public void setmLength(String length) {
            this.mLength = length;
        }

        public void setmAddress(String address) {
            this.mAddress = address;
        }
    }

    private void setAddressInfo(final AddressData address) {
        // A null address keeps the previous texts but still shows the info block.
        if (address != null) {
            setTextViewText("时间：" + address.mTime, R.id.mine_appointment_address_tv_label_time);
            setTextViewText("时长：" + address.mLength, R.id.mine_appointment_address_tv_label_length);
            setTextViewText("地址：" + address.mAddress, R.id.mine_appointment_address_tv_label_detail);
        }
        setViewVisiable(true, R.id.mine_appointment_address_layout_info);
        setViewVisiable(true, R.id.mine_appointment_address_tv_label_detail);
        setViewVisiable(false, R.id.mine_appointment_btn_refill);
    }

    private void setDisagreeInfo() {
        setViewVisiable(false, R.id.mine_appointment_address_layout_info);
        StringBuilder sBuilder = new StringBuilder();
        // The expert gets the longer message about refilling the place after a phone call; anyone
        // else is told to phone the consultant.
        if (!isExpert) {
            sBuilder.append("地点不合适，电话联系顾问直接商议");
        } else {
            sBuilder.append("地点不合适，需要电话联系商议后重新填写。如果未重新填写，会员取消预约您将不会获得任何收藏。");
        }
        setTextViewText(sBuilder.toString(), R.id.mine_appointment_address_tv_label_detail);
    }

    private void setAddressTitle() {
        // Names the viewer as the proposer when isExpert is set, otherwise the consultant.
        String title = String.format("%s提出的见面时间和地点", isExpert ? "您" : "顾问");
        setTextViewText(title, R.id.mine_appointment_address_tv_title);
    }

    private void setEvent() {
        if (mRootView != null) {
            if (mStatus == Status.kSelect) {
                // A tap on the whole row performs a click on its check box, so the box's listener
                // below runs toggleCheck just as for a direct tap.
                getView(mRootView, R.id.mine_appointment_layout_address).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getView(mRootView, R.id.mine_appointment_ckb_address).performClick();
                    }
                });
                getView(mRootView, R.id.mine_appointment_detail_layout_disagree).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getView(mRootView, R.id.mine_appointment_ckb_disagree).performClick();
                    }
                });

                getView(mRootView, R.id.mine_appointment_ckb_address).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCheck(v.getId());
                    }
                });
                getView(mRootView, R.id.mine_appointment_ckb_disagree).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCheck(v.getId());
                    }
                });
            }

            if (mStatus == Status.kRefill) {
                getView(mRootView, R.id.mine_appointment_btn_refill).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefillBtnClickListener != null) {
                            mRefillBtnClickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        refreshView();
    }

    private void toggleCheck(@IdRes int id) {
        // Zero is taken as no id and changes nothing.
        if (id != 0) {
            // The CheckBox toggles itself before onClick, so a second tap would uncheck it;
            // setChecked(true) puts it back and unchecks the other box, making the pair behave
            // like radio buttons.
            for (int i = 0; i < mCheckBoxs.size(); i++) {
                CheckBox ckb = mCheckBoxs.get(mCheckBoxs.keyAt(i));
                if (ckb.getId() == id) {
                    ckb.setChecked(true);
                } else {
                    ckb.setChecked(false);
                }
            }
            // For example, a tap on the disagree box sets value to SELECT_RESULT_DISAGREE.
            if (id == R.id.mine_appointment_ckb_address) {
                value = SELECT_RESULT_AGREE;
            } else if (id == R.id.mine_appointment_ckb_disagree) {
                value = SELECT_RESULT_DISAGREE;
            } else {
                value = SELECT_RESULT_UNSELECT;
            }
        }
    }

    private void setTextViewText(final String text, @IdRes int texViewResourceId) {
        if (mRootView != null) {
            TextView tv = getView(mRootView, texViewResourceId);
            if (tv != null) {
                tv.setText(text);
            }
        }
    }

    /**
     * Generic so that callers can assign the result to any View subtype without a cast; a null
     * root gives null.
     */
    private <T extends View> T getView(View view, @IdRes int id) {
        if (view == null) {
            return null;
        } else {
            return (T) view.findViewById(id);
        }
    }

    private void setViewVisiable(boolean visiable, @IdRes int id) {
        if (mRootView != null) {
            View view = getView(mRootView, id);
            if (view != null) {
                // GONE rather than INVISIBLE, so hidden parts take no space in the panel.
                view.setVisibility(visiable ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Reflects whichever came last, setStatus or a check-box tap.
     */
    public int getSelectValue() {
        return value;
    }
}
