/*
 * Holds a person's name as five Optional parts. The copy constructor and the Builder constructor
 * both route into the five-string constructor, which turns each null into absent. Subclasses pass
 * a filled Builder to the protected constructor.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class PersonName implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These defaults make the no-argument constructor leave every part absent rather than null, so
	 * the getters never return null.
	 */
	protected Optional<String> title = Optional.absent();
	protected Optional<String> firstName = Optional.absent();
	protected Optional<String> middleName = Optional.absent();
	protected Optional<String> lastName = Optional.absent();
	protected Optional<String> suffix = Optional.absent();
	
	public PersonName() {
    }
	
	public PersonName(String title, String firstName, String middleName, String lastName, String suffix) {
		super();
		this.title = Optional.fromNullable(title);
		this.firstName = Optional.fromNullable(firstName);
		this.middleName = Optional.fromNullable(middleName);
		this.lastName = Optional.fromNullable(lastName);
		this.suffix = Optional.fromNullable(suffix);
	}

	/**
	 * Copies the name parts of another name, e.g. of a friend.
	 */
	public PersonName(PersonName name) {
		// Unwraps each part to its value or null and then rewraps it, so absent parts stay absent.
		// A null name throws NullPointerException.
		this(name.title.orNull(), name.firstName.orNull(), name.middleName.orNull(), name.lastName.orNull(),
				name.suffix.orNull());
	}

	/**
	 * Reads the builder's five strings once and keeps no reference to the builder, so later
	 * changes to the builder do not reach this name.
	 */
	protected PersonName(Builder builder) {
		this(builder.title, builder.firstName, builder.middleName, builder.lastName, builder.suffix);
	}

	public Optional<String> getTitle() {
		return title;
	}

	public Optional<String> getFirstName() {
		return firstName;
	}
	public Optional<String> getMiddleName() {
		return middleName;
	}
	public Optional<String> getLastName() {
		return lastName;
	}
	public Optional<String> getSuffix() {
		return suffix;
	}
	
	/**
	 * Base of the builders of the types that carry a name; unset parts stay absent.
	 */
	public static class Builder {
		protected String title;
		protected String firstName;
		protected String middleName;
		protected String lastName;
		protected String suffix;
	}
}
