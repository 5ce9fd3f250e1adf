/*
 * MVP contract for the introducer screen: the presenter fetches introducers for a user at a given
 * list level, and the view receives each list and a child count for a row, tagged with the level
 * it belongs to.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.ItemIntroducers;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface IntroduceContract {
    interface View extends BaseView {
        /**
         * typelist tells the view which level's list to fill.
         */
        void getListIntroducers(List<ItemIntroducers> itemIntroducers, IntroduceActivity.TYPELIST typelist);

        /**
         * position identifies the row in that level whose child count is reported.
         */
        void getNumberChild(int page, IntroduceActivity.TYPELIST typelist, int position);

        void stopSwipeRefresh();

    }

    interface Presenter {
        /**
         * position is passed through so the result can be matched to the tapped row.
         */
        void getListIntroducers(String userId, IntroduceActivity.TYPELIST typelist, int position);
    }
}
