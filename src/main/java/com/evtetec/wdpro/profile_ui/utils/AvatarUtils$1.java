package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.service.model.Avatar;
import com.google.common.base.Function;

/**
 * Converts a service Avatar to the UiAvatar shown in the UI, copying its id, name and image.
 */
public final class AvatarUtils$1 implements Function {

   @Override
   public Object apply(Object input) {
      Avatar from = (Avatar) input;
      return new UiAvatar(from.getId(), from.getName(), from.getImageAvatar());
   }
}
