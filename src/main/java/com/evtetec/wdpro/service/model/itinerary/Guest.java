package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.GuestIdentifier;
import com.evtetec.wdpro.service.model.fnf.AccessClassificationType;
import com.evtetec.wdpro.service.model.fnf.GroupClassificationType;
import com.evtetec.wdpro.service.utils.Utility;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A guest is created only through Builder, and its fields are assigned only in the constructor.
 */
public class Guest implements Serializable {

	/**
	 * Changing this value makes previously serialized guests unreadable.
	 */
	private static final long serialVersionUID = -8071707213247731409L;

	public enum Role {
		OWNER, PARTICIPANT
	}

	private String guid;
	private String avatarId;
	private String ageGroup;
	private String swid;
	private String profileHref;
	private String lastName;
	private String firstName;
	private String guestId;
	private List<String> relationships;
	private String xid;
	private int redemptionsAllowed;
	private int redemptionsRemaining;
	private List<String> roles;
	private AccessClassificationType accessClassification;
	private GroupClassificationType groupClassification;
	private String groupClassificationDescription;
	private int age;
	private String guestType;
	private Avatar avatar;
	private List<GuestIdentifier> guestIdentifiers;
	private List<Object> phones;
	private List<Object> emails;

	/**
	 * Instantiates a new guest using the builder.
	 * 
	 * @param guestBuilder
	 *            the guest builder
	 */
	private Guest(Builder guestBuilder) {
		// Lists are stored by reference, not copied, so a list later modified by whoever passed it
		// to the Builder also changes this guest.
		roles = guestBuilder.roles;
		ageGroup = guestBuilder.ageGroup;
		redemptionsAllowed = guestBuilder.redemptionsAllowed;
		redemptionsRemaining = guestBuilder.redemptionsRemaining;
		xid = guestBuilder.xid;
		swid = guestBuilder.swid;
		guid = guestBuilder.guid;
		firstName = guestBuilder.firstName;
		lastName = guestBuilder.lastName;
		avatarId = guestBuilder.avatarId;
		relationships = guestBuilder.relationships;
		profileHref = guestBuilder.profileHref;
		guestId = guestBuilder.guestId;
		accessClassification = guestBuilder.accessClassification;
		groupClassification = guestBuilder.groupClassification;
		groupClassificationDescription = guestBuilder.groupClassificationDescription;
		age = guestBuilder.age;
		guestType = guestBuilder.guestType;
		avatar = guestBuilder.avatar;
		guestIdentifiers = guestBuilder.guestIdentifiers;
		phones = guestBuilder.phones;
		emails = guestBuilder.emails;
	}

	@Override
	public boolean equals(Object object) {
		boolean isSame = false;
		// Comparing getClass() rather than using instanceof means an instance of a subclass never
		// equals a plain Guest.
		if ((null != object) && (this.getClass() == object.getClass())) { 
			Guest otherGuest = (Guest) object;

			// Identity is first name, last name and age only, so two guests with different xid or
			// swid but the same name and age (for example both "A B", aged 30) are equal.
			isSame = Objects.equal(this.getFirstName(), otherGuest.getFirstName())
					&& Objects.equal(this.getLastName(), otherGuest.getLastName())
					&& Objects.equal(this.getAge(), otherGuest.getAge());
		}

		return isSame;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal guests hash alike; keep the
		// two in step.
		return Arrays.hashCode(new Object[] { getFirstName(), getLastName(), getAge() });
	}

	/**
	 * Gets the xid.
	 * 
	 * @return the xid
	 */
	public String getXid() {
		return xid;
	}

	/**
	 * Gets the swid.
	 * 
	 * @return the swid
	 */
	public String getSwid() {
		return swid;
	}

	/**
	 * Gets the guid.
	 * 
	 * @return the guid
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * Gets the first name.
	 * 
	 * @return the first name
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Gets the last name.
	 * 
	 * @return the last name
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Gets the avatar id.
	 * 
	 * @return the avatar id
	 */
	public String getAvatarId() {
		return avatarId;
	}

	/**
	 * Gets the relationships.
	 * 
	 * @return the relationships
	 */
	public List<String> getRelationships() {
		return relationships;
	}

	/**
	 * Gets the guest id.
	 * 
	 * @return the guest id
	 */
	public String getGuestId() {
		return guestId;
	}

	/**
	 * Gets the access classification code.
	 * 
	 */
	public AccessClassificationType getAccessClassification() {
		return accessClassification;
	}

	/**
	 * Gets the group classification.
	 * 
	 */
	public GroupClassificationType getGroupClassification() {
		return groupClassification;
	}

	/**
	 * Gets the group classification description.
	 * 
	 */
	public String getGroupClassificationDescription() {
		return groupClassificationDescription;
	}

