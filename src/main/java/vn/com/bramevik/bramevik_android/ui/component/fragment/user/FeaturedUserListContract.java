/*
 * Declares the two roles of the featured-member screen: the presenter loads a page at a string
 * offset, and the view builds its list, appends the pages it receives, or shows an error message.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface FeaturedUserListContract {
    interface View extends BaseView {

        void setUpList();

        void showProminentMemberList(List<ProminentMemberItem> prominentMemberItemList);

        void handleShowErr(String message);
    }

    interface Presenter {

        void prominentMemberList(String offset);
    }

}
