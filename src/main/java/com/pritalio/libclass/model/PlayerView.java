/*
 * Builds and drives one video tile inside a CardView supplied by the caller. createVideoView
 * stacks the renderer surface, a grey audio-only backdrop with an icon, a name label and two
 * volume icons into the card. After that, hideView, setOnlySound and setVolumeState only flip the
 * visibility of those children to show video, audio-only or volume state, and destroy empties the
 * card. The mute flags, the playing flag and webVolumeState are plain fields that the caller sets;
 * of these, only webVolumeState changes what a method shows.
 */
package com.pritalio.libclass.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import com.pritalio.libclass.R;

import io.agora.rtc.RtcEngine;

/**
 * <p> 视频窗口内容
 * <p> 视频窗口 + 姓名条 + 音量按钮 + 声音视频窗口
 */
public class PlayerView {

    /**
     * 状态
     */
    public boolean isPlaying;

    /**
     * 用户ID
     */
    public int userId;

    /**
     * 视频窗布局
     */
    public CardView cardView;

    /**
     * 视频窗口内容本身
     */
    public SurfaceView surfaceView;

    /**
     * 昵称窗口
     */
    public TextView nameView;

    /**
     * 灰色背景
     */
    public ImageView audioPlayBg;

    /**
     * 声音图标
     */
    public ImageView audioPlayView;

    /**
     * 音量开启图标
     */
    public ImageView volumeOnView;

    /**
     * 音量关闭图标
     */
    public ImageView volumeOffView;

    /**
     * 网页版音量图标状态
     * 0：全部隐藏
     */
    public int webVolumeState;

    /**
     * 视频是否静音, 视频的暂停
     */
    public boolean videoMuted;

    /**
     * 音频是否静音
     */
    public boolean audioMuted;




    /**
     * 视频窗口
     */
    public void createVideoView(Context _context, int _uid, String _name) {

        // setCardView must be called before this method, since every child is added to cardView.
        // Calling it twice on the same card adds a second full set of children.
        setUserId(_uid);
        // Sets the playing flag only; nothing in this class reads it besides isPlaying.
        setPlaying(true);

        //视频窗，视频画面
        FrameLayout.LayoutParams surfaceLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The Agora-created renderer surface fills the card. It is the first child, so every later
        // child is drawn above it.
        surfaceView = RtcEngine.CreateRendererView(_context);
        cardView.addView(surfaceView,surfaceLayout);

        //灰色背景
        FrameLayout.LayoutParams bgLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        audioPlayBg = new ImageView(_context);
        audioPlayBg.setBackgroundColor(Color.rgb(102,102,102));
        // Added after the surface, this grey cover hides the video when shown; setOnlySound
        // toggles it together with the icon.
        cardView.addView(audioPlayBg,bgLayout);

        //声音视频窗口，图片
        FrameLayout.LayoutParams audioLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        audioLayout.gravity = Gravity.CENTER;
        // Width and height in LayoutParams are pixels, so the icon is 159 by 120 px at any screen
        // density.
        audioLayout.width = 159;
        audioLayout.height = 120;
        audioPlayView  = new ImageView(_context);
        Glide.with(_context).load(R.drawable.audio_play).into(audioPlayView);
        cardView.addView(audioPlayView,audioLayout);

        //昵称，文本
        nameView = new TextView(_context);
        nameView.setId(cardView.hashCode());
        FrameLayout.LayoutParams nameFLLP = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        nameFLLP.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        nameFLLP.bottomMargin = 10;
        nameFLLP.rightMargin = 10;
        // The label is fixed at 80 by 40 px, 10 px from the bottom-right corner, and set to a
        // single line, so long names do not wrap.
        nameFLLP.width = 80;
        nameFLLP.height = 40;
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(10);
        nameView.setText(_name);
        nameView.setSingleLine(true);

        GradientDrawable gd = new GradientDrawable();
        //设置颜色
        gd.setColor(Color.argb(50,0,0,0));
        //设置圆角
        gd.setCornerRadius(15.0f);
        nameView.setBackground(gd);
        nameView.setGravity(Gravity.CENTER);

        cardView.addView(nameView,nameFLLP); //昵称


        //按钮，图片，静音，左下角
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM|Gravity.LEFT;
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        layoutParams.width = 40;
        layoutParams.height = 40;
        // Both volume icons share one LayoutParams object and sit on the same 40 by 40 px spot at
        // the bottom left. The on icon is added last, so it is on top, and setVolumeState shows at
        // most one of them.
        volumeOffView  = new ImageView(_context);
        Glide.with(_context).load(R.drawable.volume_off_32).into(volumeOffView);
        cardView.addView(volumeOffView,layoutParams);
        volumeOnView  = new ImageView(_context);
        Glide.with(_context).load(R.drawable.volume_on_32).into(volumeOnView);
        cardView.addView(volumeOnView,layoutParams);

    }

