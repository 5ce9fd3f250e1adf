/*
 * Robolectric tests for status posts, driven through StatusMainActivity, StatusCreateActivity,
 * StatusDetailActivity and the reply and review screens. setUp only boots the host; myPosts
 * launches home, stores it in the home field and opens menu entry 11, so any test that later
 * starts screens from home must first call myPosts or set home itself. Screens opened for a result
 * are started by hand from the intent the shadow recorded, using PhoneHost.start, and their result
 * is handed back with Ui.returnResult so the calling list or detail updates. Helpers scroll the
 * NestedScrollView to its bottom to trigger paging, save a post while uploads are still pending,
 * and write a small video file to pick from the gallery.
 */
package vn.com.bramevik.bramevik_android.providers;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListActivity;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.text;

/** Status posts — the list, likes, writing with images and a video, detail, comments, replies, deleting. */
@RunWith(RobolectricTestRunner.class)
public class StatusPostsTest {
    /**
     * Set by myPosts or directly by a test; it is null until one of them runs.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        PhoneHost.boot();
    }

    private StatusMainActivity myPosts() {
        home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        // Menu entry 11 opens the signed-in account's own posts.
        return (StatusMainActivity) Ui.menu(home, 11);
    }

    private static void scrollToEnd(StatusMainActivity list) {
        NestedScrollView scroll = list.findViewById(R.id.nScroll);
        // The bottom offset is content height minus viewport height: content 3000 high in an
        // 800-high view scrolls to 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Runs any loading the scroll set off before the caller checks the list.
        PhoneHost.idle();
    }

    /** Saves the post, tapping again while the app asks to wait for its uploads. */
    private static void save(StatusCreateActivity create) {
        // Each poll taps save and compares the toast count: a new toast means the screen is still
        // waiting on uploads and the condition fails, so polling repeats until a tap adds no
        // toast.
        PhoneHost.waitFor(() -> {
            int toasts = ShadowToast.shownToastCount();
            Ui.tap(create, R.id.tvAction);
            return ShadowToast.shownToastCount() == toasts;
        });
        // A tap that adds no toast has saved the post, so the screen then finishes.
        PhoneHost.waitFor(create::isFinishing);
    }

    /** A short MP4 as a phone's camera app records it (its "ftyp" box is what players and the server look for). */
    private static File video(Activity screen) throws IOException {
        // nanoTime keeps each name unique inside the screen's external files folder.
        File file = new File(screen.getExternalFilesDir(null), "clip_" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            // 512 zero bytes follow the header bytes.
            out.write(new byte[512]);
        }
        return file;
    }

