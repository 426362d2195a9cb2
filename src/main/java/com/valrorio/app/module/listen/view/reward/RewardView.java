/*
 * Screen contract that is told when a reward succeeds.
 */
package com.valrorio.app.module.listen.view.reward;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface RewardView extends FragmentListener.UsualViewOperator {
    void rewardSuccess();
}
