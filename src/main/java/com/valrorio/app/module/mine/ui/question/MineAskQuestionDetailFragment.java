/*
 * Shows the detail screen for a question the current user asked, specialising a shared ask-detail
 * fragment through the protected hooks it overrides. Each hook checks for the mine-specific data
 * subtype and branches on QuestionStatus, so one status value decides which sub-views, labels and
 * buttons appear. A second presenter sends follow-up questions, and its success callback reloads
 * the page. The question-detail presenter, cast to its ask variant, loads the class list and
 * changes the question's class. The class label built in the option row is kept in a field, so a
 * later class update can rewrite its text.
 */
package com.valrorio.app.module.mine.ui.question;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.listen.ui.AskDetailFragment;
import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.module.manager.player.IPlayerManager;
import com.valrorio.app.module.manager.player.PlayerManagerFactory;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterAsk;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterAskImpl;
import com.valrorio.app.module.mine.presenter.question.QuestionAskMorePresenter;
import com.valrorio.app.module.mine.presenter.question.QuestionAskMorePresenterImpl;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.view.QuestionAskMoreView;
import com.valrorio.app.module.mine.view.QuestionDetailViewMineAsk;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.util.ShareDialogHelper;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.widget.dialog.ClassSelectDialog;
import com.valrorio.app.widget.dialog.InputDialog;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 我的 提问问题详情
 */

public class MineAskQuestionDetailFragment extends AskDetailFragment implements QuestionDetailViewMineAsk<MResMemberQuestionDetailData>, QuestionAskMoreView {

    @BindView(R.id.mine_ask_append_question_info)
    QuestionAppendInfo<MResMemberQuestionDetailMineData> mQuesAppend;
    @BindView(R.id.mine_ask_detail_options)
    AskDetailOpt mQuesOpts;
    @BindView(R.id.mine_ask_detail_append_options)
    AskDetailOpt mQuesOptAppend;
    /**
     * Built in initData and used only by the follow-up input dialog; askMoreSuccess is its
     * callback.
     */
    private QuestionAskMorePresenter mAskMorePresenter;
    /**
     * Created on the first tap on the class label and reused afterwards, so the wheel picker's
     * choice can be pushed back into the same dialog instance.
     */
    private ClassSelectDialog<MResMemberQuestionListClassData> mClassSelectDialog;
    /**
     * Reassigned each time addQuestionOptionBtns builds the option row; setQuestionClassText
     * writes into it, so that method needs the row to have been built first.
     */
    private TextView mTvClass;

    /**
     * Fetched once when the fragment is constructed; the back button uses it before closing the
     * screen.
     */
    IPlayerManager mPlayerManager = PlayerManagerFactory.getPlayerManager();

    @Override
    protected void initData() {
        super.initData();
        mAskMorePresenter = new QuestionAskMorePresenterImpl(this);
    }

