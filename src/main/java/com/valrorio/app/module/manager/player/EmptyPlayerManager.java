/*
 * IPlayerManager that does nothing: every control method ignores its arguments, setPlayerListener
 * stores nothing, and every query returns false or null. Code holding it can call any
 * IPlayerManager method and nothing happens, with no listener callbacks at any time.
 */
package com.valrorio.app.module.manager.player;

/**
 * @validate 播放器空实现，默认不做任何事情
 */
public class EmptyPlayerManager implements IPlayerManager{
    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#play(java.lang.String)
     */
    @Override
    public void play(String urlPath) {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#repeat()
     */
    @Override
    public void repeat() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#pause()
     */
    @Override
    public void pause() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#stop()
     */
    @Override
    public void stop() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#resume()
     */
    @Override
    public void resume() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#destory()
     */
    @Override
    public void destory() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#seekTo(int)
     */
    @Override
    public void seekTo(int mes) {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#setPlayerListener(com.valrorio.app.module.manager.player.IPlayerListener)
     */
    @Override
    public void setPlayerListener(IPlayerListener l) {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#getListener()
     */
    @Override
    public IPlayerListener getListener() {
        // Because setPlayerListener keeps nothing, this returns null even right after a listener
        // was set, so callers must allow for null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#exist()
     */
    @Override
    public void exist() {
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isPause()
     */
    @Override
    public boolean isPause() {
        // Always false; the object never enters a paused state.
        return false;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isPlaying()
     */
    @Override
    public boolean isPlaying() {
        // False whatever was passed to play, because play does nothing.
        return false;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isComplete()
     */
    @Override
    public boolean isComplete() {
        // Never reports completion, so code waiting on it never sees playback finish.
        return false;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isStop()
     */
    @Override
    public boolean isStop() {
        // Also false, so this manager counts as neither playing nor stopped.
        return false;
    }

}
