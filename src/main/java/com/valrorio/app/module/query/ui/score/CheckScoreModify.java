/*
 * Strategy that decides how a requested score change proceeds, reporting through ScoreModify.
 */
package com.valrorio.app.module.query.ui.score;

import com.valrorio.app.framework.fragment.UsualFragment;

public interface CheckScoreModify {

    public void check(UsualFragment parent, ScoreModify modify);

}
