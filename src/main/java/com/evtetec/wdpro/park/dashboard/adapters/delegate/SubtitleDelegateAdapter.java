/*
 * Binds a dashboard subtitle row whose whole item view is a single TextView. Binding sets the
 * item's text, then asks the item's navigation provider for an entry. The row gets a click handler
 * only when that entry exists. A click reports the entry, then the item's analytics model, to the
 * listener taken from the holder.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.SubtitleItem;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;

import javax.inject.Inject;

public final class SubtitleDelegateAdapter implements DelegateAdapter {

  @Inject
  public SubtitleDelegateAdapter() { }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType type) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    final SubtitleItem item = (SubtitleItem) type;

    viewHolder.description.setText(item.text);

    // The provider receives the item itself, so it can choose an entry per row; null means the row
    // has no target.
    final NavigationEntry navigationEntry = item.recyclerViewNavigationEntryProvider.getNavigationEntry(item);
    if (navigationEntry != null) {
      final RecyclerViewClickListener listener = RecyclerViewUtil.extractRecyclerViewClickListener(viewHolder);
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Navigation is reported before analytics here, and analytics is skipped when the item
          // carries no model.
          listener.onItemClicked(navigationEntry);
          AnalyticsModel cardAnalyticsModel = item.analyticsModel;
          if (cardAnalyticsModel != null) {
            listener.onAnalyticsModelFired(cardAnalyticsModel);
          }
        }
      });
    } else {
      // Clearing the handler stops a recycled holder from keeping a previous row's click target.
      viewHolder.itemView.setOnClickListener(null);
    }
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {

    final TextView description;

    public ViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_subtitle_section, parent, false));
      // The layout's root must itself be a TextView, because the item view is cast directly.
      description = (TextView) itemView;
    }

  }
}
