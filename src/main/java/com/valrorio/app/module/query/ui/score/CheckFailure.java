/*
 * Handles a score change that is not allowed. It shows the loading dialog and loads a config entry
 * by key. On success it shows a confirm/cancel dialog whose message is the entry's string value,
 * and confirming calls needPayAgain on the caller. On error it only dismisses the loading dialog,
 * so the caller gets no callback.
 */
package com.valrorio.app.module.query.ui.score;

import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.query.utils.ConfigData;
import com.valrorio.app.module.query.utils.ConfigDataHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.widget.dialog.SelfAlertDialog;

public class CheckFailure implements CheckScoreModify {

    private ConfigDataHelper mConfigDataHelper = new ConfigDataHelper();

    @Override
    public void check(final UsualFragment parent, final ScoreModify modify) {
        parent.showLoadingDialog();
        mConfigDataHelper.loadConfig("config.voluTipCannotModifyScore.key", new ConfigData.Callback() {
            @Override
            public void callback(MResCommonConfigData result) {
                // The loading dialog is dismissed before the prompt appears; the error path below
                // dismisses it too, so it does not stay on screen.
                parent.dismissLoadingDialog();
                SelfAlertDialog dialog = new SelfAlertDialog();
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setText(result.getStrVal());
                // Only the confirm button gets a listener here; cancel leaves the caller's state
                // untouched.
                dialog.setSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modify.needPayAgain();
                    }
                });
                dialog.show(parent.getChildFragmentManager(), "");
            }

            @Override
            public void error(NetData result) {
                parent.dismissLoadingDialog();
            }
        });
    }

}
