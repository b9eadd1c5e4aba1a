/*
 * Lists the section keys for a character detail screen. An optional header comes first, then a
 * fixed block of image, title, call-to-action and appearances sections, then an optional
 * description.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class CharacterDetailConfig extends BaseDetailConfig {

    @Inject
    public CharacterDetailConfig(FacilityDetailsProvider provider) {
        super(provider);
    }

    @Override public final List<String> getSections(FinderDetailViewModel finderDetailViewModel) {
        List<String> sectionList = new ArrayList<>();
        // Guava's isNullOrEmpty treats null and "" alike, so an empty header string adds no header
        // section.
        if (!Strings.isNullOrEmpty(finderDetailViewModel.finderDetailModel.headerText)) {
            sectionList.add("header_section");
        }
        sectionList.add("image_section");
        sectionList.add("title_section");
        sectionList.add("cta_section");
        // Added whatever the view model holds, so every character screen gets this key in fourth
        // or fifth place.
        sectionList.add("character_appereances_section");
        if (!Strings.isNullOrEmpty(finderDetailViewModel.finderDetailModel.finderItem.getDescription())) {
            sectionList.add("description_section");
        }

        return sectionList;
    }
}
