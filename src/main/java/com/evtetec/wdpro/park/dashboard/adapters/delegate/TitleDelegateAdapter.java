/*
 * Binds section title rows. The holder inflates the title layout, styles the title with a bold
 * font resource and keeps the divider line. Binding sets the title text and shows or hides the
 * divider from the item's removeLine flag. It also sets the top padding from the row's adapter
 * position, keeping the layout's left, right and bottom padding.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.TitleItem;

import javax.inject.Inject;

/**
 * The section title adapter delegate.
 */
public final class TitleDelegateAdapter implements DelegateAdapter {

	/**
	 * Used both to inflate holders and to read the margin_large dimension.
	 */
	Context context;

	@Inject
	public TitleDelegateAdapter(final Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		return new ViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final RecyclerViewType item) {

		ViewHolder viewHolder = (ViewHolder) holder;
		TitleItem titleItem = (TitleItem) item;
		// Starts at 0, so the row at the top of the list sits flush with the top edge.
		int topPadding = 0;

		viewHolder.title.setText(titleItem.title);

		// Both branches set visibility, so a recycled holder cannot keep the previous row's
		// divider state.
		if (titleItem.removeLine) {
			viewHolder.division.setVisibility(View.GONE);
		} else {
			viewHolder.division.setVisibility(View.VISIBLE);
		}
		// Every row other than position 0 gets margin_large above it; for example, a title at
		// position 3 is spaced from the row before it.
		if (viewHolder.getAdapterPosition() != 0) {
			topPadding = context.getResources()
					.getDimensionPixelSize(R.dimen.margin_large);
		}

		// Padding is written on every bind, not only when non-zero, so a holder recycled from
		// position 3 to position 0 is reset to 0.
		viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(),
				topPadding,
				viewHolder.itemView.getPaddingRight(),
				viewHolder.itemView.getPaddingBottom());


	}

	/**
	 * The type Dashboard section title item view holder.
	 */
	public final class ViewHolder extends RecyclerView.ViewHolder {

		final TextView title;
		final View division;

		/**
		 * Instantiates a new Dashboard section title item view holder.
		 *
		 * @param parent the parent
		 */
		public ViewHolder(final ViewGroup parent) {
			// Inflates with the injected context, while the text appearance and font below use the
			// parent's context.
			super(LayoutInflater.from(context)
					.inflate(R.layout.dashboard_title_section, parent, false));

			title = (TextView) itemView.findViewById(R.id.section_text_title);
			// The typeface is applied after the text appearance, so the bold font resource
			// overrides any font the style sets.
			title.setTextAppearance(parent.getContext(), R.style.Avenir_Black_H1_D_Bold);
			title.setTypeface(
					ResourcesCompat.getFont(parent.getContext(), com.evtetec.wdpro.support.R.font.avenir_black),
					Typeface.BOLD);

			division = itemView.findViewById(R.id.section_title_line);
		}

	}

}
