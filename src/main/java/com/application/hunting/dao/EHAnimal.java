package com.application.hunting.dao;

/**
 * Game animal a report item can name. The code is the key that reports and items refer to.
 */
public class EHAnimal {

    private String code;
    private String name;
    private String icon;

    public EHAnimal() {
    }

    public EHAnimal(String code, String name, String icon) {
        this.code = code;
        this.name = name;
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
