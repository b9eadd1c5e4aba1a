/*
 * Renders the dashboard's profile header row. The holder inflates the header layout and keeps its
 * two text views. Binding fills the title with the signed-in user's first and last names, read
 * from the authentication manager, not from the bound item. Tapping the subtitle first sends an
 * analytics model with the "MyAccount" action to the click listener taken from the holder. It then
 * asks that listener to navigate to the entry supplied by the injected navigation-entry interface.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.DashboardAnalyticsModel;
import com.evtetec.wdpro.park.dashboard.models.ProfileInfoItem;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;

import javax.inject.Inject;

public final class ProfileInfoDelegateAdapter implements DelegateAdapter {

    private final AuthenticationManager authenticationManager;
    /**
     * Queried on each tap rather than at bind time, so the entry is fetched fresh for every click.
     */
    final ProfileInfoNavigationEntry profileInfoNavigationEntry;
    /**
     * Passed to DashboardAnalyticsModel.create on every subtitle tap to build the analytics event.
     */
    final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;

    @Inject
    public ProfileInfoDelegateAdapter(final AuthenticationManager authenticationManager,
            final ProfileInfoNavigationEntry profileInfoNavigationEntry,
            final DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        this.authenticationManager = authenticationManager;
        this.profileInfoNavigationEntry = profileInfoNavigationEntry;
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new ProfileInfoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
            final RecyclerViewType item) {
        ProfileInfoViewHolder element = ((ProfileInfoViewHolder) holder);
        // Both casts assume the owning adapter sends this delegate only ProfileInfoItem rows and
        // its own holder type; any other type throws ClassCastException.
        final ProfileInfoItem profileInfoItem = (ProfileInfoItem) item;
        final RecyclerViewClickListener listener =
                RecyclerViewUtil.extractRecyclerViewClickListener(element);

        Context context = element.itemView.getContext();
        // The user data is cast to UserMinimumProfile, so the manager must hold a profile of that
        // type whenever the header binds.
        UserMinimumProfile userProfile = (UserMinimumProfile) authenticationManager.getUserData();
        // The profile_first_last_name resource takes the first name and the last name as its two
        // format arguments.
        String fullName = context
                .getString(R.string.profile_first_last_name, userProfile.getFirstName(), userProfile.getLastName());
        element.headerTitle.setText(fullName);

        // A new listener replaces the previous one on every bind, so a recycled holder never keeps
        // a listener from an earlier row.
        element.headerSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                AnalyticsModel analyticsModel =
                        DashboardAnalyticsModel.create(dashboardLinkCategoryProvider)
                                .withAction("MyAccount")
                                .build();
                // Analytics is reported before navigation is requested, so the event goes out even
                // when the entry opens another screen.
                listener.onAnalyticsModelFired(analyticsModel);

                listener.onItemClicked(profileInfoNavigationEntry.getProfileInfoNavigationEntry());
            }
        });

        //Accessibility
        String contentDescription =
                context.getString(R.string.accessibility_profile_format, fullName,
                        element.headerSubtitle.getText());
        // The description is wrapped twice: the profile format combines the name with the subtitle
        // text, then the button format wraps that result. A screen reader therefore hears the
        // name, the subtitle and that the row acts as a button.
        contentDescription =
                context.getString(R.string.accessibility_label_format_button, contentDescription);
        element.itemView.setContentDescription(contentDescription);
    }

    /**
     * Provides the navigation entry opened from the profile header.
     */
    public interface ProfileInfoNavigationEntry {
        /**
         * Called on each subtitle tap; the returned entry goes straight to onItemClicked.
         */
        NavigationEntry getProfileInfoNavigationEntry();
    }

    /**
     * The type Profile info view holder.
     */
    public final class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

        private final TextView headerTitle;
        private final TextView headerSubtitle;

        /**
         * Instantiates a new profile header view holder.
         *
         * @param parent the parent
         */
        public ProfileInfoViewHolder(final ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dashboard_header_section, parent, false));
            headerTitle = (TextView) itemView.findViewById(R.id.profile_header_text);
            headerSubtitle = (TextView) itemView.findViewById(R.id.profile_my_account);
        }
    }

}
