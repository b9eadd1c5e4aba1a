/*
 * Wraps a wait-time result and indexes its entries by facility id, answering per-facility lookups
 * only when the result reports success. Callback registration is synchronized on the instance, and
 * change notifications are posted to the main looper.
 */
package com.evtetec.wdpro.facilityui.event;

import android.databinding.Observable;
import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.observable.BaseObservable;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WaitTimesEvent extends BaseObservable implements Serializable {

  private Result<WaitTimeInfo> waitTimesInfo;

  protected Map<String, WaitTimeInfo> waitTimeInfoMap;

  public WaitTimesEvent(Result<WaitTimeInfo> waitTimesInfo) {
    this.waitTimesInfo = waitTimesInfo;
    // The map is built even for a null result, so lookups never see a null map; a later entry for
    // the same facility id replaces an earlier one.
    waitTimeInfoMap = Maps.newHashMap();
    if (this.waitTimesInfo != null) {
      for (WaitTimeInfo waitTimeInfo : this.waitTimesInfo) {
        waitTimeInfoMap.put(waitTimeInfo.getFacilityId(), waitTimeInfo);
      }
    }
  }

  @Override
  public synchronized void removeAllPropertyChangedCallbacks() {
    super.removeAllPropertyChangedCallbacks();
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    super.removeOnPropertyChangedCallback(callback);
    callbackCount.get();
  }

  @Override
  public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    super.addOnPropertyChangedCallback(callback);
    callbackCount.get();
  }
  /**
   * We need to notify the Callbacks from the Main thread to avoid [Not on the UI thread exception]
   *
   * @param fieldId The BR id
   */
  @Override
  public void notifyPropertyChanged(final int fieldId) {
    // Posting defers the superclass notification to the UI thread even when called from it, so
    // callbacks run after this method returns.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        WaitTimesEvent.super.notifyPropertyChanged(fieldId);
      }
    });
  }

  public WaitTimeInfo getWaitTimeForFacility(String facilityId) {
    // Entries are ignored while the result is not a success, so a failed load reads the same as a
    // missing facility.
    return isWaitTimesSuccess() ? waitTimeInfoMap.get(facilityId) : null;
  }

  public boolean isWaitTimesSuccess() {
    return waitTimesInfo == null ? false : waitTimesInfo.isSuccess();
  }

  public String getWaitTimeStringForFacility(String facilityId) {
    // If waitTimesEvent was successful or not available
    String timeString = !isWaitTimesSuccess() ? "--" : "";

    if (isWaitTimesSuccess()) {
      WaitTimeInfo waitTimeInfo = getWaitTimeForFacility(facilityId);
      if (waitTimeInfo != null && waitTimeInfo.isOperating()) {
        timeString = waitTimeInfo.getDisplayableWaitTime();
      }
    }

    return timeString;
  }

  public List<String> getFacilitiesWithWaitTimes() {
    List<String> facilitiesWithWaitTimes = new ArrayList<String>();

    if (isWaitTimesSuccess()) {
      for (String facilityId : waitTimeInfoMap.keySet()) {
        WaitTimeInfo waitTimeInfo = waitTimeInfoMap.get(facilityId);
        // Includes facilities that are down as well as those with a displayable time; the order
        // follows the hash map and is not defined.
        if (waitTimeInfo.isDisplayable() || waitTimeInfo.isDown()) {
          facilitiesWithWaitTimes.add(facilityId);
        }
      }
    }

    return facilitiesWithWaitTimes;
  }
}
