/*
 * Draws the Google map pins for finder items. Single items and small stacks become either a
 * wait-time pin or a facility-type icon pin, and larger groups become a pin showing the item
 * count. Each pin is made by putting one of four views, inflated once, into a shared
 * IconGenerator, which turns it into a bitmap. A key built in a shared StringBuffer names the look
 * of each pin, and the resulting descriptors are cached under it. Wait times and schedules come
 * from the cluster manager's fields. Every render call resets and refills the shared views and the
 * key buffer before making the icon.
 */
package com.evtetec.wdpro.facilityui.maps.pins.google;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

/**
 * Customizes the pin graphics.
 */
public final class FinderClusterRenderer extends DefaultClusterRenderer<GoogleFinderClusterItem> {

  private final FinderClusterManager mClusterManager;

  protected final IconGenerator mIconGenerator;
  private final ImageView mStackPinFacilityTypeImage;
  private final TextView mStackPinCountText;
  private final ImageView mItemPinFacilityTypeImage;
  private final View mItemPinView;
  private final View mStackPinView;
  private View mClusterPinView;
  private View mWaitTimePinView;
  private Context mContext;

  private TextView mNumberTextView;
  private TextView mLabelTextView;
  private TextView mClusterNumberTextView;

  private LruCache<String, BitmapDescriptor> cache;
  private StringBuffer tempCacheKey;

  private FacilityTypeContainer facilityTypeContainer;

  private FacilityConfig facilityConfig;

  private final FacilityStatusRule facilityStatusRule;

  public boolean showFacilityPin;

