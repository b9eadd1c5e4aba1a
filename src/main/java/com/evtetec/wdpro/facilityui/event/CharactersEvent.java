/*
 * Builds, once at construction, the character meet items shown in a finder. It drops appearances
 * that have already ended and pairs each remaining appearance with a known property by facility
 * id. It then groups them into one CharacterFinderItem per character, property and location name,
 * and applies the optional facility filter. The result is kept in groupedCharactersFinderItem,
 * keyed by character id, and characterList is replaced by the characters that still have items,
 * sorted by name. Change notifications are posted to the main looper, so observers are called on
 * the UI thread after the constructor returns.
 */
package com.evtetec.wdpro.facilityui.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.observable.BaseObservable;
import com.evtetec.wdpro.facilityui.util.PropertyWrapper;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This Class contains a List of Characters from Characters service. It builds an ArrayList of FinderItem containing a
 * CharacterFinderItem, PropertyWrapper and the list of Appearances dyamically.
 */
public final class CharactersEvent extends BaseObservable implements Serializable {

  /**
   * List of Characters loaded from the Characters service
   */
  public Result<Character> characterList;
  /**
   * grouped list of CharacterFinderItem by characterId
   */
  @SuppressWarnings("PMD.UndefineMagicConstantRule")
  public ArrayListMultimap<String, FinderItem> groupedCharactersFinderItem;

  /**
   * Used only to turn each property's name resource into the display string of its
   * PropertyWrapper.
   */
  private Context context;
  public FacilityType facilityType;
  private List<Property> properties;
  private FacilityFilter filter;
  /**
   * Supplies the formatter for the current wall-clock time that decides which appearances have
   * ended.
   */
  private Time time;

  /**
   * We sort the Characters by Name
   */
  private static final Ordering<Character> ORDER_CHARACTER_BY_NAME = Ordering.natural().nullsLast()
      .onResultOf(new Function<Character, String>() {
        @Override
        public String apply(Character character) {
          // Characters whose name is null sort after all named ones, because of nullsLast.
          return character.getName();
        }
      });

