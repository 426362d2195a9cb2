/*
 * Builds a list of majors from occupation ids. start packs the ids into a long array extra;
 * initData reads them back and asks the presenter for suggested majors, which arrive in
 * setSelectMajorList and show as removable labels. The user can add majors from the undergraduate
 * major list screen, and its JSON result replaces the selected list in onActivityResult. Confirm
 * merges both lists without duplicate ids and opens the liking-level screen, or first shows a
 * toast or a dialog depending on which lists are empty. Deleting a label removes the major from
 * its list and the label from its layout together.
 */
package com.valrorio.app.module.query.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.contract.QuerySelectMajorContract;
import com.valrorio.app.module.query.contract.impl.QuerySelectMajorPresenterImpl;
import com.valrorio.app.module.query.entity.QueryMajorEntity;
import com.valrorio.app.module.query.ui.recommend2.QueryRecommendUndergradeMajorListFragment;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.view.TitleViewWhite;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;

public class QuerySelectMajorByOccupationFragment extends BaseFragment implements QuerySelectMajorContract.View,View.OnClickListener{
    private static final String TAG = "QuerySelectMajorByOccup";


    private static final String INTENT_KEY_OCC_IDS = "occIds";

    private TitleViewWhite mTitleViewWhite;
    private FlowLayout mMajorSuggestFL;
    private FlowLayout mMajorSelectFL;
    /**
     * Suggested majors from the presenter; shrinks as the user deletes labels.
     */
    private List<QueryMajorEntity> mMajorSuggectList = new ArrayList<>();
    /**
     * Majors the user picked; replaced as a whole by each picker result.
     */
    private List<QueryMajorEntity> mMajorSelectedList = new ArrayList<>();

    /**
     * Bound to this view when the field is set; detached in onDestroy.
     */
    private QuerySelectMajorContract.Presenter mPresenter = new QuerySelectMajorPresenterImpl(this);

    /**
     * Marks results from the major list screen so onActivityResult handles only those.
     */
    private static final int REQUEST_CODE_MAJOR = 1;

    private long[] ids;

    /**
     * Throws IllegalStateException on a null parent or a null or empty id list; the ids are copied
     * into a primitive array so they fit a long[] intent extra.
     */
    public static void start(UsualFragment parent, List<Long> occIds) {
        if (parent == null) {
            throw new IllegalStateException("UsualFragment must not be null!");
        }
        if (occIds == null || occIds.isEmpty()) {
            throw new IllegalStateException("Occupation ids list is empty!");
        }
        long[] ids = new long[occIds.size()];
        for (int i = 0; i < occIds.size(); i++) {
            ids[i] = occIds.get(i);
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_OCC_IDS, ids);
        parent.startFrameActivity(QuerySelectMajorByOccupationFragment.class, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_select_major_by_occ;
    }

    @Override
    protected void initData() {
        ids = getIntent().getLongArrayExtra(INTENT_KEY_OCC_IDS);

        // Boxed again because Arrays.asList on a long[] would give a one-element List<long[]>
        // rather than a List<Long>.
        Long[] longs = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            longs[i] = ids[i];
        }
        mPresenter.loadSuggestMajorList(getUsualViewOperator(), Arrays.asList(longs));
    }

    @Override
    protected void initView() {
        mMajorSuggestFL = (FlowLayout) mQuery.id(R.id.fl_major_suggest_by_occ).getView();
        mMajorSelectFL = (FlowLayout) mQuery.id(R.id.fl_major_selected).getView();

        mMajorSuggestFL.relayoutToCompress();
        mMajorSelectFL.relayoutToCompress();

        mTitleViewWhite = (TitleViewWhite) mQuery.id(R.id.common_title).getView();

        // Both clickable views go to onClick, which branches on the view id.
        mQuery.id(R.id.ll_select_major).clicked(this);
        mQuery.id(R.id.btn_confirm).clicked(this);
    }

