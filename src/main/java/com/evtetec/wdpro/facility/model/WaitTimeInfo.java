/*
 * Holds one facility's wait-time report: a status string, a posted wait in minutes, a single-rider
 * flag, a roll-up status and message, and FastPass availability with start and end times. Jackson
 * or Java code fills a Builder whose constructor creates the nested WaitTimeInformation and
 * FastPassInformation holders, so each setter writes straight into them and build hands them to
 * the instance. The getters then turn these raw values into status tests, empty-string defaults
 * and a displayable wait time.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * Information about facility's wait time
 */
@JsonDeserialize(builder = WaitTimeInfo.Builder.class)
public class WaitTimeInfo implements Serializable {

  private static final long serialVersionUID = -1287577658531188861L;
  /**
   * Status labels are compared exactly and case-sensitively with the reported status; any other
   * status, including null, makes every is-status test false.
   */
  private static final String OPERATING_STATUS = "Operating";
  private static final String CLOSED_STATUS = "Closed";
  private static final String DOWN_STATUS = "Down";
  private static final String GUIDE_STATUS = "See Times Guide";
  private static final String SOON_STATUS = "Coming Soon";
  private static final String RENEWAL_STATUS = "Renewal";
  /**
   * Matched ignoring case against the FastPass start time by isFastPassStartTimeNotAvailable.
   */
  private static final String FASTPASS_NOT_AVAILABLE = "FASTPASS is Not Available";

  /**
   * Created by the Builder constructor, so built instances always have it; the status tests below
   * dereference it without a null check.
   */
  private WaitTimeInformation waitTime;
  private String id;

  private WaitTimeInfo(Builder bld) {
    super();
    this.id = bld.id;
    this.waitTime = bld.information;
  }

  /**
   * Absent when the builder got a null or negative waitMinutes; 0 is kept as a real value.
   */
  public Optional<Integer> getWaitTime() {
    return waitTime != null ? waitTime.postedWaitMinutes : Optional.<Integer>absent();
  }
  
  public String getDisplayableWaitTime() {
    Optional<Integer> wtTime = getWaitTime();
    // get() is reached only after isDisplayable has confirmed that a value is present. For
    // example, status "Operating" with 25 minutes gives "25", while status "Down" gives ""
    // whatever the minutes.
    return isDisplayable() ? Integer.toString(wtTime.get().intValue()) : "";
  }

  public String getFacilityId() {
    return this.id;
  }
  
  /**
   * @return true or false
   */
  public boolean isOperating() {
    return OPERATING_STATUS.equals(this.waitTime.status);
  }
  
  /**
   * @return true or false
   */
  public boolean isClosed() {
    return CLOSED_STATUS.equals(this.waitTime.status);
  }
  
  /**
   * @return true or false
   */
  public boolean isDown() {
    return DOWN_STATUS.equals(this.waitTime.status);
  }

  /**
   * @return true or false
   */
  public boolean isTimesGuide() {
    return GUIDE_STATUS.equals(this.waitTime.status);
  }

  /**
   * @return true or false
   */
  public boolean isRenewal() {
    return RENEWAL_STATUS.equals(this.waitTime.status);
  }

  /**
   * @return true or false
   */
  public boolean isComingSoon() {
    return SOON_STATUS.equals(this.waitTime.status);
  }

  /**
   * @return true or false
   */
  public boolean isSingleRider() {
    return this.waitTime != null && this.waitTime.singleRider;
  }

  /**
   * @return String
   */
  public String getRollUpStatus() {
    // Falls back to an empty string when the builder never received a non-null roll-up status.
    return this.waitTime != null ? this.waitTime.rollUpStatus.or("") : "";
  }

  /**
   * @return String
   */
  public String getRollUpWaitTimeMessage() {
    return this.waitTime != null ? this.waitTime.rollUpWaitTimeMessage.or("") : "";
  }

  /**
   *  Whether FastPass Information is available for this facility.
   * @return true or false
   */
  public boolean isFastPassAvailable() {
    return this.waitTime != null && this.waitTime.fastPass != null && this.waitTime.fastPass.available;
  }

  /**
   *  Whether FastPass Information is available for this facility
   *  and data returned in fastPass.startTime is "FASTPASS is Not Available"
   * @return true or false
   */
  public boolean isFastPassStartTimeNotAvailable() {
    // orNull passes null when no start time was set, and equalsIgnoreCase treats null as no match,
    // so the result is false.
    return isFastPassAvailable()
        && FASTPASS_NOT_AVAILABLE.equalsIgnoreCase(this.waitTime.fastPass.startTime.orNull());
  }
  
