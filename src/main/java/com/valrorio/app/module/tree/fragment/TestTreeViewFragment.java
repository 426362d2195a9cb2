/*
 * Shows a sample tree screen built on BaseTreeViewFragment, with fixed title texts, the test
 * presenter and the default adapter, and preselects the nodes with keys "52" and "89". Tapping the
 * right button toasts the number of preset keys.
 */
package com.valrorio.app.module.tree.fragment;

import android.view.View;

import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.module.tree.contrace.impl.TreeViewPresenterTest;
import com.valrorio.app.util.TreeViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TestTreeViewFragment extends BaseTreeViewFragment {

    @Override
    protected String getTitleText() {
        return "测试标题";
    }

    @Override
    protected String getTitleRightBtnText() {
        return "测试按钮";
    }

    @Override
    protected void onTitleRightBtnClickListener(View v) {
        // getCheckDataKeys builds a fresh two-item list on each call, so the toast always reads
        // "2", whatever the user has checked.
        showToast("" + getCheckDataKeys().size());
    }

    @Override
    protected List<String> getCheckDataKeys() {
        List<String> result = new ArrayList<>(2);
        result.add("52");
        result.add("89");
        return result;
    }

    @Override
    protected BaseTreeViewContract.Presenter getTreeViewPresenter() {
        // The base class calls this once in initData and keeps the instance.
        return new TreeViewPresenterTest(this);
    }

    @Override
    protected TreeViewHelper.BaseTreeAdapter getTreeAdapter() {
        // Returns the same adapter the base class would create.
        return super.getTreeAdapter();
    }
}
