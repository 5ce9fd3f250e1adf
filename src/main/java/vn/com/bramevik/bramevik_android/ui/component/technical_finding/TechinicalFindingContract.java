/*
 * Pairs the view and presenter interfaces of the technical finding list screen.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;

public interface TechinicalFindingContract {
    interface View extends BaseView {
        void displayTechnicalList(List<TechnicalItem> techItems);

        void setupListView();

        /**
         * acId is the account id that the detail screen reads back from its launch intent.
         */
        void navigateToTechnicalDetail(String acId);
    }

    interface Presenter {
        void sendRequestGetArtisanFindWorkList();

        /**
         * Supplies the item listener that the view hands to its grid adapter.
         */
        RecyclerItemListener getRecyclerItemListener();
    }
}
