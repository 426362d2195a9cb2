/*
 * Renders one row of a checkable tree. Parent rows show an expand arrow, leaf rows show a
 * checkbox, and indentation grows with depth. Ticking a leaf writes the new state to its node and
 * refreshes the adapter, which recomputes the selected/total leaf count on each level-1 row.
 */
package com.valrorio.app.module.tree.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.androidquery.AQuery;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.wendianshi.app.ask.R;

import java.util.List;

public class MajorAdapter extends TreeViewHelper.BaseTreeAdapter{

    @Override
    public View getView(final TreeViewHelper.TreeNode node, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.query_select_major_item, null);

        }

        AQuery query = new AQuery(convertView);

        final boolean isParent = node.isParentNode();
        boolean isLevel1 = node.getLevel() == 1;

        // INVISIBLE rather than GONE keeps the arrow's space on leaf rows, so names stay aligned
        // with parent rows.
        query.id(R.id.query_select_major_arraw_check)
                .checked(node.isExpanded())
                .visibility(isParent ? View.VISIBLE : View.INVISIBLE);

        query.id(R.id.query_select_major_name_text)
                .text(node.getText())
        ;

        // Shows selected leaves over all leaves under the node, and only on level-1 rows with at
        // least one selection. For example, a node with one leaf child and one child holding two
        // leaves, one of them checked, shows 1/3.
        query.id(R.id.query_select_major_count_text)
                .text(getSelectedChildCount(node) + "/" + getChildCount(node))
                .visibility(isLevel1 && getSelectedChildCount(node) > 0 ? View.VISIBLE : View.GONE);

        CheckBox checkBox = query.id(R.id.query_select_major_check).getCheckBox();

        // The listener is replaced before the checked state is set, so on a recycled view a state
        // change caused by the later checked call reaches this node and not the row's previous
        // node.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                node.setChecked(isChecked);
                notifyDataSetChanged();
            }
        });

        query.id(R.id.query_select_major_check)
                .checked(node.isChecked())
                .visibility(isParent ? View.GONE : View.VISIBLE);

        int offsetLevel = node.getLevel();

        // Indents by dip2px(10) per level, so a level-2 row gets twice the padding of a level-1
        // row.
        query.id(R.id.query_select_major_layout)
                .getView().setPadding(
                dip2px(parent.getContext(), 10) * offsetLevel, 0,
                0, 0);

        return convertView;
    }

    /**
     * Counts the leaves under the node, where a node without children counts as one itself, so a
     * leaf yields 1 and a null node yields 0.
     */
    private int getChildCount(TreeViewHelper.TreeNode node){
        int child = 0;
        if(node != null){
            List<TreeViewHelper.TreeNode> children = node.getChildren();
            if(ArrayListUtil.isEmpty(children)){
                child ++;
            }else{
                for(TreeViewHelper.TreeNode n : children){
                    child += getChildCount(n);
                }
            }
        }

        return child;
    }

    /**
     * Uses the same walk as getChildCount, but only checked leaves count; the checked state of
     * parent nodes is ignored.
     */
    private int getSelectedChildCount(TreeViewHelper.TreeNode node){
        int selected = 0;
        if(node != null){
            List<TreeViewHelper.TreeNode> children = node.getChildren();
            if(ArrayListUtil.isEmpty(children)){
                if(node.isChecked()){
                    selected ++;
                }
            }else{
                for(TreeViewHelper.TreeNode n : children){
                    selected += getSelectedChildCount(n);
                }
            }
        }

        return selected;
    }
}
