/*
 * Maps country codes to enum constants; INDIA has no alternate code.
 */
package app.feed.model;

import android.text.TextUtils;

public enum CountryCode {
	INDIA("IN", null), UK("UK", "UK"), USA("US", "US");

	private final String code, altCode;

	CountryCode(String code, String altCode) {
		this.code = code;
		this.altCode = altCode;
	}

	public String getCode() {
		return code;
	}

	public String getAltCode() {
		return altCode;
	}

	/**
	 * Matches the primary code exactly and case-sensitively, and returns null for empty or unknown
	 * input; for example, "in" gives null.
	 */
	public static CountryCode fromCode(String code) {

		if (TextUtils.isEmpty(code)) {
			return null;
		}

		for (CountryCode countryCode : CountryCode.values()) {
			if (countryCode.code.equals(code)) {
				return countryCode;
			}
		}
		return null;

	}
}
