/*
 * Picks a province, city and district with three chained Wheel views backed by ConfigModel region
 * data. initView gives each wheel a name text getter and a default name. It then links province to
 * city and city to district through a getter that loads the children of the selected region, and
 * finally fills the province wheel, which cascades down the chain. setEvent must run after
 * initView, because its complete handler reads the wheel fields that initView assigns.
 */
package com.valrorio.app.widget.dialog.wheel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.common.db.ConfigModel;
import com.valrorio.app.util.region.Region;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级联动的地区选择弹窗，数据来自地区数据库
 */
public class TakeAddrWheelDialog extends DialogFragment {

    private Wheel<Region>   mProvinceWheel;     // 省
    private Wheel<Region>   mCityWheel;         // 市
    private Wheel<Region>   mDistrictWheel;     // 区/县

    /**
     * Matched against Region.getName through the text getter set in initView.
     */
    private String mDefaultProvince;
    private String mDefaultCity;
    private String mDefaultDistrict;

    private OnSelectedComplete mCompleteListener;

    /**
     * 选择完成的回调
     */
    public interface OnSelectedComplete {
        /**
         * 省、市、区，都不为 null
         */
        void selectedDatas(Region value1, Region value2, Region value3);
    }

    /**
     * Names of the regions selected on opening; a name not found (or "") selects the first.
     */
    public void setDefaultDatas(String province, String city, String district) {
        mDefaultProvince = province;
        mDefaultCity = city;
        mDefaultDistrict = district;
    }

    public void setOnSelectedCompleteListener(OnSelectedComplete l) {
        mCompleteListener = l;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the dialog, or it does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_take_addr, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        setEvent(getView());
    }

    private void initView(View root) {
        mProvinceWheel = (Wheel<Region>) root.findViewById(R.id.common_dialog_addr_province);
        mCityWheel = (Wheel<Region>) root.findViewById(R.id.common_dialog_addr_city);
        mDistrictWheel = (Wheel<Region>) root.findViewById(R.id.common_dialog_addr_district);

        TextGetter<Region> nameGetter = new TextGetter<Region>() {
            @Override
            public String getText(Region obj) {
                return obj.getName();
            }
        };
        // Set before the defaults, because default matching compares this getter's text with the
        // default names.
        mProvinceWheel.setTextGetter(nameGetter);
        mCityWheel.setTextGetter(nameGetter);
        mDistrictWheel.setTextGetter(nameGetter);

        // Each default is used once, for the first list that contains it.
        mProvinceWheel.setDefaultData(mDefaultProvince);
        mCityWheel.setDefaultData(mDefaultCity);
        mDistrictWheel.setDefaultData(mDefaultDistrict);

        DatasGetter<Region> childrenGetter = new DatasGetter<Region>() {
            @Override
            public List<Region> getDatas(Region parent) {
                // The null branch covers linking while a wheel is still empty: setLinkedWheel at
                // once fills the child from getSelectedDatas, which is null then, so the child
                // starts empty.
                return parent == null ? new ArrayList<Region>() : ConfigModel.getInstace().findChildRegions(parent.getId());
            }
        };
        // Linking comes before the province list is set, so filling the provinces cascades: the
        // selected province refills the city wheel, and its new selection refills the district
        // wheel.
        mProvinceWheel.setLinkedWheel(mCityWheel, childrenGetter);
        mCityWheel.setLinkedWheel(mDistrictWheel, childrenGetter);
        // If the default province is at index 4, its cities are loaded and the default city is
        // searched among them. If that city is not found, the city wheel keeps its previous
        // position, clamped to the new list: position 3 in a list of 2 becomes 1.
        mProvinceWheel.setWheelDatas(ConfigModel.getInstace().getProvinceList());
    }

    private void setEvent(View root) {
        // A click that reaches the root view closes the dialog without a result.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.common_dialog_wheel_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.common_dialog_wheel_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Region province = mProvinceWheel.getSelectedDatas();
                Region city = mCityWheel.getSelectedDatas();
                Region district = mDistrictWheel.getSelectedDatas();
                // A wheel is empty, and its item null, when findChildRegions returns nothing for
                // the level above. The dialog then stays open and shows a toast.
                if (province == null || city == null || district == null) {
                    Toast.makeText(getContext(), "地区未选择完整！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissal is requested before the listener is called.
                dismiss();
                if (mCompleteListener != null) {
                    mCompleteListener.selectedDatas(province, city, district);
                }
            }
        });
    }
}
