/*
 * Connects the game's script side to Facebook sharing and event logging, and mirrors each logged
 * event to Firebase Analytics. The static entry points read the singleton, so
 * getInstance().init(activity) must run before them. The Facebook logger, callback manager and
 * share dialog are created together, on the UI thread, the first time logFacebookEvent or
 * shareLink runs; a null logger marks that they are not yet built. Share outcomes go back to
 * JavaScript on the GL thread as GameSdk.shareCallback(true) or (false). The activity must forward
 * onActivityResult here for the dialog's callback to fire.
 */
package app.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FacebookShare {

    private static FacebookShare instance = null;

    private AppActivity activity;

    private AppEventsLogger logger;

    private CallbackManager callbackManager;

    private ShareDialog shareDialog;

    public static FacebookShare getInstance() {
        if (instance == null) {
            instance = new FacebookShare();
        }
        return instance;
    }

    public void init(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-level wrapper that sends a content id to Firebase.
     */
    static void logSelectContent(String contentId){
        logFirebaseSelectContent(contentId);
    }

    private void initShareDialog() {
        // The logger is created first; it doubles as the marker that the callback manager and
        // dialog exist too.
        logger = AppEventsLogger.newLogger(activity);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        // Success reports true; cancel and error both report false.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                instance.notifyShareResult(true);
            }

            @Override
            public void onCancel() {
                instance.notifyShareResult(false);
            }

            @Override
            public void onError(FacebookException error) {
                instance.notifyShareResult(false);
            }
        });
    }

    public static void logFacebookEvent(final String eventName, final String eventJsonParam) {
        // Posted to the UI thread, where the lazy setup below also runs, so setup and logging
        // happen on the same thread.
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.logger == null) {
                    // The first event triggers the one-time setup.
                    instance.initShareDialog();
                }
                // Each event is logged with value 1.0 and no parameters, then mirrored to Firebase
                // as a select-content event with the event's name as its item id.
                instance.logger.logEvent(eventName, 1.0, null);
                logSelectContent(eventName);
            }
        });
    }

    private static void logFirebaseSelectContent(String contentId){
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
        // Logged through the FirebaseAnalytics instance for the stored activity, under the
        // standard select-content event.
        FirebaseAnalytics.getInstance(instance.activity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Posted to the UI thread. If the dialog cannot show link content, nothing is shared and no
     * shareCallback is sent to the script.
     */
    public static void shareLink(final String link, final String text) {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.logger == null) {
                    instance.initShareDialog();
                }
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    // no bitmap is ever supplied, so the link branch is always taken
                    Bitmap bitmap = null;
                    if (bitmap != null) {
                        Log.d("tobitmap", "bitmap ok");
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmap)
                                .build();
                        SharePhotoContent content = new SharePhotoContent.Builder()
                                .addPhoto(photo)
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + Cocos2dxHelper.getPackageName()))
                                .build();

                        instance.shareDialog.show(
                                content, ShareDialog.Mode.AUTOMATIC);
                    } else {
                        // The shared URL is the store page for this app's package name; for a
                        // package named p, the content URL ends in details?id=p.
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + Cocos2dxHelper.getPackageName()))
                                .build();
                        instance.shareDialog.show(linkContent);
                    }
                }

            }
        });

    }

    public void notifyShareResult(final boolean success) {
        // The boolean is concatenated into the script as a literal, so a cancelled share runs
        // GameSdk.shareCallback(false). It is posted with runOnGLThread rather than run on the
        // caller's thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var GameSdk = __require('GameSdk'); GameSdk.shareCallback(" + success + ")");
            }
        });
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // The callback manager is null until the first log or share, so results that arrive before
        // then are dropped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, responseCode, data);
        }
    }

}
