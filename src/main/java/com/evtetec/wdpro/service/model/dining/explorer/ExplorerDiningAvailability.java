/*
 * Holder of per-facility available times that is built only through its nested Builder, which
 * drops null entries. The getter hands out a fresh ArrayList copy, so callers cannot change the
 * held list through it.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExplorerDiningAvailability implements Serializable {

  private static final long serialVersionUID = 1L;

  private final List<ExplorerDiningAvailableTimeWrapper> diningAvailableTimeWrapperList;

  private ExplorerDiningAvailability(final List<ExplorerDiningAvailableTimeWrapper> availableTimeWrapperList){
    this.diningAvailableTimeWrapperList = availableTimeWrapperList;
  }

  public List<ExplorerDiningAvailableTimeWrapper> getDiningAvailableTimeList() {
    return new ArrayList<>(diningAvailableTimeWrapperList);
  }

  public static class Builder {
    private List<ExplorerDiningAvailableTimeWrapper> diningAvailableTimeWrapperList = new ArrayList<>();

    public Builder addAvailableTime(final ExplorerDiningAvailableTimeWrapper availableTimeWrapper) {
      if (availableTimeWrapper != null) {
        diningAvailableTimeWrapperList.add(availableTimeWrapper);
      }
      return this;
    }

    /**
     * The builder's own list is passed in without copying, so later addAvailableTime calls on the
     * same builder also appear in the built instance.
     */
    public ExplorerDiningAvailability build() {
      return new ExplorerDiningAvailability(diningAvailableTimeWrapperList);
    }
  }
}
