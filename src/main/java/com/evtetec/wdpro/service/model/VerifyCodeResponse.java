/*
 * Reads the swid from a verify-code reply through its data and profile objects.
 */
package com.evtetec.wdpro.service.model;

import java.io.Serializable;

/**
 * Verify Code Response 
 *
 */
public class VerifyCodeResponse implements Serializable {  

    private static final long serialVersionUID = 1L;
    
    public static class DataResponse implements Serializable {
        private static final long serialVersionUID = 1L;
        private ProfileData profile;
        /**
         * This nested ProfileData holds only the swid, and inside this class it hides the
         * package's ProfileData.
         */
        public static class ProfileData implements Serializable {
            private static final long serialVersionUID = 1L;
            private String swid;
            public String getSwid() {
                return swid;
                
            }
        }
    }
    
    private DataResponse data;

    public String getSwid() {
        // Null when either the data or the profile object is missing.
        return data != null && data.profile != null ? data.profile.getSwid() :  null; 
        
    }
    
}
