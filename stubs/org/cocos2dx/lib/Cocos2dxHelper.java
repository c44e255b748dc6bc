// Stand-in for Cocos2d-x's helper: only the package name, set by Cocos2dxActivity.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    static String packageName;

    public static String getPackageName() {
        return packageName;
    }
}
