/*
 * Scales every view of this layout held in props through LayoutBuilder.scaleAll, using the rate 1
 * set last, and positions no view itself.
 */
package com.solrovik.candymatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_purchase {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map initialSizes, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1);
LayoutBuilder.scaleAll(props);

}
}