    @Override
    protected QuestionDetailPresenter createQuestionDetailPresenter() {
        return new QuestionDetailPresenterAskImpl(this);
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        // Replaces the default back action so the shared player manager's exist is called before
        // the fragment finishes.
        setTitleBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayerManager != null) {
                    mPlayerManager.exist();
                }
                finish();
            }
        });
    }


    @Override
    protected QuestionInfo.QuestionInfoData parseToQuestionData(MResMemberQuestionDetailData detailData) {
        QuestionInfo.QuestionInfoData result = super.parseToQuestionData(detailData);

        // An isQuestionPublic value of 1 marks the question as open; any other value marks it
        // private.
        result.setOpen(detailData.getIsQuestionPublic() == 1);

        if (result != null && detailData instanceof MResMemberQuestionDetailMineData) {
            MResMemberQuestionDetailMineData mineData = (MResMemberQuestionDetailMineData) detailData;
            // When timeState is 1, the shown price becomes "0" and the real price moves to the old
            // price, e.g. questionPrice 5 shows price "0" with old price "5".
            if (mineData.getTimeState() == 1) {//超时
                result.setmPrice("0");
                result.setmOldPrice(String.valueOf(detailData.getQuestionPrice()));
            }
        }
        return result;
    }

    @Override
    public void setQuestionClassText(MResMemberQuestionListClassData data) {
        // Null data leaves the label's current text as it is.
        if (data != null) {
            mTvClass.setText(data.getClassName());
        }
    }

    @Override
    protected void configSubView(MResMemberQuestionDetailData detailData) {
        // The tip is hidden first; only the waiting and refused states turn it back on.
        setTipLayoutVisiable(false);
        if (detailData instanceof MResMemberQuestionDetailMineData) {
            MResMemberQuestionDetailMineData mineData = (MResMemberQuestionDetailMineData) detailData;

            int questionStatus = QuestionStatus.getQuestionStatus(mineData);
            // Status 3 adds the follow-up answer on top of the follow-up layout. Statuses 4 and 6,
            // and any other value, add no sub-view, so only the hidden tip applies.
            switch (questionStatus) {
                case 0://等待回答
                    setWaitSubView();
                    break;
                case 1://已回答
                    setAnsweredSubView();
                    break;
                case 2://被追问,待回答
                    setAppendSubView();
                    break;
                case 3:// 完成
                    setAppendSubView();
                    setAppendAnsweredSubView();
                    break;
                case 5:// 拒绝
                    setRefusedSubView();
                    break;
            }
        }
    }

    private void setWaitSubView() {
        setViewText(getString(R.string.mine_ask_detail_top_tip), new int[]{R.id.mine_ask_detail_tv_tip});
        setTipLayoutVisiable(true);
        // The more button stays off while the question is waiting or refused; every answered state
        // turns it on.
        setMoreBtn(false);
    }

    private void setRefusedSubView() {
        setViewText(getString(R.string.mine_ask_detail_top_tip_refuse), new int[]{R.id.mine_ask_detail_tv_tip});

        setTipLayoutVisiable(true);//显示tip
        setQuestionPraiseLayoutVisiable(true);//显示统计区域(点赞+分享)
        setViewVisiable(true, R.id.mine_ask_detail_tv_refuse_reason);
        setMoreBtn(false);
    }

    private void setAnsweredSubView() {
        setQuestionAnswerLayoutVisiable(true);//显示回答
        setQuestionPraiseLayoutVisiable(true);//显示统计区域(点赞+分享)
        setViewVisiable(true, R.id.mine_ask_detail_btn_praise);//显示点赞
        setMoreBtn(true);
    }

    private void setAppendSubView() {
        setViewVisiable(false, R.id.mine_ask_detail_layout_tip);//影藏tip

        setQuestionAnswerLayoutVisiable(true);//显示回答
        setQuestionPraiseLayoutVisiable(true);//显示统计区域(点赞+分享)
        setViewVisiable(true, R.id.mine_ask_detail_btn_praise);//显示点赞
        setQuestionAppendLayoutVisiable(true);//显示追问
        setMoreBtn(true);
    }

    private void setAppendAnsweredSubView() {
        setQuestionAppendAnswerLayoutVisiable(true);//显示追问回答
        setMoreBtn(true);
    }

    @Override
    protected void showMoreDialog(ShareDialogHelper.ShareData mShareData) {
        ShareDialogHelper.getShareInstance(getUsualFragment()).setShareData(mShareData);
    }

    @Override
    protected void configSubViewData(MResMemberQuestionDetailData detailData) {
        super.configSubViewData(detailData);

        if (detailData instanceof MResMemberQuestionDetailMineData) {
            MResMemberQuestionDetailMineData mineData = (MResMemberQuestionDetailMineData) detailData;
            setRefusedReason(mineData);
        }
    }

    @Override
    protected void setQuestionOptions(MResMemberQuestionDetailData t, AskDetailOpt opt) {
        // The opt argument goes only to the base call; the label and buttons below are always
        // added to mQuesOpts.
        super.setQuestionOptions(t, opt);

        addQuestionOptionLabel(t, mQuesOpts);
        addQuestionOptionBtns(t, mQuesOpts);
    }

    private void setRefusedReason(MResMemberQuestionDetailMineData detailData) {
        String reason = "此问题不是我擅长的领域，十分抱歉！";
        if (!TextUtils.isEmpty(detailData.getRefuseReason())) {
            reason = detailData.getRefuseReason();
        }
        reason = String.format("顾问拒绝了你的提问，并对你说：\"%s\"", reason);
        setViewText(reason, new int[]{R.id.mine_ask_detail_tv_refuse_reason});
    }

    @Override
    protected void setQuesAnswerItemParam(AnswerItem item, int position, MResMemberQuestionDetailData detailData) {
        if (detailData instanceof MResMemberQuestionDetailMineData) {
            MResMemberQuestionDetailMineData mineData = (MResMemberQuestionDetailMineData) detailData;
            // Only the first answer item gets the icon and the possible follow-up button; later
            // items get top padding to space them apart.
            if (position == 0) {

                // The follow-up button is offered only when the status is answered (1) and
                // canAskMore is 1, so a question that already has a follow-up shows none.
                if (QuestionStatus.getQuestionStatus(mineData) == 1 // mineData.getCanAskMore(): 0:不可以追问 1:可以追问
                        && mineData.getCanAskMore() == 1) {
                    item.setAttachBtn("追问", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInputDialog();
                        }
                    });
                }

                item.showImgIcon(true);
            } else {
                item.setPadding(0, this.getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
            }
        }
    }

    private void showInputDialog() {
        // A new dialog is built on each tap, so no input carries over between openings.
        InputDialog dialog = new InputDialog();
        dialog.setConfrimBtnText("马上追问");
        dialog.setHintText("请输入追问的问题，其他人可在30分钟内免费聆听。");
        dialog.setInputCompleteListener(new InputDialog.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                // Reads the current getData() at submit time; the follow-up uses the original
                // question's answerer, class and public flag.
                mAskMorePresenter.askMore(getData().getAnswerUserId()
                        , getData().getClassId()
                        , content
                        , getData().getIsQuestionPublic() == 1
                        , getData().getQuestionId());
            }
        });
        // The check and the crop below use the same limit of 60, so validation and cropping agree
        // on the allowed length.
        dialog.setInputContentCheck(new InputDialog.InputContentCheck() {
            @Override
            public int minLength() {
                return 0;
            }

            @Override
            public int maxLength() {
                return 60;
            }

            @Override
            public String emptyMsg() {
                return "追问内容未填写！";
            }
        });

        dialog.setContentCrop(new InputDialog.ContentCrop() {
            @Override
            public int maxLength() {
                return 60;
            }

            @Override
            public String cropContent(String content) {
                return StringUtil.cropString(content, maxLength());
            }
        });

        // Shown with the dialog's class name as its fragment tag.
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    protected void addQuestionOptionBtns(MResMemberQuestionDetailData detailData, AskDetailOpt mQuesOpts) {
        if (detailData instanceof MResMemberQuestionDetailMineData) {
            MResMemberQuestionDetailMineData mineData = (MResMemberQuestionDetailMineData) detailData;

            // Each call appends three views to the right side of the option row, each one built by
            // a ViewGetter.
            TextView mTvStatus = addQuestionOptsStatusLabel(mineData, mQuesOpts);
            OptPraiseBtn praiseBtn = addQuestionOptsPraiseBtn(detailData, mQuesOpts);
            mTvClass = addQuestionOptsClass(mineData, mQuesOpts);

            int status = QuestionStatus.getQuestionStatus(mineData);
            // Unanswered or closed states (0, 4, 5, 6) show a text status in place of the praise
            // button; answered states 1 to 3 show praise; unknown values hide both.
            switch (status) {
                case 0:
                case 4:
                case 5:
                case 6:
                    mTvStatus.setVisibility(View.VISIBLE);
                    praiseBtn.setVisibility(View.GONE);
                    refreshStatusLabel(mTvStatus, status);
                    break;
                case 1:
                case 2:
                case 3:
                    mTvStatus.setVisibility(View.GONE);
                    praiseBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTvStatus.setVisibility(View.GONE);
                    praiseBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void setAppendQuesAnswerItemParam(AnswerItem item, int position, MResMemberQuestionDetailData detailData) {
        // Mirrors setQuesAnswerItemParam without the type check or follow-up button: the first
        // follow-up answer gets the icon, later ones get top padding.
        if (position == 0) {
            item.showImgIcon(true);
        } else {
            item.setPadding(0, this.getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
        }
    }

    /**
     * @param status 0:待回答 4:已过期未回答 5:被婉拒 6:已过期已回答
     */
    private void refreshStatusLabel(TextView tv, int status) {
        String labelText = "";
        int color = 0;
        // A status outside 0, 4, 5 and 6 leaves empty text and colour 0, which Android treats as
        // fully transparent.
        switch (status) {
            case 0:
                labelText = "待回答";
                color = getResources().getColor(R.color.text_orange);
                break;
            case 4:
                labelText = "已过期未回答";
                color = getResources().getColor(R.color.text_gray);
                break;

            case 5:
                labelText = "被婉拒";
                color = getResources().getColor(R.color.text_gray);
                break;
            case 6:
                labelText = "已过期已回答";
                color = getResources().getColor(R.color.text_gray);
                break;

        }
        tv.setText(labelText);
        tv.setTextColor(color);
    }

    private TextView addQuestionOptsStatusLabel(final MResMemberQuestionDetailMineData detailData, AskDetailOpt mQuesOpts) {
        TextView mTvStatus = AskDetailOptUtils.addRightQuestionOpts(mQuesOpts, new AskDetailOptUtils.ViewGetter<TextView>() {
            @Override
            public TextView getView() {
                TextView result = new TextView(getContext());
                result.setTextColor(getResources().getColor(R.color.text_gray));
                // The size is given in raw pixels from the dimension resource, so it is not scaled
                // a second time.
                result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_26));
                return result;
            }
        });
        return mTvStatus;
    }

    private TextView addQuestionOptsClass(final MResMemberQuestionDetailMineData detailData, AskDetailOpt mQuesOpts) {
        TextView mTvClass = AskDetailOptUtils.addRightQuestionOpts(mQuesOpts, new AskDetailOptUtils.ViewGetter<TextView>() {
            @Override
            public TextView getView() {
                TextView result = new TextView(getContext());
                // The name is captured when the view is built; a click seeds the selector with the
                // class id and name from detailData.
                final String className = detailData.getClassName();
                result.setText(className);
                result.setGravity(Gravity.CENTER);
                result.setBackgroundResource(R.drawable.ask_selector_public_frame_gray);
                result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
                result.setTextColor(getResources().getColor(R.color.text_gray));
                result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSelectClassDialog(detailData.getClassId(), className);
                    }
                });
                return result;
            }
        });
        return mTvClass;
    }

    private void showSelectClassDialog(long classId, String className) {
        // The default data carries the question's current class, so the dialog opens showing it.
        MResMemberQuestionListClassData defaultData = new MResMemberQuestionListClassData();
        defaultData.setClassId(classId);
        defaultData.setClassName(className);
        if (mClassSelectDialog == null) {
            mClassSelectDialog = new ClassSelectDialog<>();
        }
        mClassSelectDialog.setData(defaultData, new TextGetter<MResMemberQuestionListClassData>() {
            @Override
            public String getText(MResMemberQuestionListClassData obj) {
                String result = "";
                if (obj != null) {
                    result = obj.getClassName();
                }
                return result;
            }
        });
        mClassSelectDialog.setSelectListener(new ClassSelectDialog.SelectDialogListener<MResMemberQuestionListClassData>() {
            // Tapping the selector fetches the class list through the presenter and opens the
            // wheel picker with the result.
            @Override
            public void selectClick() {
                ((QuestionDetailPresenterAsk) mQuestionPresenter).getQuestionClassDatas(new UsualDataListener<List<MResMemberQuestionListClassData>>() {
                    @Override
                    public void callback(List<MResMemberQuestionListClassData> data) {
                        showQuestionClassDialog(data);
                    }
                });
            }

            @Override
            public void selected(@Nullable MResMemberQuestionListClassData classData) {
                // A request is sent only when a different class id is chosen; picking the same
                // class does nothing.
                if (classData.getClassId() != getData().getClassId()) {
                    ((QuestionDetailPresenterAsk) mQuestionPresenter).updateQuestionClass(getData().getQuestionId(), classData);
                }
            }
        });
        mClassSelectDialog.show(getFragmentManager(), ClassSelectDialog.class.getSimpleName());
    }

    private void showQuestionClassDialog(List<MResMemberQuestionListClassData> datas) {
        WheelDialogHelper<MResMemberQuestionListClassData> dialogHelper = new WheelDialogHelper<>(getFragmentManager());
        dialogHelper.setDatas(datas);
        dialogHelper.setTextGetter(new TextGetter<MResMemberQuestionListClassData>() {
            @Override
            public String getText(MResMemberQuestionListClassData obj) {
                return obj.getClassName();
            }
        });
        dialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResMemberQuestionListClassData>() {
            @Override
            public void onSelected(int index, String showText, MResMemberQuestionListClassData data) {
                // The wheel choice becomes the class dialog's current data; the update request
                // happens later in selected.
                mClassSelectDialog.setData(data);
            }
        });
        dialogHelper.showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void askMoreSuccess() {
        // After a successful follow-up, the whole detail is reloaded so the new status and
        // follow-up layouts are built again.
        reloadData();
    }

    @Override
    protected QuestionAppendInfo.QuestionAppendInfoData parseAppendInfoData(MResMemberQuestionMoreAskListData moreAskData) {
        QuestionAppendInfo.QuestionAppendInfoData result = super.parseAppendInfoData(moreAskData);
        if (result != null) {
            // Follow-up data takes its public flag from the parent question, 1 meaning public.
            result.setPublick(getData().getIsQuestionPublic() == 1);
        }
        return result;
    }

    @Override
    protected boolean canPlayAudio(AnswerItem<MResMemberQuestionDetailData> item) {
        // Every answer item on this screen may play its audio.
        return true;
    }
}
