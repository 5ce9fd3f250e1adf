/*
 * Defines the contract between the status list screen and its presenter. The View receives the
 * loaded list, delete and like results, error messages and the delete confirmation step. The
 * Presenter sends three network requests, each built from a string parameter map.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface StatusMainContract {

    interface View extends BaseView {

        void setUpList();

        void postPublicListSuccess(List<SellPostItem> data);

        void postPublicDeleteSuccess();

        void getPostPublicList(String userId);

        void removePost(String id,int position);

        void showDialogRemove(String id,int position);

        void handleShowErr(String title);

        void likePost(SellPostItem sellPostItem,int position);

        void postLikeSuccess(LikeItem likeItem);
    }

    interface Presenter {

        void postPublicList(Map<String, String> map);

        void postPublicDelete(Map<String, String> map);

        void postLike(Map<String, String> map);
    }
}
