/*
 * Tipping dialog that offers a grid of preset prices plus a field for typing an amount. Callers
 * set a DataGetter and then call setDatas, which converts their items into AppreciateData; setting
 * the getter first is required, because parseDatas converts nothing without it. When the view is
 * created, the grid adapter receives the parsed list. Choosing a preset and typing an amount clear
 * each other. Pay reports either the selected preset's type id and price, or type id 0 and the
 * typed amount, to the ApprecicateCompleteListener.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickChooseAdapter;
import com.valrorio.app.module.common.adapter.QuickSingleChooseAdapter;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class AppreciateDialog<T> extends DialogFragment {

    /**
     * One preset: its price text, shown in the grid as "<price>元", and the type id reported on
     * payment.
     */
    public static class AppreciateData {
        String price;
        long typeId;

        public  AppreciateData (String price, long typeId) {
            this.price = price;
            this.typeId = typeId;
        }

        public String getPrice() {
            return price;
        }

        public long getTypeId() {
            return typeId;
        }

        public void setTypeId(long id) {
            this.typeId = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * setDatas clears and refills this same list rather than replacing it.
     */
    List<AppreciateData> mAppreciateDatas = new ArrayList<AppreciateData>();
    private AQuery mQuery;
    private PriceAdapter mPriceAdapter;
    private EditText mEdtInputNumber;
    private String mTitle , mTips;

    public interface ApprecicateCompleteListener {
        /**
         * 点击支付
         * @param typeId 类型的ID
         * @param price 当前选择的价格，未选择时为输入的金额
         */
        void toPay (long typeId  , String price);
    }

    DataGetter<T , AppreciateData> mGetter;
    private ApprecicateCompleteListener mListener;

    public void setApprecicateCompleteListener (ApprecicateCompleteListener l) {
        mListener = l;
    }

    public void setAppreciateDataGetter (DataGetter<T,AppreciateData> getter) {
        mGetter = getter;
    }

    /**
     * With no getter, or a null or empty list, the existing entries are cleared and nothing is
     * added.
     */
    public void setDatas (List<T> datas) {
        mAppreciateDatas.clear();
        mAppreciateDatas.addAll(parseDatas(datas));

    }

    private List<AppreciateData> parseDatas (List<T> mDatas) {
        List<AppreciateData> result = new ArrayList<AppreciateData>();
        if (!ListUtils.isEmpty(mDatas) && mGetter != null) {
            for (T t : mDatas) {
                AppreciateData itemTmp = mGetter.getData(t);
                // Items that the getter maps to null are dropped, so the grid may show fewer
                // entries than were passed in.
                if ( itemTmp != null) {
                    result.add(itemTmp);
                }
            }
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.common_dialog_appreciate , null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the alert_dialog theme is used when the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setEvent();
    }

    private void initView() {
        mQuery = new AQuery(getView());
        mEdtInputNumber = mQuery.id(R.id.appreiate_dialog_price_edit).getEditText();
        // The field accepts only the ten digits, so it never holds a sign, decimal point or
        // separator.
        mEdtInputNumber.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]
                        {'0' , '1' , '2' , '3' , '4' , '5' , '6' , '7', '8' , '9'};
            }
            @Override
            public int getInputType() {
                // Reports a phone-class input type so a numeric keypad is requested; the accepted
                // characters are still only the digits above.
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        if (mTitle != null) {
            mQuery.id(R.id.appreciate_dialog_title).text(mTitle);
        }
        if (mTips != null) {
            mQuery.id(R.id.appreciate_dialog_tip).text(mTips);
        }
        GridView priceGrid = mQuery.id(R.id.appreiate_dialog_price_grid).getGridView();

        mPriceAdapter = new PriceAdapter();
        mPriceAdapter.setDatas(mAppreciateDatas);
        priceGrid.setAdapter(mPriceAdapter);
    }


    private void setEvent() {
        getDialog().setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Focusing the amount field clears any preset selection, so only one source of the amount
        // is active.
        mEdtInputNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPriceAdapter.removeAllSelected();
                }
            }
        });
        mPriceAdapter.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<AppreciateData>() {

            @Override
            public void onItemClick(View view, long position, AppreciateData data) {
                // Moving focus onto the tapped item, emptying the field and hiding the keyboard
                // stop a typed amount from competing with the chosen preset.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                mEdtInputNumber.setText("");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdtInputNumber.getWindowToken(), 0);
                }
            }
        });
        mQuery.id(R.id.appreciate_dialog_pay).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying needs either a selected preset or a non-empty typed amount; otherwise it
                // shows a toast and stops.
                if (mPriceAdapter.getSelected() == null && TextUtils.isEmpty(getInputNumber())) {
                    Toast.makeText(getContext(),"赞赏金额未输入！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mListener != null) {
                    mListener.toPay(getTypeId() , getPrice());
                }
            }
        });

        mEdtInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the typed amount at 500 and rewrites the text when the parsed value differs
                // from it. Example: typing "0" after "60" gives "600", which is rewritten as "500"
                // with the cursor at the end; "007" becomes "7". Text too long to parse as a long
                // is left unchanged. The rewrite calls this watcher again, but that second pass
                // finds the text equal and stops.
                if (s == null || s.length() == 0) return;
                long value ;
                try {
                    value = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    return ;
                }
                if (value > 500 ) {
                    value = 500;
                }
                String result = String.valueOf(value);

                if (!result.equals(s.toString())) {
                    mEdtInputNumber.setText(result);
                    mEdtInputNumber.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns 0 when no preset is selected, which is the case where the typed amount is used.
     */
    private  long getTypeId() {
        AppreciateData item = mPriceAdapter.getSelected();
        return item == null ? 0 : item.getTypeId();
    }

    /**
     * A selected preset's price takes precedence over any typed text.
     */
    private String getPrice () {
        AppreciateData item = mPriceAdapter.getSelected();
        return item == null ? getInputNumber() : item.getPrice();
    }


    /**
     * Single-choice adapter whose price button also serves as each item's check box, as
     * getItemCheckBoxId returns it.
     */
    private class PriceAdapter extends QuickSingleChooseAdapter<AppreciateData> {
        @Override
        protected int getLayoutRes(int typeId) {
            return R.layout.common_dialog_appreciate_item;
        }

        @Override
        protected void showView(View contetnView, int position, AppreciateData data) {
            super.showView(contetnView, position, data);
            AQuery query = new AQuery(contetnView);
            AppreciateData itemData = (AppreciateData) getItem(position);
            query.id(R.id.appreciate_dialog_price_btn).text(String.format("%s元" , itemData.price));
        }
        @Override
        protected int getItemCheckBoxId() {
            return R.id.appreciate_dialog_price_btn;
        }
    }

    public void setTitle(String title) {
        mTitle = title;
    }
    public void setTips(String tip) {
        mTips = tip;
    }


    /**
     * Reads through mQuery, so this only works after initView has run.
     */
    private String getInputNumber() {
       return mQuery.id(R.id.appreiate_dialog_price_edit).getText().toString();
    }


}