  /**
   * @return String
   */
  public String getFastPassStart() {
    return isFastPassAvailable() ?  this.waitTime.fastPass.startTime.or("") : "";
  }

  /**
   * @return String
   */
  public String getFastPassEnd() {
    return isFastPassAvailable() ? this.waitTime.fastPass.endTime.or("") : "";
  }

  public boolean isDisplayable() {
    // Only Closed and Down hide the wait; a status such as "See Times Guide", or a null status,
    // still displays when minutes are present.
    return !isClosed() && !isDown() && getWaitTime().isPresent();
  }
  
  @Override
  public String toString() {
    // Includes the displayable wait time, so the text shows what isDisplayable allows, for example
    // an empty value for a Down facility.
    return MoreObjects.toStringHelper(this)
        .add("FacilityId", getFacilityId())
        .add("Status", this.waitTime.status)
        .add("WaitTime", getWaitTime())
        .add("DisplayableWaitTime", getDisplayableWaitTime())
        .toString();

  }
  
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
		private String id;
		private WaitTimeInformation information;

		/**
		 * Creates both holders up front so the fastPass setters have a nested object to write
		 * into; otherwise it would be null.
		 */
		public Builder() {
		  this.information = new WaitTimeInformation();
		  this.information.fastPass = new FastPassInformation();
		}

		@JsonProperty("id")
		public final Builder id(String id) {
			this.id = id;
			return this;
		}
		
		@JsonProperty("status")
		public final Builder status(String status) {
			this.information.status = status;
			return this;
		}

	    @JsonProperty("singleRider")
		public final Builder singleRider(boolean singleRider) {
			this.information.singleRider = singleRider;
			return this;
		}

		@JsonProperty("rollUpStatus")
		public final Builder rollUpStatus(String rollUpStatus) {
			this.information.rollUpStatus = Optional.fromNullable(rollUpStatus);
			return this;
		}

		@JsonProperty("rollUpWaitTimeMessage")
		public final Builder rollUpWaitTimeMessage(String rollUpWaitTimeMessage) {
			this.information.rollUpWaitTimeMessage = Optional.fromNullable(rollUpWaitTimeMessage);
			return this;
		}
	    
	    @JsonProperty("waitMinutes")
		public final Builder waitMinutes(Integer waitingTimeAmount) {
	      // Null or negative input is stored as absent, so -1 gives absent and 0 gives
	      // Optional.of(0); this is the only place the posted wait is set.
	      if(waitingTimeAmount != null && waitingTimeAmount >= 0) {
	        this.information.postedWaitMinutes = Optional.of(waitingTimeAmount); 
	      } else {
	        this.information.postedWaitMinutes = Optional.absent();
	      }

      	return this;
		}

		@JsonProperty("fastPassStartTime")
		public final Builder fastPassStartTime(String fastPassStartTime) {
			// fromNullable keeps a missing JSON value as absent, so the getters can fall back to
			// an empty string.
			this.information.fastPass.startTime = Optional.fromNullable(fastPassStartTime);
			return this;
		}

		@JsonProperty("fastPassEndTime")
		public final Builder fastPassEndTime(String fastPassEndTime) {
			this.information.fastPass.endTime = Optional.fromNullable(fastPassEndTime);
			return this;
		}

		@JsonProperty("fastPassAvailable")
		public final Builder fastPassAvailable(boolean fastAvailable) {
			this.information.fastPass.available = fastAvailable;
			return this;
		}

		/**
		 * Passes the builder's holder object itself, so setter calls on the same builder after
		 * build also change the built instance.
		 */
		public final WaitTimeInfo build() {
			return new WaitTimeInfo(this);
		}
	}

  /**
   * Fields are package-private and written only by Builder; the Optionals start absent, so unset
   * times read as empty strings.
   */
  private static class FastPassInformation implements Serializable {
    private static final long serialVersionUID = -8524930053482579044L;
    boolean available;
    Optional<String> startTime = Optional.absent();
    Optional<String> endTime = Optional.absent();
  }
  
  /**
   * Mutable holder shared between a Builder and the instances it builds; the Optional fields start
   * absent so the getters can apply defaults without null checks.
   */
  private static class WaitTimeInformation implements Serializable {
    private static final long serialVersionUID = 1516548541591690666L;
    String status;
    boolean singleRider;
    Optional<Integer> postedWaitMinutes = Optional.absent();
    Optional<String> rollUpStatus = Optional.absent();
    Optional<String> rollUpWaitTimeMessage = Optional.absent();
    FastPassInformation fastPass;
  }
}