	/**
	 * Gets the age
	 * 
	 * @return
	 */
	public int getAge() {
		return age;
	}

	/**
	 * Gets the guest type.
	 * 
	 * @return
	 */
	public String getGuestType() {
		return guestType;
	}

	/**
	 * Get the avatar associated with this guest.
	 * 
	 * @return the avatar; may be null.
	 */
	public Avatar getAvatar() {
		return avatar;
	}

	/**
	 * Get the list of guest identifiers
	 * @return
	 */
	public List<GuestIdentifier> getGuestIdentifiers() {
		return guestIdentifiers;
	}

	/**
	 * Verify if these credentials match the current {@link Guest}.
	 * 
	 * Returns true if the guest's swid is set and equals the given swid, or if
	 * the guest's xid is set and equals the given xid; otherwise false.
	 * 
	 * @return
	 */
	public boolean isUser(String swid, String xid) {

		// The null checks stop a guest with no swid from matching a null swid argument. With both
		// null, Objects.equal would return true, but this side yields false. A match on either
		// identifier is enough.
		return (null != getSwid() && Objects.equal(getSwid(), swid)) || (null != getXid() && Objects.equal(getXid(), xid)); 
	}

	/**
	 * Gets the {@link String} collection identifies the guest's roles
	 * 
	 * @return
	 */
	public List<String> getRoles() {
		return roles;
	}

	/**
	 * Gets the guest's age group
	 * 
	 * @return
	 */
	public String getAgeGroup() {
		return ageGroup;
	}

	/**
	 * Gets the number of redemptions allowed
	 * 
	 * @return
	 */
	public int getRedemptionsAllowed() {
		return redemptionsAllowed;
	}

	/**
	 * Gets the number of redemptions remaining
	 * 
	 * @return
	 */
	public int getRedemptionsRemaining() {
		return redemptionsRemaining;
	}

	/**
	 * Gets profile Href
	 * 
	 * @return
	 */
	public String getProfileHref() {
		return profileHref;
	}

	/**
	 * Gets guest emails
	 * 
	 * @return
	 */
	public List<Object> getEmails() {
		return emails;
	}

	/**
	 * Gets guest phones
	 * 
	 * @return
	 */
	public List<Object> getPhones() {
		return phones;
	}

	/**
	 * True if this guest has role 'participant'.
	 * 
	 * @return
	 */
	public boolean isParticipant() {
		// Matches the exact string "PARTICIPANT" produced by the enum name. String comparison is
		// case-sensitive, so "participant" does not count.
		return getRoles() != null && getRoles().contains(Role.PARTICIPANT.toString());
	}

	/**
	 * A predicate for guests with role 'participant'.
	 * 
	 * @return
	 */
	public static Predicate<Guest> getParticipantsPredicate() {

		// Guava predicate for filtering guests down to participants. Each input is dereferenced,
		// so a null element throws NullPointerException.
		return new Predicate<Guest>() {
			@Override
			public boolean apply(Guest input) {
				return input.isParticipant();
			}
		};
	}

	/**
	 * A builder which may create a guest.
	 * 
	 */
	public static class Builder {

		private String guid;
		private String avatarId;
		private String ageGroup;
		private String swid;
		private String profileHref;
		private String lastName;
		private String firstName;
		private String guestId;
		private List<String> relationships;
		private String xid;
		private int redemptionsAllowed;
		private int redemptionsRemaining;
		private List<String> roles;
		private AccessClassificationType accessClassification;
		private GroupClassificationType groupClassification;
		private String groupClassificationDescription;
		private int age;
		private String guestType;
		private Avatar avatar;
		private List<GuestIdentifier> guestIdentifiers;
		private List<Object> phones;
		private List<Object> emails;

		/**
		 * Instantiates a new guest builder.
		 */
		public Builder() {
		}

		/**
		 * guest must be non-null because it is read unconditionally, while profile and friend may
		 * be null and are then skipped. Profile values are applied after the guest DTO. firstName
		 * and lastName stay unset when the profile carries no name.
		 */
		public Builder(GuestDTO guest, ProfileDTO profile, FriendDTO friend) {
			fromGuestDTO(guest);

			if (profile != null) {
				this.swid = profile.swid;
				if (profile.name.isPresent()) {
					this.firstName = profile.name.get().firstName;
					this.lastName = profile.name.get().lastName;
				}

				this.avatarId = profile.avatarId;
				this.age = profile.age;
				this.guestType = profile.type;
			}

			if (friend != null) {
				this.accessClassification = friend.accessClassificationCode;
				this.groupClassification = friend.groupClassificationCode;
			}
		}

		/**
		 * Instantiates a new guest builder from a guest DTO.
		 * 
		 * @param guest
		 *            the guest DTO
		 */
		public Builder(GuestDTO guest) {
			fromGuestDTO(guest);
		}

