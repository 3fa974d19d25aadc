package com.application.hunting.dao.translation;

/**
 * One translated text: the value shown for a text code in one language. Rows have no key of
 * their own; a language's rows are replaced as a whole when translations are fetched again.
 */
public class EHTranslation {

    private String language;
    private String code;
    private String value;

    public EHTranslation() {
    }

    public EHTranslation(String language, String code, String value) {
        this.language = language;
        this.code = code;
        this.value = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
