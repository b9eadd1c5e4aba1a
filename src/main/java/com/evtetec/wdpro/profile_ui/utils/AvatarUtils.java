/*
 * Strips an avatar id at its first semicolon and supplies Guava Functions that convert between the
 * service Avatar and the UI UiAvatar models.
 */
package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.Media;
import com.google.common.base.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * Util class for Avatar related operations.
 */
public final class AvatarUtils {
	 /**
     * Splits avatar id.
     *
     * @param id an avatar identifier
     */
	public static String splitAvatarId(String id) {
        // Keeps only the text before the first semicolon, e.g. 12;x becomes 12. An id without a
        // semicolon is returned unchanged.
        if (id.indexOf(";") != -1) {
            id = id.substring(0, id.indexOf(";"));
        }
        return id;
    }

   public static Function<Avatar, UiAvatar> transformAvatarToUiAvatar() {
      return new Function<Avatar, UiAvatar>() {
         @Override
         public UiAvatar apply(Avatar from) {
            return new UiAvatar(from.getId(), from.getName(), from.getImageAvatar());
         }
      };
   }

   public static Function<UiAvatar, Avatar> transformUiAvatarToAvatar() {
      return new Function<UiAvatar, Avatar>() {
         @Override
         public Avatar apply(UiAvatar uiAvatar) {
            // Only one media entry is built for the new Avatar: the UiAvatar URL, stored under the
            // mobile square key.
            Map<String, Media> media = new HashMap<>();
            media.put(Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE.getKey(), new Media(uiAvatar.avatarUrl));
            return new Avatar(uiAvatar.id, uiAvatar.name, media);
         }
      };
   }
}