    public void destroy() {
        // Removes the children from the card but keeps the field references and the card itself;
        // the card's own visibility is unchanged.
        cardView.removeAllViews();
    }

    public ImageView getAudioPlayBg() {
        return audioPlayBg;
    }

    public ImageView getAudioPlayView() {
        return audioPlayView;
    }

    public CardView getCardView() {
        return cardView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public int getUserId() {
        return userId;
    }

    public ImageView getVolumeOffView() {
        return volumeOffView;
    }

    public ImageView getVolumeOnView() {
        return volumeOnView;
    }

    public int getWebVolumeState() {
        return webVolumeState;
    }

    /**
     * Checks each field for null, so it can be called before createVideoView. Both branches hide
     * the audio icon and grey cover; false brings back the surface and the card, so it also ends
     * audio-only mode.
     */
    public void hideView(boolean shouldHide) {
        if (shouldHide) {
            if (audioPlayView!=null) audioPlayView.setVisibility(View.INVISIBLE);
            if (audioPlayBg!=null) audioPlayBg.setVisibility(View.INVISIBLE);
            if (surfaceView!=null) surfaceView.setVisibility(View.INVISIBLE);
            if (cardView!=null) cardView.setVisibility(View.INVISIBLE);

        } else {
            if (audioPlayView!=null) audioPlayView.setVisibility(View.INVISIBLE);
            if (audioPlayBg!=null) audioPlayBg.setVisibility(View.INVISIBLE);
            if (surfaceView!=null) surfaceView.setVisibility(View.VISIBLE);
            if (cardView!=null) cardView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setAudioPlayBg(ImageView audioPlayBg) {
        this.audioPlayBg = audioPlayBg;
    }

    public void setAudioPlayView(ImageView audioPlayView) {
        this.audioPlayView = audioPlayView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    /**
     * Unlike hideView, this uses the fields without null checks, so createVideoView must have run
     * first. False only removes the audio overlay and leaves the surface as it was, for example
     * still INVISIBLE after setOnlySound(true); hideView(false) makes it visible again.
     */
    public void setOnlySound(boolean onlySound) {

        if (onlySound) {
            cardView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
            audioPlayView.setVisibility(View.VISIBLE);
            audioPlayBg.setVisibility(View.VISIBLE);
        } else {
            audioPlayView.setVisibility(View.INVISIBLE);
            audioPlayBg.setVisibility(View.INVISIBLE);
        }

    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public void setVolumeOffView(ImageView volumeOffView) {
        this.volumeOffView = volumeOffView;
    }

    public void setVolumeOnView(ImageView volumeOnView) {
        this.volumeOnView = volumeOnView;
    }

    /**
     * 根据音量状态显示开启或关闭图标；clearVolumeState为true或webVolumeState为0时全部隐藏
     */
    public void setVolumeState(boolean volumeState,boolean clearVolumeState) {

        if (clearVolumeState) {
            volumeOffView.setVisibility(View.INVISIBLE);
            volumeOnView.setVisibility(View.INVISIBLE);
        } else {

            // Example: with webVolumeState 1 and volumeState false, the off icon shows. Any value
            // other than 0 lets volumeState pick the icon.
            if (webVolumeState == 0) {

                volumeOffView.setVisibility(View.INVISIBLE);
                volumeOnView.setVisibility(View.INVISIBLE);
            } else {
                if (volumeState) {
                    volumeOffView.setVisibility(View.INVISIBLE);
                    volumeOnView.setVisibility(View.VISIBLE);
                } else {
                    volumeOffView.setVisibility(View.VISIBLE);
                    volumeOnView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Among the methods here, only setVolumeState acts on this value, and only to compare it with
     * 0.
     */
    public void setWebVolumeState(int webVolumeState) {
        this.webVolumeState = webVolumeState;
    }
}