  public FinderClusterRenderer(Context context, GoogleMap map, ClusterManager<GoogleFinderClusterItem> clusterManager, FacilityStatusRule facilityStatusRule) {
    super(context, map, clusterManager);

    mContext = context;

    // The manager passed in must be a FinderClusterManager, or this cast throws a
    // ClassCastException; its waitTimesEvent and schedulesEvent fields are read on every item
    // render.
    mClusterManager = (FinderClusterManager) clusterManager;

    mIconGenerator = new IconGenerator(context);
    // With no background, the generated icon is just the inflated view and has no default bubble.
    mIconGenerator.setBackground(null);

    LayoutInflater inflator = LayoutInflater.from(context);
    mWaitTimePinView = inflator.inflate(R.layout.map_waittime_pin, null);
    mClusterPinView = inflator.inflate(R.layout.map_cluster_pin, null);
    mStackPinView = inflator.inflate(R.layout.map_stack_pin, null);
    mItemPinView = inflator.inflate(R.layout.map_item_pin, null);
    mItemPinFacilityTypeImage = mItemPinView.findViewById(R.id.img_facility_type);
    mStackPinFacilityTypeImage = mStackPinView.findViewById(R.id.img_facility_type);
    mStackPinCountText = mStackPinView.findViewById(R.id.txt_count);
    mNumberTextView = mWaitTimePinView.findViewById(R.id.txt_number);
    mLabelTextView = mWaitTimePinView.findViewById(R.id.txt_label);
    mNumberTextView.setTypeface(ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_heavy), Typeface.BOLD);
    mLabelTextView.setTypeface(ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_black));


    mClusterNumberTextView = mClusterPinView.findViewById(R.id.txt_number);

    // Holds at most 50 descriptors, and the least recently used one is evicted first, so repeated
    // looks such as "clusterSize3" reuse one bitmap.
    cache = new LruCache<>(50);
    tempCacheKey = new StringBuffer();

    // The application context must implement FacilityUIComponentProvider, or this cast throws; the
    // type container and config are taken from the component once, here.
    FacilityUIComponent component = ((FacilityUIComponentProvider) mContext.getApplicationContext()).getFacilityUiComponent();
    facilityTypeContainer = component.getFacilityTypeContainer();
    facilityConfig = component.getFacilityConfig();
    this.facilityStatusRule = facilityStatusRule;

  }

  /**
   * Picks the pin look for one item or stack, fills the matching view, builds the cache key and
   * sets the icon and info-window anchor on the marker options.
   */
  @Override
  protected void onBeforeClusterItemRendered(GoogleFinderClusterItem item, MarkerOptions markerOptions) {
    FinderItem facility;
    // The buffer is shared with cluster rendering, so it is cleared before each key is built.
    tempCacheKey.setLength(0);

    // For a stack, the first facility decides the pin, its wait time and its icon.
    if (item.isPinStack()) {
      facility = item.facilities.get(0);
    } else {
      facility = item.getFacility();
    }

    String facilityId = facility.getId();
    FacilityType facilityType = facility.getFacilityType();
    WaitTimesEvent waitTimesEvent = mClusterManager.waitTimesEvent;
    SchedulesEvent schedulesEvent = mClusterManager.schedulesEvent;
    int facilityIcon;

    boolean showGuestService;

    // A wait time is shown only if the type supports wait times, both events have loaded and the
    // schedule does not mark the facility closed; in any other case the pin falls back to the
    // facility icon.
    if (facilityConfig.getFacilityTypesWithWaitTime().contains(facilityType) && waitTimesEvent != null && schedulesEvent != null && !schedulesEvent.isFacilityClosed(facilityId)) {
      String key = waitTimesEvent.getWaitTimeStringForFacility(facilityId);
      // The status rule can still veto a known wait time, and that veto also switches the pin to
      // the icon.
      showGuestService = !facilityStatusRule.waitTimeDisplayable(facility, waitTimesEvent);
      mNumberTextView.setText(key);
      tempCacheKey.append("wait").append(key);
    } else {
      showGuestService = true;
    }

    // The public showFacilityPin flag forces the icon pin even when a wait time could be shown.
    if (!showGuestService && !showFacilityPin) {
      mLabelTextView.setText(R.string.common_min_wait);
      mIconGenerator.setContentView(mWaitTimePinView);
    } else {
      // Only a type whose getType is non-null sets the image and adds the type part of the key.
      if (facilityType.getType() != null) {
        facilityIcon = facilityType.getFinderIcon();
        // Only guest-service types shown as a stack take this icon override; single guest-service
        // items keep their own icon.
        if (facilityType.isGuestService() && item.isPinStack()) {
          // Use the icon of the first facility type sharing this title, if it has one
          int title = facilityType.getTitle();
          int categoryIcon = -1;
          // Container order decides which match wins. If none is found, -1 stays and the type's
          // own icon is kept.
          for (FacilityType type : facilityTypeContainer.facilityTypes) {
            if (type.getTitle() == title) {
              categoryIcon = type.getFinderIcon();
              break;
            }
          }
          if (categoryIcon != -1) {
            facilityIcon = categoryIcon;
          }
        }
        mItemPinFacilityTypeImage.setImageDrawable(mContext.getResources().getDrawable(facilityIcon));
        // The key uses the type's string form and the icon, after any wait part, e.g. "wait15type"
        // followed by the type and the icon.
        tempCacheKey.append("type").append(facilityType).append(facilityIcon);
      }
      mIconGenerator.setContentView(mItemPinView);
    }

    // Because a cached descriptor is reused for any equal key, the key must capture everything
    // that changes the pin's look. A wait pin showing "15" is stored under "wait15" and drawn only
    // once.
    markerOptions.icon(getIcon(mIconGenerator, tempCacheKey.toString()));
    markerOptions.infoWindowAnchor(mIconGenerator.getAnchorU(), mIconGenerator.getAnchorV());
  }

  @Override
  protected void onClusterItemRendered(GoogleFinderClusterItem clusterItem, Marker marker) {
    super.onClusterItemRendered(clusterItem, marker);
    if (onClusterCompletedListener != null) {
      onClusterCompletedListener.onClusterCompleted(clusterItem, marker);
    }
  }

  /**
   * Groups of one or two items are drawn as separate pins; three or more become one count pin, so
   * a group of 3 shows "3".
   */
  @Override
  protected boolean shouldRenderAsCluster(Cluster<GoogleFinderClusterItem> cluster) {
    return cluster.getSize() > 2;
  }

  /**
   * Count pins differ only by their number, so a cluster of 12 uses the key "clusterSize12".
   */
  @Override
  protected void onBeforeClusterRendered(Cluster<GoogleFinderClusterItem> cluster, MarkerOptions markerOptions) {
    tempCacheKey.setLength(0);
    final String size = Integer.toString(cluster.getSize());
    mClusterNumberTextView.setText(size);
    mIconGenerator.setContentView(mClusterPinView);
    tempCacheKey.append("clusterSize").append(size);
    final BitmapDescriptor icon = getIcon(mIconGenerator, tempCacheKey.toString());
    markerOptions.icon(icon);
    markerOptions.infoWindowAnchor(mIconGenerator.getAnchorU(), mIconGenerator.getAnchorV());
  }

  /**
   * Calls makeIcon only on a cache miss, so the content view must already hold the wanted look
   * before the call; on a hit, the view's current state is ignored.
   */
  private BitmapDescriptor getIcon(IconGenerator iconGenerator, String key) {
    BitmapDescriptor bitmapDescriptor = cache.get(key);
    if (bitmapDescriptor == null) {
      bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());
      cache.put(key, bitmapDescriptor);
    }

    return bitmapDescriptor;
  }


  /**
   * Optional and public; when it is null, rendered items notify no one.
   */
  public OnClusterItemCompletedListener onClusterCompletedListener;

  public interface OnClusterItemCompletedListener {
    void onClusterCompleted(GoogleFinderClusterItem clusterItem, Marker marker);
  }
}
