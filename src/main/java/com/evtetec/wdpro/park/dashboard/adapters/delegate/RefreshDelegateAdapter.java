/*
 * Renders the dashboard's refresh row, which shows either a refresh icon or a loader, plus a
 * last-updated label. Binding stores the RefreshItem on the holder and sets visibility from its
 * isDisplayingLoader flag. The holder's click listener is set once, at creation, and acts on
 * whichever item was bound last. A tap puts the item into loading state and shows the loader. It
 * then asks the item's refresh command to retrieve data for its section configuration and stamps
 * the update date.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.analytics.AnalyticsModelProvider;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.RefreshItem;
import com.evtetec.wdpro.support.widget.ProgressWheel;

import java.util.Date;

import javax.inject.Inject;

/**
 * The dashboard refresh delegate adapter.
 */
public final class RefreshDelegateAdapter implements DelegateAdapter {

	private Context context;
	/**
	 * Creates the "MMM d" and "h:mm a" formatters used for the updated label.
	 */
	private Time time;

	@Inject
	public RefreshDelegateAdapter(Context context, Time time) {
		this.context = context;
		this.time = time;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		return new RefreshViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final RecyclerViewType item) {
		RefreshViewHolder viewHolder = (RefreshViewHolder) holder;
		// Kept on the holder so the click listener and getAnalyticsModel act on the row currently
		// bound after recycling.
		viewHolder.refreshItem = (RefreshItem) item;

		// The loader and the icon get opposite visibilities, so exactly one is shown; INVISIBLE
		// keeps the hidden one's space in the layout.
		viewHolder.loader
				.setVisibility(viewHolder.refreshItem.isDisplayingLoader ? View.VISIBLE
						: View.INVISIBLE);
		viewHolder.refreshIcon
				.setVisibility(!viewHolder.refreshItem.isDisplayingLoader ? View.VISIBLE
						: View.INVISIBLE);

		if (viewHolder.refreshItem.updateDate != null) {
			// updated_at receives the date part and the time part as two arguments; for example,
			// March 5 at 14:05 yields "Mar 5" and "2:05 PM".
			viewHolder.timeTextView.setText(String.format(context.getString(R.string.updated_at),
					time.createFormatter("MMM d").format(viewHolder.refreshItem.updateDate),
					time.createFormatter("h:mm a").format(viewHolder.refreshItem.updateDate)));
		} else {
			// Cleared explicitly so a recycled holder does not keep the previous row's time.
			viewHolder.timeTextView.setText("");
		}

	}

	public final class RefreshViewHolder extends RecyclerView.ViewHolder
			implements AnalyticsModelProvider {

		ImageView refreshIcon;
		TextView timeTextView;
		RefreshItem refreshItem;
		ProgressWheel loader;
		View refreshLayout;

		public RefreshViewHolder(final ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_refresh_section,
					parent, false));
			refreshIcon = (ImageView) itemView.findViewById(R.id.refresh_icon);
			timeTextView = (TextView) itemView.findViewById(R.id.refresh_time);
			loader = (ProgressWheel) itemView.findViewById(R.id.inline_loader_card);
			refreshLayout = itemView.findViewById(R.id.refresh_layout);

			refreshLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					// The flag lives on the item, so if the row rebinds before data arrives it
					// still shows the loader.
					refreshItem.isDisplayingLoader = true;
					refreshIcon.setVisibility(View.INVISIBLE);
					loader.setVisibility(View.VISIBLE);
					refreshItem.refreshCommand.retrieveInfo(refreshItem.dashboardSectionConfiguration);
					// The new date is stored after retrieveInfo returns and appears in the label
					// only on the next bind.
					refreshItem.updateDate = new Date();
				}
			});
		}

		@Override
		public AnalyticsModel getAnalyticsModel() {
			return refreshItem.analyticsModel;
		}
	}
}
