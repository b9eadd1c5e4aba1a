/*
 * Compact profile payload whose avatar and favorites are kept in wire form and converted when
 * read. getAvatar rebuilds an Avatar from the optional ProfileAvatar and copies only two media
 * keys. getFavorites reduces each favorite to its id.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompactProfile implements Serializable {
    private static final long serialVersionUID = 1L;
    private String xid;
    private Optional<ProfileAvatar> avatar = Optional.absent();
    private List<SecurityQuestion> securityQuestions;
    private List<Favorite> favorites;
    
    public String getXid() {
        return xid;
    }
    
    /**
     * Returns null when no avatar is present; otherwise a new Avatar is built on every call.
     * avatarInstance.media must be non-null. Only the characterTransparent and avatarMobileSquare
     * media are carried over.
     */
    public Avatar getAvatar() {
        Avatar avatarObject = null;
        
        if (avatar.isPresent()) {
            Map<String, Media> mediaMap = new HashMap<String, Media>();
            ProfileAvatar avatarInstance = avatar.get();
            mediaMap.put("characterTransparent", 
                    new Media(avatarInstance.media.characterTransparent));
            mediaMap.put("avatarMobileSquare", 
                    new Media(avatarInstance.media.avatarMobileSquare));
            avatarObject = new Avatar(avatarInstance.id, avatarInstance.name, mediaMap);
        }
        
        return avatarObject;
    }
    
    public List<SecurityQuestion> getSecurityQuestions() {
        return securityQuestions;
    }
    
    /**
     * Null or empty favorites give an immutable empty list; otherwise ids are copied in list order
     * into a new mutable list.
     */
    public List<String> getFavorites() {
        List<String> favoritesList;
        if (favorites == null || favorites.isEmpty()) {
            favoritesList = Collections.emptyList();
        } else {
            favoritesList = new ArrayList<String>();
            for (Favorite favorite : favorites) {
                favoritesList.add(favorite.id);
            }
        }
        
        return favoritesList;
    }

    private static class Favorite {
        String id;
        String destinationId;
    }
}
