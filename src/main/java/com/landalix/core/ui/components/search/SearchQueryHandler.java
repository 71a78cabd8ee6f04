package com.landalix.core.ui.components.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value change callback shared by the search bar and the text field; {@code kind} selects which one handles it.
 * For kind 0 {@code queryState} holds whether the suggestions show, for any other kind the field's TextFieldValue.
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
	 * kind 0 expects a String and does what SiyaSearchBarWithSuggestions does with a new query: it hands
	 * it on, then shows the suggestions only for a non-empty query. Any other kind expects a TextFieldValue
	 * and does what the String SiyaTextField does: it keeps the value, then hands its text on. An argument
	 * of the wrong type fails the cast with ClassCastException.
	 */
	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				String newQuery = (String) p;
				callback.invoke(newQuery);
				queryState.setValue(!newQuery.isEmpty());
				return Unit.INSTANCE;
			default:
				TextFieldValue newValue = (TextFieldValue) p;
				queryState.setValue(newValue);
				callback.invoke(newValue.getText());
				return Unit.INSTANCE;
		}
    }
}