    @Test
    public void ownPostsPageRefreshLikeAndShowANewPostsPhotos() {
        TestAccounts.newClient();
        // 21 posts, one more than a 20-row page.
        for (int i = 1; i <= 21; i++) TestAccounts.post("_api/sell_post/save", Map.of("content", "post " + i));
        StatusMainActivity list = myPosts();
        RecyclerView posts = list.findViewById(R.id.rcStatus);
        PhoneHost.waitFor(() -> Ui.count(posts) == 20);
        // A scroll to the end while offline loads nothing and leaves the next page to load later.
        ConnectivityManager connectivity = list.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline scroll.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scrollToEnd(list);
        // Back to the top, so the next scroll reaches the bottom afresh and can trigger the page
        // left unloaded.
        list.<NestedScrollView>findViewById(R.id.nScroll).scrollTo(0, 0);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        scrollToEnd(list);
        // Back online, the second page loads and the count reaches 21.
        PhoneHost.waitFor(() -> Ui.count(posts) == 21);
        Ui.pull(list.findViewById(R.id.swipeRefresh));
        // A refresh resets to the first page of 20.
        PhoneHost.waitFor(() -> posts.getAdapter() != null && Ui.count(posts) == 20);
        scrollToEnd(list);
        PhoneHost.waitFor(() -> Ui.count(posts) == 21);

        View newest = Ui.row(posts, 0);
        // The newest post, "post 21", comes first.
        assertEquals("post 21", text(newest, R.id.tvContent));
        Ui.tap(newest.findViewById(R.id.lnLike));
        // Row 0 is looked up again on each poll, so the check reads the row as it is currently
        // bound.
        PhoneHost.waitFor(() -> text(Ui.row(posts, 0), R.id.tvTotalLike).equals("1"));

        Ui.tap(list, R.id.lnStatusCreate);
        // The create screen is started for a result; its intent is taken from the shadow and
        // launched by hand.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        StatusCreateActivity create = (StatusCreateActivity) PhoneHost.start(request);
        Ui.type(create.findViewById(R.id.edtContent), "Two new looks");
        // Two photos, each from the camera option of the picker dialog.
        for (int i = 0; i < 2; i++) {
            Ui.tap(create, R.id.lnChooseImage);
            Ui.tap(Ui.dialogView(R.id.tvTakeImg));
            PhoneHost.answerWithImage(create);
        }
        save(create);
        // Passing the create screen's result back makes the list put the new post at the top.
        Ui.returnResult(list, request, create);
        View mine = Ui.row(posts, 0);
        assertEquals("Two new looks", text(mine, R.id.tvContent));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rlImage).getVisibility());
        // Both photos show in the post's image list.
        assertEquals(2, Ui.count(mine.findViewById(R.id.rcImage)));
    }

    @Test
    public void aPostWithPhotosAndVideoIsReadCommentedRepliedAndDeleted() throws IOException {
        // The author is a technician, so the post can later be reached from their detail page.
        User author = TestAccounts.newTechnician("Posting Tech");
        StatusMainActivity list = myPosts();
        Ui.tap(list, R.id.lnStatusCreate);
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        StatusCreateActivity create = (StatusCreateActivity) PhoneHost.start(request);
        Ui.type(create.findViewById(R.id.edtContent), "Studio day");
        Ui.tap(create, R.id.lnChooseImage);
        Ui.tap(Ui.dialogView(R.id.tvTakeImg));
        PhoneHost.answerWithImage(create);
        Ui.tap(create, R.id.lnChooseImage);
        // The second photo comes from the gallery option instead of the camera.
        Ui.tap(Ui.dialogView(R.id.tvChooseImg));
        PhoneHost.answerWithMedia(create, PhoneHost.photo(create));
        Ui.tap(create, R.id.lnChooseImage);
        Ui.tap(Ui.dialogView(R.id.tvChooseImg));
        // The video is picked through the same gallery option.
        PhoneHost.answerWithMedia(create, video(create));
        // The video lands in the video list, not among the images.
        assertEquals(1, Ui.count(create.findViewById(R.id.rcVideo)));
        save(create);
        Ui.returnResult(list, request, create);

        // Someone else reads it from the author's page, comments with a photo and replies.
        TestAccounts.newClient();
        // Uses the home saved by myPosts to open the author's detail page.
        home.startActivity(TechnicalDetailActivity.getStartIntent(home, author.getId()));
        Activity profile = Ui.next(home);
        // Waits for the profile to load before opening the author's posts.
        PhoneHost.waitFor(() -> ((TextView) profile.findViewById(R.id.tvFullname)).getText().length() > 0);
        Ui.tap(profile, R.id.lnStatus);
        StatusMainActivity page = (StatusMainActivity) Ui.next(profile);
        RecyclerView posts = page.findViewById(R.id.rcStatus);
        PhoneHost.waitFor(() -> Ui.count(posts) == 1);
        Ui.tap(Ui.row(posts, 0).findViewById(R.id.lnItemStatus));
        StatusDetailActivity detail = (StatusDetailActivity) Ui.next(page);
        PhoneHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tvContent)).getText().toString().equals("Studio day"));
        // Two images: one from the camera, one from the gallery.
        assertEquals(2, Ui.count(detail.findViewById(R.id.rcImage)));
        RecyclerView videos = detail.findViewById(R.id.rcVideo);
        assertEquals(1, Ui.count(videos));
        Ui.tap(Ui.row(videos, 0).findViewById(R.id.rlImage));
        Activity player = Ui.next(detail);
        assertTrue(player instanceof VideoDetailActivity);
        // The player gets the video's URL ending in .mp4; the message shows the URL on failure.
        assertTrue(player.getIntent().getStringExtra("URL_VIDEO"), player.getIntent().getStringExtra("URL_VIDEO").endsWith(".mp4"));
        Ui.tap(detail, R.id.lnImage);
        Activity images = Ui.next(detail);
        assertTrue(images instanceof ImageListActivity);
        RecyclerView all = images.findViewById(R.id.rcImage);
        assertEquals(2, Ui.count(all));
        // Tapping the second picture opens the slider with the whole list of 2 and the current
        // index 1.
        Ui.tap(Ui.row(all, 1).findViewById(R.id.imvStatus));
        Activity viewer = Ui.next(images);
        assertTrue(viewer instanceof SlidingImageActivity);
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("EXTRA_IMAGE_LIST").size());
        assertEquals(1, viewer.getIntent().getIntExtra("CURRENT_IMAGE", -1));

        Ui.tap(detail, R.id.lnLike);
        PhoneHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tvTotalLike)).getText().toString().equals("1"));
        Ui.type(detail.findViewById(R.id.edtComment), "Love the light");
        Ui.tap(detail, R.id.imgUploadImg);
        Ui.tap(Ui.dialogView(R.id.tvTakeImg));
        PhoneHost.answerWithImage(detail);
        View attached = ((ViewGroup) detail.findViewById(R.id.llImageList)).getChildAt(0);
        // The attachment shows a progress bar until its upload ends; the comment is sent only
        // after it hides.
        PhoneHost.waitFor(() -> attached.findViewById(R.id.pb).getVisibility() == View.GONE);
        Ui.tap(detail, R.id.imgSend);
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        PhoneHost.waitFor(() -> Ui.count(comments) == 1);
        View comment = Ui.row(comments, 0);
        assertEquals("Love the light", text(comment, R.id.tvContent));
        // The comment shows the one attached image.
        assertEquals(1, ((ViewGroup) comment.findViewById(R.id.llImageList1)).getChildCount());
        // The post's comment total rises to 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvTotalComment)).getText().toString());

        Ui.tap(comment.findViewById(R.id.rlReply));
        // Replies open for a result, so their count can reach the comment row afterwards.
        Intent replyRequest = shadowOf(detail).getNextStartedActivityForResult().intent;
        ReplyCommentActivity reply = (ReplyCommentActivity) PhoneHost.start(replyRequest);
        PhoneHost.waitFor(() -> ((TextView) reply.findViewById(R.id.tvContent)).getText().toString().equals("Love the light"));
        for (String answer : new String[]{"Thanks!", "Come by again"}) {
            Ui.type(reply.findViewById(R.id.etContent), answer);
            Ui.tap(reply, R.id.imgSend);
            RecyclerView replies = reply.findViewById(R.id.rvComment);
            // Each round waits until its own reply text shows in the reply list.
            PhoneHost.waitFor(() -> Ui.count(replies) > 0 && Ui.texts(replies).contains(answer));
        }
        // Finished first so there is a result to hand back to the detail screen.
        reply.finish();
        Ui.returnResult(detail, replyRequest, reply);
        // The comment row now shows the latest reply, with its reply count visible.
        assertTrue(Ui.texts(Ui.row(comments, 0)).contains("Come by again"));
        assertEquals(View.VISIBLE, Ui.row(comments, 0).findViewById(R.id.tvTotalComment).getVisibility());

        // The author deletes the post from its detail.
        TestAccounts.signIn(author.getUsername(), "secret1");
        StatusMainActivity own = (StatusMainActivity) Ui.menu(home, 11);
        RecyclerView ownPosts = own.findViewById(R.id.rcStatus);
        PhoneHost.waitFor(() -> Ui.count(ownPosts) == 1);
        Ui.tap(Ui.row(ownPosts, 0).findViewById(R.id.lnItemStatus));
        // From the own list the detail opens for a result, so the deletion can reach the list.
        Intent detailRequest = shadowOf(own).getNextStartedActivityForResult().intent;
        StatusDetailActivity mine = (StatusDetailActivity) PhoneHost.start(detailRequest);
        PhoneHost.waitFor(() -> ((TextView) mine.findViewById(R.id.tvContent)).getText().length() > 0);
        Ui.tap(mine, R.id.imgAction);
        // The action button opens a popup menu; the application's shadow gives the latest one.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(menu.getContentView().findViewById(R.id.btnDelete));
        // The delete needs confirming in a dialog.
        Ui.tap(Ui.dialogView(R.id.tvYes));
        PhoneHost.waitFor(mine::isFinishing);
        Ui.returnResult(own, detailRequest, mine);
        // With the result passed back, the list no longer holds the deleted post.
        assertEquals(0, Ui.count(ownPosts));
    }

    @Test
    public void onlyJpgAndPngPicturesAreAttached() throws IOException {
        User tech = TestAccounts.newTechnician("Picky Tech");
        TestAccounts.newClient();
        // The save call answers with JSON whose _id is the new post's id.
        String postId = TestAccounts.post("_api/sell_post/save", Map.of("content", "hello")).get("_id").getAsString();
        // This first comment's id is kept for the reply screen.
        String commentId = TestAccounts.post("_api/comment/send_comment", Map.of("comment", "hi", "level", "1", "type", "post", "id_post", postId))
                .get("_id").getAsString();
        // Ten more comments make 11, the count the detail waits for.
        for (int i = 0; i < 10; i++) TestAccounts.post("_api/comment/send_comment", Map.of("comment", "hi " + i, "level", "1", "type", "post", "id_post", postId));
        home = PhoneHost.launch(HomeActivity.class, screen -> {
        });

        home.startActivity(StatusDetailActivity.getStartIntent(home, postId));
        Activity detail = Ui.next(home);
        // The screen is ready only once all 11 comments have loaded.
        PhoneHost.waitFor(() -> Ui.count(detail.findViewById(R.id.rvComment)) == 11);
        home.startActivity(ReplyCommentActivity.getStartIntent(home, commentId, postId));
        Activity reply = Ui.next(home);
        home.startActivity(new Intent(home, CreateCommentActivity.class).putExtra("EXTRA_ACCOUNT_ID", tech.getId()));
        Activity review = Ui.next(home);
        Activity[] screens = {detail, reply, review};
        // Matches the screens by index: the detail uses imgUploadImg, the reply and review screens
        // use imgCamera.
        int[] pickers = {R.id.imgUploadImg, R.id.imgCamera, R.id.imgCamera};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            // A WebP picture whose name only mentions ".jpg" earlier on.
            File webp = new File(screen.getExternalFilesDir(null), "holiday.jpg.webp");
            // The bytes are copied from PhoneHost.photo, so only the name's final extension sets
            // this file apart.
            Files.write(webp.toPath(), Files.readAllBytes(PhoneHost.photo(screen).toPath()));
            Ui.tap(screen, pickers[i]);
            Ui.tap(Ui.dialogView(R.id.tvChooseImg));
            // The count is taken before the file is answered so exactly one new toast can be
            // checked.
            int toasts = ShadowToast.shownToastCount();
            Ui.answerWithFile(screen, webp);
            // Each message carries the screen's class name, so a failure shows which screen let
            // the file through.
            assertEquals(screen.getClass().getSimpleName(), toasts + 1, ShadowToast.shownToastCount());
            assertEquals(screen.getClass().getSimpleName(), screen.getString(R.string.err_type_image), ShadowToast.getTextOfLatestToast());
            // The refused file adds nothing to the screen's attached-image list.
            assertEquals(screen.getClass().getSimpleName(), 0, ((ViewGroup) screen.findViewById(R.id.llImageList)).getChildCount());
        }
    }
}
