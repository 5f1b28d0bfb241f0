package com.raltedex.live.model;

/** A category tab of the home page: the list it shows (classified_id, type) and its title. */
public class HomeTabTitleModel {
    private int classified_id;
    private String title;
    private int type;

    public int getClassified_id() {
        return classified_id;
    }

    public void setClassified_id(int classified_id) {
        this.classified_id = classified_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
