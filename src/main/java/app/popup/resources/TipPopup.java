/*
 * Shows a full-width styled tip message in a PopupWindow over an activity, using one shared static
 * instance. The static show() resets that instance: it dismisses any tip still showing, maps the
 * type code to a layout, inflates it, fills in the text, wires the cancel area and picks an
 * animation from the gravity. display() must then be called to build the window and show it. With
 * a positive delay, the window also dismisses itself after that many milliseconds. dismiss()
 * closes the current window and clears the showing and anchored flags.
 */
package app.popup.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TipPopup {

	public static int TOP = Gravity.TOP;
	public static int BOTTOM = Gravity.BOTTOM;
	public static int DEFAULT_MARGIN = 4;

	/**
	 * Created lazily with a plain null check and no locking.
	 */
	private static TipPopup instance;

	private PopupWindow popupWindow;
	private boolean showing = false;
	private int gravity = TOP;
	private int duration = 1500;
	/**
	 * Milliseconds before the tip closes itself; 0 or less turns that off. show() resets it to 0
	 * before setupCancel reads it.
	 */
	private int delay = 0;

	private String tag = getClass().getName();

	/**
	 * Stays null until applyAnimation sets it, and display() applies it only when it is non-null.
	 * It is never reset.
	 */
	private Integer animationStyle;
	private boolean focusable;

	private View contentView;
	private int layoutRes;
	private Activity activity;
	private View anchorView;

	/**
	 * When true, display() shows the window as a drop-down under anchorView; show() and dismiss()
	 * set it to false.
	 */
	private boolean anchored;
	/**
	 * Picks MATCH_PARENT instead of WRAP_CONTENT for the window height in display().
	 */
	private boolean matchParentHeight;

	private int type;

	private RelativeLayout cancelLayout;
	private TextView messageView;
	
	/**
	 * apply animation style depending on the gravity
	 */
	private void applyAnimation(){
		// Any gravity other than TOP or BOTTOM leaves animationStyle holding its earlier value.
		if(gravity == TOP )
			animationStyle = PopupAnimation.topAnimation;

		else if(gravity == BOTTOM)
			animationStyle = PopupAnimation.bottomAnimation;
	}
	
	/**
	 * dismiss popup window after duration
	 */
	private void dismissDelayed(int duration){
		// Handler() binds to the calling thread's Looper, so this must run on a looper thread. For
		// example, 1500 dismisses the tip 1.5 s after display() calls this.
		if(duration > 0)
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, duration);
	}

	/**
	 * @return singleton instance
	 */
	public static TipPopup getInstance() {
		if(instance == null)
			instance = new TipPopup();

		return instance;
	}

	/**
	 * prepare popup with the specified text, call display() to show it
	 *
	 * @param anchorView : must be visible
	 * @param activity : used to show popup
	 * @param type : types of style
	 * @param text : text to show
	 * @param position : The gravity of the popup window
	 * @return the created popup, useful to hide it later
	 */
	public static TipPopup show(View anchorView, Activity activity, int type, String text, int position) {

		// The same instance is reused, so a tip still showing is dismissed before its fields are
		// overwritten.
		if (instance == null)
			instance = new TipPopup();

		else if (instance.showing)
			instance.dismiss();

		instance.anchorView = anchorView;
		instance.activity = activity;
		instance.setType(type);
		// Order matters here. activity and setType must be set before inflate2 runs. inflate2 must
		// create contentView and cancelLayout before setMessage and setupCancel look up views in
		// them.
		instance.inflate2(instance.layoutRes);
		instance.setMessage(text);
		// Delay is 0 when setupCancel runs, so the cancel area is always made clickable here.
		// Auto-dismiss happens only if setDelay is called before display().
		instance.setDelay(0);
		instance.setGravity(position);
		instance.setupCancel();
		instance.applyAnimation();
		instance.anchored = false;
		instance.matchParentHeight = false;

		return instance;
	}

	private void setType(int type){
		this.type = type;
		// Types 1 to 4 select the success, info, warning and error layouts. Any other value stores
		// 0, and that 0 is what inflate2 then receives.
		switch(type){
			case 1:
				this.layoutRes = LayoutIds.success;
				break;
			case 2:
				this.layoutRes = LayoutIds.info;
				break;
			case 3:
				this.layoutRes = LayoutIds.warning;
				break;
			case 4:
				this.layoutRes = LayoutIds.error;
				break;
			default:
				this.layoutRes = 0;
				break;
		}
	}

	private void setMessage(String message) {
		// A type outside 1 to 4 sets no text and leaves messageView as it was.
		switch (type){
			case 1:
				messageView = contentView.findViewById(ViewIds.success_message);
				messageView.setText(message);
				break;
			case 2:
				messageView = contentView.findViewById(ViewIds.info_message);
				messageView.setText(message);
				break;
			case 3:
				messageView = contentView.findViewById(ViewIds.warning_message);
				messageView.setText(message);
				break;
			case 4:
				messageView = contentView.findViewById(ViewIds.error_message);
				messageView.setText(message);
				break;
		}
	}

	private void setupCancel() {
		// A positive delay hides the cancel area. Otherwise, a click on it closes popupWindow.
		if(delay > 0){
			cancelLayout.setVisibility(View.INVISIBLE);
		}else {
			cancelLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					popupWindow.dismiss();
				}
			});
		}
	}

	/**
	 * dismiss popup window
	 */
	public void dismiss(){

		// popupWindow stays null until display() has run. Any exception is logged, and the flags
		// keep their values.
		try{
			popupWindow.dismiss();
			showing = false;
			anchored = false;
		}catch (Exception e){
			Log.e(tag, e.toString());
		}
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setDelay(int delay){
		this.delay = delay;
	}

	/**
	 * initialize the popup and inflate his xml layout
	 * @param layoutResourceId : popup xml layout id
	 */
	public void inflate2(int layoutResourceId) {

		// Without an activity, nothing is inflated, and contentView and cancelLayout keep their
		// earlier values.
		if (activity != null) {

			LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated with a null root, so the layout root's own layout params are not applied
			// against a parent.
			contentView = inflater.inflate(layoutResourceId, null);

			cancelLayout = contentView.findViewById(ViewIds.rlCancel);
		}
	}

	/**
	 * show the popup
	 *
	 */
	public void display(){
		// Does nothing when no activity has been set, for example when display() is called before
		// any show().
		if(activity != null){
			showing = true;
			int height = matchParentHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
			// Width always matches the parent. focusable defaults to false, and nothing shown here
			// sets it.
			popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, height, focusable);

			if(this.animationStyle != null)
				popupWindow.setAnimationStyle(animationStyle);
			// show as drop down below the anchor, otherwise at the chosen gravity
			anchorView.post(new Runnable() {
				// Runs later through anchorView.post, after display() has returned and any
				// auto-dismiss has already been scheduled.
				public void run() {
					if(anchored){
						popupWindow.showAsDropDown(anchorView, 0, 0);
					}else {
						popupWindow.showAtLocation(anchorView, gravity, 0, 0);
					}
				}
			});

			// The countdown starts now, not when the posted show runs, so the tip can be visible
			// for slightly less than delay.
			dismissDelayed(delay);
		}
	}
}
