/*
 * Describes a security question with its code, display text and minimum answer length; its
 * identity is the code alone.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Security question used in auth.
 */
public class SecurityQuestion implements Serializable {

    private static final long serialVersionUID = 1L;

    private String questionCode;

    private String question;

    private int minAnswerLength;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getQuestion() {
        return question;
    }

    public int getMinAnswerLength() {
        return minAnswerLength;
    }

    @Override
    public String toString() {
        return question;
    }

    /**
     * Only questionCode is compared, so two questions with the same code but different text are
     * equal. A null code equals only another null code.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual;

        if (this == obj) {
            isEqual = true;
        } else if (obj == null || getClass() != obj.getClass()) {
            isEqual = false;
        } else {
            SecurityQuestion that = (SecurityQuestion) obj;

            isEqual = (Objects.equal(this.questionCode, that.questionCode));
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, which gives 31 plus the code's hash, or 31 for a null code;
        // this stays consistent with equals.
        return Arrays.hashCode(new Object[]{questionCode});
    }

}
