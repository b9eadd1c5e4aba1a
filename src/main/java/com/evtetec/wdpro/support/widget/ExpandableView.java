package com.evtetec.wdpro.support.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

/**
 * Expandable view.
 */
public class ExpandableView extends FrameLayout {
	/**
	 * Listener for expand/collapsed state change.
	 */
	public interface OnExpandableViewToggleListener {
		/**
		 * Notified when the expanded/collapsed state is changed.
		 *
		 * @param isExpanded {@code true} if currently expanded; {@code false} if collapsed
		 */
		void onExpandableViewToggled(boolean isExpanded);
	}

	private View header;
	private ImageView icon;
	private TextView tvTitle;
	private ImageView arrow;
	LayoutInflater inflater;
	LinearLayout content;
	private LinearLayout viewContainer;
	/**
	 * Starts collapsed and is flipped only at the end of a header click.
	 */
	boolean expanded;
    /**
     * Read by the accessibility delegate each time the title gains focus.
     * setTitleContentDescription also overwrites it.
     */
    String titleText;

	private int collapsedResId;
	private int expandedResId;

	private OnExpandableViewToggleListener listener;
	private String tag;


	/**
	 * Constructor
	 *
	 * @param context activity context
	 * @param attrs layout attributes
	 */
	public ExpandableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates into this view. The lookups below rely on the layout having these ids.
		this.inflater.inflate(R.layout.finder_detail_expandable_view, this, true);
		this.header = this.findViewById(R.id.expandable_view_header);
		this.icon = (ImageView) this.findViewById(R.id.expandable_view_icon);
		this.tvTitle = (TextView) this.findViewById(R.id.expandable_view_title);
		this.arrow = (ImageView) this.findViewById(R.id.expandable_view_arrow);
		this.content = (LinearLayout) this.findViewById(R.id.expandable_view_expanded_view);
		this.viewContainer = (LinearLayout) this.findViewById(R.id.expandable_view);
		this.expanded = false;

		// Attach a listener
		this.header.setOnClickListener(getOnClickListener());
	}

	/**
	 * Set a listener that will be notified when the expanded/collapsed state of this view changes.
	 *
	 * @param listener listener to notify
	 */
	public void setOnExpandableViewToggleListener(OnExpandableViewToggleListener listener) {
		this.listener = listener;
	}

	/**
	 * Function that sets the values for the expandable view.
	 *
	 * @param title The string title
	 * @param arrowClResId The arrow image resource shown when collapsed
	 * @param arrowExpResId The arrow image resource shown when expanded
	 * @param textColor The text color, or 0 to keep the current one
	 * @param content The view to show when the details are expanded
	 */
	public final void setValues(String title, int arrowClResId, int arrowExpResId, int textColor, View content) {
		this.viewContainer.setVisibility(View.VISIBLE);

        titleText = title;
		this.tvTitle.setText(title);
        // Each call replaces the delegate. On accessibility focus it announces titleText, plus the
        // expandable suffix while collapsed.
        this.tvTitle.setAccessibilityDelegate(new AccessibilityDelegate() {

            @Override
            public void onPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ContentDescriptionBuilder cdb = new ContentDescriptionBuilder(getContext());
                    cdb.appendWithSeparator(titleText);
                    if(!ExpandableView.this.expanded){
                        cdb.appendWithSeparator(R.string.accessibility_expandable_suffix);
                    }
                    AccessibilityUtil.addButtonSuffix(host, cdb.toString());
                }
            }
        });

		this.icon.setVisibility(View.GONE);
		this.arrow.setImageResource(arrowClResId);

		if (content != null) {
			this.content.removeAllViews();
			this.content.addView(content);
		} else {
			// Without content the arrow is hidden, and later setValues calls don't show it again.
			// The header still toggles.
			this.arrow.setVisibility(View.GONE);
		}

		this.collapsedResId = arrowClResId;
		this.expandedResId = arrowExpResId;

		// 0 means keep the current color, so a color value of 0 cannot be applied here.
		if (textColor != 0) {
			this.tvTitle.setTextColor(textColor);
		}
	}

	private OnClickListener getOnClickListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (expanded) {
					content.setVisibility(View.GONE);
					arrow.setImageResource(collapsedResId);
				} else {
					// Animate
					ValueAnimator anim = ObjectAnimator.ofFloat(content, "alpha", 0, 1f);
					anim.setDuration(600);
					// Ensure the view is visible to do the animation
					content.setVisibility(View.VISIBLE);
					anim.start();

					arrow.setImageResource(expandedResId);
				}

				if (listener != null) {
					// The listener gets the new state, computed before `expanded` is flipped
					// below.
					listener.onExpandableViewToggled(!expanded);
				}

				// Notify accessibility once the animation has finished
				postDelayed(new Runnable() {
					@Override
					public void run() {
						content.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
				}, 600);

				// Flipped last, so everything above reads the old state.
				expanded = !expanded;
			}
		};
	}

	/**
	 * Returns the parameterized tag of this view.
	 * 
	 * @return tag of the view
	 */
	public String getTagString() {
		return tag;
	}

	/**
	 * Set the tag for this view.
	 * 
	 * @param tag tag for this view
	 */
	public void setTagString(String tag) {
		this.tag = tag;
	}

	/**
	 * Set the accessibility content description (content description) of the expandable TextView label.
	 *
	 * @param description description to use
	 */
	public void setTitleContentDescription(String description) {
        titleText = description;
		this.tvTitle.setContentDescription(description);
	}


    /**
     * Takes a string resource id and resolves it before delegating.
     */
    public void setTitleContentDescription(int descriptionName) {
        this.setTitleContentDescription(this.getContext().getString(descriptionName));
    }

}
