package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.ads.AdManager;
import app.ads.FacebookShare;
import app.ads.GoogleSignInManager;

/**
 * The game's activity: sets up ads, Facebook sharing and Google sign-in, and hands them the
 * activity's lifecycle and results.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().init(this);
        FacebookShare.getInstance().init(this);
        GoogleSignInManager.getInstance().init(this, "YOUR_LEADERBOARD_ID");
        GoogleSignInManager.getInstance().silentSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-in and leaderboard results are Google's; every other result may be the share dialog's.
        if (!GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data)) {
            FacebookShare.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
