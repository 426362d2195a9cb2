/*
 * Shows a pull-to-refresh list of question items limited to one question class, chosen at runtime.
 * initData creates two presenters: a list presenter that pages the data, and a class presenter
 * that fetches the available classes. When setQuestionClassData finds the class whose name equals
 * the fixed literal, it stores that class id and starts a refresh. getType then hands the id to
 * the list presenter as a string. The fragment also starts a delayed refresh whenever it becomes
 * shown or visible.
 */
package com.valrorio.app.module.listen.ui.fragment.listenlist;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.presenter.NECCPtrPresenter;
import com.valrorio.app.module.listen.presenter.NECCPtrPresenterImpl;
import com.valrorio.app.module.listen.presenter.PtrPresenterImplNECC;
import com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter;
import com.valrorio.app.module.listen.view.NECCPtrView;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;

import java.util.List;

public class NECCPtrFragment extends AbsPtrFragment<MResMemberQuestionListData> implements PtrView<MResMemberQuestionListData>, NECCPtrView
{
    private PtrPresenter mPresenter;
    private NECCPtrPresenter mNeccPtrPresenter;
    /**
     * Stays 0 until a matching class arrives, so getType gives "0" before that point or when no
     * class matches.
     */
    long mClassId = 0;

    @Override
    protected QuickAdapter<MResMemberQuestionListData> createListViewAdapter()
    {
        // Item layout is always the kHot variant; this fragment has no type of its own.
        ListenListAdapter adapter = new ListenListAdapter(ListenType.kHot);
        adapter.setOnItemIconClickEvent(new OnItemIconClickEvent<MResMemberQuestionListData>()
        {

            @Override
            public void onIconClickEvent(View view, int pos, MResMemberQuestionListData data)
            {
                FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAnswerUserId());
            }
        });
        return adapter;
    }

    @Override
    protected void initData()
    {
        super.initData();
        // mPresenter has to be created before the class lookup is started, because
        // setQuestionClassData calls mPresenter.onRefresh without a null check.
        mPresenter = new PtrPresenterImplNECC(this);
        mNeccPtrPresenter = new NECCPtrPresenterImpl(this);
        mNeccPtrPresenter.getQuestionClassData();
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        setFinishWhenBackWithoutLogin(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The click position is one past the data index. The null check skips rows for which
        // getItem gives no item.
        MResMemberQuestionListData item = getItem(position - 1);
        if (item != null)
        {
            FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), item.getQuestionId());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Pull callbacks before initData are ignored.
        if (mPresenter != null)
        {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (mPresenter != null)
        {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public String getType()
    {
        // Turns the class id into the string code the list presenter asks for, for example 12
        // becomes "12".
        return mClassId + "";
    }

    @Override
    public void setListDatas(List<MResMemberQuestionListData> datas)
    {
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberQuestionListData> datas)
    {
        addDatas(datas);
    }

    @Override
    public void onLoadComplete()
    {
        onRefreshComplete();
    }

    @Override
    public void setQuestionClassData(List<MResMemberQuestionListClassData> datas)
    {
        // A null or empty class list leaves mClassId unchanged and starts no refresh.
        if (!ListUtils.isEmpty(datas))
        {
            for (MResMemberQuestionListClassData item : datas)
            {
                // The loop does not stop at a match. If several classes share the name, each match
                // refreshes and the last id wins.
                if ("高考".equals(item.getClassName()))
                {
                    mClassId = item.getClassId();
                    mPresenter.onRefresh();
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged:" + hidden);
        if (!hidden)
        {
            pullDownRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        Log.i(TAG, "setUserVisibleHint:" + isVisibleToUser);
        // The list view may not exist yet when the hint is set, so the refresh waits until it
        // does.
        if (isVisibleToUser && getPtrListView() != null)
        {
            pullDownRefresh();
        }
    }

    /** Waits briefly in the background, then triggers the pull-down refresh on the UI thread */
    private void pullDownRefresh()
    {
        new AsyncTask<Void, Void, Void>()
        {

            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    Thread.sleep(200);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);
                getPtrListView().pullDownRefresh();
            }
        }.execute();
    }

    @Override
    public void dismissLoadingDialog()
    {
        super.dismissLoadingDialog();
        // Also ends the list's refresh state when the loading dialog closes.
        getPtrListView().onRefreshComplete();
    }
}
