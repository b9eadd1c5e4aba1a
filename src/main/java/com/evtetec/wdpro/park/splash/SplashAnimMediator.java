package com.evtetec.wdpro.park.splash;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.dashboard.DashboardIntroAnimMediator;
import com.evtetec.wdpro.support.views.AnimatedImageView;

/**
 * Gathers the splash screen's views, the chosen animation config and a callback into one object
 * that the splash animation listeners read. The private constructor is reached only through
 * Builder.build. It looks up each view by id in the finder activity, so that activity's layout
 * must already be set when build is called. The config is taken from the helper, so it is null
 * whenever the helper turned the animation off. Two static helpers size the logo container's top
 * margin and the logo itself as percentages of the screen.
 */
public final class SplashAnimMediator {

    public Context context;
    public DashboardIntroAnimMediator.State dashboardIntroState;
    public View splashContent;
    /**
     * Package-private so the listeners in this package can show and hide them.
     */
    View transparentTapView;
    TextView tapToExploreTv;
    public LinearLayout splashLogoContainerView;
    public ImageView logoImage;
    public SplashAnimationHelper splashAnimationHelper;
    public SplashAnimMediatorListener splashAnimMediatorListener;
    public SplashAnimationConfig splashAnimationConfig;
    public TextView splashCopyrightView;
    public TextView splashSponsorView;
    public AnimatedImageView animatedImageView;

    public interface SplashAnimMediatorListener {
        void onAnimationEnd();
    }

    private SplashAnimMediator(final Builder builder) {
        // The finder activity also serves as the context for color lookups.
        context = builder.finderActivity;

        dashboardIntroState = builder.dashboardIntroState;

        splashAnimMediatorListener = builder.splashAnimMediatorListener;

        // findViewById returns null for an id missing from the layout, and the casts below assume
        // the view types the layout declares.
        splashContent = builder.finderActivity.findViewById(R.id.splash_container_views);
        transparentTapView = builder.finderActivity.findViewById(R.id.launch_tap_area);

        splashLogoContainerView = (LinearLayout) builder.finderActivity.findViewById(R.id.splash_logo_copy_container);
        splashSponsorView = (TextView) builder.finderActivity.findViewById(R.id.splash_sponsor_view);
        animatedImageView = (AnimatedImageView) builder.finderActivity.findViewById(R.id.splash_animated_image_view);
        tapToExploreTv = (TextView) builder.finderActivity.findViewById(R.id.tap_to_explore_logo_view);
        splashCopyrightView = (TextView) builder.finderActivity.findViewById(R.id.splash_copyright_view);
        logoImage = (ImageView) builder.finderActivity.findViewById(R.id.splash_logo);

        // The builder must carry a helper, because the next line reads from it.
        splashAnimationHelper = builder.splashAnimationHelper;
        // Takes the helper's current choice, which is null when the helper disabled the animation.
        splashAnimationConfig = splashAnimationHelper.splashAnimationConfig;

    }

    /**
     * Sets the top margin to a percentage of the screen height: for a 1920-pixel-high screen and a
     * value of 20 the margin is 1920 * 20 / 100 = 384, and integer division drops any fraction.
     * The params must be RelativeLayout params, and the change shows at the container's next
     * layout.
     */
    public static void setLogoTopMargin(final LinearLayout splashLogoContainerView) {
        Resources resources = splashLogoContainerView.getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final RelativeLayout.LayoutParams topMargin =
                (RelativeLayout.LayoutParams) splashLogoContainerView.getLayoutParams();

        int topMarginPercentage = resources.getInteger(R.integer.splash_screen_logo_top_margin_percentage);
        int topMarginPixels = (displayMetrics.heightPixels * topMarginPercentage) / 100;
        topMargin.topMargin = topMarginPixels;
    }

    public static void setLogoAspectRatio(final ImageView logoImage) {
        final Resources resources = logoImage.getContext().getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Resize the logo once the view is attached, keeping a 300:334 width to height ratio.
        logoImage.post(new Runnable() {
            @Override
            public void run() {
                int widthPercentage = resources.getInteger(R.integer.splash_screen_logo_width_percentage);
                // For a 1080-pixel-wide screen and a value of 50 the width is 540, and the height
                // below is 540 * 334 / 300 = 601, multiplied first so that the integer division
                // loses less.
                int width = (displayMetrics.widthPixels * widthPercentage) / 100;

                logoImage.getLayoutParams().width = width;
                logoImage.getLayoutParams().height = width * 334 / 300;
                // Editing the params object in place does not trigger a layout by itself.
                logoImage.requestLayout();
            }
        });
    }

    /**
     * Fields are assigned directly before build; finderActivity and splashAnimationHelper are
     * required, and the animation listeners read the intro state without a null check.
     */
    public static final class Builder {
        public FinderActivity finderActivity;
        public SplashAnimationHelper splashAnimationHelper;
        public SplashAnimMediatorListener splashAnimMediatorListener;
        public DashboardIntroAnimMediator.State dashboardIntroState;

        public Builder(FinderActivity finderActivity) {
            this.finderActivity = finderActivity;
        }

        public SplashAnimMediator build() {
            return new SplashAnimMediator(this);
        }

    }
}
