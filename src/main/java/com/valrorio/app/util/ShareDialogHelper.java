/*
 * Builds and shows a ShareDialog whose items share to WeChat Moments, WeChat friends and Weibo,
 * with an optional report item. Each static factory creates the helper and its dialog and sets the
 * fragment, plus the target id and type for reports. It then fills one item list, hands it to the
 * dialog and shows it before returning. Share content is read only when an item is clicked, so
 * setShareData on the returned helper must be called before the user taps; until then a share tap
 * only dismisses the dialog. The helper itself is the Umeng share listener, and its callbacks do
 * nothing.
 */
package com.valrorio.app.util;

import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.widget.dialog.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper implements UMShareListener {

    private UsualFragment fragment;

    /**
     * 举报 item type
     */
    private TypeStats.ReportType mType = TypeStats.ReportType.kExpert;

    /**
     * Created once in the constructor and dismissed by every item's click listener after its
     * action.
     */
    private ShareDialog dialog = null;

    private ShareData mShareData;

    /**
     * 被举报的专家或者课程的Id
     */
    private long id;

    private ShareDialogHelper() {
        dialog = new ShareDialog();
    }

    /**
     * 分享
     */
    public static ShareDialogHelper getShareInstance(UsualFragment fragment) {
        // The dialog is already showing when this returns; share data set on the result is still
        // picked up because share reads mShareData at click time.
        ShareDialogHelper helper = new ShareDialogHelper().setUsualFragment(fragment);
        List<ShareDialog.SharItemData> datas = new ArrayList<>();
        helper.createShareDatas(datas);
        helper.dialog.setShareDatas(datas);
        helper.show();
        return helper;
    }

    /**
     * 分享和举报
     */
    public static ShareDialogHelper getReportInstance(UsualFragment fragment, long id, TypeStats.ReportType type) {
        ShareDialogHelper helper = new ShareDialogHelper()
                .setUsualFragment(fragment)
                .setReportId(id)
                .setReportType(type);
        List<ShareDialog.SharItemData> datas = new ArrayList<>();
        helper.createShareDatas(datas);
        // The report item is added after the three share items, so it comes last in the list.
        helper.createReportDatas(datas);
        helper.dialog.setShareDatas(datas);
        helper.show();
        return helper;
    }

    /**
     * 设置分享的数据
     * @param data
     */
    public void setShareData(ShareData data) {
        mShareData = data;
    }


    /*==============分享相关================*/
    private ShareDialogHelper setUsualFragment(UsualFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    private void createShareDatas(List<ShareDialog.SharItemData> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(new ShareDialog.SharItemData(R.drawable.ask_listen_icon_rfrieng, "朋友圈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            }
        }));
        datas.add(new ShareDialog.SharItemData(R.drawable.ask_listen_icon_wechat,  "微信好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }
        }));
        datas.add(new ShareDialog.SharItemData(R.drawable.ask_listen_icon_weibo,  "微博", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
                dialog.dismiss();
            }
        }));
    }

    /**
     * Posts the title, content and link to the chosen platform with this helper as listener; with
     * no share data nothing is sent.
     */
    private void share(SHARE_MEDIA plateform) {
        if (mShareData != null) {
            UmengShareUtil.share(fragment.getActivity(),
                    plateform,
                    mShareData.mTtile,
                    mShareData.mContent,
                    mShareData.mUrl,
                    null, this);
        }
    }

    /**
     * Share results, errors and cancellations are all ignored.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {}

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

    @Override
    public void onCancel(SHARE_MEDIA share_media) {}

    /*==============举报相关==================*/

    private ShareDialogHelper setReportId(long id) {
        this.id = id;
        return this;
    }

    private ShareDialogHelper setReportType(TypeStats.ReportType type) {
        this.mType = type;
        return this;
    }

    private void createReportDatas(List<ShareDialog.SharItemData> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(new ShareDialog.SharItemData(R.drawable.ask_listen_icon_report, "举报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // Uses the id and type given to getReportInstance; mType stays kExpert if
                    // never set.
                    FragmentJumpUtil.toReportFragment(fragment, id, mType);
                }
                dialog.dismiss();
            }
        }));
    }

    private void show() {
        if (dialog != null) {
            // fragment must be non-null here; the dialog's class name serves as its fragment tag.
            dialog.show(fragment.getFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /**
     * 分享的数据
     */
    public static class ShareData {
        /**
         * Package-private so share can read them directly.
         */
        String mTtile;

        String mContent;

        String mUrl;

        public ShareData(String title, String content, String url) {
            mTtile = title;
            mContent = content;
            mUrl = url;
        }
    }
}
