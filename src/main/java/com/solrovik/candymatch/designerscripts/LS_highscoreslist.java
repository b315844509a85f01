/*
 * Scales every view of this layout held in props, then centres pnlscores horizontally within width
 * using its already scaled width.
 */
package com.solrovik.candymatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_highscoreslist {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map initialSizes, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1);
LayoutBuilder.scaleAll(props);
		//centre pnlscores
		props.get("pnlscores").vw.setLeft((int)(0.5d*width-props.get("pnlscores").vw.getWidth()/2));


}
}
