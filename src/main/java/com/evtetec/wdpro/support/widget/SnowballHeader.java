/*
 * Builds a reusable screen header by inflating a layout into itself and keeping references to its
 * toolbar, an animated title switcher, a right-side container and a divider. All three
 * constructors run initializeHeaderView, so every instance has its child views resolved and its
 * title switcher configured before any other method is called. Callers set the title through
 * setHeaderTitle, add views on the right with addRightView, and can install the toolbar as an
 * activity's support action bar. The title TextViews are hidden from accessibility, so spoken
 * titles come from the switcher's content description and announcements.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

/**
 * Snowball Header
 */
public class SnowballHeader extends FrameLayout {

    /**
     * Found in the inflated layout; setToolbar only replaces this reference, and
     * setUpSnowBallHeaderAsActionBar installs whichever toolbar is stored when it runs.
     */
    private Toolbar mToolbar;
    private TextSwitcher mHeaderViewTitle;
    private RelativeLayout mRightViewContainer;
    private View mDivider;
    private View viewOpacity;

    public SnowballHeader(final Context context) {
        super(context);
        initializeHeaderView(context);
    }

    public SnowballHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeHeaderView(context);
    }

    public SnowballHeader(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeHeaderView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout and
     * returns this header, so each findViewById below searches the header itself.
     */
    private void initializeHeaderView(final Context context) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View inflatedView = inflater.inflate(R.layout.snowball_header_view, this, true);

        mToolbar = (Toolbar) inflatedView.findViewById(R.id.snowball_toolbar);

        mHeaderViewTitle = ((TextSwitcher) inflatedView.findViewById(R.id.snowball_header_screen_name));
        // setFactory calls makeView right away for the two children the switcher alternates
        // between, so both title views get this styling; it has to run before any setText.
        mHeaderViewTitle.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView headerTitleTextView = new TextView(context);
                headerTitleTextView.setGravity(Gravity.CENTER);
                // The text appearance is applied first and the typeface set after it, so the bold
                // font here replaces any typeface the style sets.
                headerTitleTextView.setTextAppearance(context, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
                headerTitleTextView.setTypeface(ResourcesCompat.getFont(context, R.font.avenir_heavy), Typeface.BOLD);
                headerTitleTextView.setFocusableInTouchMode(false);
                headerTitleTextView.setFocusable(false);
                // Each title view is excluded from accessibility, which leaves
                // setTitleContentDescription and the announcement in
                // setTitleContentDescriptionAndAnnounce as the spoken form of the title.
                headerTitleTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                return headerTitleTextView;

            }
        });
        // Fades are the defaults; setTitleInAnimation and setTitleOutAnimation replace them on the
        // same switcher.
        mHeaderViewTitle.setInAnimation(context, android.R.anim.fade_in);
        mHeaderViewTitle.setOutAnimation(context, android.R.anim.fade_out);

        mRightViewContainer = (RelativeLayout) inflatedView.findViewById(R.id.snowball_header_right_container);

        mDivider = inflatedView.findViewById(R.id.snowball_header_hr);

        viewOpacity = new View(context);
        viewOpacity.setClickable(false);
        viewOpacity.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ViewUtil.setIdToView(viewOpacity);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setToolbar(final Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public TextSwitcher getHeaderViewTitle() {
        return mHeaderViewTitle;
    }

    /**
     * Only the reference changes: later title, animation and accessibility calls go to the new
     * switcher, which does not get the factory or fades set in initializeHeaderView.
     */
    public void setHeaderViewTitle(TextSwitcher headerViewTitle) {
        this.mHeaderViewTitle = headerViewTitle;
    }

    public RelativeLayout getRightViewContainer() {
        return mRightViewContainer;
    }

    public void setTitleInAnimation(int animationRes) {
        mHeaderViewTitle.setInAnimation(getContext(), animationRes);
    }

    public void setTitleOutAnimation(int animationRes) {
        mHeaderViewTitle.setOutAnimation(getContext(), animationRes);
    }

    /**
     * TextSwitcher puts the text into the hidden child and shows it, so each call runs the in and
     * out animations, even when the text is unchanged.
     */
    public void setHeaderTitle(CharSequence text) {
        mHeaderViewTitle.setText(text);
    }

    public final void addRightView(View rightView) {
        mRightViewContainer.addView(rightView);
    }

    public View getDividerView() {
        return mDivider;
    }

    /**
     * getSupportActionBar is null until a support action bar has been set; the check skips the up
     * indicator in that case.
     */
    private void setDisplayNavigationDrawerIcon(AppCompatActivity activity) {
        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The toolbar is installed first so an action bar exists when home-as-up is enabled. The
     * activity must be non-null here, because the last step dereferences it.
     */
    public void setUpNavigationDrawer(AppCompatActivity activity) {
        this.setUpSnowBallHeaderAsActionBar(activity);
        // getDimension returns pixels as a float and the cast truncates, so 48.75 pixels becomes a
        // right padding of 48.
        final int navigationDrawerIconWidth = (int) getContext().getResources().getDimension(R.dimen.snowball_navigation_drawer_icon_width);
        this.getHeaderViewTitle().setPadding(0, 0, navigationDrawerIconWidth, 0);
        setDisplayNavigationDrawerIcon(activity);
    }

    public void setUpSnowBallHeaderAsActionBar(AppCompatActivity activity) {
        // A null activity leaves everything unchanged.
        if (activity != null) {
            activity.setSupportActionBar(getToolbar());
        }
    }

    public void setTitleContentDescription(String title){
        mHeaderViewTitle.setContentDescription(title);
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so neither changes the description. post runs
     * the update on the UI thread after the messages already queued, including any pending title
     * change.
     */
    public void setTitleContentDescriptionAndAnnounce(final String title){
        if (!TextUtils.isEmpty(title)){
            mHeaderViewTitle.post(new Runnable() {
                @Override
                public void run() {
                    setTitleContentDescription(title);
                    mHeaderViewTitle.announceForAccessibility(title);
                }
            });
        }
    }

}