  /**
   * The CharactersEvent constructor builds the list of {@link FinderItem} dynamically from Character Service Response.
   *
   * @param characterList
   *          List of the Characters from the service
   * @param properties
   * @param facilityType
   *          facilityType {@link FacilityType}
   * @param time
   * @param context
   * @param facilityFilter
   */
  @SuppressWarnings("PMD.NonThreadSafeSingleton")
  public CharactersEvent(Result<Character> characterList, List<Property> properties,
                         FacilityType facilityType, Time time, Context context, FacilityFilter facilityFilter) {
    // The given list is only read to build the groups; the end of the constructor overwrites it
    // with the sorted available characters.
    this.characterList = characterList;
    this.properties = properties;
    this.facilityType = facilityType;
    this.time = time;
    this.context = context;
    this.filter = facilityFilter;
    ArrayListMultimap<CharacterHolder, Appearance> appearancesByCharacter = ArrayListMultimap.create();
    Map<String, Property> propertiesByFacilityId = new HashMap<>();
    // Indexes properties by facility id so each appearance is matched in one lookup; if two
    // properties share a facility id, the later one wins.
    for (Property property : this.properties) {
      propertiesByFacilityId.put(property.getFacilityId(), property);
    }
    for (Character character : this.characterList) {
      List<Appearance> characterAppearances = character.getAppearances();
      List<Appearance> appearances;
      if (characterAppearances == null) {
        appearances = Collections.emptyList();
      } else {
        // Only appearances that have not ended yet are kept
        final String currentTime = this.time.createFormatter("HH:mm:ss").format(new Date());
        // The end time is compared to the current time as plain strings, so both must use the same
        // zero-padded HH:mm:ss form. For example, an end of "14:30:00" against a current
        // "14:05:10" is kept, and an end equal to the current time is dropped. Appearances missing
        // a start or end time are dropped too.
        appearances = Lists.newArrayList(Iterables.filter(characterAppearances, new Predicate<Appearance>() {

          @Override
          public boolean apply(Appearance appearance) {
            return appearance != null && !Strings.isNullOrEmpty(appearance.getStartTime())
                && !Strings.isNullOrEmpty(appearance.getEndTime()) && appearance.getEndTime().compareTo(currentTime) > 0;
          }
        }));
      }

      if (!appearances.isEmpty()) {
        for (Appearance appearance : appearances) {
          Property appearanceProperty = propertiesByFacilityId.get(appearance.getFacilityId());
          // Appearances with no location name, or whose facility id matches no given property, are
          // skipped, so a character with none left never reaches the grouping.
          if (!TextUtils.isEmpty(appearance.getLocationName()) && appearanceProperty != null) {
            // The key joins character, property and location name, so appearances at the same spot
            // share one group, while the same character at two spots yields two items.
            CharacterHolder character2appearance = new CharacterHolder(character, appearanceProperty, appearance.getLocationName());
            appearancesByCharacter.put(character2appearance, appearance);
          }
        }
      }
    }
    ArrayListMultimap<String, FinderItem> charactersFinderItem = ArrayListMultimap.create();
    Set<Character> availableCharacters = new HashSet<>();
    for (CharacterHolder characterRow : appearancesByCharacter.keySet()) {
      List<Appearance> appearances = appearancesByCharacter.get(characterRow);
      if (!appearances.isEmpty()) {
        // Each key becomes one CharacterFinderItem holding an immutable copy of its appearances,
        // so one character id can map to several items.
        charactersFinderItem.put(characterRow.character.getCharacterId(),
            new CharacterFinderItem(characterRow.character, new PropertyWrapper(characterRow.property,
                this.context.getString(characterRow.property.getNameResourceId()), characterRow.property.getFacilityId()), ImmutableList
                .copyOf(appearances), this.facilityType));
        availableCharacters.add(characterRow.character);
      }
    }
    this.groupedCharactersFinderItem = ArrayListMultimap.create();
    // With a non-empty filter, each character's items are filtered and characters left with none
    // are omitted; otherwise the unfiltered map is used as is.
    if (filter != null && !filter.isEmpty()) {
      for (String characterId : charactersFinderItem.keySet()) {
        List<FinderItem> characterFinderItems = FacilityUIManagerImpl
            .filterFinderItems(charactersFinderItem.get(characterId), filter);
        if (!characterFinderItems.isEmpty()) {
          groupedCharactersFinderItem.putAll(characterId, characterFinderItems);
        }
      }
    } else {
      groupedCharactersFinderItem = charactersFinderItem;
    }
    List<Character> characterSorted = Lists.newArrayList(availableCharacters);
    // Keeps only characters with a non-empty id that still have items after filtering, so the
    // exposed list matches the keys of groupedCharactersFinderItem.
    characterSorted = Lists.newArrayList(Iterables.filter(characterSorted, new Predicate<Character>() {
      @Override
      public boolean apply(Character character) {
        return character != null && !character.getCharacterId().isEmpty()
            && groupedCharactersFinderItem.containsKey(character.getCharacterId());
      }
    }));
    Collections.sort(characterSorted, ORDER_CHARACTER_BY_NAME);
    this.characterList = new ResultList<>();
    this.characterList.addAll(characterSorted);
    notifyPropertyChanged(0);
  }

  /**
   * CharacterHolder is used by the ArrayListMultimap in the CharactersEvent constructor to
   * control the uniqueness of the {@link Character} in the mapping
   */
  private final class CharacterHolder implements Serializable {

    Character character;
    Property property;
    private String spot;

    /**
     * @param character
     *            The character
     * @param property
     *            The property
     * @param spot
     *            The Character Meet spot. It is a location name
     */
    public CharacterHolder(Character character, Property property, String spot) {
      super();
      this.character = character;
      this.property = property;
      this.spot = spot;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      CharacterHolder characterHolderObj = (CharacterHolder) obj;
      // Equality covers all three fields, consistent with hashCode, as the multimap's key lookups
      // require; a null field here makes equals or hashCode throw.
      return this.character.equals(characterHolderObj.character) && this.property.equals(characterHolderObj.property)
          && this.spot.equals(characterHolderObj.spot);
    }

    @Override
    public int hashCode() {
      int result = character.hashCode();
      result = 31 * result + property.hashCode();
      result = 31 * result + spot.hashCode();
      return result;
    }
  }

  @Override
  public void notifyPropertyChanged(final int fieldId) {
    // A new Handler on the main looper is made per call, and post always queues, so the superclass
    // notification runs later on the UI thread.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        CharactersEvent.super.notifyPropertyChanged(fieldId);
      }
    });
  }
}
