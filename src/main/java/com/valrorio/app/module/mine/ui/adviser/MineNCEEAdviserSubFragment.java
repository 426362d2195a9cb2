package com.valrorio.app.module.mine.ui.adviser;

import com.valrorio.app.module.listen.ui.fragment.adviserfragment.NCEEAdviserSubFragment;

/**
 * 个人中心显示高考问题fragment
 */

public class MineNCEEAdviserSubFragment extends NCEEAdviserSubFragment {
}
