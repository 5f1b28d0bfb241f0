package com.norletix.live.model;

/** A tag tab of the home page: its id (a number) and title. */
public class HomeTabTagModel {
    public String tag_id;
    public String title;
}
