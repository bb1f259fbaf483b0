/*
 * Stand-in for com.xiao.nicevideoplayer.TxVideoPlayerController (the NiceVieoPlayer library):
 * the overlay of a NiceVideoPlayer with its cover image, title and length. Written from the app's
 * calls: setTitle, imageView() (the cover), setLenght. A tap starts, pauses or resumes the player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows only the cover, title, length and a centre play mark. The library's controller also has a
 * seek bar, position and full-screen buttons, and gestures for brightness, volume and position.
 */
public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mCenterStart;
    private final TextView mLength;
    private NiceVideoPlayer mNiceVideoPlayer;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(16, 8, 16, 8);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new TextView(context);
        mCenterStart.setText("\u25B6");
        mCenterStart.setTextSize(40);
        mCenterStart.setTextColor(Color.WHITE);
        addView(mCenterStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        mLength.setPadding(16, 8, 16, 8);
        mLength.setVisibility(GONE);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        // The whole overlay takes the tap and starts, pauses or resumes. The library's controller
        // starts from its centre button and uses a tap elsewhere to show or hide its bars.
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The cover image, shown until playback starts. */
    public ImageView imageView() {
        return mImage;
    }

    /** Length of the video in milliseconds, shown as mm:ss. */
    public void setLenght(long length) {
        // Always minutes and seconds: 3725000 ms gives 62:05, where the library's formatter
        // switches to hours and shows 01:02:05.
        long seconds = length / 1000;
        mLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        mLength.setVisibility(VISIBLE);
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    void onPlayStateChanged(int state) {
        boolean playing = state == NiceVideoPlayer.STATE_PREPARING
                || state == NiceVideoPlayer.STATE_PLAYING
                || state == NiceVideoPlayer.STATE_PAUSED;
        mImage.setVisibility(playing ? GONE : VISIBLE);
        mCenterStart.setVisibility(state == NiceVideoPlayer.STATE_PREPARING
                || state == NiceVideoPlayer.STATE_PLAYING ? GONE : VISIBLE);
        mTitle.setVisibility(state == NiceVideoPlayer.STATE_PLAYING ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (mNiceVideoPlayer.getState() == NiceVideoPlayer.STATE_PLAYING) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.start();
        }
    }
}
