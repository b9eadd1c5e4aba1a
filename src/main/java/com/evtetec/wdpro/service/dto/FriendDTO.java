/*
 * Pairs the access and group classification codes of one friend entry.
 */
package com.evtetec.wdpro.service.dto;

import com.evtetec.wdpro.service.model.fnf.AccessClassificationType;
import com.evtetec.wdpro.service.model.fnf.GroupClassificationType;

public final class FriendDTO {

  public AccessClassificationType accessClassificationCode;

  public GroupClassificationType groupClassificationCode;

}
