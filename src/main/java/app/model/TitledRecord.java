package app.model;

import com.jalritor.app.database.dao.VideoOpinion;

/**
 * Pairs a title with a video opinion record.
 */
public class TitledRecord {
	/**
	 * Both fields are set once in the constructor and have no setters.
	 */
	private VideoOpinion record;
	private String title;

	public TitledRecord(String title, VideoOpinion record) {
		this.title = title;
		this.record = record;
	}

	public String getTitle() {
		return title;
	}

	public VideoOpinion getRecord() {
		return record;
	}
}
