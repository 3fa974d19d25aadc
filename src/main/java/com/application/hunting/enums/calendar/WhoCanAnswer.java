/*
 * Maps each answer-permission constant to a fixed text code, with a linear lookup from the text
 * back to the constant.
 */
package com.application.hunting.enums.calendar;

public enum WhoCanAnswer {

	EVERYBODY("EVERYBODY"), PERSON_AND_TEAMADMIN("PERSON_AND_TEAMADMIN"), PERSON("PERSON");

	private String canAnswer;

	WhoCanAnswer(String canAnswer) {
		this.canAnswer = canAnswer;
	}

	public static WhoCanAnswer fromString(String text) {
		for (WhoCanAnswer whoCanAnswer : WhoCanAnswer.values()) {
			if (whoCanAnswer.canAnswer.equals(text)) {
				return whoCanAnswer;
			}
		}
		// Reached for unknown text and for null, since no code equals null.
		return null;
	}

	public String asString() {
		return canAnswer;
	}
}
