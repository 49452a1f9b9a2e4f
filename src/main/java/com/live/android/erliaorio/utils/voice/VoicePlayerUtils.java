/*
 * Wraps one lazily created MediaPlayer, registering this object as all of its listeners and
 * forwarding each event to optional listeners set by callers. setData resets the player and calls
 * prepareAsync. onPrepared then marks it prepared and starts playback when autoPlay is set, or
 * when start() was called earlier. While playing, run() is posted on a Handler every 100 ms to
 * report the current position. Buffering, completion, error and pause events stop that polling.
 * stopPlay releases the player, and the next setData creates a fresh one.
 */
package com.live.android.erliaorio.utils.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;

public class VoicePlayerUtils implements Runnable, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * A one-shot request recorded by start() before preparation finishes; onPrepared consumes it
     * and clears it.
     */
    private boolean onlyAutoStartPlay;
    private final static int DELAY_MILLIS = 100;
    /**
     * When true, onSeekComplete calls start(), so playback resumes after the seek.
     */
    private boolean seekCompleterAutoPlay;
    /**
     * Set only in onPrepared and cleared by setData and onError; start, pause, seekTo and stopPlay
     * check it before touching the player.
     */
    private boolean isPrepare;
    private boolean autoPlay;//准备完成后是否自动播放
    /**
     * Created on the first startPoolTimer, so run() executes on the Looper of the thread that
     * first started polling.
     */
    private Handler handler;
    private MediaPlayer mediaPlayer;
    private OnPlayerProgressListener mOnPlayerProgressListener;
    private VoicePlayerUtils.OnPlayerStateListener mOnPlayerStateListener;
    private OnErrorListener mOnErrorListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingListener mOnBufferingListener;
    private OnSeekListener mOnSeekListener;


    public VoicePlayerUtils() {
        this.autoPlay = true;
    }

    private boolean getMpUnNull() {
        return mediaPlayer != null;
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
        }
    }

    /**
     * Pending callbacks are removed before posting, so repeated calls (for example start followed
     * by BUFFERING_END) keep a single polling chain rather than two.
     */
    private void startPoolTimer() {
        if (handler == null)
            handler = new Handler();
        this.stopPoolTimer();
        handler.postDelayed(this, DELAY_MILLIS);
    }

    private void stopPoolTimer() {
        if (handler != null)
            handler.removeCallbacks(this);
    }

    public boolean getPrepared() {
        return isPrepare;
    }

    public boolean isLooping() {
        return getMpUnNull() && mediaPlayer.isLooping();
    }

    public boolean isPlayer() {
        return getMpUnNull() && getPrepared() && mediaPlayer.isPlaying();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mOnBufferingListener != null)
            mOnBufferingListener.onBufferingUpdate(mp, percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Polling stops first, and the duration is then sent as the final progress, so listeners
        // end at full length even if the last poll came up to 100 ms earlier.
        stopPoolTimer();
        if (mOnPlayerStateListener != null)
            mOnPlayerStateListener.onMediaPlayerState(false);
        if (mOnPlayerProgressListener != null)
            mOnPlayerProgressListener.onProgress(mediaPlayer.getDuration());
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(mp);
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is reset and isPrepare cleared, so a later start() only records
        // onlyAutoStartPlay until setData prepares again. Returning true marks the error as
        // handled, so MediaPlayer does not follow it with onCompletion.
        stopPoolTimer();
        if (getMpUnNull()) {
            mediaPlayer.reset();
        }
        isPrepare = false;
        stop();//重置，需要重新loading歌曲，所以停止pool
        if (mOnErrorListener != null)
            mOnErrorListener.onError(mp, what, extra);
        if (mOnPlayerStateListener != null)
            mOnPlayerStateListener.onMediaPlayerState(false);//主动通知状态改变
        LogDataUtils.printlnData("出错：" + what + "---" + extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start pauses polling and buffering end resumes it. Rendering start reports the
        // duration, bad interleaving becomes onError(-1, -1), and a non-seekable source goes to
        // onSeekError.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mOnBufferingListener != null)
                    mOnBufferingListener.onBufferStart(mp);
                this.stopPoolTimer();//正在加载，停止进度pool
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (mOnBufferingListener != null)
                    mOnBufferingListener.onBufferCompletion(mp);
                this.startPoolTimer();//加载完成，重新进度pool
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (mOnPlayerProgressListener != null)
                    mOnPlayerProgressListener.onDuration(mp.getDuration());
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                if (mOnErrorListener != null)
                    mOnErrorListener.onError(mp, -1, -1);
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                if (mOnSeekListener != null)
                    mOnSeekListener.onSeekError(mp);
                break;
        }
        LogDataUtils.printlnData("啥问题啊？" + what + "---" + extra);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepare = true;
        if (mOnBufferingListener != null)
            mOnBufferingListener.onBufferCompletion(mp);//加载完成
        // Playback starts either from autoPlay, which the constructor sets true, or from a start()
        // made while preparing. Only the one-shot flag is cleared here.
        if (autoPlay || onlyAutoStartPlay) {
            onlyAutoStartPlay = false;
            mediaPlayer.start();
            startPoolTimer();
        }
        // The duration is reported after playback may have started, so listeners can receive it
        // slightly after the first start.
        if (mOnPlayerProgressListener != null)
            mOnPlayerProgressListener.onDuration(mediaPlayer.getDuration());
        if (mOnPlayerStateListener != null)
            mOnPlayerStateListener.onPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekCompleterAutoPlay) {
            start();
        }
        if (mOnSeekListener != null)
            mOnSeekListener.onSeekComplete(mp);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The state listener is told false and polling stops even when nothing was playing.
        if (getMpUnNull() && getPrepared()) {
            if (isPlayer())
                mediaPlayer.pause();
        }
        if (mOnPlayerStateListener != null)
            mOnPlayerStateListener.onMediaPlayerState(false);
        this.stopPoolTimer();
    }

    @Override
    public void run() {
        // Each tick reads the position and posts itself again, so the chain runs until
        // stopPoolTimer removes it.
        int position = mediaPlayer.getCurrentPosition();
        if (getMpUnNull() && mOnPlayerProgressListener != null)
            mOnPlayerProgressListener.onProgress(position);
        handler.postDelayed(this, DELAY_MILLIS);
    }


    /**
     * Seeks to specified time position.
     * @param msec the offset in milliseconds from the start to seek to
     */
    public void seekTo(int msec) {  
        // Positions up to and including the duration are accepted. With a duration of 5000,
        // seekTo(5000) seeks and seekTo(5001) reports onSeekError. Before preparation, onSeekError
        // is given the player as it is, possibly null.
        if (getMpUnNull() && getPrepared()) {
            if (msec <= mediaPlayer.getDuration())
                mediaPlayer.seekTo(msec);
            else if (mOnSeekListener != null)
                mOnSeekListener.onSeekError(mediaPlayer);
        } else {
            if (mOnSeekListener != null)
                mOnSeekListener.onSeekError(mediaPlayer);
        } 
    }  
    
    /**
     * 缓冲监听
     * @param listener
     */
    public void setBufferingListener(OnBufferingListener listener) {
        this.mOnBufferingListener = listener;  
    }  
    
    /**
     * 播放完成监听
     * @param listener
     */
    public void setCompletionListener(OnCompletionListener listener) {
        this.mOnCompletionListener = listener;  
    }  
    
    public void setData(String data) {
        try {
            // Polling is stopped and the player reset, because setDataSource needs the MediaPlayer
            // in its idle state.
            this.stop();
            this.initMediaPlayer();
            mediaPlayer.reset();
            isPrepare = false;
            // For a network URL, a cached file is played when one exists. Otherwise a download is
            // queued and the URL is streamed at the same time. Any other string is passed to
            // setDataSource unchanged.
            if (StringUtils.isNetPicUrl(data)){
                String filePath = VoiceFileUtils.isCacheFileExist(data);
                if (StringUtils.isBlank(filePath)){
                    ErliaoApplication.getInstance().addVoiceDownload(data);//语音文件下载
                    mediaPlayer.setDataSource(data);
                }else {
                    LogDataUtils.printlnData("播放缓存文件");
                    mediaPlayer.setDataSource(filePath);
                }
            } else {
                mediaPlayer.setDataSource(data);
            }
            mediaPlayer.prepareAsync();
            isPrepare = false;
        } catch (Exception e) {
            // Failures from setDataSource or prepareAsync reach the error listener as onError(-1,
            // -1), with no reset or state-listener call.
            if (mOnErrorListener != null)
                mOnErrorListener.onError(mediaPlayer, -1, -1);
        }
    }
    
    public void setErrorListener(OnErrorListener listener) {
        this.mOnErrorListener = listener;  
    }
    
    /**
     * 是否自动循环播放
     * @param isLooping
     */
    public void setLooping(boolean isLooping) {
        // This does nothing before the first setData or after stopPlay, and a player created later
        // starts without looping.
        if (getMpUnNull())
            mediaPlayer.setLooping(isLooping);
    }
    
    public void setPlayerProgressListener(OnPlayerProgressListener listener) {
        this.mOnPlayerProgressListener = listener;  
    }

    public void setPlayerStateListener(OnPlayerStateListener listener) {
        this.mOnPlayerStateListener = listener;
    }

    public void setSeekCompleterAutoPlay(boolean autoPlay) {
        // The flag stays true while audio is playing. For example, setSeekCompleterAutoPlay(false)
        // during playback still stores true, so the seek resumes playback.
        this.seekCompleterAutoPlay = autoPlay || isPlayer();
    }
    
    public void setSeekListener(OnSeekListener listener) {
        this.mOnSeekListener = listener;  
    }
    
    public void start() {
        // When unprepared, playback is deferred to onPrepared and buffering start is signalled.
        // The state listener is told true in both cases, and nothing happens without a player.
        if (getMpUnNull()) {
            if (getPrepared()) {
                mediaPlayer.start();
                this.startPoolTimer();
            } else {
                onlyAutoStartPlay = true;
                if (mOnBufferingListener != null)
                    mOnBufferingListener.onBufferStart(mediaPlayer);
            }
            if (mOnPlayerStateListener != null)
                mOnPlayerStateListener.onMediaPlayerState(true);
        }
    }

    /**
     * Only polling stops; the player keeps its state and position.
     */
    public void stop() {
        this.stopPoolTimer();
    }

    /**
     * Releases the player, stopping it first when prepared. Afterwards the null-guarded methods do
     * nothing until setData.
     */
    public void stopPlay() {
        if (getMpUnNull()) {
            if (getPrepared())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        this.stopPoolTimer();
    }


    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnBufferingListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onBufferStart(MediaPlayer mp);

        void onBufferCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        void onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnPlayerProgressListener {
        void onProgress(int progress);

        void onDuration(int totalLength);
    }

    public interface OnPlayerStateListener {
        void onMediaPlayerState(boolean onPlay);

        void onPrepared();
    }


    public interface OnSeekListener {
        void onSeekError(MediaPlayer mp);

        void onSeekComplete(MediaPlayer mp);
    }
}
