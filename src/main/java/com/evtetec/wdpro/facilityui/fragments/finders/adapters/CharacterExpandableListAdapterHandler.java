/*
 * Supplies the group and child rows for an expandable list of characters. Each group is one
 * character, and its children are that character's finder entries, looked up in a multimap by
 * character id. A character with more than one entry becomes an expandable group with a diamond. A
 * character with one entry shows that entry's location on its own row and cannot be toggled.
 * setContents must run before any bind, because binding and expansion read both lookups. Expand
 * state is cached per group position so that rebinds neither re-animate nor re-announce the group.
 */
package com.evtetec.wdpro.facilityui.fragments.finders.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.finders.ExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderSubListViewHolder;
import com.evtetec.wdpro.facilityui.fragments.finders.OnExpandListener;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.ArrayListMultimap;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Groups characters that are seen in more than one park under one expandable entry.
 */
public final class CharacterExpandableListAdapterHandler implements
		ExpandableListAdapterHandler<Character, FinderItem> {

	/**
	 * Entries per character id; a character counts as multi-park when its list holds more than one
	 * item.
	 */
	private ArrayListMultimap<String, FinderItem> characters;
	/**
	 * Characters in display order; an index here is the group position used by every callback and
	 * by the expand cache.
	 */
	private List<Character> characterKeys;
	private OnExpandListener onExpandListener;
	/**
	 * Last expand state seen for each group position, read by onExpand to tell whether the state
	 * really changed; absent positions read as collapsed.
	 */
	private SparseArray<Boolean> expandCache;
	private FacilityType characterFacilityType;
	private FacilityLocationRule facilityLocationRule;
	private RecyclerViewExpandableItemManager expandableItemManager;
	private List<ParkHourEntry> themeParks;

    /**
     * Constructor
     *
     * @param onExpandListener
     *            {@link OnExpandListener}
     * @param characterFacilityType
     *            {@link FacilityType}
     * @param facilityLocationRule
     *            {@link FacilityLocationRule}
     */
    public CharacterExpandableListAdapterHandler(OnExpandListener onExpandListener,
                                                 FacilityType characterFacilityType, List<ParkHourEntry> themeParks,
                                                 FacilityLocationRule facilityLocationRule,
                                                 RecyclerViewExpandableItemManager expandableItemManager) {
        this.onExpandListener = onExpandListener;
        this.expandCache = new SparseArray<>();
        this.characterFacilityType = characterFacilityType;
        this.themeParks = themeParks;
        this.facilityLocationRule = facilityLocationRule;
        this.expandableItemManager = expandableItemManager;
    }

    @Override
    public void setContents(List<Character> characterKeys, ArrayListMultimap<String, FinderItem> characters) {
        // The cached states are keyed by position, so they are cleared below because they would
        // otherwise describe the old key order.
        this.characters = characters;
        this.characterKeys = characterKeys;

        //collapse groups of characters seen in only one park as soon as the items are set.
        expandCache.clear();
        for (int i = 0; i < this.characterKeys.size(); i++) {
            Character character = characterKeys.get(i);
            // Masking to 32 bits and casting back leaves a nonnegative index unchanged, so key 3
            // is group 3.
            int group = (int) (i & 0xffffffffL);
            // Single-entry characters are forced closed here, since
            // onCheckCanExpandOrCollapseGroup never lets them toggle later.
            if (!isSeenInMoreThanOneParks(character)) {
                expandableItemManager.collapseGroup(group);
            }
        }

    }

    /**
     * The adapter calls this on a group bind after the list reports an expand state change;
     * single-entry characters are ignored.
     */
    @Override
    public void onExpand(FinderSubListViewHolder holder, boolean expanded, int position) {
        Character character = this.characterKeys.get(position);
        if (isSeenInMoreThanOneParks(character)) {
            //character grouped under one title with expansion
            boolean previouslyExpanded = this.expandCache.get(position, false);
            //don't animate.
            if ((previouslyExpanded && expanded) || (!previouslyExpanded  && !expanded)) {
                // When the cached state equals the new one, the diamond jumps to its angle at zero
                // duration and no accessibility callback fires.
                holder.handleOnExpandedChanged(expanded, false);
            } else {
                // For a real transition, such as cached false and expanded true, the diamond
                // animates over 500 ms and the listener gets the previous state so the change can
                // be announced.
                holder.handleOnExpandedChanged(expanded, true);
                onExpandListener.onGroupExpandedWithAccessibility(holder.itemView, previouslyExpanded, position,
                        character.getCharacterId());
            }
            // Recording the new state is what lets the next call with the same value skip the
            // animation.
            this.expandCache.put(position, expanded);
            // The item handed to the listener carries only the character and facility type; its
            // other two arguments are null.
            CharacterFinderItem finderItem = new CharacterFinderItem(character, null, null, characterFacilityType);
            if (onExpandListener != null) {
                this.onExpandListener.onGroupExpanded(position, finderItem);
            }
            setCharacterContentDescription(character, holder, position, expanded);
        }
    }

    @Override
    public void onBindGroupViewHolder(FinderSubListViewHolder holder, int position) {
        Character character = this.characterKeys.get(position);
        Picasso.with(holder.itemView.getContext()).load(character.getThumbnailUrl())
                .placeholder(characterFacilityType.getFinderListDefaultIcon()).into(holder.image, null);
        FinderAdapterUtils.setTextOrHide(holder.title, character.getName());
        holder.waitTime.setVisibility(View.GONE);
        //don't animate if we don't need to.
        if (!isSeenInMoreThanOneParks(character)) {
            // Clearing the animation drops any rotation kept by fill-after before the diamond is
            // hidden on this recycled holder.
            holder.diamond.clearAnimation();
            holder.diamond.setVisibility(View.GONE);
            List<FinderItem> items= this.characters.get(character.getCharacterId());
            if (items != null && !items.isEmpty()) {
                // A single-entry character binds its only entry to the holder and shows that
                // entry's location on the group row itself.
                FinderItem item = this.characters.get(character.getCharacterId()).get(0);
                holder.finderItem = item;
                String locationString = facilityLocationRule.getLocationString(item);
                holder.location.setVisibility(View.VISIBLE);
                holder.location.setText(locationString);
            }
        } else {
            holder.location.setVisibility(View.GONE);
            holder.diamond.setVisibility(View.VISIBLE);
            holder.waitTime.setVisibility(View.GONE);
            // A multi-entry group has no single item, so any item left on a recycled holder is
            // cleared.
            holder.finderItem = null;
        }
        // A plain bind always describes the group as collapsed; onExpand overwrites this when the
        // adapter reports a state change.
        setCharacterContentDescription(character, holder, position, false);
    }

    /**
     * Creates the content description for a character
     */
    private void setCharacterContentDescription(Character character, FinderSubListViewHolder holder, int position,
                                                boolean currentlyExpanded) {
        // Builds the label from the name, then expanded or collapsed for groups or the location
        // for single entries, then the position in the list and a button suffix.
        Context context = holder.itemView.getContext();
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        builder.appendWithSeparator(character.getName());
        if (isSeenInMoreThanOneParks(character)) {
            builder.appendWithSeparator(currentlyExpanded ? R.string.character_list_item_expanded
                    : R.string.character_list_item_collapsed);
        } else {
            // Reads the location back from the text view, so the caller must set that text before
            // this runs.
            builder.appendWithSeparator(holder.location.getText().toString());
        }
        // adding (position + 1) so that speech won't read 0 indexed and be
        // confusing
        builder.appendWithSeparator(context.getString(R.string.finder_list_adapter_position_in_list, (position + 1),
                        characterKeys.size()))
                .appendWithSeparator(R.string.accessibility_button_suffix);
        holder.itemView.setContentDescription(builder.toString());
    }

    @Override
    public void onBindChildViewHolder(FinderListViewHolder holder, int parent, int position) {
        // The child position indexes the parent character's entry list directly, and each entry is
        // cast to CharacterFinderItem.
        Character character = this.characterKeys.get(parent);
        CharacterFinderItem entry = (CharacterFinderItem) this.characters.get(character.getCharacterId()).get(position);
        String locationString = facilityLocationRule.getLocationString(entry);
        holder.location.setText(locationString);
        holder.location.setVisibility(View.VISIBLE);
        holder.title.setVisibility(View.GONE);
        holder.waitTime.setVisibility(View.GONE);
        // The first park whose facility id matches the entry's facility supplies the icon; with no
        // match, the image stays as the recycled holder had it.
        for (ParkHourEntry iconLinkingPark : themeParks) {
            if (TextUtils.equals(iconLinkingPark.getFacilityId(), entry.propertyWrapper.facilityId)) {
                Picasso.with(holder.itemView.getContext()).load(iconLinkingPark.getIconResourceId())
                        .placeholder(characterFacilityType.getFinderListDefaultIcon()).into(holder.image, null);
                break;
            }
        }
        holder.finderItem = entry;
        Context context = holder.itemView.getContext();
        List<FinderItem> finderSubItems = this.characters.get(character.getCharacterId());
        CharacterFinderItem characterEntry = (CharacterFinderItem) finderSubItems.get(position);
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        // The label reads name, a location word, the position among this character's entries, then
        // the spot; the position is added without a separator, unlike the other parts.
        builder.appendWithSeparator(character.getName())
                .appendWithSeparator(R.string.accessibility_location)
                .append(context.getString(R.string.finder_list_adapter_position_in_list, (position + 1), finderSubItems.size()))
                .appendWithSeparator(characterEntry.getCharacterSpot())
                .appendWithSeparator(R.string.accessibility_button_suffix);
        holder.itemView.setContentDescription(builder.toString());
    }

    /**
     * Only characters seen in more than one park can be expanded or collapsed.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(int position) {
        Character character = this.characterKeys.get(position);
        return isSeenInMoreThanOneParks(character);
    }

    @Override
    public int getChildCount(int index) {
        // guard for contents not set yet
        if (this.characterKeys == null || this.characters == null) {
            return 0;
        }
        Character character = this.characterKeys.get(index);
        // Guava's multimap returns an empty list for an unknown id, so a character with no entries
        // gets zero children.
        return this.characters.get(character.getCharacterId()) == null ? 0 : this.characters.get(character.getCharacterId())
                .size();
    }

    @Override
    public int getGroupCount() {
        return this.characterKeys == null ? 0 : this.characterKeys.size();
    }

    /**
     * Is it the character grouped under one name?
     */
    private boolean isSeenInMoreThanOneParks(Character character) {
        // Needs setContents to have run first, because it reads the multimap directly; a character
        // with one entry or none counts as a single park.
        return character != null && this.characters.get(character.getCharacterId()).size() > 1;
    }

}
