/*
 * Lists the supported content languages, each with a short code, a locale code (null for English)
 * and an upper-case display name.
 */
package app.feed.model;

import android.text.TextUtils;

public enum Language {
	ENGLISH("en", null, "ENGLISH"), HINDI("hi", "hi", "HINDI");

	private final String code, localeCode, displayName;

	Language(String code, String localeCode, String displayName) {
		this.code = code;
		this.localeCode = localeCode;
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getCode() {
		return code;
	}

	public String getLocaleCode() {
		return localeCode;
	}

	/**
	 * Exact, case-sensitive match, so "Hindi" gives null, as does any empty input.
	 */
	public static Language fromDisplayName(String displayName) {

		if (TextUtils.isEmpty(displayName)) {
			return null;
		}

		for (Language language : Language.values()) {
			if (language.displayName.equals(displayName)) {
				return language;
			}
		}
		return null;
	}

	/**
	 * Unlike fromDisplayName, this never returns null: an unknown or null code yields ENGLISH, so
	 * "fr" gives ENGLISH.
	 */
	public static Language fromCode(String code) {

		Language language = Language.ENGLISH;

		for (Language language1 : Language.values()) {
			if (language1.code.equals(code)) {
				language = language1;
				break;
			}
		}
		return language;
	}
}
