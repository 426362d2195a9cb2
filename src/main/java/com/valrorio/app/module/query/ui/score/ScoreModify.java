/*
 * Callbacks through which a score check tells the caller to proceed or pay again.
 */
package com.valrorio.app.module.query.ui.score;

public interface ScoreModify {

    public void checkFailure();

    public void modifyScore();

    public void needPayAgain();

}
