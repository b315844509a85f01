/*
 * Scales all views, then stretches pnltop across the full width and sizes six equal square dice to
 * fill one row with 5*scale gaps. It sets pnltop's height from the die size and pins btnroll,
 * lblgamescore and lbllevel to the bottom edge. Later steps read sizes and positions written by
 * earlier ones, so the statement order matters.
 */
package com.solrovik.candymatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map initialSizes, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1);
LayoutBuilder.scaleAll(props);

		//Put top panel in correct position
		props.get("pnltop").vw.setLeft(0);
		props.get("pnltop").vw.setWidth((int) (1d*width-0));

		//scale width for perfect fit
		props.get("die1").vw.setWidth((int)((1d*width-35d*scale)/6d));
		props.get("die1").vw.setHeight(props.get("die1").vw.getWidth());
		// The other dice copy die1's size, so die1 must be sized before these lines run.
		props.get("die2").vw.setWidth(props.get("die1").vw.getWidth());
		props.get("die2").vw.setHeight(props.get("die1").vw.getHeight());
		props.get("die3").vw.setWidth(props.get("die1").vw.getWidth());
		props.get("die3").vw.setHeight(props.get("die1").vw.getHeight());
		props.get("die4").vw.setWidth(props.get("die1").vw.getWidth());
		props.get("die4").vw.setHeight(props.get("die1").vw.getHeight());
		props.get("die5").vw.setWidth(props.get("die1").vw.getWidth());
		props.get("die5").vw.setHeight(props.get("die1").vw.getHeight());
		props.get("die6").vw.setWidth(props.get("die1").vw.getWidth());
		props.get("die6").vw.setHeight(props.get("die1").vw.getHeight());
		//Now set their positions 
		props.get("die1").vw.setLeft((int) (5d*scale));
		// Each die starts 5*scale right of the previous die's right edge, so these lines must run
		// in this order; with the numbers above the lefts are 15, 192, 369, 546, 723 and 900.
		props.get("die2").vw.setLeft((int) (props.get("die1").vw.getLeft()+props.get("die1").vw.getWidth()+5d*scale));
		props.get("die3").vw.setLeft((int) (props.get("die2").vw.getLeft()+props.get("die2").vw.getWidth()+5d*scale));
		props.get("die4").vw.setLeft((int) (props.get("die3").vw.getLeft()+props.get("die3").vw.getWidth()+5d*scale));
		props.get("die5").vw.setLeft((int) (props.get("die4").vw.getLeft()+props.get("die4").vw.getWidth()+5d*scale));
		props.get("die6").vw.setLeft((int) (props.get("die5").vw.getLeft()+props.get("die5").vw.getWidth()+5d*scale));
		//put them in correct height
		props.get("die1").vw.setTop((int) (5d*scale));
		// All dice share die1's top, each copying the one before it.
		props.get("die2").vw.setTop(props.get("die1").vw.getTop());
		props.get("die3").vw.setTop(props.get("die2").vw.getTop());
		props.get("die4").vw.setTop(props.get("die3").vw.getTop());
		props.get("die5").vw.setTop(props.get("die4").vw.getTop());
		props.get("die6").vw.setTop(props.get("die5").vw.getTop());
		
		props.get("pnltop").vw.setTop((int) (5d*scale));
		// The height leaves room for one die row plus 5*scale above and below it.
		props.get("pnltop").vw.setHeight((int) (props.get("die1").vw.getHeight()+10d*scale));
		
		// Bottom-aligns these views using their heights as scaled above.
		props.get("btnroll").vw.setTop((int) (1d*height-props.get("btnroll").vw.getHeight()));
		props.get("lblgamescore").vw.setTop((int) (1d*height-props.get("lblgamescore").vw.getHeight()));
		props.get("lbllevel").vw.setTop((int) (1d*height-props.get("lbllevel").vw.getHeight()));


}
}
