/*
 * Shows one kind of media at a time by stacking a static image, a GIF image, a Lottie view and a
 * video texture view from one inflated layout, and switching their visibility. setImage loads a
 * still picture with Glide into the static child. setAnimationGif, setAnimationVideo and
 * setAnimationUrl choose a player; setAnimationUrl picks it from the file extension through
 * AnimationType. Options carries looping, center crop, placeholder and an optional listener that
 * can veto playback in onBeforeStartAnimation and hears onAnimationEnded. Lottie JSON is
 * downloaded with an HttpApiClient shared by every instance, video plays through
 * CroppableVideoView's MediaPlayer, and the end of a GIF is timed on gifHandler.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.Response;
import com.evtetec.wdpro.support.R;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is a View that can do automatic resizing, GIF animation, Lottie animation and simple video.<br/>
 * It depends on Glide and Lottie
 */
public class AnimatedImageView extends FrameLayout {

    /**
     * Target of every GIF load; GifRequest's delayed task also hides it when a non-looping GIF
     * ends.
     */
    ImageView gifImageView;
    LottieAnimationView lottieAnimationView;
    private CroppableVideoView videoView;

    /**
     * Static, so one client serves every AnimatedImageView; it is built by the first instance
     * constructed outside edit mode and is used only to fetch Lottie JSON.
     */
    static HttpApiClient httpApiClient;

    private ImageView staticImageView;

    /**
     * Runs GIF end timers on the main thread; each new GIF removes all of its pending callbacks
     * first, so an older timer cannot hide or end a newer GIF.
     */
    private final Handler gifHandler = new Handler(Looper.getMainLooper());

    public AnimatedImageView(Context context) {
        this(context, null, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Children are inflated and looked up only at runtime; in the layout editor preview every
        // child field stays null.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.animated_view_layout, this, true);
            staticImageView = (ImageView) findViewById(R.id.animated_view_static_image_view);
            gifImageView = (ImageView) findViewById(R.id.animated_view_gif_image_view);
            lottieAnimationView = (LottieAnimationView) findViewById(R.id.animated_view_lottie_view);
            videoView = (CroppableVideoView) findViewById(R.id.animated_view_video_view);

            // Built once: 15 s connect timeout, 20 s read and write timeouts, and a disk cache in
            // the app cache directory capped at 5242880 bytes; these settings then apply to all
            // instances.
            if (httpApiClient == null) {
                OkHttpClient okHttpClient = new OkHttpClient();
                okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
                okHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
                okHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
                okHttpClient.setCache(new Cache(getContext().getCacheDir(), 5242880L));
                // create an adapter object
                OkHttpClientAdapter adapter = new OkHttpClientAdapter(okHttpClient);
                // create an instance of the HttpClient with the adapter object
                httpApiClient = new HttpApiClient(adapter);
            }
        }
    }

    /**
     * Gives callers direct access to the static child, for example to change its scale type.
     */
    public ImageView getStaticImageView() {
        return staticImageView;
    }

    /**
     * Display the static image with url
     *
     * @param url
     */
    public void setImage(String url) {
        // Default Options mean no placeholder (0 is skipped) and no crop; the visibility of the
        // other children is not changed here.
        Options options = new Options();
        Glide.with(getContext()).load(url)
                .apply(createGlideRequestOptions(options))
                .into(staticImageView);
    }

    /**
     * Display the static image with drawable
     *
     * @param drawable
     */
    public void setImage(int drawable) {
        Options options = new Options();
        Glide.with(getContext()).asDrawable().load(drawable)
                .apply(createGlideRequestOptions(options))
                .into(staticImageView);
    }

    /**
     * Display an GIF animation in this view from a resource
     *
     * @param gifResId
     */
    public void setAnimationGif(int gifResId) {
        // Cancelling the pending end timer, clearing the previous Glide request and blanking the
        // drawable come before the new load, so frames or an end callback from the previous GIF
        // cannot reach this one.
        final Options options = new Options();
        gifHandler.removeCallbacksAndMessages(null);
        Glide.with(getContext()).clear(gifImageView);
        gifImageView.setImageDrawable(null);
        // Only the GIF child is made visible for this call.
        videoView.setVisibility(GONE);
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(VISIBLE);

        // The same Options feed both the request options and GifRequest, which decides whether the
        // GIF starts and how it loops.
        Glide.with(getContext())
                .asGif()
                .apply(createGlideRequestOptions(options))
                .load(gifResId)
                .listener(new GifRequest(options))
                .into(gifImageView);
    }

    public void setAnimationVideo(int videoResId) {
        // Plays once, without crop or listener.
        setAnimationVideo(videoResId, new Options());
    }

    /**
     * Display a video animation in this view from a resource
     *
     * @param videoResId
     * @param options
     */
    public final void setAnimationVideo(int videoResId, Options options) {
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        String uri = String.format("android.resource://%s/%d", getContext().getPackageName(), videoResId);
        setVideoAnimation(uri, options);
    }

