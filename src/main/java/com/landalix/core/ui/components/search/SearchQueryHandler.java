package com.landalix.core.ui.components.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.landalix.core.ui.components.textfield.SiyaTextFieldKt;

import kotlin.jvm.functions.Function1;

/**
 * Value change callback shared by the search bar and the text field; {@code kind} selects which one handles it.
 */
public final class SearchQueryHandler implements Function1 {

    public final int kind;
    public final Function1 callback;
    public final MutableState queryState;

	public SearchQueryHandler(int kind, MutableState queryState, Function1 callback) {
		this.kind = kind;
		this.callback = callback;
		this.queryState = queryState;
	}

	/**
	 * kind 0 expects a String and goes to the search bar; any other kind expects a TextFieldValue,
	 * so an argument of the wrong type fails the cast with ClassCastException.
	 */
	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				return SiyaSearchBarKt.onSuggestionQueryChanged(callback, queryState, (String) p);
			default:
				return SiyaTextFieldKt.onTextFieldValueChanged(callback, queryState, (TextFieldValue) p);
		}
    }
}
