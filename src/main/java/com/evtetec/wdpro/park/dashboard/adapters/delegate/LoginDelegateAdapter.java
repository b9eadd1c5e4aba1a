/*
 * Binds the dashboard's sign-in card to a LoginItem that holds the whole form state: email,
 * password, which controls are enabled, whether the password is shown and whether the sign-in text
 * is visible. Binding copies the item into the views, and the holder's watchers copy edits back,
 * so the item rather than the views is the state that survives. The sign-in button locks the form
 * in both item and views, then tells the hosting activity and starts the login.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.LoginItem;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.support.util.ViewUtil;

import javax.inject.Inject;

/**
 * The dashboard's sign-in card. Its fields write through to the LoginItem, so the form survives
 * rebinding; the sign-in button locks the form, shows the avatar's progress indicator and signs the
 * user in through the profile manager, whose LoginDataEvent the login fragment handles.
 */
public final class LoginDelegateAdapter implements DelegateAdapter<LoginDelegateAdapter.LoginViewHolder, LoginItem> {

    /**
     * Implemented by the activity that hosts the card.
     */
    public interface LoginListener {
        /**
         * Called when the card's sign-in text is tapped.
         */
        void onSignInClicked();

        /**
         * Called from the sign-in button before the login request is sent.
         */
        void onShowAvatarProgressIndicator();
    }

    private final AnalyticsHelper analyticsHelper;
    private final Context context;
    private final ProfileManager profileManager;
    private final Vendomatic vendomatic;
    private final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;
    private final AuthenticationManager authenticationManager;
    private final FinderActivityAnalytics finderAnalytics;

    @Inject
    public LoginDelegateAdapter(AnalyticsHelper analyticsHelper, Context context, ProfileManager profileManager,
            Vendomatic vendomatic, DashboardLinkCategoryProvider dashboardLinkCategoryProvider,
            AuthenticationManager authenticationManager, FinderActivityAnalytics finderAnalytics) {
        this.analyticsHelper = analyticsHelper;
        this.context = context;
        this.profileManager = profileManager;
        this.vendomatic = vendomatic;
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
        this.authenticationManager = authenticationManager;
        this.finderAnalytics = finderAnalytics;
    }

    @Override
    public LoginViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LoginViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final LoginViewHolder holder, final LoginItem item) {
        // The cast throws ClassCastException if the hosting activity does not implement
        // LoginListener.
        final LoginListener listener = (LoginListener) ViewUtil.extractActivityFromContext(holder.itemView.getContext());
        // clearPassword is a one-shot request: it is reset here, so only this bind empties the
        // password and later binds keep what the user typed.
        if (item.clearPassword) {
            item.clearPassword = false;
            item.password = null;
        }
        // The watchers write to the bound item, so it is attached only once the fields show it.
        holder.item = null;
        // setText fires the watchers; with holder.item null they do nothing, so when a recycled
        // holder moves from item A to item B, B's text is not written into A.
        holder.email.setText(item.email);
        holder.password.setText(item.password);
        holder.item = item;
        holder.email.setEnabled(item.enableFields);
        holder.password.setEnabled(item.enableFields);
        // If the state changes, setChecked runs the checkbox listener, which stores the same value
        // on the item and sets the matching input type.
        holder.showPassword.setChecked(item.showingPassword);
        holder.showPassword.setImportantForAccessibility(item.enableCheckboxAccessibility
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Both flags are needed: enableButton means both fields are non-empty, and enableFields is
        // false while a login is running. Example: both fields filled but a request pending gives
        // true and false, so the button stays disabled.
        holder.signInButton.setEnabled(item.enableButton && item.enableFields);
        holder.signInText.setVisibility(item.enableSignInText ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind so the closures use this bind's item and listener,
        // not those of the previous bind.
        holder.signInText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSignInClicked();
            }
        });
        holder.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are stored on the item as well as the views so a rebind during the
                // request keeps the form locked; the controls stay disabled until enableFields is
                // set true again on the item.
                item.enableButton = false;
                item.enableFields = false;
                // Clears the previous failure flag for this new attempt.
                item.isLoginError = false;
                holder.signInButton.setEnabled(false);
                holder.email.setEnabled(false);
                holder.password.setEnabled(false);
                listener.onShowAvatarProgressIndicator();
                analyticsHelper.trackAction("SignIn", dashboardLinkCategoryProvider.getLinkCategory());
                // Sends the item's text, which the watchers keep in step with the fields.
                profileManager.loginUser(item.email, item.password);
            }
        });
    }

    /**
     * Holds the sign-in card's views; its watchers write to the item bound last.
     */
    public static final class LoginViewHolder extends RecyclerView.ViewHolder {
        final TextView signInText;
        final EditText email;
        final EditText password;
        final CheckBox showPassword;
        final Button signInButton;
        /**
         * The item the watchers write to; null while onBindViewHolder replaces the field text.
         */
        LoginItem item;

        LoginViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_login_section, parent, false));
            signInText = (TextView) itemView.findViewById(R.id.txt_sign_in);
            email = (EditText) itemView.findViewById(R.id.edittext_email);
            password = (EditText) itemView.findViewById(R.id.edittext_password);
            showPassword = (CheckBox) itemView.findViewById(R.id.checkbox_show_password);
            signInButton = (Button) itemView.findViewById(R.id.btn_sign_in);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both fields are read on every change, so editing either one refreshes both
                    // values on the item.
                    if (item != null) {
                        item.email = email.getText().toString();
                        item.password = password.getText().toString();
                        // Example: email "a" and an empty password give false; typing one password
                        // character makes it true, and the button turns on only if enableFields is
                        // also true.
                        item.enableButton = !TextUtils.isEmpty(item.email) && !TextUtils.isEmpty(item.password);
                        signInButton.setEnabled(item.enableButton && item.enableFields);
                    }
                }
            };
            email.addTextChangedListener(watcher);
            password.addTextChangedListener(watcher);
            showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The input type below changes even with no item bound, so the field always
                    // matches the box.
                    if (item != null) {
                        item.showingPassword = isChecked;
                    }
                    // The variation is combined with TYPE_CLASS_TEXT because an input type needs
                    // its class as well as the variation.
                    password.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                            ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
            });
        }
    }
}
