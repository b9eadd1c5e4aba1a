package com.evtetec.wdpro.rate_app;

public final class R {

    public static final class string {

        /**
         * Rate App strings
         */
        public static final int rate_app_dialog_title = 2131756211;
        public static final int rate_app_message = 2131756212;
        public static final int rate_app_negative_btn = 2131756213;
        public static final int rate_app_neutral_btn = 2131756214;
        public static final int rate_app_positive_btn = 2131756215;
    }
}
