/*
 * Returns the shared AudioPlayerManager; each call also resets its current player unless it is
 * preparing.
 */
package com.valrorio.app.module.manager.player;

public class PlayerManagerFactory {

    public static IPlayerManager getPlayerManager(){
        return AudioPlayerManager.getInstance();
    }
}
