/*
 * Drives TreeViewHelper on a real Robolectric ListView. setUp builds a fixed two-branch tree and
 * an adapter that shows each node as a TextView. It then sets up the helper for a full tree with
 * single select and a hidden root, and records every node click. The tests tap rows with
 * performItemClick, then compare the rows the list reports and the adapter's checked nodes.
 */
package com.valrorio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrorio.app.util.TreeViewHelper.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreeViewHelperTest {

    private ListView mListView;
    private TreeViewHelper mHelper;
    private TreeViewHelper.BaseTreeAdapter mAdapter;
    /**
     * The nodes handed to onNodeClicked, in order; taps on parent rows land here too.
     */
    private final List<TreeNode> mClicked = new ArrayList<>();

    // root (hidden) > A > a1, a2; root > B > b1
    private TreeNode mRoot, mA, mA1, mA2, mB, mB1;

    @Before
    public void setUp() {
        mA1 = node("a1", false);
        mA2 = node("a2", false);
        mB1 = node("b1", false);
        mA = node("A", true);
        mA.addChildren(mA1);
        mA.addChildren(mA2);
        mB = node("B", true);
        mB.addChildren(mB1);
        mRoot = node("root", true);
        mRoot.addChildren(mA);
        mRoot.addChildren(mB);

        mListView = new ListView(RuntimeEnvironment.getApplication());
        mAdapter = new TreeViewHelper.BaseTreeAdapter() {
            @Override
            public View getView(TreeNode node, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one, else makes a new TextView.
                TextView tv = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                tv.setText(node.getText());
                return tv;
            }
        };
        mHelper = new TreeViewHelper(mListView);
        mHelper.setViewMode(TreeViewHelper.ViewMode.kFullTree);
        mHelper.setSelectMode(TreeViewHelper.SelectMode.kSingleSelect);
        mHelper.setAdapter(mAdapter);
        mHelper.setIsShowRoot(false);
        mHelper.setOnNodeClickedListener(new TreeViewHelper.OnNodeClickedListener() {
            @Override
            public void onNodeClicked(TreeNode node) {
                mClicked.add(node);
            }
        });
        // The root is handed over last, once the modes, adapter and root visibility are already
        // set.
        mHelper.setRootNode(mRoot);
    }

    @Test
    public void parentsExpandAndCollapseOnTap() {
        // With the root hidden and nothing expanded, only the root's children show; levels count
        // from the root at 0.
        assertRows(mA, mB);
        assertEquals(1, mA.getLevel());

        // Tapping A expands it, and its children appear right below its row.
        tap(0);
        assertRows(mA, mA1, mA2, mB);
        assertEquals(2, mA2.getLevel());
        // isLastNode marks the final child among its siblings.
        assertTrue(mA2.isLastNode());
        assertFalse(mA1.isLastNode());

        // Row 3 is now B, pushed down by A's two children.
        tap(3);
        assertRows(mA, mA1, mA2, mB, mB1);

        // Collapsing A leaves B expanded.
        tap(0);
        assertRows(mA, mB, mB1);
        // Each parent tap reaches the listener as well as toggling expansion.
        assertEquals(Arrays.asList(mA, mB, mA), mClicked);
    }

    @Test
    public void theRootGetsARowWhenShown() {
        // The root is expanded first, so its children follow its own row.
        mRoot.setExpanded(true);
        mHelper.setIsShowRoot(true);
        assertRows(mRoot, mA, mB);
        assertEquals(0, mRoot.getLevel());
    }

    @Test
    public void singleSelectKeepsOnlyTheLastTappedLeafChecked() {
        mB1.setChecked(true);
        mA.setExpanded(true);
        // The node changes above bypass the list, so notifyDataSetChanged rebuilds the rows as A,
        // a1, a2, B.
        mAdapter.notifyDataSetChanged();

        tap(1);
        // Checking a1 clears the earlier check on b1, even though b1 sits in a collapsed branch.
        assertEquals(Arrays.asList(mA1), mAdapter.getCheckedNodes());

        tap(2);
        // A second tap on a2 in single select leaves it checked instead of toggling it off.
        tap(2);
        assertEquals(Arrays.asList(mA2), mAdapter.getCheckedNodes());
    }

    @Test
    public void multiSelectTogglesEachLeaf() {
        mHelper.setSelectMode(TreeViewHelper.SelectMode.kMultiSelect);
        mA.setExpanded(true);
        mAdapter.notifyDataSetChanged();

        tap(1);
        tap(2);
        assertEquals(Arrays.asList(mA1, mA2), mAdapter.getCheckedNodes());
        // In multi select, a repeat tap unchecks the leaf.
        tap(1);
        assertEquals(Arrays.asList(mA2), mAdapter.getCheckedNodes());
    }

    @Test
    public void checkedNodesIncludeHiddenOnesInTreeOrder() {
        mB1.setChecked(true);
        mA2.setChecked(true);
        mB.setChecked(true);
        assertRows(mA, mB);
        // The checked nodes come in depth-first tree order, and include nodes in collapsed
        // branches and checked parents.
        assertEquals(Arrays.asList(mA2, mB, mB1), mAdapter.getCheckedNodes());
    }

    @Test
    public void leavesThatNeedNoSelectingOnlyReportTheTap() {
        // With leaf selection off, a leaf tap only reaches the listener.
        mHelper.setLeafNodeNeedSelected(false);
        mA.setExpanded(true);
        mAdapter.notifyDataSetChanged();

        tap(1);
        assertFalse(mA1.isChecked());
        assertSame(mA1, mClicked.get(0));
    }

    private void tap(int position) {
        // No row view is passed, and the position also serves as the item id.
        mListView.performItemClick(null, position, position);
    }

    private void assertRows(TreeNode... expected) {
        List<TreeNode> rows = new ArrayList<>();
        // Reads every row the list's adapter reports, in order.
        for (int i = 0; i < mListView.getAdapter().getCount(); i++) {
            rows.add((TreeNode) mListView.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList(expected), rows);
    }

    private static TreeNode node(String text, boolean isParent) {
        TreeNode node = new TreeNode();
        node.setText(text);
        node.setIsParentNode(isParent);
        return node;
    }
}
