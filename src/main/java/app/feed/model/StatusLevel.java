/*
 * Defines named status levels. fromLabel matches exactly and case-sensitively, and anything
 * unmatched, including null, becomes UNKNOWN. Only UNKNOWN has level 0; the others share level 1.
 */
package app.feed.model;

public enum StatusLevel {
	UNKNOWN("UNKNOWN", 0), GREEN("GREEN", 1), YELLOW("YELLOW", 1), RED("RED", 1);

	private final String label;

	private final int level;

	StatusLevel(String label, int level) {
		this.label = label;
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public String getLabel() {
		return label;
	}

	public static StatusLevel fromLabel(String label) {
		StatusLevel status = StatusLevel.UNKNOWN;
		for (StatusLevel enumStatus : StatusLevel.values()) {
			if (enumStatus.label.equals(label)) {
				status = enumStatus;
				break;
			}
		}
		return status;
	}

}
