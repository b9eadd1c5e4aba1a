/*
 * Holds a mobile thumbnail's url, type and transcode template as strings. The no-argument
 * constructor leaves all three null, and the three-argument constructor sets them in the order
 * url, type, template; no setters exist to change them later.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class MobileThumbnailUrl implements Serializable {

   private static final long serialVersionUID = 4441240332807984610L;

   private String url;
   private String type;
   private String transcodeTemplate;

   public MobileThumbnailUrl() {
   }

   public MobileThumbnailUrl( final String url, final String type, final String transcodeTemplate ) {
      this.url = url;
      this.type = type;
      this.transcodeTemplate = transcodeTemplate;
   }

   public String getUrl() {
      return url;
   }

   public String getType() {
      return type;
   }

   public String getTranscodeTemplate() {
      return transcodeTemplate;
   }
}