    @Override
    protected void setEvent() {
        mTitleViewWhite.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setSelectMajorList(List<QueryMajorEntity> majorList) {
        mMajorSuggectList.clear();
        mMajorSuggectList.addAll(majorList);
        for (QueryMajorEntity entity : majorList) {
            createLabelView(entity, mMajorSuggectList, mMajorSuggestFL);
        }
    }

    /**
     * Inflated without a parent, so the label gets its layout params when parentView adds it. The
     * delete listener captures this major and this view, so each label removes only its own entry.
     */
    private void createLabelView(final QueryMajorEntity major, final List<QueryMajorEntity> parentList,
                                 final ViewGroup parentView) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_query_select_major_by_occ, null);
        TextView labelTv = (TextView) view.findViewById(R.id.tv_major_label);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.tv_major_delete);
        labelTv.setText(major.getName());
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first element of the list that equals this major.
                parentList.remove(major);
                parentView.removeView(view);
            }
        });
        parentView.addView(view);
    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return null;
    }

    @Override
    public void setPresenter(QuerySelectMajorContract.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_select_major) {
            toSelectMajor();
        } else if (v.getId() == R.id.btn_confirm) {
            onConfirmBtnClick();
        }
    }

    /**
     * Both lists empty: toast. Only the selected list empty: ask in a dialog. Selected list
     * non-empty: go straight to the level screen.
     */
    private void onConfirmBtnClick() {
        if (ArrayListUtil.isEmpty(mMajorSuggectList)) {
            if (ArrayListUtil.isEmpty(mMajorSelectedList)) {
                showToast("请选择专业");
            } else {
                toSelectMajorLoveLevel();
            }
        } else {
            if (ArrayListUtil.isEmpty(mMajorSelectedList)) {
                createTipDialog();
            } else {
                toSelectMajorLoveLevel();
            }
        }
    }

    /**
     * "Sure" goes on without user-chosen majors; "cancel" opens the major picker.
     */
    private void createTipDialog() {
        // 显示对话框
        SelfAlertDialog dialog = new SelfAlertDialog();
        dialog.setText("您还没有添加自选专业，是否需要添加");
        dialog.setCancelText("去添加");
        dialog.setSureText("不用了");
        dialog.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectMajorLoveLevel();
            }
        });
        dialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectMajor();
            }
        });
        dialog.show(getChildFragmentManager(), "");

    }

    private void toSelectMajorLoveLevel() {
        QueryRecommondMajorLevelFragment.start(this,
                mergeMajorEntitys(mMajorSuggectList, mMajorSelectedList));
    }

    /**
     * Suggested majors go first, then selected ones; only the first occurrence of each id,
     * compared as a string, is kept. For example suggested ids 5, 7 and selected ids 7, 9 give 5,
     * 7, 9. The TreeSet is used only to test membership, so the order of the result follows the
     * inputs. If one loop throws, the majors added so far are kept and the next loop still runs.
     */
    private List<QueryMajorEntity> mergeMajorEntitys(List<QueryMajorEntity> suggested, List<QueryMajorEntity> selected) {
        List<QueryMajorEntity> entityList = new ArrayList<>();
        Set<String> addIds = new TreeSet<>();
        try {
            for (QueryMajorEntity entity : suggested) {
                if (!addIds.contains(entity.getId() + "")) {
                    addIds.add(entity.getId() + "");
                    entityList.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (QueryMajorEntity entity : selected) {
                if (!addIds.contains(entity.getId() + "")) {
                    addIds.add(entity.getId() + "");
                    entityList.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityList;
    }

    private void toSelectMajor() {
        // Passes the ids of the current selected majors and REQUEST_CODE_MAJOR; the result comes
        // back through onActivityResult.
        QueryRecommendUndergradeMajorListFragment.start(getUsualFragment(), getSelectedMajorIds(), REQUEST_CODE_MAJOR);
    }

    private List<Long> getSelectedMajorIds() {
        List<Long> ids = new ArrayList<>();
        try {
            for (QueryMajorEntity entity : mMajorSelectedList) {
                // If a conversion throws, the ids gathered before it are still returned.
                ids.add(Long.valueOf(entity.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled results and a null intent are ignored.
        if (requestCode == REQUEST_CODE_MAJOR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Reads the "resultMajors" key the picker is expected to put the chosen majors
                // under as JSON.
                String json = data.getStringExtra("resultMajors");
                List<QueryMajorEntity> entities = ParseUtil.parseArray(json, QueryMajorEntity.class);
                // Views and list are cleared together before rebuilding, so every label matches
                // one entry in mMajorSelectedList.
                mMajorSelectFL.removeAllViews();
                mMajorSelectedList.clear();
                mMajorSelectedList.addAll(entities);
                for (QueryMajorEntity entity : mMajorSelectedList) {
                    createLabelView(entity, mMajorSelectedList, mMajorSelectFL);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(UiEvent.RecommendFinish event) {
        finish();
    }


}
