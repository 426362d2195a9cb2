/*
 * Handles the case where a change is allowed but no paid changes are left. It shows the loading
 * dialog and fetches the config entry under its own key. On success it shows a confirm/cancel
 * dialog with the entry's string value, and confirming calls modifyScore. On error it only
 * dismisses the loading dialog, so no callback reaches the caller.
 */
package com.valrorio.app.module.query.ui.score;

import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.query.utils.ConfigData;
import com.valrorio.app.module.query.utils.ConfigDataHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.widget.dialog.SelfAlertDialog;

public class CheckOnlyOne implements CheckScoreModify {

    private ConfigDataHelper mConfigDataHelper = new ConfigDataHelper();

    @Override
    public void check(final UsualFragment parent, final ScoreModify modify) {
        parent.showLoadingDialog();
        mConfigDataHelper.loadConfig("config.voluTipBeforePayFirstModifyScore.key", new ConfigData.Callback() {
            @Override
            public void callback(MResCommonConfigData result) {
                // The loading dialog is closed first on both the success and error paths, so it is
                // never left showing after a response.
                parent.dismissLoadingDialog();
                SelfAlertDialog dialog = new SelfAlertDialog();
                dialog.setSureText("确定");
                dialog.setText(result.getStrVal());
                // Confirm is the only button that continues the change; cancel just closes the
                // dialog.
                dialog.setSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modify.modifyScore();
                    }
                });
                dialog.setCancelText("取消");
                dialog.show(parent.getChildFragmentManager(), "");
            }

            @Override
            public void error(NetData result) {
                parent.dismissLoadingDialog();
            }
        });
    }

}
