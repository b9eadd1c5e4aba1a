/*
 * Pairs answers with security questions. Each SecurityAnswer keeps only the question's code and
 * the answer text, and SecurityAnswers fixes two of them into a two-slot array in constructor
 * order.
 */
package com.evtetec.wdpro.service.model;

import java.io.Serializable;

public class SecurityAnswers {

    private SecurityAnswer[] securityQuestionAnswers;

    public SecurityAnswers(SecurityAnswer questionOneAnswer, SecurityAnswer questionTwo) {
        securityQuestionAnswers = new SecurityAnswer[2];
        securityQuestionAnswers[0] = questionOneAnswer;
        securityQuestionAnswers[1] = questionTwo;
    }

    /**
     * Returns the internal array itself, so writes into it change this object.
     */
    public SecurityAnswer[] getSecurityQuestionAnswers() {
        return securityQuestionAnswers;
    }

    public static class SecurityAnswer implements Serializable {
        private static final long serialVersionUID = 1L;

        private String questionCode;
        private String answer;

        /**
         * Only the code is read from question; a null question throws NullPointerException.
         */
        public SecurityAnswer(SecurityQuestion question, String answer) {
            this.questionCode = question.getQuestionCode();
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        public String getQuestionCode() {
            return questionCode;
        }

    }
}
