package com.norletor.adventure.model;

/**
 * One guide of the remote JSON, read by Gson under its field names, or a native-ad placeholder
 * row made in code.
 */
public class Item {
    private int id;
    private String title, image, text, text_two;
    private boolean locked;
    private boolean isNative;

    public Item(int id, String title, String image, String text, String text_two, boolean locked, boolean isNative) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.text_two = text_two;
        this.locked = locked;
        this.isNative = isNative;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getText_two() {
        return text_two;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNative() {
        return isNative;
    }
}