    public void setAnimationUrl(final String url) {
        setAnimationUrl(url, new Options());
    }

    /**
     * Parse urlEndpoint extension to load a GIF  or Lottie (json) or Video(mp4)
     *
     * @param url
     * @param options
     */
    public final void setAnimationUrl(final String url, final Options options) {
        // All three players are hidden before the type is chosen, so an UNKNOWN type (for example
        // a ".png" URL) leaves nothing animated on screen.
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        videoView.setVisibility(GONE);

        AnimationType animationType = AnimationType.getFromUrl(url);
        switch (animationType) {
            case GIF:
                // Same reset as in setAnimationGif; here only the looping flag and listener of
                // options reach the request, through GifRequest.
                gifHandler.removeCallbacksAndMessages(null);
                Glide.with(getContext()).clear(gifImageView);
                gifImageView.setImageDrawable(null);
                gifImageView.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .asGif()
                        .load(url)
                        .listener(new GifRequest(options))
                        .into(gifImageView);
                break;
            case LOTTIE:
                // The download blocks, so it runs on a new thread started for each Lottie URL.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // execute returns once the body has been decoded into a JSONObject; a
                            // failed download ends in the IOException handler below and nothing is
                            // shown.
                            final Response<JSONObject> response = httpApiClient.get(url, JSONObject.class)
                                    .withResponseDecoder(new Decoder.JSONObjectDecoder())
                                    .execute();

                            // Views may only be touched on the main thread, so the result is
                            // posted to the main looper.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The duration passed to the listener is read after the JSON
                                    // is set, because the composition is only known then.
                                    lottieAnimationView.setAnimationFromJson(response.payload.toString());
                                    // With no listener the animation always plays; otherwise the
                                    // listener's return value decides, and on false the view stays
                                    // GONE.
                                    if (options.animatedImageViewListener == null
                                            || options.animatedImageViewListener
                                            .onBeforeStartAnimation(lottieAnimationView.getDuration())) {
                                        lottieAnimationView.setVisibility(VISIBLE);
                                        lottieAnimationView.loop(options.looping);
                                        lottieAnimationView.playAnimation();
                                        // Old listeners are removed first so repeated calls on the
                                        // same view do not pile up end callbacks.
                                        lottieAnimationView.removeAllAnimatorListeners();
                                        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {

                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                super.onAnimationStart(animation);
                                                final long animationDuration = lottieAnimationView.getDuration();
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // When the animation ends the view is hidden before
                                                // the listener is told.
                                                lottieAnimationView.setVisibility(GONE);
                                                if (options.animatedImageViewListener != null) {
                                                    options.animatedImageViewListener.onAnimationEnded();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // the animation is not shown when it can't be downloaded
                        }
                    }
                }).start();


                break;
            case VIDEO:
                setVideoAnimation(url, options);
                break;
        }
    }

    /**
     * Display a video in this view
     *
     * @param uri     android Resource or a file
     * @param options
     */
    private void setVideoAnimation(String uri, final Options options) {
        // Made visible at once; an exception, a playback error or completion hides it again.
        videoView.setVisibility(VISIBLE);
        try {
            // the media player is created the first time and reset afterwards
            boolean createMediaPlayer = false;
            // On the first use, or after CroppableVideoView released its player on detach, a fresh
            // player is created and the view is registered as its size listener (drives cropping)
            // and surface listener (attaches the Surface).
            if (videoView.mediaPlayer == null) {
                videoView.mediaPlayer = new MediaPlayer();
                videoView.mediaPlayer.setOnVideoSizeChangedListener(videoView);
                videoView.setSurfaceTextureListener(videoView);
                createMediaPlayer = true;
            }

            // A reused player must go back to the idle state, because setDataSource is only
            // accepted there.
            if (!createMediaPlayer) videoView.mediaPlayer.reset();

            videoView.mediaPlayer.setDataSource(getContext(), Uri.parse(uri));
            // These setters forward to videoView.mediaPlayer, so they have to follow its creation
            // above.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A looping player that is still playing is not hidden here; otherwise the
                    // view is hidden and the listener notified.
                    if (!mp.isPlaying()) {
                        videoView.setVisibility(GONE);
                        if (options.animatedImageViewListener != null)
                            options.animatedImageViewListener.onAnimationEnded();
                    }
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; the listener's onAnimationEnded is not called on error.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoView.setVisibility(GONE);
                    return true;
                }
            });

            // The flag takes effect when the player later reports its video size to videoView.
            videoView.setCenterCrop(options.centerCrop);

            videoView.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // The listener receives the duration in milliseconds; if it declines, the
                    // player stays prepared but not started.
                    if (options.animatedImageViewListener == null
                            || options.animatedImageViewListener.onBeforeStartAnimation(mp.getDuration())) {
                        mp.setLooping(options.looping);
                        mp.start();
                        final long animationDuration = mp.getDuration();
                    }
                }
            });
            // Preparation is asynchronous, so this method returns before playback and onPrepared
            // above runs later.
            videoView.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure while setting up, such as an unreadable URI or a player in the wrong
            // state, just hides the video view.
            videoView.setVisibility(GONE);
        }

    }

    /**
     * Helper method to create the Glide Option
     */
    private static RequestOptions createGlideRequestOptions(Options options) {
        RequestOptions requestOptions = new RequestOptions();
        // A placeholder of 0 means none is set.
        if (options.placeholderImage != 0) {
            requestOptions.placeholder(options.placeholderImage);
        }

        if (options.centerCrop) {
            // CENTER_OUTSIDE keeps the decoded bitmap at least as large as the target on both
            // sides, so CenterCrop can fill the view by cropping.
            requestOptions.downsample(DownsampleStrategy.CENTER_OUTSIDE);
            requestOptions.transform(new CenterCrop());

        }
        return requestOptions;
    }

    /**
     * looping and placeholderImage are package-private, so code outside this package can set only
     * centerCrop and the listener.
     */
    public static final class Options {

        boolean looping;
        public boolean centerCrop;
        int placeholderImage;
        public AnimatedImageViewListener animatedImageViewListener;

    }

    public static abstract class AnimatedImageViewListener {
        /**
         * @param playTime The time the image view is playing. This is different for each type of animation.
         * @return true if the animation needs to executes, false is you want to skip the execution
         */
        public abstract boolean onBeforeStartAnimation(long playTime);

        public void onAnimationEnded() {
            // do nothing
        }
    }

    /**
     * Inner class, so it can reach gifHandler and gifImageView of the owning view.
     */
    final class GifRequest implements RequestListener<GifDrawable> {

        final Options options;

        private GifRequest(Options options) {
            this.options = options;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            // Returning false lets Glide carry on with its default failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            boolean preventDefaultImplementation = false;
            // A fixed 5000 ms, independent of the GIF's real frame timings, is both the play time
            // given to the listener and the delay before a non-looping GIF is hidden.
            long playTime = 5000L;
            if (options.animatedImageViewListener == null
                    || options.animatedImageViewListener
                    .onBeforeStartAnimation(playTime)) {
                // A loop count of -1 repeats forever; 1 plays once.
                if (options.looping) gifDrawable.setLoopCount(-1);
                else gifDrawable.setLoopCount(1);
                // gifHandler runs on the main looper; starting a new GIF cancels its pending task.
                gifHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Looping GIFs stay visible after the delay until the next call replaces
                        // them.
                        if (!options.looping) {
                            gifImageView.setVisibility(GONE);
                            if (options.animatedImageViewListener != null) {
                                options.animatedImageViewListener.onAnimationEnded();
                            }
                        }
                    }
                }, playTime);
            } else {
                // Returning true keeps Glide from putting the drawable into gifImageView, so a
                // declined GIF is never shown.
                preventDefaultImplementation = true;
            }
            return preventDefaultImplementation;
        }
    }


    private enum AnimationType {
        LOTTIE,
        GIF,
        VIDEO,
        UNKNOWN;

        private final static Pattern extensionPattern = Pattern.compile("\\.(\\w{3,4})($|\\?)", Pattern.CASE_INSENSITIVE);

        /**
         * Keys are lower case, which is why the matched extension is lowered before the lookup.
         */
        private static final Map<String, AnimationType> fileTypes = new HashMap<>();

        static {
            fileTypes.put("gif", AnimationType.GIF);
            fileTypes.put("json", AnimationType.LOTTIE);
            fileTypes.put("mp4", AnimationType.VIDEO);
        }

        /**
         * Lookup the {@link AnimationType} from an url.<br/>
         * The animation type are case insensitive.<br/>
         * The url need to finish with "/filename.extension" or /filename.extension?parameters
         *
         * @param url the url of the animation
         * @return the {@link AnimationType} of the url. The default is {@link AnimationType#UNKNOWN}
         */
        public static AnimationType getFromUrl(String url) {
            // Empty or null URLs, URLs without a matching extension and unlisted extensions all
            // give UNKNOWN, which setAnimationUrl does not play.
            AnimationType type = AnimationType.UNKNOWN;
            if (!TextUtils.isEmpty(url)) {
                Matcher matcher = extensionPattern.matcher(url);
                // find returns the first match in the string; for "clip.mp4" the group is "mp4",
                // which maps to VIDEO.
                if (matcher.find() && matcher.groupCount() > 0) {
                    String animation = matcher.group(1)
                            .toLowerCase();
                    if (fileTypes.containsKey(animation)) {
                        type = fileTypes.get(animation);
                    }
                }
            }
            return type;
        }
    }
}
