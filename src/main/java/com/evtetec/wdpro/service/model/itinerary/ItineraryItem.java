/*
 * Models one itinerary entry, built through the nested ItineraryBuilder either field by field or
 * from an ItineraryDTO item plus profile and friend maps that enrich its guests. The constructor
 * takes the builder's values and works out the participant subset of guests once. Owner identity
 * comes from an explicit owner id or, failing that, from the guest holding the OWNER role. That
 * owner's access classification drives the permission checks. Static factories wrap those checks,
 * a type match and a start-date test as Guava predicates for filtering collections of items.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.PartyMixDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.fnf.AccessClassificationType;
import com.evtetec.wdpro.service.utils.Utility;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItineraryItem implements Serializable {

    protected String id;
    protected String ownerId;
    protected String type;
    protected boolean manageable;
    protected Date startDateTime;
    protected Date endDateTime;
    protected PartyMix partyMix;
    /**
     * May be null when the builder never set guests; lookups below treat null as no guests.
     */
    protected List<Guest> guests;
    protected Map<String, Object> links;
    /**
     * Never null: an empty mutable list when guests is null, otherwise an immutable list of the
     * guests accepted by Guest.getParticipantsPredicate().
     */
    protected List<Guest> participantGuests;

    protected ItineraryItem(ItineraryBuilder builder) {
        this.id = builder.id;
        this.ownerId = builder.ownerId;
        this.type = builder.type;
        this.manageable = builder.manageable;
        this.startDateTime = builder.startDateTime;
        this.endDateTime = builder.endDateTime;
        this.partyMix = builder.partyMix;
        this.guests = builder.guests;
        this.links = builder.links;

        // Filtering happens once here, so guests added to the shared guest list after construction
        // never show up among participants.
        this.participantGuests =
                guests == null ?
                        new ArrayList<Guest>()
                        : ImmutableList.copyOf(FluentIterable.from(guests)
                        .filter(Guest.getParticipantsPredicate())
                );
    }

    public String getId() {
        return id;
    }

    /**
     * Prefers the explicit owner id. When it is null, falls back to the xid of the first guest
     * whose roles contain OWNER, and returns null if there is no such guest.
     */
    public String getOwnerId() {

        String ownerId;
        if (this.ownerId != null) {
            ownerId = this.ownerId;
        } else {
            Guest owner = getOwnerFromGuests();
            ownerId = (owner != null) ? owner.getXid() : null;
        }
        return ownerId;
    }

    public String getType() {
        return type;
    }

    public boolean isManageable() {
        return manageable;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public PartyMix getPartyMix() {
        return partyMix;
    }

    public List<Guest> getGuests() {
        return guests;
    }

    public Map<String, Object> getLinks() {
        return links;
    }

    /**
     * Linear scan returning the first guest for which Guest.isUser matches the given swid/xid
     * pair; null when guests is null or nothing matches.
     */
    public Guest getUser(String userSwid, String userXid) {
        if (guests != null) {
            for (Guest guest : guests) {
                if (guest.isUser(userSwid, userXid)) {
                    return guest;
                }
            }
        }
        return null;
    }

    /**
     * Grants access when the user is found among the guests by swid alone, or when the owner's
     * classification is PLAN_MANAGE_VIEW_ALL or PLAN_VIEW_ALL. Any other classification, including
     * PLAN_VIEW_SHARED or null, yields false unless the user is a guest.
     */
    public boolean itineraryFulfillsPermissions(String userSwid, AccessClassificationType ownerClassificationType) {

        return getUser(userSwid, null) != null || AccessClassificationType.PLAN_MANAGE_VIEW_ALL == ownerClassificationType
                || AccessClassificationType.PLAN_VIEW_ALL == ownerClassificationType
                || AccessClassificationType.PLAN_VIEW_SHARED != ownerClassificationType && false;
    }

    /**
     * Looks up the owner's classification name under getOwnerId(). A missing or empty entry is
     * treated as PLAN_VIEW_ALL, so an item whose owner has no entry in the map passes, e.g. a map
     * holding only other guests' ids returns true.
     */
    public boolean itineraryFulfillsPermissions(String userSwid, HashMap<String, String> guestsClassificationTypes) {

        String ownerClassificationType = Strings.emptyToNull(guestsClassificationTypes.get(this.getOwnerId()));
        return itineraryFulfillsPermissions(userSwid, ownerClassificationType == null ?
                AccessClassificationType.PLAN_VIEW_ALL : AccessClassificationType.getAccessClassificationType(
                        ownerClassificationType));
    }

    /**
     * Uses the OWNER-role guest's own classification, not the explicit ownerId field. With no
     * owner guest it defaults to PLAN_VIEW_ALL, which always passes.
     */
    public boolean itineraryFulfillsPermissions(String userSwid) {
        Guest ownerGuest = getOwnerFromGuests();
        return ownerGuest == null ? itineraryFulfillsPermissions(userSwid, AccessClassificationType.PLAN_VIEW_ALL) :
                itineraryFulfillsPermissions(userSwid, ownerGuest.getAccessClassification());
    }

    public List<Guest> getParticipantGuests() {
        return participantGuests;
    }

    /**
     * Returns the first guest whose role list contains the OWNER role name; guests with a null
     * role list are skipped.
     */
    public Guest getOwnerFromGuests() {
        if (guests != null) {
            for (Guest guest : guests) {
                if (guest.getRoles() != null && guest.getRoles().contains(Guest.Role.OWNER.toString())) {
                    return guest;
                }
            }
        }
        return null;
    }

    /**
     * Equality covers id, resolved owner id, type, manageable and the two dates; guests, party mix
     * and links are ignored, and only instances of the same concrete class can be equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null) {
            if (this == obj) {
                result = true;
            } else if (getClass() == obj.getClass()) {
                ItineraryItem other = (ItineraryItem) obj;
                // getOwnerId() is compared rather than the field, so an item with explicit owner
                // id X equals an otherwise identical item whose OWNER guest has xid X.
                if (Objects.equal(this.getId(), other.getId())
                        && Objects.equal(this.getOwnerId(), other.getOwnerId())
                        && Objects.equal(this.getType(), other.getType())
                        && Objects.equal(this.isManageable(), other.isManageable())
                        && Objects.equal(this.getStartDateTime(), other.getStartDateTime())
                        && Objects.equal(this.getEndDateTime(), other.getEndDateTime())) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six values equals compares, including the resolved owner id, keeping
        // the two consistent.
        return Arrays.hashCode(new Object[]{
                this.getId(), this.getOwnerId(), this.getType(), this.isManageable(),
                this.getStartDateTime(), this.getEndDateTime()
        });
    }

    /**
     * Adapts itineraryFulfillsPermissions(String) for Guava filtering, e.g. FluentIterable.filter
     * over a list of items for one user.
     */
    public static Predicate<ItineraryItem> getFilterByPermissionPredicate(final String userSwid) {

        return new Predicate<ItineraryItem>() {
            @Override
            public final boolean apply(ItineraryItem itineraryItem) {
                return itineraryItem.itineraryFulfillsPermissions(userSwid);
            }

        };
    }

    /**
     * Variant that resolves owner classifications from a map of owner id to classification name;
     * the same map is consulted for every item the predicate is applied to.
     */
    public static Predicate<ItineraryItem> getFilterByPermissionPredicate(final String userSwid,
            final HashMap<String, String> guestsPermissions) {
        return new Predicate<ItineraryItem>() {
            @Override
            public final boolean apply(ItineraryItem itineraryItem) {
                return itineraryItem.itineraryFulfillsPermissions(userSwid, guestsPermissions);
            }

        };
    }

    /**
     * Accepts an item whose type equals the itemType of any listed ItineraryType; an empty list
     * rejects every item.
     */
    public static Predicate<ItineraryItem> getFilterByItineraryTypes(final List<ItineraryType> types) {

        return new Predicate<ItineraryItem>() {
            @Override
            public final boolean apply(ItineraryItem itineraryItem) {
                for (ItineraryType type : types) {
                    if (type.itemType.equals(itineraryItem.getType())) {
                        return true;
                    }
                }
                return false;
            }

        };
    }

    /**
     * Keeps only items that have a start date, e.g. before sorting or grouping by date.
     */
    public static Predicate<ItineraryItem> getFilterWithStartDateTime() {

        return new Predicate<ItineraryItem>() {
            @Override
            public final boolean apply(ItineraryItem itineraryItem) {
                return itineraryItem.getStartDateTime() != null;
            }

        };
    }


    /**
     * Mutable builder whose fields the item constructor assigns by reference, so a built item
     * shares its guest list and links map with the builder.
     */
    public static class ItineraryBuilder {
        public String id;
        public String ownerId;
        public boolean manageable;
        public String type;
        public Date startDateTime;
        public Date endDateTime;
        public PartyMix partyMix;
        public List<Guest> guests;
        protected Map<String, Object> links;

        public ItineraryBuilder() {
        }

        public ItineraryBuilder(String id, String ownerId, String type) {
            this.id = id;
            this.ownerId = ownerId;
            this.type = type;
        }


        /**
         * Maps a DTO item and leaves absent optional values at their defaults (null or false). The
         * owner id passes through Utility.cleanXid, and guests are enriched through matchGuests.
         */
        public ItineraryBuilder(ItineraryDTO.ItemDTO dto,
                                Map<String, ProfileDTO> profileDTOMap, Map<String, FriendDTO> friendDTOMap) {
            this.id = dto.id;
            if (dto.ownerId.isPresent()) {
                this.ownerId = Utility.cleanXid(dto.ownerId.get());
            }
            this.manageable = dto.manageable;
            this.type = dto.type;
            if (dto.getStartDateTime() != null) {
                this.startDateTime = dto.getStartDateTime();
            }
            if (dto.endDateTime.isPresent()) {
                this.endDateTime = dto.endDateTime.get();
            }
            if (dto.partyMix.isPresent()) {
                PartyMixDTO partyMixDTO = dto.partyMix.get();
                PartyMix partyMix = (new PartyMix.Builder(partyMixDTO)).build();
                this.partyMix = partyMix;

            }
            if (dto.guests.isPresent()) {
                List<GuestDTO> guestDTOs = dto.guests.get();
                this.guests = matchGuests(guestDTOs, profileDTOMap, friendDTOMap);
            }
            if(dto.links.isPresent()) {
                this.links = dto.links.get();
            }
        }

        /**
         * Builds one Guest per DTO in input order, attaching the profile and friend stored under
         * the guest DTO's id. Either map may be null, and an unmatched lookup passes null. Null or
         * empty input gives a new empty list.
         */
        public static List<Guest> matchGuests(List<GuestDTO> guestDTOs, Map<String, ProfileDTO> profileDTOMap, Map<String, FriendDTO> friendDTOMap) {
            if (guestDTOs != null && !guestDTOs.isEmpty()) {
                List<Guest> guests = new ArrayList<>();
                for (GuestDTO guestDTO : guestDTOs) {
                    String formattedXid = guestDTO.id;
                    ProfileDTO profileDTO = null;
                    FriendDTO friendDTO = null;

                    if (profileDTOMap != null && profileDTOMap.containsKey(formattedXid)) {
                        profileDTO = profileDTOMap.get(formattedXid);
                    }

                    if (friendDTOMap != null && friendDTOMap.containsKey(formattedXid)) {
                        friendDTO = friendDTOMap.get(formattedXid);

                    }
                    Guest.Builder guestBuilder = new Guest.Builder(guestDTO, profileDTO, friendDTO);
                    guests.add(guestBuilder.build());
                }
                return guests;
            }
            return new ArrayList<>();
        }

        public ItineraryBuilder id(String id) {
            this.id = id;
            return this;
        }

        public ItineraryBuilder ownerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public ItineraryBuilder type(String type) {
            this.type = type;
            return this;
        }

        public ItineraryBuilder manageable(boolean manageable) {
            this.manageable = manageable;
            return this;
        }

        public ItineraryBuilder startDateTime(Date startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        public ItineraryBuilder endDateTime(Date endDateTime) {
            this.endDateTime = endDateTime;
            return this;
        }

        public ItineraryBuilder guests(List<Guest> guests) {
            this.guests = guests;
            return this;
        }

        /**
         * Converts a DTO through PartyMix.Builder, so its singular and plural counts are summed.
         */
        public ItineraryBuilder partyMix(PartyMixDTO partyMixDTO) {
            PartyMix.Builder partyMixBuilder = new PartyMix.Builder(partyMixDTO);
            this.partyMix = partyMixBuilder.build();
            return this;
        }

        public ItineraryBuilder partyMix(PartyMix partyMix) {
            this.partyMix = partyMix;
            return this;
        }

        public ItineraryBuilder links(Map<String, Object> links) {
            this.links = links;
            return this;
        }

        /**
         * Each call creates a new item from the builder's current values; participants are derived
         * at this point.
         */
        public ItineraryItem build() {
            return new ItineraryItem(this);
        }
    }
}
