/*
 * Mutable state of the login form shown as a list item: the entered email and password plus
 * display and error flags. The three enable flags start true, and all other fields start false or
 * null.
 */
package com.evtetec.wdpro.park.dashboard.models;

public final class LoginItem extends AnchorPointItem {

    public String  email;
    public String  password;
    public boolean showingPassword;
    public boolean isLoginError;
    public boolean userUnderMinAge;
    public boolean enableButton;
    public boolean enableCheckboxAccessibility = true;
    public boolean enableFields = true;
    public boolean enableSignInText = true;
    public boolean clearPassword;

    @Override
    public int getViewType() {
        return 15015;
    }
}
