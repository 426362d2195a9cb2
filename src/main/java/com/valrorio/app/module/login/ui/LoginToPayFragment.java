/*
 * Once login succeeds, this fragment posts a login event, fetches the query home data, and then
 * opens either the recommendation screen or the recommend payment screen. It overrides the
 * inherited login-event handler with an empty body, so it takes no action on login events,
 * including the one it posts itself.
 */
package com.valrorio.app.module.login.ui;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.QueryRecommendFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHomeData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.request.Request;

import org.greenrobot.eventbus.EventBus;

public class LoginToPayFragment extends LoginMainFragment {
	
	@Override
	public void onLoginSuccess() {
		EventBus.getDefault().post(new DataEvent.OnLoginEvent(false));
		requestQueryHomeData();
	}
	
	@Override
	public void onEvent(DataEvent.OnLoginEvent event) {}
	
	private void requestQueryHomeData() {
		// The callback opens a screen and closes this fragment only on success. On failure the
		// fragment stays open. A voluStatus of 1 leads straight to QueryRecommendFragment; any
		// other value, such as 0, passes the returned voluPrice to the payment screen.
		Request.getQueryHomeHomeData(ListenerAdapter.createObjectListener(MResQueryHomeData.class, new UsualDataBackListener<MResQueryHomeData>(this, true, false, false) {
			
			@Override
			protected void onComplete(boolean isSuccess, MResQueryHomeData data) {
				if (isSuccess) {
					if (data.getVoluStatus() == 1) {
						LoginToPayFragment.this.startFrameActivity(QueryRecommendFragment.class);
					} else {
						FragmentJumpUtil.toRecommendPay(LoginToPayFragment.this.getUsualFragment(), data.getVoluPrice());
					}
					LoginToPayFragment.this.finish();
				}
			}
			
		}));
	}
	
}
