/*
 * Scales every view of this layout held in props through LayoutBuilder.scaleAll at rate 0.3, since
 * no later call replaces that rate.
 */
package com.solrovik.candymatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_username {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map initialSizes, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);

}
}
