package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;

/**
 * A search bar: a text field whose search action submits the query, a button that clears it, a
 * button that dismisses the search and a spinner shown while results load. The hosting activity
 * must be a {@link SearchBarListener}.
 */
public class SearchBarFragment extends Fragment {

    /**
     * Told when a query is submitted and when the search is dismissed.
     */
    public interface SearchBarListener {
        void onSearchSubmit(String query);

        void onSearchDismiss();
    }

    public EditText searchTextView;
    public ImageView searchImage;
    public SpinnerImageView spinnerImage;
    SearchBarListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (SearchBarListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_bar_fragment, container, false);
        searchTextView = (EditText) view.findViewById(R.id.search_text);
        searchImage = (ImageView) view.findViewById(R.id.search_image);
        spinnerImage = (SpinnerImageView) view.findViewById(R.id.search_spinner);
        searchTextView.setOnEditorActionListener(new SubmitSearchEditorActionListener(this));
        view.findViewById(R.id.search_clear).setOnClickListener(new ClearSearchClickListener(this));
        view.findViewById(R.id.search_dismiss).setOnClickListener(new DismissSearchClickListener(this));
        return view;
    }

    public void clearSearchTextView() {
        if (searchTextView != null) {
            searchTextView.setText("");
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchTextView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
    }

    /**
     * Stops the spinner and shows the search icon again.
     */
    public void hideSearchSpinner() {
        if (spinnerImage != null) {
            spinnerImage.stopSpinning();
            spinnerImage.setVisibility(View.GONE);
            searchImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An image that turns round while {@link #spin()} is in effect.
     */
    public static final class SpinnerImageView extends ImageView {

        public SpinnerImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void spin() {
            RotateAnimation rotation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(1000);
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
            startAnimation(rotation);
        }

        public void stopSpinning() {
            clearAnimation();
        }
    }
}
