/*
 * Describes one selectable online mood with an id, name, color and checked flag. Every field has a
 * setter, so the object can be built locally.
 */
package com.spring.happy.bean;

/**
 * One online mood of the list the user picks from.
 */
public class OnlineStatusBean {

    private String id;
    private String name;
    private String color;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * color has a setter but no getter.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
