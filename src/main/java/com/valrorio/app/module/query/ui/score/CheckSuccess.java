/*
 * Lets the change proceed at once by calling modifyScore, with no dialog or network call.
 */
package com.valrorio.app.module.query.ui.score;

import com.valrorio.app.framework.fragment.UsualFragment;

public class CheckSuccess implements CheckScoreModify {

    @Override
    public void check(UsualFragment parent, ScoreModify modify) {
        modify.modifyScore();
    }

}
