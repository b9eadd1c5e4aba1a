/*
 * A card that inflates view_facility_card into itself and shows a title, body text and a hero
 * image, each of which can also be set from XML attributes. setFacility fills the card from a
 * Facility: its name becomes the title and part of the content description, and a type-specific
 * placeholder icon stays visible until Picasso loads the detail image. The constructor needs the
 * application context to implement FacilityUIComponentProvider, which supplies the
 * FacilityTypeContainer used to look up placeholders.
 */
package com.evtetec.wdpro.facilityui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FacilityCardView extends CardView {

    private AnimatedImageView animatedImageView;
    private TextView cardTitle;
    private TextView cardText;
    private TextView placeHolderText;
    private FacilityTypeContainer facilityTypeContainer;

    public FacilityCardView(Context context) {
        // Both shorter constructors pass through to the three-argument one with defStyleAttr 0.
        this(context, null, 0);
    }

    public FacilityCardView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacilityCardView(Context context,
                            AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this card, and the
        // findViewById calls below depend on that.
        layoutInflater.inflate(R.layout.view_facility_card, this, true);

        float elevation = getResources()
                .getDimension(R.dimen.facility_card_elevation);
        setCardElevation(elevation);

        animatedImageView = (AnimatedImageView) findViewById(R.id.animated_image_view);
        cardTitle = (TextView) findViewById(R.id.facility_card_title);
        cardText = (TextView) findViewById(R.id.facility_card_text);
        placeHolderText = (TextView) findViewById(R.id.cardview_placeholder_text);

        // attrs is null when the card is built in code, and then no styled attributes are read.
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.FacilityCardView);

            String title = typedArray
                    .getString(R.styleable.FacilityCardView_card_title);
            cardTitle.setText(title);

            String cardTextText = typedArray
                    .getString(R.styleable.FacilityCardView_card_content);
            cardText.setText(cardTextText);

            // -1 stands for "no image attribute"; the image is set only when a resource is given.
            final int imageuri = typedArray.getResourceId(
                    R.styleable.FacilityCardView_card_image, -1);
            if (imageuri != -1) {
                animatedImageView.setImage(imageuri);
            }

            typedArray.recycle();
        }
        // The hero aspect ratio is applied whether or not an image was set.
        ViewUtil.setHeroAspectRatio(animatedImageView);

        // The cast throws ClassCastException if the application object does not implement
        // FacilityUIComponentProvider.
        FacilityUIComponentProvider componentProvider = ((FacilityUIComponentProvider) context
                .getApplicationContext());
        FacilityUIComponent component = componentProvider.getFacilityUiComponent();

        facilityTypeContainer = component.getFacilityTypeContainer();
    }

    public void setFacility(final Facility facility) {
        cardTitle.setText(facility.getName());
        // The placeholder drawable id comes from the entry the container returns for this
        // facility's type.
        int placeholderId = facilityTypeContainer.lookupByFacility(facility).getFinderDetailDefaultIcon();
        placeHolderText.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(placeholderId), null, null);

        // The placeholder is shown again on every call, so a reused card shows it until the new
        // image arrives.
        placeHolderText.setVisibility(View.VISIBLE);

        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        // The description is the facility name followed by the localized "learn more" text, joined
        // by the builder's separator.
        setContentDescription(builder
                .appendWithSeparator(facility.getName())
                .appendWithSeparator(getContext().getString(R.string.facility_card_learn_more))
                .toString());

        // Loading is asynchronous; the placeholder is hidden only when the image has loaded.
        Picasso.with(getContext()).load(facility.getDetailImageUrl())
                .into(animatedImageView.getStaticImageView(), new Callback() {
                    @Override
                    public void onSuccess() {
                        placeHolderText.setVisibility(View.GONE);
                    }

                    // On failure nothing changes, so the placeholder icon stays visible.
                    @Override
                    public void onError() {
                    }
                });
    }

    public void setCardTitle(String title) {
        cardTitle.setText(title);
    }

    public void setCardText(String text) {
        cardText.setText(text);
    }

    /**
     * Returns whatever the title view shows at the time, whether it came from XML, setCardTitle or
     * setFacility.
     */
    public String getTitle() {
        return cardTitle.getText().toString();
    }

    public AnimatedImageView getAnimatedImageView() {
        return animatedImageView;
    }
}
