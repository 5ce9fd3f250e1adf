/*
 * ListTip itself has no members. Its nested ListTipRespond carries the reply, and data is the list
 * of Tip choices.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Holds the reply of list_percent_money_tip.
 */
public class ListTip {

    public static class ListTipRespond extends ERespond {
        List<Tip> data;

        public List<Tip> getData() {
            return data;
        }
    }
}
