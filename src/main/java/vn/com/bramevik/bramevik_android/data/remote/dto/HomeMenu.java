/*
 * A screen model, not read from JSON: each row is built with one of the two constructors, and only
 * index, title and avatar have getters.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

/**
 * One row of the drawer menu; index tells which action the row starts.
 */
public class HomeMenu {
    private int index;
    private String title;
    private String avatar;
    /**
     * count and selected are set only by the five-argument constructor; the three-argument one
     * leaves 0 and false.
     */
    private int count;
    private boolean selected;

    public HomeMenu(int index, String title, String avatar) {
        this.index = index;
        this.title = title;
        this.avatar = avatar;
    }

    public HomeMenu(int index, String title, String avatar, int count, boolean selected) {
        this(index, title, avatar);
        this.count = count;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }
}
