/*
 * Builds a consent form whose layout depends on a country code. At construction it reads a string
 * array of "country|layout|array" templates. renderForm inflates the chosen country's layout,
 * fills its marketing container with one checkbox per entry of that country's marketing array, and
 * wires the legal checkboxes already present in that layout. Marketing state is keyed by a code
 * string and read back through getMarketingCheckings, while legal checkboxes feed
 * isAllLegalChecked and the accessibility summary of unchecked ones. Listeners and the showOnly
 * flags are read during renderForm, so they must be set before calling it.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.accessibility.DisneyCheckBox;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DisneyCheckBoxLinkMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * View that show the the list of marketing checkboxes and the legal text and checkboxes.
 */
public class LegalMarketingFormView extends LinearLayout {

    /**
     * Root of the layout inflated for the current country; renderForm removes the previous one
     * before adding a new one, so repeated renders replace it rather than stacking.
     */
    private LinearLayout blocLayout;

    private LayoutInflater inflater;

    private LegalCheckBoxListener legalCheckBoxListener;

    private LegalMarketingFormListener legalMarketingFormListener;

    private boolean isRendered;

    /**
     * Maps each marketing code string, the resolved value of its code resource, to its checkbox;
     * cleared and refilled by createMarketingLayout, so a duplicate code in the array keeps only
     * the last checkbox.
     */
    private Map<String, DisneyCheckBox> marketingCheckboxes = new HashMap<>();

    /**
     * Legal checkboxes of the current render, replaced by a new list on each renderForm; it is
     * null before the first render, which is why isAllLegalChecked tests isRendered first.
     */
    private List<DisneyCheckBox> legalCheckBoxListToValidate;

    /**
     * When true, renderForm hides the legal and sentence containers and skips the accessibility
     * numbering.
     */
    public boolean showOnlyMarketing;

    /**
     * Country code to template, filled once from bloc_template in the constructor.
     */
    private Map<String, CountryTemplate> countryTemplateMap;

    private ViewGroup marketingContainer;

    private ViewGroup legalContainer;

    /**
     * Attached to each marketing checkbox as it is created, so it only reaches checkboxes built
     * after it is set.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * When true, renderForm builds no marketing checkboxes and counts zero of them when numbering
     * the legal ones.
     */
    private boolean showOnlyLegal;

    /** Inflate the inner layout and load the country templates from the resources */
    public LegalMarketingFormView(Context context) {
        this(context, null);
    }

    public LegalMarketingFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegalMarketingFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches form_legal_marketing as children of this view; the country layout is added
        // after it by renderForm.
        inflater.inflate(R.layout.form_legal_marketing, this, true);

