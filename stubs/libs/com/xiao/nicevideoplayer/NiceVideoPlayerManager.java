/*
 * Stand-in for com.xiao.nicevideoplayer.NiceVideoPlayerManager (the NiceVieoPlayer library): keeps
 * the one player that plays at a time. Written from the app's calls: instance(),
 * getCurrentNiceVideoPlayer(), releaseNiceVideoPlayer(), onBackPressd().
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** The player that was started last and not released since, or null. */
    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    /** A player that starts stops the one playing before it. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    void clearCurrent(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer == videoPlayer) {
            mVideoPlayer = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * True when Back was used to leave the full-screen or small-window player. This stand-in plays
     * only inline, so Back is never consumed.
     */
    public boolean onBackPressd() {
        return false;
    }
}
