/*
 * A plain in-app model of an introducer entry, built through its constructor rather than parsed
 * from JSON, since no Gson annotations appear. Besides the constructor's values it holds a
 * selection flag.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

public class ItemIntroducer {
    private String nameIntroducer;
    private int avatarIntroducer;
    private int totalIntroducer;
    /**
     * The constructor does not set this flag, so each new instance starts unselected (false) until
     * setItemSelected is called.
     */
    private boolean isItemSelected;
    private String typeLevel;

    /**
     * Sets every field except the selection flag. Values are stored as given with no null or range
     * checks, so a negative total is kept as is.
     */
    public ItemIntroducer(String nameIntroducer, int avatarIntroducer, int totalIntroducer, String typeLevel) {
        this.nameIntroducer = nameIntroducer;
        this.avatarIntroducer = avatarIntroducer;
        this.totalIntroducer = totalIntroducer;
        this.typeLevel = typeLevel;
    }

    public String getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }

    public String getNameIntroducer() {
        return nameIntroducer;
    }

    public void setNameIntroducer(String nameIntroducer) {
        this.nameIntroducer = nameIntroducer;
    }

    public int getAvatarIntroducer() {
        return avatarIntroducer;
    }

    public void setAvatarIntroducer(int avatarIntroducer) {
        this.avatarIntroducer = avatarIntroducer;
    }

    public int getTotalIntroducer() {
        return totalIntroducer;
    }

    public void setTotalIntroducer(int totalIntroducer) {
        this.totalIntroducer = totalIntroducer;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }
}