        loadCountryTemplateMap();
    }

    /**
     * Search for checkboxes among the direct children of the container.
     */
    private static ArrayList<DisneyCheckBox> findCheckboxes(final ViewGroup container) {
        // Only direct children are scanned, so checkboxes nested inside inner groups are not
        // found.
        ArrayList<View> checboxes = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof DisneyCheckBox) {
                checboxes.add(child);
            }
        }
        return (ArrayList) checboxes;
    }

    /** Set the content description to all {@link TextView} */
    private void setContentDescriptionToLabelChildren(ViewGroup container) {
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);

                if (view instanceof TextView) {
                    TextView textView = (TextView) view;

                    // Use same un-styled text for talk back
                    DisneyFonts.removeUnderlines(textView);

                    // The label's own text, now without underline styling, is used as its content
                    // description.
                    ViewUtil.setHyperLinkTextViewContentDescription(textView, textView.getText());
                }
            }
        }
    }

    /** Set the content description to all {@link DisneyCheckBox} */
    private static void setContentDescriptionToCheckboxChildren(final ViewGroup container, final int startingFrom,
                                                                final int numberOfElements) {
        // Numbers checkboxes consecutively from startingFrom, each reporting numberOfElements as
        // the total; with 2 marketing and 3 legal checkboxes, marketing gets positions 0 and 1 and
        // legal gets 2, 3 and 4, all with total 5.
        int numberOfCheckbox = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof DisneyCheckBox) {
                DisneyCheckBox disneyCheckBox = (DisneyCheckBox) view;
                disneyCheckBox.setTotalItems(numberOfElements);
                disneyCheckBox.setPosition(startingFrom + (numberOfCheckbox++));
            }
        }
    }

    /** Get the number of {@link DisneyCheckBox} in a container. */
    private static int getTotalCheckboxByContainer(final ViewGroup container) {
        int numberOfCheckbox = 0;
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof DisneyCheckBox) {
                    numberOfCheckbox++;
                }
            }
        }
        return numberOfCheckbox;
    }

    /** render the form based on the giving country */
    public final void renderForm(final String country, final Map<String, Boolean> marketingCodesWithState) {
        CountryTemplate countryTemplate;
        String defaultCountry = getResources().getString(R.string.profile_default_country);
        // A null country falls back to profile_default_country; the country must have an entry in
        // bloc_template, because the template is used below without a null check.
        countryTemplate = countryTemplateMap.get(country == null ? defaultCountry : country);

        // A fresh list per render means checkboxes from a previous layout are no longer validated.
        legalCheckBoxListToValidate = new ArrayList<>();

        if (blocLayout != null) {
            removeView(blocLayout);
        }

        // Inflated without attaching so the new root is kept in blocLayout and then added
        // explicitly.
        blocLayout = (LinearLayout) inflater.inflate(countryTemplate.formResourceId, this, false);
        addView(blocLayout);

        if (!showOnlyLegal) {
            marketingContainer = createMarketingLayout(countryTemplate, marketingCodesWithState);
        }

        legalContainer = (ViewGroup) blocLayout.findViewById(R.id.legal_container);

        // Legal checkboxes come from the inflated layout itself, unlike marketing ones, which are
        // generated from resources.
        ArrayList<DisneyCheckBox> legalCheckboxes = findCheckboxes(legalContainer);
        setMovementMethodListener(legalCheckboxes);
        setLegalCheckboxListener(legalCheckboxes);

        // notify the initial state of the legal checkboxes
        if (legalCheckBoxListener != null) {
            // Fired before isRendered is set at the end, so on the first render isAllLegalChecked
            // still returns false inside this callback.
            legalCheckBoxListener.onLegalCheckBoxChanged();
        }

        // Looked up by tag rather than id and may be absent from a country layout, hence the null
        // checks on it.
        ViewGroup sentenceLayout = (ViewGroup) blocLayout.findViewWithTag("sentence_container");

        if (showOnlyMarketing) {
            if (sentenceLayout != null) {
                sentenceLayout.setVisibility(GONE);
            }
            legalContainer.setVisibility(GONE);
        } else {
            LayoutParams params = (LayoutParams) marketingContainer.getLayoutParams();

            // Keeps the existing left, top and right margins and replaces only the bottom margin
            // with margin_medium.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    getResources().getDimensionPixelSize(R.dimen.margin_medium));
            marketingContainer.setLayoutParams(params);

            // These two counts give the shared total and the offset at which legal numbering
            // starts.
            int numberOfMarketingCheckbox = showOnlyLegal ? 0 : getTotalCheckboxByContainer(marketingContainer);
            int numbersOfLegalCheckbox = getTotalCheckboxByContainer(legalContainer);

            setContentDescriptionToLabelChildren(sentenceLayout);
            if (!showOnlyLegal) {
                setContentDescriptionToCheckboxChildren(marketingContainer, 0,
                        numberOfMarketingCheckbox + numbersOfLegalCheckbox);
            }
            setContentDescriptionToCheckboxChildren(legalContainer, numberOfMarketingCheckbox,
                    numberOfMarketingCheckbox + numbersOfLegalCheckbox);

            if (legalMarketingFormListener != null) {
                // Lets the listener react to the new positions and totals just assigned.
                legalMarketingFormListener.onLegalCheckBoxContentDescriptionUpdated();
            }
        }

        // From here on the validation and accessibility queries use this render's checkboxes
        // instead of their defaults.
        isRendered = true;
    }

    /**
     * Configure the marketing layout container. It create a DisneyCheckBox for each one of the
     * information thar their corresponding resources
     */
    private ViewGroup createMarketingLayout(final CountryTemplate countryTemplate,
                                            final Map<String, Boolean> marketingCodesWithState) {

        // Generated checkboxes are appended to the marketing_container found in the inflated
        // country layout.
        ViewGroup marketingContainer = (ViewGroup) blocLayout.findViewById(R.id.marketing_container);

        // Each item is "codeResourceName|textResourceName"
        int marketingResource = countryTemplate.marketingResourceId;
        // Item names are resolved to string resource ids through ProfileUtils below.
        String[] marketings = getResources().getStringArray(marketingResource);

        marketingCheckboxes.clear();

        int i = 0;
        for (String item : marketings) {

            // Splits on a literal pipe; an item with no pipe has no second part, and reading index
            // 1 throws.
            String[] splittet = item.split("\\|");
            int codeResourceId = ProfileUtils.getResourceIdentifier(splittet[0], "string", getContext());
            int textResourceId = ProfileUtils.getResourceIdentifier(splittet[1], "string", getContext());

            DisneyCheckBox checkbox = new DisneyCheckBox(getContext());
            // Positions here count only marketing items, with the array length as total;
            // renderForm renumbers them together with the legal checkboxes unless
            // showOnlyMarketing is set.
            checkbox.setPosition(i++);
            checkbox.setTotalItems(marketings.length);
            // The text resource is parsed as HTML, so it can carry markup such as links.
            checkbox.setSpannedText(Html.fromHtml(getResources().getString(textResourceId)));

            if (checkedChangeListener != null) {
                checkbox.setOnCheckedChangeListener(checkedChangeListener);
            }

            String codeKey = getResources().getString(codeResourceId);
            // Codes absent from the map leave the checkbox in its default state.
            if (marketingCodesWithState.containsKey(codeKey)) {
                checkbox.setChecked(marketingCodesWithState.get(codeKey));
            }

            marketingContainer.addView(checkbox);

            // Keyed by the resolved code string, the same keys as in marketingCodesWithState and
            // in getMarketingCheckings.
            marketingCheckboxes.put(codeKey, checkbox);
        }

        return marketingContainer;
    }

    public void setLegalCheckBoxListener(final LegalCheckBoxListener legalCheckBoxListener) {
        this.legalCheckBoxListener = legalCheckBoxListener;
    }

    public void setLegalMarketingFormListener(final LegalMarketingFormListener legaMarketingFormListener) {
        this.legalMarketingFormListener = legaMarketingFormListener;
    }

    /**
     * Load the templates for each country. Each bloc_template item is
     * "countryCode|layoutName|marketingArrayName".
     */
    private void loadCountryTemplateMap() {
        // Layout and array names in each item are resolved to resource ids here, once per view.
        countryTemplateMap = new HashMap<>();
        CharSequence[] resourceTemplateLocs = getContext().getResources().getTextArray(R.array.bloc_template);
        for (int i = 0; i < resourceTemplateLocs.length; i++) {
            String[] splittedResources = resourceTemplateLocs[i].toString().split("\\|");
            String countrySource = splittedResources[0];
            int formResource =
                    ProfileUtils.getResourceIdentifier(splittedResources[1], "layout", getContext());
            int marketingResource =
                    ProfileUtils.getResourceIdentifier(splittedResources[2], "array", getContext());

            CountryTemplate countryTemplate = new CountryTemplate(formResource, marketingResource);

            // A country code that appears twice keeps the later template, since put overwrites.
            countryTemplateMap.put(countrySource, countryTemplate);
        }
    }

    /**
     * Add listener into the checkbox. This is used to know when the user mark the checkbox
     */
    private void setLegalCheckboxListener(final ArrayList<DisneyCheckBox> checkboxes) {
        for (DisneyCheckBox checkBox : checkboxes) {
            // Registers the checkbox for isAllLegalChecked before wiring its notification.
            legalCheckBoxListToValidate.add(checkBox);

            // Every toggle notifies the listener so it can query isAllLegalChecked again.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (legalCheckBoxListener != null) {
                        legalCheckBoxListener.onLegalCheckBoxChanged();
                    }
                }
            });
        }
    }

    /**
     * Add listener to notify the legal checkbox listener when the checkbox drawable is clicked.
     */
    private void setMovementMethodListener(final ArrayList<DisneyCheckBox> checkboxes) {
        for (DisneyCheckBox checkbox : checkboxes) {
            // Taps on the checkbox drawable arrive through the movement method and raise the same
            // notification as a checked change.
            checkbox.setMovementMethodListener(new DisneyCheckBoxLinkMovementMethod.OnLinkMovementMethodListener() {
                @Override
                public void onDrawableClick() {
                    if (legalCheckBoxListener != null) {
                        legalCheckBoxListener.onLegalCheckBoxChanged();
                    }
                }
            });
        }
    }

    /** @return All the marketing codes with their corresponding states */
    public Map<String, Boolean> getMarketingCheckings() {
        // Builds a new map on each call from the inner checkBox state; it is empty before
        // rendering or when showOnlyLegal skipped the marketing checkboxes.
        Map<String, Boolean> codeWithState = new HashMap<>();
        for (Map.Entry<String, DisneyCheckBox> item : marketingCheckboxes.entrySet()) {
            codeWithState.put(item.getKey(), item.getValue().checkBox.isChecked());
        }
        return codeWithState;
    }

    public boolean getFirstMarketingChecking() {
        Map<String, Boolean> codeWithState = getMarketingCheckings();
        // The first entry is whichever the HashMap iterates first, not the first item of the
        // array; returns false when there is no marketing checkbox.
        return !codeWithState.isEmpty() ? codeWithState.entrySet().iterator().next().getValue() : false;
    }

    /**
     * Find out if all the legal checkboxes have been marked. Returns false if the form is not rendered.
     */
    public final boolean isAllLegalChecked() {
        boolean checked = false;
        if (!isRendered) {
            return false;
        }

        // After rendering, an empty legal list yields true because the loop never runs.
        checked = true;

        for (DisneyCheckBox checkbox : legalCheckBoxListToValidate) {
            // As soon as an unchecked checkbox is found this function return false
            if (!checkbox.checkBox.isChecked()) {
                checked = false;
                break;
            }
        }
        return checked;
    }

    /**
     * Build the content description of the legal checkboxes that have not been marked. Returns an empty
     * string if the form is not rendered.
     */
    public String getContentDescriptionForMissingLegalChecked() {
        if (!isRendered) {
            return "";
        }

        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        // Rescans legalContainer rather than the stored list, using each checkbox's assigned
        // position and total.
        for (DisneyCheckBox checkBox : findCheckboxes(legalContainer)) {
            if (!checkBox.checkBox.isChecked()) {
                builder.appendWithSeparator(getContext().getString(R.string.accessibility_checkbox));
                // Position is zero-based, so adding one makes it one-based; position 2 of total 5
                // is read as the checkbox string, 3, the "of" suffix, 5, then the required suffix.
                builder.append(Integer.toString(checkBox.getPosition() + 1));
                builder.append(getContext().getString(R.string.accessibility_of_suffix));
                builder.append(Integer.toString(checkBox.getNumberOfItems()));
                builder.append(getContext().getString(R.string.accessibility_required_for_asterisk));
            }
        }
        return builder.toString();
    }

    /** Define the callback to be invoked when the Legal CheckBoxes are interacted */
    public interface LegalCheckBoxListener {
        /**
         * Called on each legal checked change, each drawable tap and once per renderForm.
         */
        void onLegalCheckBoxChanged();
    }

    public interface LegalMarketingFormListener {
        /**
         * Called by renderForm after the checkbox positions are renumbered, and only when
         * showOnlyMarketing is false.
         */
        void onLegalCheckBoxContentDescriptionUpdated();
    }

    /**
     * Holds the template for each country: the form layout and the marketing string array.
     */
    private final class CountryTemplate {

        /**
         * Layout resource id for the country form, resolved from its name in bloc_template.
         */
        final int formResourceId;

        /**
         * String array resource id whose items are "codeResourceName|textResourceName".
         */
        final int marketingResourceId;

        CountryTemplate(final int formResourceId, final int marketingResourceId) {
            this.formResourceId = formResourceId;
            this.marketingResourceId = marketingResourceId;
        }
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(final CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
