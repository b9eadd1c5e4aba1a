package com.evtetec.wdpro.profile_ui.mvp;

import com.evtetec.wdpro.profile_ui.notification.presentation.model.ErrorModel;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

/**
 * This contains the main methods used to communicate from the presenter to the view.
 */
public interface LoadingIndicatorView extends BaseView {

    /**
     * This method will retrieve the error message.
     * 
     * @return String
     */
    String getErrorMessage();

    /**
     * This method will retrieve the error title.
     * 
     * @return String
     */
    String getErrorTitle();

    /**
     * This method will retrieve the error listener.
     * 
     * @return ErrorBannerListener
     */
    ErrorBannerFragment.ErrorBannerListener getErrorListener();

    /**
     * This method will render loading indicator progress bar.
     */
    void renderLoading();

    /**
     * This method will hide loading indicator progress bar.
     */
    void hideLoading();

    /**
     * This method will render the given error.
     * 
     * @param errorModel
     *            instance of ErrorModel
     * @param refreshTriggerListener
     *            instance of ErrorBannerListener
     */
    void render(final ErrorModel errorModel, final ErrorBannerFragment.ErrorBannerListener refreshTriggerListener);

}
