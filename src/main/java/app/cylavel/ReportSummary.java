package app.cylavel;

import java.util.ArrayList;

import app.strings.TranslationManager;

public interface ReportSummary {

	/**
	 * Interface fields are implicitly static and final, so every implementer shares this one
	 * instance.
	 */
	public static TranslationManager helper = TranslationManager.getInstance();

	/** The same shared instance under the name the report-post dialog reads it by. */
	public static TranslationManager translator = helper;

	String getTitle();

	String getSubtitle();

	ArrayList getItems();
}
