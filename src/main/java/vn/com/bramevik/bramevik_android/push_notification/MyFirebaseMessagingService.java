/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * whose tap opens a screen chosen by the message's click_action. onMessageReceived passes every
 * non-empty data map to sendData. sendData copies the payload into instance fields, broadcasts the
 * raw badge value, and builds a target Intent for the action. For most actions it chooses between
 * an in-app target when App.isOpenApp is true and a "back home" or splash variant otherwise, and
 * it also broadcasts ACTION_CHANGE_MONEY. The Intent is wrapped in a PendingIntent keyed by the
 * action's hash code and posted with tag click_action and id 0, so a later message with the same
 * action replaces the earlier notification. onNewToken stores refreshed FCM tokens locally and
 * hands them to App.
 */
package vn.com.bramevik.bramevik_android.push_notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Serves both as the log tag and as the SharedPreferences key under which onNewToken stores
     * the token.
     */
    private final String TAG = "MyFirebaseMsgService";
    private String click_action = "";
    private String title = "", body = "";
    /**
     * Only overwritten when a message carries a "badge" entry, so a message without one keeps the
     * previous message's value.
     */
    private int badge = 0;
    private String sound = "";
    private String screen = "";
    private String obj_id = "";
    private String order_id = "";
    private String account_id = "";
    private String webview_url = "";
    private String nid = "";
    private String objectId = "";
    private long currenttime = 0;
    SharedPreferences sharedpreferences;
    private PendingIntent pendingIntent;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("NEW_TOKEN", s);

        // The token goes to a private SharedPreferences file under the TAG key and is also handed
        // to App, so both copies hold the newest token.
        SharedPreferences sharedPreferences = getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(TAG, s);
        editor.apply();
        App.getInstance().saveFCMToken(s);
        Log.d("TOKEN", sharedPreferences.getString(TAG, ""));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Data Message Body: " + remoteMessage.getData());

        // Only the data payload is read; a message whose data map is empty produces no
        // notification from this method.
        if (!ObjectUtil.isEmptyMap(remoteMessage.getData())) {
            sendData(remoteMessage.getData());
        }
    }

    /**
     * Broadcasts the "unique_name" action with the string under "message"; sendData passes the raw
     * "badge" entry, which is null when the payload has none.
     */
    static void updateMyActivity(Context context, String message) {

        Intent intent = new Intent("unique_name");
        intent.putExtra("message", message);

        //send broadcast
        context.sendBroadcast(intent);

    }

    /**
     * Broadcasts ACTION_CHANGE_MONEY with the click_action string (for example "SELL_ORDER") under
     * CHANGE_MONEY, so a listening home screen can tell which event arrived.
     */
    static void updateChangeMoneyHomeScreen(Context context, String message) {

        Intent intent = new Intent("ACTION_CHANGE_MONEY");
        intent.putExtra("CHANGE_MONEY", message);

        //send broadcast
        context.sendBroadcast(intent);

    }

    /**
     * Every field read here is overwritten on each message, and a key absent from the map yields
     * null. The title and body therefore come from the current message only, while badge keeps its
     * previous value when absent.
     */
    private void sendData(Map<String, String> notification) {

        click_action = notification.get("click_action");
        nid = notification.get("nid");
        title = notification.get("title");
        body = notification.get("body");
        // "objectID" and "obj_id" are separate payload keys. objectID feeds the transaction
        // screens, while the "oid" value read below into order_id serves as the id for comments,
        // technicians, posts and orders alike.
        objectId = notification.get("objectID");

        // Integer.parseInt throws NumberFormatException on a non-numeric badge string. That ends
        // sendData before any notification is built.
        if (!ObjectUtil.isNull(notification.get("badge"))) {
            badge = Integer.parseInt(notification.get("badge"));
        }

        sound = notification.get("sound");
        screen = notification.get("screen");
        obj_id = notification.get("obj_id");
        order_id = notification.get("oid");
        account_id = notification.get(Constants.ACCOUNT_ID_KEY);
        webview_url = notification.get("webview_url");
        updateMyActivity(MyFirebaseMessagingService.this, notification.get("badge"));

        Intent intent = null;

        // Each case assigns intent, so the null check further down only guards the declaration.
        // The isOpenApp test decides whether to open the target screen directly or through a
        // factory or splash path that starts the app first.
        switch (click_action) {
            case "NOTIF_PLUS":
                if (App.getInstance().isOpenApp) {
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                }
                // NEW_TASK lets the intent start an activity from a non-activity context.
                // SINGLE_TOP reuses an instance already at the top of the task instead of stacking
                // a duplicate.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;

            case "RE_COMMENT":
                if (App.getInstance().isOpenApp) {
                    intent = new Intent(getApplicationContext(), CommentDetailActivity.class);
                    // The oid value is sent as the comment id, paired with the account id from the
                    // ACCOUNT_ID_KEY entry.
                    intent.putExtra("EXTRA_COMMENT_ID", order_id);
                    intent.putExtra("EXTRA_ACCOUNT_ID", account_id);
                } else {
                    intent = CommentDetailActivity.getStartIntentBackHome(getApplicationContext(),
                            order_id, account_id, true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;

            case "ADD_COMMENT":
                if (App.getInstance().isOpenApp) {
                    intent = new Intent(getApplicationContext(), TechnicalDetailActivity.class);
                    // Here the oid value is put under the EXTRA_ACCOUNT_ID key, so the technician
                    // screen receives it as its account id.
                    intent.putExtra("EXTRA_ACCOUNT_ID", order_id);
                } else {
                    intent = TechnicalDetailActivity.getStartIntentBackHome(getApplicationContext(),
                            order_id, true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;
            // Both actions open the same transaction detail, keyed by objectID rather than oid.
            case "NOTIF_CUSTOMER_PAYMENT":
            case "NOTIF_MONEY_ARTISAN":
                intent = DetailTransactionActivity.getStartIntentPushNotification(getApplicationContext(), objectId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;

            case "NOTIF_COMMISSION":
                intent = HistoryWalletActivity.getStartIntentPushNotification(getApplicationContext());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);

                break;

            case "LIKE_POST":
            case "ADD_COMMENT_POST":
                // Post notifications need a signed-in user; without one the tap goes to the splash
                // screen. This case adds no flags and sends no money broadcast.
                if (App.getInstance().signedUser != null) {
                    if (App.getInstance().isOpenApp) {
                        intent = StatusDetailActivity.getStartIntent(getApplicationContext(), order_id);
                    } else {
                        intent = StatusDetailActivity.getStartIntentBackHome(getApplicationContext(), order_id, true);
                    }
                } else {
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                }

                break;
            case "RE_COMMENT_POST":
                if (App.getInstance().isOpenApp) {
                    intent = ReplyCommentActivity.getStartIntent(getApplicationContext(), order_id, null);
                } else {
                    intent = ReplyCommentActivity.getStartIntentBackHome(getApplicationContext(),
                            order_id, null, true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;
            case "SELL_ORDER":

                if (App.getInstance().isOpenApp) {
                    intent = OrderDetailActivity.getStartIntent(getApplicationContext(), order_id);
                } else {
                    intent = OrderDetailActivity.getStartIntentBackHome(getApplicationContext(), order_id, true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;

            case "NOTIF_BOOKING":

                intent = DetailTransactionActivity.getStartIntentPushNotification(getApplicationContext(), objectId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                // Besides posting the notification, a booking opens the detail screen at once when
                // screenAction is 2 or 3, or when it is 1 and the signed user's type_name equals
                // TECHNICAL. For example, screenAction 1 with type "TECHNICAL" launches it, while
                // screenAction 1 with any other type does not. signedUser is only read when
                // screenAction is 1.
                if ((App.getInstance().screenAction == 1 && App.getInstance().signedUser.getType_name().equals(User.UserType.TECHNICAL.name()))
                        || App.getInstance().screenAction == 2 || App.getInstance().screenAction == 3) {
                    startActivity(intent);
                }

                Log.d("screenAction", "" + App.getInstance().screenAction);

                break;
            case "NOTIF_MONEY_SELL_ORDER":


                if (App.getInstance().isOpenApp) {
                    intent = HistoryWalletActivity.getStartIntentPushNotification(getApplicationContext());
                } else {
                    intent = HistoryWalletActivity.getStartIntent(getApplicationContext(), true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;
            case "NOTIF_WITHDRAWAL_LIST":


                if (App.getInstance().isOpenApp) {
                    intent = RequestWithdrawalActivity.getStartIntentPushNotification(getApplicationContext());
                } else {
                    intent = RequestWithdrawalActivity.getStartIntent(getApplicationContext(), true);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                updateChangeMoneyHomeScreen(MyFirebaseMessagingService.this, click_action);
                break;
            default:
                if (App.getInstance().isOpenApp) {
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

        }

        // Set for every handled data message, whatever the action and whether or not a
        // notification follows.
        App.getInstance().isPush = true;

        if (intent != null) {
            PendingIntent pendingIntent;
            // Android 12 and up require a mutability flag on a PendingIntent. On both branches,
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with
            // this intent's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Using click_action.hashCode() as the request code gives each action its own
                // PendingIntent slot. Two notifications with the same action share one slot, so
                // tapping either opens the most recent target.
                pendingIntent = PendingIntent.getActivity(this,
                        click_action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                        click_action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            // On Android O and later the channel's IMPORTANCE_HIGH decides how the notification
            // alerts. The builder's priority, sound and defaults only take effect on older
            // releases.
            String channelId = "bramevik_channel";
            String channelName = getApplicationContext().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.logo_tabbar)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_logo))
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSound(defaultSoundUri)
                            .setChannelId(channelId)
                            .setAutoCancel(true)
                            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_purple))
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not reset its importance, so user
                // changes to this channel survive later messages.
                NotificationChannel channel = new NotificationChannel(channelId,
                        channelName,
                        importance);
                notificationManager.createNotificationChannel(channel);
            }

            // The tag is the action and the id is always 0, so each action shows at most one
            // notification at a time and a newer one replaces the older.
            notificationManager.notify(click_action, 0, notificationBuilder.build());

        }
    }

    public enum ActionKey {
        POST, CHAT, USER, COMMENT, GROUP;
    }
}
