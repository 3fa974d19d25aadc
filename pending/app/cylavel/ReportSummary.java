package app.cylavel;

import java.util.ArrayList;

import app.strings.TranslationManager;

public interface ReportSummary {

	/**
	 * Interface fields are implicitly static and final, so every implementer shares this one
	 * instance.
	 */
	public static TranslationManager helper = TranslationManager.getInstance();

	String getTitle();

	String getSubtitle();

	ArrayList getItems();
}
