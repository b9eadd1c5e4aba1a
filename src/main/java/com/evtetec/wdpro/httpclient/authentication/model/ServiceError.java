package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The error block of a service response: a list of entries, each with a code, the input it is
 * about and a message for developers.
 */
public class ServiceError implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ErrorEntry> errors;

    public List<ErrorEntry> getErrors() {
        return errors != null ? errors : Collections.<ErrorEntry>emptyList();
    }

    /**
     * The first entry with the given code, or null.
     */
    public ErrorEntry getErrorByCode(String code) {
        for (ErrorEntry entry : getErrors()) {
            if (code.equals(entry.getCode())) {
                return entry;
            }
        }
        return null;
    }

    public static class ErrorEntry implements Serializable {
        private static final long serialVersionUID = 1L;

        private String code;
        private String inputName;
        private String developerMessage;

        public String getCode() {
            return code;
        }

        public String getInputName() {
            return inputName;
        }

        public String getDeveloperMessage() {
            return developerMessage;
        }
    }
}
