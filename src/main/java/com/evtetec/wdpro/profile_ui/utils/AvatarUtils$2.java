package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.Media;
import com.google.common.base.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts a UiAvatar back to an Avatar whose only media entry is its URL under the mobile square
 * key.
 */
public final class AvatarUtils$2 implements Function {

   @Override
   public Object apply(Object input) {
      UiAvatar uiAvatar = (UiAvatar) input;
      Map<String, Media> media = new HashMap<>();
      media.put(Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE.getKey(), new Media(uiAvatar.avatarUrl));
      return new Avatar(uiAvatar.id, uiAvatar.name, media);
   }
}
