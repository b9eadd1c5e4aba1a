package com.evtetec.wdpro.facilityui.maps.pins.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.model.DLRFacilityType;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.ImmutableListMultimap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The finder's clustering, as the map provider sets it up: maps-utils' manager and algorithm over
 * the map stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FinderClusterManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/** Pins cluster up to zoom 16. */
	private final MapConfiguration mapConfiguration = (MapConfiguration) Proxy.newProxyInstance(
			MapConfiguration.class.getClassLoader(), new Class<?>[] {MapConfiguration.class},
			(proxy, method, args) -> "getClusterZoom".equals(method.getName()) ? 16f : null);

	private static FinderItem attraction(String id, double latitude, double longitude) {
		Facility facility = new Facility.Builder().id(id).name(id).type(Facility.FacilityDataType.ATTRACTIONS)
				.latitude(latitude).longitude(longitude).build();
		return new FacilityFinderItem(facility, Collections.emptyList(), DLRFacilityType.ATTRACTIONS);
	}

	@Test
	public void closePinsGroupUpToTheClusterZoomAndFacilitiesAtOnePointStack() {
		MapView view = new MapView(context);
		final GoogleMap[] map = new GoogleMap[1];
		view.getMapAsync(googleMap -> map[0] = googleMap);
		shadowOf(Looper.getMainLooper()).idle();
		FinderClusterManager manager = new FinderClusterManager(null, null, context, map[0], mapConfiguration);
		manager.setAlgorithm(new PreCachingAlgorithmDecorator<>(new FinderClusterAlgorithm(mapConfiguration)));

		FinderItem coaster = attraction("coaster", 48.8731, 2.7766);
		FinderItem coasterSingleRider = attraction("coaster single rider", 48.8731, 2.7766);
		FinderItem swings = attraction("swings", 48.8733, 2.7769);
		FinderItem farAway = attraction("far away", 48.8900, 2.8000);
		ImmutableListMultimap.Builder<LatLng, FinderItem> facilities = ImmutableListMultimap.builder();
		for (FinderItem item : new FinderItem[] {coaster, coasterSingleRider, swings, farAway}) {
			facilities.put(new LatLng(item.getLatitude(), item.getLongitude()), item);
		}
		manager.mFacilities = facilities.build();
		manager.updateItems();

		// the two facilities at one point make one pin, a stack
		List<GoogleFinderClusterItem> pins = new ArrayList<>(manager.getAlgorithm().getItems());
		assertEquals(3, pins.size());
		int stacks = 0;
		for (GoogleFinderClusterItem pin : pins) {
			if (pin.isPinStack()) {
				stacks++;
				assertEquals(2, pin.getFacilities().size());
			}
		}
		assertEquals(1, stacks);

		// at zoom 14 the stack and the swings, some 30 m apart, share a cluster; the far pin stands alone
		Set<? extends Cluster<GoogleFinderClusterItem>> clusters = manager.getAlgorithm().getClusters(14);
		assertEquals(2, clusters.size());
		for (Cluster<GoogleFinderClusterItem> cluster : clusters) {
			assertEquals(cluster.getPosition().latitude > 48.88 ? 1 : 2, cluster.getSize());
		}
		// past the cluster zoom every pin shows on its own (the caching decorator works in whole zooms)
		assertEquals(2, manager.getAlgorithm().getClusters(16.5).size());
		assertEquals(3, manager.getAlgorithm().getClusters(17).size());

		// a refresh keeps the selected pin on the rebuilt item of the same facility
		for (GoogleFinderClusterItem pin : pins) {
			if (pin.getFacility() == swings) {
				manager.mLastSelectedItem = pin;
			}
		}
		manager.updateItems();
		assertTrue(manager.getAlgorithm().getItems().contains(manager.mLastSelectedItem));
	}
}
