package app.model;

import com.jalritor.app.database.dao.CustomCard;

/**
 * Pairs a title with a custom card DAO.
 */
public class TitledDaoPair {
	/**
	 * Both fields are set once in the constructor and have no setters.
	 */
	private CustomCard dao;
	private String title;

	public TitledDaoPair(String title, CustomCard dao) {
		this.title = title;
		this.dao = dao;
	}

	public CustomCard getDao() {
		return dao;
	}

	public String getTitle() {
		return title;
	}
}
