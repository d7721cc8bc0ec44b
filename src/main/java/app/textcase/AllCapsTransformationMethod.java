package app.textcase;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Transforms source text into an ALL-CAPS string.
 */
public class AllCapsTransformationMethod implements TransformationMethod {

	/**
	 * Captured once at construction, so later changes to the device locale are not applied.
	 */
	public Locale mLocale;

	/**
	 * Instantiate the ALL-CAPS transformation method with {@link
	 * java.util.Locale Locale} used to get the uppercase string.
	 * @param context the active context used to get device's configured locale.
	 */
	public AllCapsTransformationMethod(Context context) {
		mLocale = context.getResources().getConfiguration().locale;
	}

	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		// Passes null through and uses the captured locale so language-specific case rules apply.
		return  (source != null) ? source.toString().toUpperCase(mLocale) : null;
	}

	@Override
	public void onFocusChanged(View view, CharSequence sourceText,
							   boolean focused, int direction, Rect previouslyFocusedRect) {
	}
}
