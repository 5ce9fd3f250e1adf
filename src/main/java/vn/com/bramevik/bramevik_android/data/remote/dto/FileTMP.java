/*
 * Describes one uploaded file as the server reports it back. Each JSON key maps one-to-one onto a
 * field of the same snake_case name, and the accessors keep the underscores. FileTMPRespond wraps
 * a single description under data, together with ERespond's members. Every value is held as a
 * string, numeric ones included, so callers parse sizes and dimensions themselves and get null for
 * any key the response omits.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class FileTMP extends EObject {
    @Expose
    @SerializedName("file_name")
    private String file_name;
    @Expose
    @SerializedName("file_type")
    private String file_type;
    @Expose
    @SerializedName("full_path")
    private String full_path;
    @Expose
    @SerializedName("raw_name")
    private String raw_name;
    @Expose
    @SerializedName("orig_name")
    private String orig_name;
    @Expose
    @SerializedName("client_name")
    private String client_name;
    @Expose
    @SerializedName("file_ext")
    private String file_ext;
    /**
     * The size is a string, so turning a value like "24.5" into a number is left to callers, and a
     * non-numeric value makes that parsing fail.
     */
    @Expose
    @SerializedName("file_size")
    private String file_size;
    /**
     * A string flag rather than a boolean, so tests must compare its text; an absent key leaves it
     * null.
     */
    @Expose
    @SerializedName("is_image")
    private String is_image;
    /**
     * Width and height are strings, so "800" and "600" must each be parsed before computing a
     * ratio such as 800/600; a missing key leaves each null.
     */
    @Expose
    @SerializedName("image_width")
    private String image_width;
    @Expose
    @SerializedName("image_height")
    private String image_height;
    @Expose
    @SerializedName("image_type")
    private String image_type;
    @Expose
    @SerializedName("image_size_str")
    private String image_size_str;
    /**
     * The image source as sent by the server, kept separate from full_path; neither field is
     * checked or combined with the other here.
     */
    @Expose
    @SerializedName("img_src")
    private String img_src;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public String getRaw_name() {
        return raw_name;
    }

    public void setRaw_name(String raw_name) {
        this.raw_name = raw_name;
    }

    public String getOrig_name() {
        return orig_name;
    }

    public void setOrig_name(String orig_name) {
        this.orig_name = orig_name;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getFile_ext() {
        return file_ext;
    }

    public void setFile_ext(String file_ext) {
        this.file_ext = file_ext;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public String getImage_width() {
        return image_width;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    public String getImage_height() {
        return image_height;
    }

    public void setImage_height(String image_height) {
        this.image_height = image_height;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getImage_size_str() {
        return image_size_str;
    }

    public void setImage_size_str(String image_size_str) {
        this.image_size_str = image_size_str;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }


    /**
     * Single-file envelope. Under Gson's default naming, data is filled from the response key
     * "data" and is null when that key is absent.
     */
    public static class FileTMPRespond extends ERespond {
        FileTMP data;

        public FileTMP getData() {
            return data;
        }

        public void setData(FileTMP data) {
            this.data = data;
        }
    }
}
