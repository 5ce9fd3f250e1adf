/*
 * Represents one notification entry parsed by Gson. It holds the read state, the creation time in
 * both text and numeric form, identifiers, title, content and the routing keys screen and
 * action_key. It implements Serializable so an instance can be written with java.io serialization.
 * Many fields map to JSON keys that differ from their Java names. The only logic is isRead(),
 * which turns the integer read flag into a boolean.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

public class NotificationItem extends EObject implements Serializable {
    /**
     * Stored as an integer read flag; a missing key leaves 0, which isRead() reports as unread.
     */
    @SerializedName("is_read")
    private int isRead;
    @SerializedName("create_time")
    private String create_time ;
    /**
     * A long, so a missing key gives 0 instead of null. create_time keeps the text form
     * separately, and nothing here keeps the two consistent.
     */
    @SerializedName("create_time_mi")
    private long create_time_mi ;
    @SerializedName("objectID")
    private String objectID  ;

    @SerializedName("isBuilderNotif")
    private int isBuilderNotif;

    @SerializedName("obj_id")
    private String obj_id ;

    /**
     * These keys have a leading underscore: "_title" fills title and "_content" fills content.
     */
    @SerializedName("_title")
    private String title;

    @SerializedName("date")
    private String date;

    @SerializedName("_content")
    private String content;

    @SerializedName("screen")
    private String screen;

    @SerializedName("action_key")
    private String action_key;




    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getAction_key() {
        return action_key;
    }

    public void setAction_key(String action_key) {
        this.action_key = action_key;
    }

    public int getIsRead() {
        return isRead;
    }
    /**
     * True only for exactly 1; values such as 0, 2 or -1 all read as false, while getIsRead still
     * returns the raw number.
     */
    public boolean isRead(){
        return isRead == 1;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsBuilderNotif() {
        return isBuilderNotif;
    }

    public void setIsBuilderNotif(int isBuilderNotif) {
        this.isBuilderNotif = isBuilderNotif;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getCreate_time_mi() {
        return create_time_mi;
    }

    public void setCreate_time_mi(long create_time_mi) {
        this.create_time_mi = create_time_mi;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }
}
