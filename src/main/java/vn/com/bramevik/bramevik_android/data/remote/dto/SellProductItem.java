/*
 * Represents one product as sent by the server: name, description, promoted price, shipping fee,
 * an avatar image and an image list, a number field, a redeem flag, and artisan and record ids.
 * Gson matches each field to the JSON key in its annotation, so the Java name may differ, as with
 * list_image read into imageList. The same type appears inside SellCartItem and SellProductData,
 * and its own wrappers carry one product or a list under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class SellProductItem extends ERespond implements Serializable {
    /**
     * The JSON key itself starts with an underscore, so the accessors are named get_description
     * and set_description.
     */
    @SerializedName("_description")
    private String _description;
    @SerializedName("name")
    private String name;
    /**
     * Price and fee are strings. The cart totals in SellCartItem are separate strings and are not
     * derived from these.
     */
    @SerializedName("price_promotion")
    private String price_promotion;
    @SerializedName("fee_ship")
    private String fee_ship;
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * These four fields are package-private while the rest are private; Gson fills both kinds the
     * same way.
     */
    @SerializedName("list_image")
    List<Avatar> imageList;
    @SerializedName("number")
    String number;
    /**
     * is_redeem arrives as a string, not a boolean, so callers compare its text.
     */
    @SerializedName("is_redeem")
    String isRedeem;
    @SerializedName("artisan_id")
    String artisanId;
    @SerializedName("record_id")
    String recordId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(String _description) {
        this._description = _description;
    }

    public String getPrice_promotion() {
        return price_promotion;
    }

    public void setPrice_promotion(String price_promotion) {
        this.price_promotion = price_promotion;
    }

    public String getFee_ship() {
        return fee_ship;
    }

    public void setFee_ship(String fee_ship) {
        this.fee_ship = fee_ship;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public List<Avatar> getImageList() {
        return imageList;
    }

    public void setImageList(List<Avatar> imageList) {
        this.imageList = imageList;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public String getArtisanId() {
        return artisanId;
    }

    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public static class SellProductItemRespond extends ERespond {
        SellProductItem data;

        public SellProductItem getData() {
            return data;
        }

        public void setData(SellProductItem data) {
            this.data = data;
        }


    }


    public static class ListSellProductRespond extends ERespond {
        List<SellProductItem> data;

        public List<SellProductItem> getData() {
            return data;
        }

        public void setData(List<SellProductItem> data) {
            this.data = data;
        }
    }
}
