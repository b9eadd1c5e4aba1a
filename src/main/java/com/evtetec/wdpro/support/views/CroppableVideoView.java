/*
 * A TextureView that holds the MediaPlayer AnimatedImageView creates, and serves as that player's
 * video-size and surface-texture listener. When the texture becomes available it hands the player
 * a Surface; when the video size is known it sets a transform that either leaves the video
 * stretched to the view or scales it to center-crop. On detach it stops, releases and clears the
 * player, so the owner builds a new one next time.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * This class is a TextureView with a MediaPlayer object
 */
public class CroppableVideoView extends TextureView
        implements MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    /**
     * Package-private; assigned by AnimatedImageView and null before that and after detach.
     */
    MediaPlayer mediaPlayer;
    private boolean centerCrop;

    public CroppableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CroppableVideoView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CroppableVideoView(Context context) {
        this(context,null);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clean up resource;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is stopped if needed, reset and then released, and its size listener is
            // dropped.
            mediaPlayer.reset();
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.release();
            // Clearing the field makes AnimatedImageView create a new player and register the
            // listeners again on its next video.
            mediaPlayer = null;
            setSurfaceTextureListener(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, final int width, final int height) {
        // Without a player there is nothing to attach the Surface to.
        if (mediaPlayer != null) {
            Surface videoSurface = new Surface(surface);
            mediaPlayer.setSurface(videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        // Sizes of 0 are ignored, because no transform can be computed from them.
        if (videoWidth > 0 && videoHeight > 0) {
            Matrix matrix = new Matrix();

            if(centerCrop) {
                // Example: a 1080x1080 view with 1920x1080 video gives sx 0.5625 and sy 1.0; max
                // is 1.0, so x scales by about 1.778 around the center, keeping 16:9 and cropping
                // the sides.
                float sx = ((float) getWidth() / (float) videoWidth);
                float sy = ((float) getHeight() / (float) videoHeight);
                float maxScale = Math.max(sx, sy);

                sx = (maxScale / sx);
                sy = (maxScale / sy);

                matrix.setScale(sx, sy, (float) getWidth() / 2, (float) getHeight() / 2);
            } else {
                // The identity transform leaves TextureView's default of stretching the video to
                // the view's bounds.
                matrix.setScale(1,1, 0,0);
            }

            setTransform(matrix);
        }
    }

    /**
     * Requires mediaPlayer to be set, as AnimatedImageView does before calling it.
     */
    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        mediaPlayer.setOnErrorListener(onErrorListener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener){
        mediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public void setCenterCrop(boolean centerCrop){
        // The new flag is read in onVideoSizeChanged, so it shapes the transform from the next
        // size report on.
        this.centerCrop = centerCrop;
        invalidate();
    }

}
