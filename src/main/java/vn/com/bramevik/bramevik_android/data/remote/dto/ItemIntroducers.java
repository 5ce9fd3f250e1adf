/*
 * Models one person in an introducer list returned by the server, combining Gson-mapped fields
 * with two client-side fields. The exposed fields come from keys such as "_id", "parent_id" and
 * "number_child", and each item points to its parent through parentId. isItemSelected and
 * typeLevel carry no annotations and are changed here only through their setters. The counts are
 * boxed Integers that stay null when a key is missing.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;

public class ItemIntroducers {
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    /**
     * Boxed, so an absent count reads as null rather than 0; assigning it to an int without a
     * check throws a NullPointerException.
     */
    @Expose
    @SerializedName("number_child")
    private Integer numberChild;
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("code_introduce")
    private String codeIntroduce;
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    @Expose
    @SerializedName("child_next_level")
    private Integer childNextLevel;
    private boolean isItemSelected = false;
    private IntroduceActivity.TYPELIST typeLevel;

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public IntroduceActivity.TYPELIST getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(IntroduceActivity.TYPELIST typeLevel) {
        this.typeLevel = typeLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCodeIntroduce() {
        return codeIntroduce;
    }

    public void setCodeIntroduce(String codeIntroduce) {
        this.codeIntroduce = codeIntroduce;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getNumberChild() {
        return numberChild;
    }

    public void setNumberChild(Integer numberChild) {
        this.numberChild = numberChild;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }


    public Integer getChildNextLevel() {
        return childNextLevel;
    }

    public void setChildNextLevel(Integer childNextLevel) {
        this.childNextLevel = childNextLevel;
    }
}
