/*
 * Shows two security questions with answer fields, sends the answers and the account email for
 * verification, and passes the verified answers to the host activity. newInstance puts the two
 * questions and the email into the arguments bundle, and onCreate reads them back before
 * onCreateView builds the form. A click on the reset button calls
 * ProfileManager.verifySecurityQuestionsResponses, and the result comes back later through the
 * Otto-subscribed event handler. The reset button starts disabled and is re-evaluated by
 * onAnswerChanged each time an answer changes. The host activity must implement
 * OnSecurityQuestionsListener, which onAttach enforces.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.ui.views.SecurityQuestionsFormView;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for apps to display Forgot Password security questions.
 */ 
public class ForgotPasswordSecurityQuestionsFragment extends ProfileBaseFragment implements
		SecurityQuestionsFormView.SecurityQuestionsListener {

	/**
	 * Listener for verified security answers
	 */
	public interface OnSecurityQuestionsListener {
		/**
		 * Called when the user's answers to the security questions have been verified.
		 */
		public void securityQuestionsAnswered(SecurityAnswers.SecurityAnswer answer1, SecurityAnswers.SecurityAnswer answer2, String emailAddress);
	}

	/**
	 * Answers are read from this form by position: index 0 belongs to question one and index 1 to
	 * question two, both when sending and when reporting success.
	 */
	private SecurityQuestionsFormView questionsSection;
	/**
	 * Ties the button's enabled state to the accessibility description spoken when it is disabled.
	 */
	private AccessibilityStatefulBehavior buttonResetPassword;

	private SecurityQuestion securityQuestionOne;
	private SecurityQuestion securityQuestionTwo;

    /**
     * Email address sent with the verification request and handed back to the listener on success.
     */
    private String user;

	/**
	 * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
	 * attached.
	 */
	private OnSecurityQuestionsListener mListener;

	/**
	 * The keys "questionOne", "questionTwo" and "user" must match the keys read in onCreate, and
	 * the questions travel as Serializable values.
	 */
	public static ForgotPasswordSecurityQuestionsFragment newInstance(SecurityQuestion question1, SecurityQuestion question2, String emailAddress) {
		ForgotPasswordSecurityQuestionsFragment fragment = new ForgotPasswordSecurityQuestionsFragment();
		Bundle args = new Bundle();
		args.putSerializable("questionOne", question1);
		args.putSerializable("questionTwo", question2);
		args.putString("user", emailAddress);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, both questions and the user stay null.
		if (getArguments() != null) {
			securityQuestionOne = (SecurityQuestion) getArguments().getSerializable("questionOne");
			securityQuestionTwo = (SecurityQuestion) getArguments().getSerializable("questionTwo");
			user = getArguments().getString("user");
		}
	}

    @Override
    public final String getAnalyticsPageName() {
        return "tools/forgotpassword/securityquestions";
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_forgot_password_security_questions, container, false);

		questionsSection = (SecurityQuestionsFormView) view.findViewById(R.id.forgot_password_questions_section);
		questionsSection.setSecurityQuestionsListener(this);
		questionsSection.setFormMode(SecurityQuestionsFormView.Mode.RESET_PASS_WITH_QUESTIONS);
        questionsSection.renderQuestions(Arrays.asList(securityQuestionOne, securityQuestionTwo), Arrays.asList(securityQuestionOne, securityQuestionTwo));

		buttonResetPassword = new AccessibilityStatefulBehavior(view.findViewById(R.id.btn_reset_password),
                getString(R.string.forgot_reset_password),
                getString(R.string.profile_accessibility_save_button_no_changes_short_message),
                getString(R.string.empty_string));
		buttonResetPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// The progress indicator shown here is hidden in
				// onVerifySecurityQuestionsResponsesEvent for both success and failure.
				showProgress();
                // The map is keyed by question object, so if the two questions are equal, the
                // second put replaces the first and only one entry is sent.
                Map<SecurityQuestion, String> questionsAndAnswers = new HashMap<>();
                SecurityAnswers.SecurityAnswer[] answers = questionsSection.getSecurityAnswers().getSecurityQuestionAnswers();
                questionsAndAnswers.put(securityQuestionOne, answers[0].getAnswer());
                questionsAndAnswers.put(securityQuestionTwo, answers[1].getAnswer());
                // The call only starts the request; the outcome arrives as a
                // VerifySecurityQuestionsResponsesEvent.
                profileManager.verifySecurityQuestionsResponses(user, questionsAndAnswers);
                analyticsHelper.trackAction("ResetMyPassword_SQ", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
			}
		});
		// The button stays disabled until onAnswerChanged finds valid answers.
		buttonResetPassword.setEnabled(false);

        buttonResetPassword.view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                // Only when the button gains accessibility focus or a hover-enter event are
                // invalid answers flagged, and only after the form is no longer empty, so an
                // untouched form shows no errors.
                if ((host == buttonResetPassword.view) && (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED || event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)) {
                    // Flag invalid answers once the user has started filling the form
                    SecurityQuestionsFormView form = questionsSection;
                    if (!form.isEmpty()) {
                        if (!form.answerOneEditText.validate()) {
                            form.answerOneEditText.showNotValid(true);
                        }
                        if (!form.answerTwoEditText.validate()) {
                            form.answerTwoEditText.showNotValid(true);
                        }
                    }
                }
                // The super call runs for every event, so the default accessibility data is still
                // filled in.
                super.onInitializeAccessibilityEvent(host, event);
            }
        });

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the listener fails at attach time with a clearer
			// message.
			mListener = (OnSecurityQuestionsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSecurityQuestionsListener");
		}
	}

	@Override
	protected final int getHeaderTitle() {
		return R.string.forgot_questions_title;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		accessibilityListener.announceScreenName(getString(R.string.forgot_questions_title)
				.concat(getString(R.string.accessibility_screen)));
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

    @Override
    public final void onAnswerChanged() {
		// While the form reports empty, the button keeps its current state.
		if (!questionsSection.isEmpty()) {
			questionsSection.setAnswersEmptyValid(false);
			// The enabled state is passed along with the error description, so the disabled reason
			// is spoken.
			buttonResetPassword.setEnabled(questionsSection.isValid(), questionsSection.getContentDescriptionForErrorMessages());
		}
    }

    @Subscribe
    public void onVerifySecurityQuestionsResponsesEvent(final ProfileManager.VerifySecurityQuestionsResponsesEvent event) {
        hideProgress();

        // On success, the answers are read again from the form rather than taken from the map that
        // was sent.
        if (event.isSuccess()) {
            final SecurityAnswers answers = questionsSection.getSecurityAnswers();
			mListener.securityQuestionsAnswered(answers.getSecurityQuestionAnswers()[0], answers.getSecurityQuestionAnswers()[1], user);
        } else {
			// Any failure shows the answers-do-not-match banner, marked as a network error.
			Banner.Builder bannerBuilder = Banner
					.from(getString(R.string.forgot_answers_do_not_match), "SECURITY_BANNER",
							getActivity());
			bannerBuilder.withNetworkError = true;
			bannerBuilder.show();
        }
    }
}
