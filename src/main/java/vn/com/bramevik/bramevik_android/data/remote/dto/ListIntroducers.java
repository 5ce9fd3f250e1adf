/*
 * Wraps a group of introducers: a list of ItemIntroducers from the "list" key plus a count from
 * "child_nearby". ListIntroducersRespond delivers the group through data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class ListIntroducers extends EObject{

    @Expose
    @SerializedName("child_nearby")
    private Integer childNearby;
    /**
     * Null until parsed, and left null if the key is missing, so callers must check it before
     * looping. childNearby is likewise a boxed Integer that may be null.
     */
    @Expose
    @SerializedName("list")
    private List<ItemIntroducers> list = null;

    public List<ItemIntroducers> getList() {
        return list;
    }

    public void setList(List<ItemIntroducers> list) {
        this.list = list;
    }

    public Integer getChildNearby() {
        return childNearby;
    }

    public void setChildNearby(Integer childNearby) {
        this.childNearby = childNearby;
    }

    public static class ListIntroducersRespond extends ERespond {
        ListIntroducers data;

        public ListIntroducers getData() {
            return data;
        }

        public void setData(ListIntroducers data) {
            this.data = data;
        }
    }
}