		private void fromGuestDTO(GuestDTO guest) {
			// The cleaned value is the xid that isUser later compares against.
			this.xid = Utility.cleanXid(guest.id);
			// Roles are taken as given, including a null or empty list.
			this.roles = guest.roles;

			// Absent optionals keep the defaults: ageGroup stays null and the redemption counts
			// stay 0.
			if (guest.ageGroup.isPresent()) {
				this.ageGroup = guest.ageGroup.get();
			}

			if (guest.redemptionsAllowed.isPresent()) {
				this.redemptionsAllowed = guest.redemptionsAllowed.get();
			}

			if (guest.redemptionsRemaining.isPresent()) {
				this.redemptionsRemaining = guest.redemptionsRemaining.get();
			}

			if (guest.roles != null && !guest.roles.isEmpty()) {
				this.roles = guest.roles;
			}

			// A null or empty list for identifiers, phones or emails leaves the field null, so a
			// built guest reports none as null rather than as an empty list.
			if (guest.identifiers != null && !guest.identifiers.isEmpty()) {
				this.guestIdentifiers = convertGuestIdentifiers(guest.identifiers);
			}

			if (guest.phones != null && !guest.phones.isEmpty()) {
				this.phones = guest.phones;
			}

			if (guest.emails != null && !guest.emails.isEmpty()) {
				this.emails = guest.emails;
			}
		}

		/**
		 * Convert GuestDTO.IdentifierDTO to GuestIdentifier
		 * 
		 * @param guestDTOIdentifiers
		 * @return
		 */
		private List<GuestIdentifier> convertGuestIdentifiers(List<GuestDTO.IdentifierDTO> guestDTOIdentifiers) {

			// Builds one GuestIdentifier per DTO entry, in the same order and keeping duplicates.
			List<GuestIdentifier> guestIdentifiers = new ArrayList<GuestIdentifier>();

			for (GuestDTO.IdentifierDTO identifiersDTO : guestDTOIdentifiers) {

				GuestIdentifier profileGuestIdentifier = new GuestIdentifier(identifiersDTO.type, identifiersDTO.value);
				guestIdentifiers.add(profileGuestIdentifier);
			}

			return guestIdentifiers;
		}

		public Builder roles(List<String> roles) {
			this.roles = roles;
			return this;
		}

		public Builder ageGroup(String ageGroup) {
			this.ageGroup = ageGroup;
			return this;
		}

		public Builder redemptionsAllowed(int redemptionsAllowed) {
			this.redemptionsAllowed = redemptionsAllowed;
			return this;
		}

		public Builder redemptionsRemaining(int redemptionsRemaining) {
			this.redemptionsRemaining = redemptionsRemaining;
			return this;
		}

		public Builder xid(String xid) {
			this.xid = xid;
			return this;
		}

		public Builder swid(String swid) {
			this.swid = swid;
			return this;
		}

		public Builder guid(String guid) {
			this.guid = guid;
			return this;
		}

		public Builder firstName(String firstName) {
			this.firstName = firstName;
			return this;
		}

		public Builder lastName(String lastName) {
			this.lastName = lastName;
			return this;
		}

		public Builder avatarId(String avatarId) {
			this.avatarId = avatarId;
			return this;
		}

		public Builder relationships(List<String> relationships) {
			this.relationships = relationships;
			return this;
		}

		public Builder profileHref(String profileHref) {
			this.profileHref = profileHref;
			return this;
		}

		public Builder guestId(String guestId) {
			this.guestId = guestId;
			return this;
		}

		public Builder accessClassification(AccessClassificationType accessClassification) {
			this.accessClassification = accessClassification;
			return this;
		}

		public Builder groupClassification(GroupClassificationType groupClassification) {
			this.groupClassification = groupClassification;
			return this;
		}

		public Builder groupClassificationDescription(String groupClassificationDescription) {
			this.groupClassificationDescription = groupClassificationDescription;
			return this;
		}

		public Builder age(int age) {
			this.age = age;
			return this;
		}

		public Builder guestType(String guestType) {
			this.guestType = guestType;
			return this;
		}

		public Builder avatar(Avatar avatar) {
			this.avatar = avatar;
			return this;
		}

		public Builder guestIdentifiers(List<GuestIdentifier> guestIdentifiers) {
			this.guestIdentifiers = guestIdentifiers;
			return this;
		}

		public Builder guestPhones(List<Object> phones) {
			this.phones = phones;
			return this;
		}

		public Builder guestEmails(List<Object> emails) {
			this.emails = emails;
			return this;
		}

		/**
		 * Builds the guest using the parameters configured.
		 * 
		 * @return the guest
		 */
		public Guest build() {
			return new Guest(this);
		}
	}
}
