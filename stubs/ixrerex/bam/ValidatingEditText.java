// Stand-in for the card-scan SDK's validating text field (the SDK is not served): each character
// typed goes to validateChunk with its position and the text before it; null refuses it, any
// other answer is what gets inserted.
package ixrerex.bam;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public abstract class ValidatingEditText extends EditText {

	public ValidatingEditText(Context context) {
		super(context);
		setFilters(new InputFilter[] {new ChunkFilter()});
	}

	public ValidatingEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[] {new ChunkFilter()});
	}

	public ValidatingEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFilters(new InputFilter[] {new ChunkFilter()});
	}

	protected abstract String validateChunk(int index, String chunk, String currentText);

	private final class ChunkFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder text = new StringBuilder(dest.subSequence(0, dstart));
			int typed = text.length();
			for (int i = start; i < end; i++) {
				String chunk = validateChunk(text.length(), String.valueOf(source.charAt(i)), text.toString());
				if (chunk != null) {
					text.append(chunk);
				}
			}
			return text.substring(typed);
		}
	}
}
