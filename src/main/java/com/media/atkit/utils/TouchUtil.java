/*
 * Turns Android touch and captured-mouse events into mouse input for a remote video stream,
 * sending moves, button presses and wheel steps through the attached video view. touchEvent picks
 * a handler by the current TouchMode: a screen-slide handler, a mouse-slide handler, or a shared
 * path for the remaining modes. Each handler tracks one active pointer and one ignored pointer
 * that went down outside the render view. Moves go either to sendRelMouseEvent, which keeps a
 * clamped relative cursor, or to moveCursor, which maps a view position into frame pixels through
 * scale and redraws the local cursor image. Hold timers run on a main-looper Handler and turn a
 * long press into a left-button down. setView must be called before most event and update methods,
 * since they dereference the video view.
 */
package com.media.atkit.utils;

import com.blankj.utilcode.util.LogUtils;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.beans.FPoint;
import com.media.atkit.beans.X86TouchConfig;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.OnCapturedPointerListener;
import com.media.atkit.proto.GSSDK;
import com.media.atkit.virtual.HmVirtualDeviceManager;

public class TouchUtil {
   private static final String TAG = "TouchUtil";
   private final float baseScale;
   /**
    * Cursor-image offset in view pixels. updateCursorOffset stores the start offset times scale,
    * updateMouse subtracts it when placing the image, and sendMouseMove adds it to the absolute
    * point it sends.
    */
   float offsetX;
   float offsetY;
   private AbsIjkVideoView videoView;
   /**
    * Running sum of sensitivity-scaled deltas, built only by sendMouseMove and sent as the
    * relative pair of that call.
    */
   private final Point relativePoint;
   /**
    * Frame-pixel position from the last sendMouseMove, before offsetX and offsetY are added.
    */
   private final Point absolutePoint;
   private Bitmap cursorBitmap;
   private float sensitivity;
   private float resolutionX;
   private float resolutionY;
   private int webRtcViewWidth;
   private int webRtcViewHeight;
   private float scale;
   /**
    * Set by each move path: absolute in moveCursor and sendMouseMove, relative in
    * sendRelMouseEvent. sendLeftButtonEvent reuses it, so a press carries the mode of the latest
    * move.
    */
   protected GSSDK.OneInputOPData.PositionMode lastPositionMode;
   /**
    * Previous view coordinate seen by sendMouseMove, used to build its delta. Both start at 0, so
    * the first call's delta is the full coordinate.
    */
   private int lastRawX, lastRawY;
   /**
    * Id of the pointer driving the cursor, or -1 when there is none. While it is set, other
    * pointers that go down are not tracked.
    */
   private int activePointerId;
   /**
    * Id of a pointer that went down outside the render view. Its moves are skipped, and the mark
    * is cleared when that pointer or the active one lifts.
    */
   private int ignoredPointerId;
   /**
    * True once a hold timer has sent a left-button down, so that the lift sends the matching up.
    */
   private boolean leftButtonPressed;
   /**
    * Last sampled position of the active pointer in view coordinates. Each move sends the
    * difference from it.
    */
   private int lastX;
   private int lastY;
   /**
    * Where the active pointer went down. Slide and tap thresholds measure distance from this
    * point.
    */
   private int downX;
   private int downY;
   private TouchMode mouseMode;
   public final static int MOUSE_OFFSET = 1;
   /**
    * Local cursor position in the render view's parent coordinates (view origin plus position
    * inside it). clampCursorToView keeps it in the view, and updateMouse draws it.
    */
   private Point canvasPosition;
   /**
    * Accumulated scaled deltas, sent as the cursor pair in mouse messages. sendRelMouseEvent also
    * clamps it to the frame resolution.
    */
   private final Point cursorPoint;
   /**
    * Frame-pixel position sent with moves and with left-button events.
    */
   private final Point screenPoint;
   private boolean showMouse;
   /**
    * Pending hold timer. While it is non-null the touch has become neither a press nor a drag, and
    * the lift handlers use this to choose between a click and a release.
    */
   private Runnable mouseDownRunnable;
   /**
    * Boxed so it can be null. Only Boolean.TRUE switches hidden-cursor moves from relative to
    * absolute.
    */
   private Boolean forceAbsoluteMode;
   /**
    * Bound to the main looper, so the hold timers run on the UI thread.
    */
   private final Handler handler;
   private long lastDownTime;
   private OnCapturedPointerListener capturedPointerListener;
   /**
    * Thresholds for mouse-slide mode. setConfig ignores null, so this field is never null.
    */
   private X86TouchConfig config;

   /**
    * The defaults assume a 1920x1080 frame shown in a view of the same size, so scale starts at 1.
    * Screen mode starts with the cursor hidden.
    */
   public TouchUtil() {
      this.baseScale = 1.0F;
      this.sensitivity = 3.0F;
      this.scale = 1.0F;
      this.resolutionX = 1920.0F;
      this.resolutionY = 1080.0F;
      this.webRtcViewWidth = 1920;
      this.webRtcViewHeight = 1080;
      this.lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
      this.relativePoint = new Point();
      this.absolutePoint = new Point();
      this.lastRawX = 0;
      this.lastRawY = 0;
      this.handler = new Handler(Looper.getMainLooper());
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.mouseMode = TouchMode.TOUCH_MODE_SCREEN;
      this.activePointerId = -1;
      this.showMouse = false;
      this.canvasPosition = new Point();
      this.cursorPoint = new Point();
      this.screenPoint = new Point();
      this.ignoredPointerId = -1;
      this.config = new X86TouchConfig();
   }

   /**
    * Tests the point against the render view, using getX/getY for the left and top edges and
    * getRight/getBottom for the others, inclusive on all four edges. Returns false when the render
    * view is null.
    */
   private boolean isPositionInView(int x, int y) {
      View renderView = this.videoView.getRenderView().getView();
      if (renderView != null) {
         int viewX = (int)renderView.getX();
         int viewY = (int)renderView.getY();
         int viewRight = renderView.getRight();
         int viewBottom = renderView.getBottom();
         boolean inView = x >= viewX && y >= viewY && x <= viewRight && y <= viewBottom;
         if (!inView) {
            LogUtils.d("checkPositionOk failed - pos: (" + x + "," + y + "), valid range: (" + viewX + "," + viewY + ") to (" + viewRight + "," + viewBottom + ")");
         }

         return inView;
      } else {
         return false;
      }
   }

   /**
    * ViewUtils returns landscape-adjusted factors, which are multiplied by the measured width and
    * height. With no render view the input passes through unchanged. Callers multiply the result
    * by scale to get frame pixels.
    */
   private FPoint toVideoPoint(int x, int y) {
      FPoint point = new FPoint();
      View view = this.videoView.getRenderView().getView();
      if (view == null) {
         point.x = (float)x;
         point.y = (float)y;
         return point;
      } else {
         float fx = ViewUtils.getLandscapeX(view, (float)x, (float)y);
         float fY = ViewUtils.getLandscapeY(view, (float)x, (float)y);
         point.x = (float)view.getMeasuredWidth() * fx;
         point.y = (float)view.getMeasuredHeight() * fY;
         return point;
      }
   }

   /**
    * Nulling the field matters because callers test mouseDownRunnable for null to tell whether a
    * hold is still pending.
    */
   private void cancelMouseDownRunnable() {
      if (this.mouseDownRunnable != null) {
         LogUtils.d("Cancelling the mouse down runnable.");
         this.handler.removeCallbacks(this.mouseDownRunnable);
         this.mouseDownRunnable = null;
      }

   }

   /**
    * Pins canvasPosition to the render view's layout box. With left 0 and width 1000, an x of -20
    * becomes 0 and an x of 1040 becomes 1000. Nothing changes when the render view is null.
    */
   private void clampCursorToView() {
      View renderView = this.videoView.getRenderView().getView();
      if (renderView == null) {
         LogUtils.d("checkCursorPosition renderView  == null");
      } else {
         int width = renderView.getWidth();
         int height = renderView.getHeight();
         int viewX = renderView.getLeft();
         int viewY = renderView.getTop();
         if (this.canvasPosition.x <= viewX) {
            this.canvasPosition.x = viewX;
         } else if (this.canvasPosition.x >= viewX + width) {
            this.canvasPosition.x = viewX + width;
         }

         if (this.canvasPosition.y <= viewY) {
            this.canvasPosition.y = viewY;
         } else if (this.canvasPosition.y >= viewY + height) {
            this.canvasPosition.y = viewY + height;
         }

      }
   }

   /**
    * Runs when a mouse-slide touch stays within the slide threshold for mouseSlideTouchTime. The
    * runnable is nulled first, so the lift handler sees the timer as fired; then a left down is
    * sent and marked for release.
    */
   private void onMouseSlideTimeout() {
      this.mouseDownRunnable = null;
      this.sendLeftButtonEvent(true);
      this.leftButtonPressed = true;
   }

   /**
    * Second half of sendClick, run 300 ms after the down.
    */
   private void onDelayedMouseUp() {
      this.sendLeftButtonEvent(false);
   }

   /**
    * Handles events delivered under pointer capture. The listener sees every event first. Left
    * button press and release are consumed by sendLeftButtonEvent, other buttons by
    * sendMouseButtonEvent, and moves pass x and y on as deltas.
    * Every event is reported as handled.
    */
   private boolean onCapturedEvent(View view, MotionEvent event) {
      if (this.capturedPointerListener != null) {
         this.capturedPointerListener.onCapturedPointerListener(event);
      }

      // The action is read unmasked and compared with ACTION_BUTTON_PRESS (11),
      // ACTION_BUTTON_RELEASE (12), ACTION_MOVE (2) and ACTION_SCROLL (8).
      int action = event.getAction();
      // For events delivered under pointer capture, Android reports relative motion in these
      // fields.
      int x = (int)event.getRawX();
      int y = (int)event.getRawY();
      // The left button is handled here so that it goes through sendLeftButtonEvent. In screen
      // mode with the cursor shown, that path sends the cursor position along with the press.
      if (HmInputDeviceManager.isMouseLeftKeyEvent(event)) {
         if (action == 11) {
            this.sendLeftButtonEvent(true);
            return true;
         } else if (action == 12) {
            this.sendLeftButtonEvent(false);
            return true;
         }
      }

      if (this.sendMouseButtonEvent(event)) {
         return true;
      } else {
         if (action == 2) {
            if (this.showMouse) {
               this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, x, y, false, false);
            } else {
               this.sendRelMouseEvent(x, y, false);
            }
         } else if (action == 8) {
            // Scroll wheel: forward the vertical axis value to the cloud
            int delta = (int)event.getAxisValue(9);
            HMInputOpData opData = new HMInputOpData();
            HMInputOpData.HMOneInputOPData oneInputOPData = new HMInputOpData.HMOneInputOPData();
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel;
            oneInputOPData.value = delta;
            oneInputOPData.inputOp = inputOP;
            opData.opListArray.add(oneInputOPData);
            this.videoView.cmdToCloud(opData);
         }

         return true;
      }
   }

   /**
    * Runs on the cursor view's queue with the snapshot taken by updateMouse. The bitmap is drawn
    * at its size divided by scale, with a floor of 1 pixel: a 64x64 bitmap at scale 2 becomes
    * 32x32. The image is placed at the canvas position minus the offset. Pointer capture is
    * requested on every call, whether or not the cursor is shown.
    */
   private void updateCursorView(boolean showMouse, ImageView cursorView1, Bitmap bitmap, float scale, int canvasPositionX, float offsetX, int canvasPositionY, float offsetY) {
      if (showMouse) {
         cursorView1.setVisibility(View.VISIBLE);
         if (bitmap != null) {
            cursorView1.setImageBitmap(bitmap);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            ViewGroup.LayoutParams params = cursorView1.getLayoutParams();
            if (params != null && bitmapWidth > 0 && bitmapHeight > 0 && scale > 0.0F) {
               params.width = Math.max(1, (int)((float)bitmapWidth / scale));
               params.height = Math.max(1, (int)((float)bitmapHeight / scale));
               cursorView1.setLayoutParams(params);
            }
         }
      } else {
         cursorView1.setVisibility(View.GONE);
      }

      this.updatePointerCapture(showMouse);
      cursorView1.setX((float)canvasPositionX - offsetX);
      cursorView1.setY((float)canvasPositionY - offsetY);
   }

   /**
    * Fires 500 ms after a down in mouse mode if the touch has not moved far enough. It turns the
    * hold into a left-button down, which the lift handler releases.
    */
   private void onMouseHoldTimeout() {
      this.mouseDownRunnable = null;
      this.sendLeftButtonEvent(true);
      this.leftButtonPressed = true;
   }

   /**
    * Mouse-slide mode. A touch that stays within config.mouseSlideOffset for
    * config.mouseSlideTouchTime becomes a left press, so later moves drag. Moving past the offset
    * first cancels the timer and moves the cursor. A lift while the timer is pending clicks only
    * if the lift point is at least the offset away from the down point; otherwise it sends
    * nothing. Always returns false.
    */
   private boolean handleMouseSlideTouch(MotionEvent event) {
      int actionIndex = event.getActionIndex();
      int pointerId = event.getPointerId(actionIndex);
      switch(event.getActionMasked()) {
         case 0:
         case 5:
            // Pointers already in use by HmVirtualDeviceManager are skipped, and only a pointer
            // arriving while none is active is considered. Positions are read at the action index,
            // so a later finger's down uses its own coordinates.
            if (!HmVirtualDeviceManager.get().isUsePointID(pointerId) && this.activePointerId == -1) {
               this.downX = (int)event.getX(event.getActionIndex());
               this.downY = (int)event.getY(event.getActionIndex());
               this.lastX = this.downX;
               this.lastY = this.downY;
               this.lastDownTime = SystemClock.uptimeMillis();
               this.cancelMouseDownRunnable();
               // A pointer that goes down outside the render view is recorded as ignored, and no
               // timer starts.
               if (!this.isPositionInView(this.downX, this.downY)) {
                  this.ignoredPointerId = pointerId;
                  break;
               }

               this.activePointerId = pointerId;
               this.leftButtonPressed = false;
               this.mouseDownRunnable = () -> {
                  this.onMouseSlideTimeout();
               };
               this.handler.postDelayed(this.mouseDownRunnable, (long)this.config.mouseSlideTouchTime);
            }
            break;
         case 1:
         case 3:
         case 6:
            int x = (int)event.getX(event.getActionIndex());
            int y = (int)event.getY(event.getActionIndex());
            // Only the active pointer's lift resolves the gesture. Clearing both ids lets the next
            // down start fresh.
            if (pointerId == this.activePointerId) {
               this.activePointerId = -1;
               this.ignoredPointerId = -1;
               int dx = Math.abs(x - this.downX);
               int dy = Math.abs(y - this.downY);
               // With mouseSlideOffset 10, a lift 12 px to the right of the down point takes this
               // branch.
               if (dx >= this.config.mouseSlideOffset || dy >= this.config.mouseSlideOffset) {
                  if (this.mouseDownRunnable != null) {
                     this.cancelMouseDownRunnable();
                     this.sendClick();
                  } else if (this.leftButtonPressed) {
                     this.sendLeftButtonEvent(false);
                  }
               } else if (this.mouseDownRunnable != null) {
                  this.cancelMouseDownRunnable();
                  LogUtils.d("mouse slide mode: cancel timer and no up event to send");
               } else if (this.leftButtonPressed) {
                  this.sendLeftButtonEvent(false);
               }
            } else if (pointerId == this.ignoredPointerId) {
               this.ignoredPointerId = -1;
            }
            break;
         case 2:
            // Every pointer in the batch is checked, but only the active one moves the cursor.
            // Deltas are measured from lastX/lastY, while the threshold is measured from the down
            // point.
            for(int i = 0; i < event.getPointerCount(); ++i) {
               int moveX = (int)event.getX(i);
               int moveY = (int)event.getY(i);
               int curPointerId = event.getPointerId(i);
               if (curPointerId == this.activePointerId && this.ignoredPointerId != curPointerId) {
                  int offsetX = moveX - this.lastX;
                  int offsetY = moveY - this.lastY;
                  int stillOffsetX = Math.abs(moveX - this.downX);
                  int stillOffsetY = Math.abs(moveY - this.downY);
                  // While the timer is pending, moves inside the threshold send nothing, but
                  // lastX/lastY still advance, so that distance is never sent. The first move past
                  // the threshold cancels the timer and moves by the delta from the last sample.
                  if (this.mouseDownRunnable != null) {
                     if (stillOffsetX >= this.config.mouseSlideOffset || stillOffsetY >= this.config.mouseSlideOffset) {
                        this.cancelMouseDownRunnable();
                        this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, offsetX, offsetY, false, false);
                     }
                  } else {
                     this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, offsetX, offsetY, false, false);
                  }

                  this.lastX = moveX;
                  this.lastY = moveY;
               }
            }
      }

      return false;
   }

   /**
    * Screen-slide mode. The first pointer drags the cursor by its deltas: through moveCursor when
    * the cursor is shown, and as relative mouse messages when it is hidden. No button events are
    * sent from here, and the method always returns false.
    */
   private boolean handleScreenSlideTouch(MotionEvent event) {
      int actionIndex = event.getActionIndex();
      int pointerId = event.getPointerId(actionIndex);
      switch(event.getActionMasked()) {
         case 0:
         case 5:
            // A second finger while one is active changes nothing.
            if (this.activePointerId != -1) {
               return false;
            }

            this.downX = (int)event.getX(event.getActionIndex());
            this.downY = (int)event.getY(event.getActionIndex());
            this.lastX = this.downX;
            this.lastY = this.downY;
            this.activePointerId = pointerId;
            break;
         case 1:
         case 3:
         case 6:
            if (pointerId == this.activePointerId) {
               this.activePointerId = -1;
               this.ignoredPointerId = -1;
            } else if (pointerId == this.ignoredPointerId) {
               this.ignoredPointerId = -1;
            }
            break;
         case 2:
            for(int i = 0; i < event.getPointerCount(); ++i) {
               int x = (int)event.getX(i);
               int y = (int)event.getY(i);
               // Pointer ids in use by HmVirtualDeviceManager are skipped. The break ends the loop
               // once the active pointer has been handled.
               if (!HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i)) && event.getPointerId(i) == this.activePointerId && this.ignoredPointerId != event.getPointerId(i)) {
                  int offsetX = x - this.lastX;
                  int offsetY = y - this.lastY;
                  if (this.showMouse) {
                     this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, offsetX, offsetY, false, false);
                  } else {
                     this.sendRelMouseEvent(offsetX, offsetY, false);
                  }

                  this.lastX = x;
                  this.lastY = y;
                  break;
               }
            }
      }

      return false;
   }

   /**
    * Synthesises a click: a left down now, and a left up 300 ms later on the video view's queue.
    * Both halves go through sendLeftButtonEvent, so they carry the cursor position in screen mode
    * with a shown cursor.
    */
   private void sendClick() {
      this.sendLeftButtonEvent(true);
      this.videoView.postDelayed(() -> {
         this.onDelayedMouseUp();
      }, 300L);
   }

   /**
    * Moves the local cursor and sends an absolute move. Deltas are scaled by sensitivity unless
    * notNeedScale is set. Relative calls add the deltas to the given canvas position; absolute
    * calls take the position as is. The canvas point goes through toVideoPoint and is multiplied
    * by scale. Example: sensitivity 3 turns dx 4 into 12, and a mapped point of (500,300) at scale
    * 2 is sent as (1000,600).
    */
   private void moveCursor(int canvasPositionX, int canvasPositionY, int dx, int dy, boolean isAbsolute, boolean notNeedScale) {
      dx = (int)((float)dx * (notNeedScale ? 1.0F : this.sensitivity));
      dy = (int)((float)dy * (notNeedScale ? 1.0F : this.sensitivity));
      if (!isAbsolute) {
         canvasPositionX += dx;
         canvasPositionY += dy;
      }

      FPoint fpoint = this.toVideoPoint(canvasPositionX, canvasPositionY);
      this.canvasPosition.x = canvasPositionX;
      this.canvasPosition.y = canvasPositionY;
      // cursorPoint accumulates the scaled delta even when the call is absolute.
      this.cursorPoint.x += dx;
      this.cursorPoint.y += dy;
      this.setScreenPoint((int)(fpoint.x * this.scale), (int)(fpoint.y * this.scale));
      this.lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
      this.videoView.sendMouse(this.cursorPoint.x, this.cursorPoint.y, this.screenPoint.x, this.screenPoint.y, dx, dy, this.lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV, GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
      // The clamp runs after the send, so it bounds the start of the next move and the drawn image
      // rather than the message already sent.
      this.clampCursorToView();
      this.updateMouse();
   }

   /**
    * In screen mode with the cursor shown, the press carries the last cursor point, frame point
    * and position mode. In every other case only the up/down state goes to sendLMouseClick.
    */
   private void sendLeftButtonEvent(boolean isDown) {
      if (this.mouseMode == TouchMode.TOUCH_MODE_SCREEN && this.showMouse) {
         if (isDown) {
            this.videoView.sendMouse(this.cursorPoint.x, this.cursorPoint.y, this.screenPoint.x, this.screenPoint.y, this.lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT, GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
         } else {
            this.videoView.sendMouse(this.cursorPoint.x, this.cursorPoint.y, this.screenPoint.x, this.screenPoint.y, this.lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT, GSSDK.OneInputOPData.InputState.OP_STATE_UP);
         }
      } else {
         this.videoView.sendLMouseClick(isDown);
      }

   }

   private void setScreenPoint(int x, int y) {
      this.screenPoint.x = x;
      this.screenPoint.y = y;
   }

   // Multi-touch data is only logged, nothing is sent
   private void sendTouchEvent(GSSDK.OneInputOPData.InputOP inputOP, int x, int y, int idx, int pointId, boolean isFinish) {
      FPoint fpoint = this.toVideoPoint(x, y);
      LogUtils.w(TAG, "sendTouchEvent is not fully implemented. Touch data was not sent to the cloud. Point: " + fpoint.x + "," + fpoint.y);
   }

   /**
    * Pointer capture needs API 26. If the video view does not hold capture yet, it hides the
    * system pointer icon, turns off the focus highlight, routes captured events to onCapturedEvent
    * and requests capture. Once capture is held, further calls do nothing.
    */
   private void updatePointerCapture(boolean isShowMouse) {
      if (Build.VERSION.SDK_INT >= 26) {
         View view = this.videoView;
         if (view != null) {
            if (!view.hasPointerCapture()) {
               view.setPointerIcon(null);
               view.setDefaultFocusHighlightEnabled(false);
               view.setOnCapturedPointerListener((v, event) -> {
                  return this.onCapturedEvent(v, event);
               });
               view.requestPointerCapture();
            }

         }
      }
   }

   public X86TouchConfig getConfig() {
      return this.config;
   }

   public Boolean getForceAbsoluteMode() {
      return this.forceAbsoluteMode;
   }

   public TouchMode getMouseMode() {
      return this.mouseMode;
   }

   public float getOffsetX() {
      return this.offsetX;
   }

   public float getOffsetY() {
      return this.offsetY;
   }

   public float[] getResolution() {
      return new float[]{this.resolutionX, this.resolutionY};
   }

   public float getScale() {
      return this.scale;
   }

   public float getSensitivity() {
      return this.sensitivity;
   }

   /**
    * Stops any pending hold timer, gives up pointer capture on API 26 and above, and drops the
    * listener. Ups already queued by sendClick and cursor redraws already posted are not removed
    * here.
    */
   public void release() {
      this.cancelMouseDownRunnable();
      if (this.videoView != null && Build.VERSION.SDK_INT >= 26) {
         this.videoView.releasePointerCapture();
      }

      this.capturedPointerListener = null;
   }

   /**
    * Maps getActionButton to a remote button: 1 (primary) to left, 2 (secondary) to right and 4
    * (tertiary) to middle. A value of 3, or any other value such as 0 on events that are not
    * button changes, returns false. A mapped button is sent only for press (11) or release (12).
    * Other actions return false, so the caller can treat them as moves or scrolls.
    */
   public boolean sendMouseButtonEvent(MotionEvent event) {
      int action = event.getAction();
      int actionButton = event.getActionButton();
      GSSDK.OneInputOPData.InputOP mapVal = null;
      switch(actionButton) {
         case 1:
            mapVal = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
            break;
         case 2:
            mapVal = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
            break;
         case 3:
         default:
            return false;
         case 4:
            mapVal = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
      }

      if (action == 11) {
         this.videoView.sendMouseEvent(true, mapVal);
         return true;
      } else if (action == 12) {
         this.videoView.sendMouseEvent(false, mapVal);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sends the first pointer as an absolute move tagged OP_STATE_DOWN. The frame point is the view
    * point mapped by toVideoPoint, multiplied by scale, plus offsetX/offsetY; at scale 2 with
    * offset 10, a mapped x of 100 is sent as 210. relativePoint grows by the sensitivity-scaled
    * delta from the previous call.
    */
   public void sendMouseMove(MotionEvent event) {
      int x = (int)event.getX(0);
      int y = (int)event.getY(0);
      FPoint fpoint = this.toVideoPoint(x, y);
      this.absolutePoint.x = (int)(fpoint.x * this.scale);
      this.absolutePoint.y = (int)(fpoint.y * this.scale);
      int dx = x - this.lastRawX;
      int dy = y - this.lastRawY;
      this.relativePoint.x += (int)((float)dx * this.sensitivity);
      this.relativePoint.y += (int)((float)dy * this.sensitivity);
      this.lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
      this.videoView.sendMouse(this.relativePoint.x, this.relativePoint.y, (int)((float)this.absolutePoint.x + this.offsetX), (int)((float)this.absolutePoint.y + this.offsetY), this.lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV, GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
      this.clampCursorToView();
      this.updateMouse();
      this.lastRawX = x;
      this.lastRawY = y;
   }

   /**
    * Relative move. Deltas are scaled by sensitivity unless notNeedScale is set, added to
    * cursorPoint, and sent as deltas in RELATIVE_MODE. screenPoint takes the sum before the clamp.
    * Example: sensitivity 3 and dx 10 give 30; cursorPoint.x 1900 becomes 1930, which is clamped
    * to 1920 at a 1920 resolution, and 30 is still sent as the delta.
    */
   public void sendRelMouseEvent(int dx, int dy, boolean notNeedScale) {
      dx = (int)((float)dx * (notNeedScale ? 1.0F : this.sensitivity));
      dy = (int)((float)dy * (notNeedScale ? 1.0F : this.sensitivity));
      this.cursorPoint.x += dx;
      this.cursorPoint.y += dy;
      this.setScreenPoint(this.cursorPoint.x, this.cursorPoint.y);
      this.lastPositionMode = GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE;
      // Keep the cursor inside the remote frame
      this.cursorPoint.x = (int)Math.max(0.0F, Math.min((float)this.cursorPoint.x, this.resolutionX));
      this.cursorPoint.y = (int)Math.max(0.0F, Math.min((float)this.cursorPoint.y, this.resolutionY));
      this.videoView.sendMouse(this.cursorPoint.x, this.cursorPoint.y, this.cursorPoint.x, this.cursorPoint.y, dx, dy, this.lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV, GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
   }

   public void setConfig(X86TouchConfig config) {
      if (config != null) {
         this.config = config;
      }

   }

   /**
    * Redraws immediately, so the new image appears at the current position and size.
    */
   public void setCursorBitmap(Bitmap cursorBitmap) {
      this.cursorBitmap = cursorBitmap;
      this.updateMouse();
   }

   public void setForceAbsoluteMode(Boolean forceAbsoluteMode) {
      this.forceAbsoluteMode = forceAbsoluteMode;
      LogUtils.i("TouchUtil setForceAbsoluteMode: " + forceAbsoluteMode);
   }

   /**
    * Scale is the larger of the frame-to-view ratios. A 1920x1080 frame in a 1000x600 view gives
    * max(1.92, 1.8) = 1.92. The call is skipped when the size is unchanged, and the scale is left
    * alone while a view dimension is 0.
    */
   public void setFrameSize(float resolutionX, float resolutionY) {
      if (this.resolutionX != resolutionX || this.resolutionY != resolutionY) {
         LogUtils.i("TouchUtil setFrameSize resolutionX: " + resolutionX + ". resolutionY: " + resolutionY);
         this.resolutionX = resolutionX;
         this.resolutionY = resolutionY;
         if (this.webRtcViewWidth != 0 && this.webRtcViewHeight != 0) {
            this.setScale(Math.max(resolutionX / (float)this.webRtcViewWidth, resolutionY / (float)this.webRtcViewHeight));
         }

      }
   }

   /**
    * Converts a frame point back to canvas coordinates by dividing by scale and adding the render
    * view origin. (960,540) at scale 2 with the view at (0,100) becomes (480,370). If the render
    * view is null, the point is discarded and nothing is drawn.
    */
   public void setInitPoint(Point p) {
      int canvasPositionX = (int)((float)p.x / this.scale);
      int canvasPositionY = (int)((float)p.y / this.scale);
      LogUtils.d("setInitPoint canvasPositionX: " + canvasPositionX + " canvasPositionY: " + canvasPositionY);
      View renderView = this.videoView.getRenderView().getView();
      if (renderView == null) {
         return;
      }

      int viewX = (int)renderView.getX();
      int viewY = (int)renderView.getY();
      this.canvasPosition = new Point(canvasPositionX + viewX, canvasPositionY + viewY);
      this.updateMouse();
   }

   /**
    * Only a real change triggers a redraw, and that redraw also requests pointer capture.
    */
   public void setIsShowMouse(boolean isShowMouse) {
      if (this.showMouse != isShowMouse) {
         this.showMouse = isShowMouse;
         this.updateMouse();
         LogUtils.i("TouchUtil isShowMouse: " + isShowMouse);
      }

   }

   /**
    * Null is ignored, so mouseMode is never null.
    */
   public void setMouseMode(TouchMode mouseMode) {
      if (mouseMode != null) {
         LogUtils.d("change mouseMode: from " + this.mouseMode + " to " + mouseMode);
         this.mouseMode = mouseMode;
      }

   }

   public void setOnCapturedPointerListener(OnCapturedPointerListener capturedPointerListener) {
      this.capturedPointerListener = capturedPointerListener;
   }

   /**
    * Scale multiplies view-space points into frame pixels in moveCursor, sendMouseMove and
    * updateCursorOffset. It divides them back in setInitPoint and when sizing the cursor image.
    * Only a changed value is stored and logged.
    */
   public void setScale(float scale) {
      if (scale != this.scale) {
         this.scale = scale;
         LogUtils.i("TouchUtil scale: " + this.scale);
         Log.touchScale(scale);
      }

   }

   /**
    * Clamped to the range 0 to 6: 8 becomes 6 and -1 becomes 0. At 0, every scaled delta becomes
    * 0.
    */
   public void setSensitivity(float sensitivity) {
      if (sensitivity < 0.0F) {
         sensitivity = 0.0F;
      }

      if (sensitivity > 6.0F) {
         sensitivity = 6.0F;
      }

      if (this.sensitivity != sensitivity) {
         this.sensitivity = sensitivity;
         Log.mouseSensitivity(sensitivity);
      }

   }

   public void setView(AbsIjkVideoView view) {
      this.videoView = view;
   }

   /**
    * A width or height of 0 is ignored, which keeps the divisions here and in setFrameSize away
    * from zero. The scale uses the same larger-ratio rule as setFrameSize.
    */
   public void setWebRTCViewSize(int viewWidth, int viewHeight) {
      if ((this.webRtcViewWidth != viewWidth || this.webRtcViewHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
         this.webRtcViewWidth = viewWidth;
         this.webRtcViewHeight = viewHeight;
         float xScale = this.resolutionX / (float)viewWidth;
         float yScale = this.resolutionY / (float)viewHeight;
         LogUtils.i("setWebRTCViewSize viewWidth: " + viewWidth + " viewHeight: " + viewHeight + " resolutionX: " + this.resolutionX + " resolutionY: " + this.resolutionY);
         this.setScale(Math.max(xScale, yScale));
      }

   }

   /**
    * Entry point for touch events, dispatched by mouseMode. Returns false in every mode.
    */
   public boolean touchEvent(MotionEvent event) {
      int eventAction = event.getActionMasked();
      if (this.mouseMode == TouchMode.TOUCH_MODE_NONE) {
         return false;
      } else if (this.mouseMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) {
         return this.handleScreenSlideTouch(event);
      } else if (this.mouseMode == TouchMode.TOUCH_MODE_MOUSE_SLIDE) {
         return this.handleMouseSlideTouch(event);
      } else {
         // Shared path for the remaining modes: screen, mouse and multiple.
         int actionIndex = event.getActionIndex();
         int pointerId = event.getPointerId(actionIndex);
         switch(eventAction) {
            case 0:
            case 5:
               // Multiple mode forwards each down to sendTouchEvent and skips pointer tracking.
               if (this.mouseMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                  this.sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_POINT, (int)event.getX(event.getActionIndex()), (int)event.getY(event.getActionIndex()), pointerId, event.getPointerCount(), true);
                  break;
               }

               // Only the first finger is tracked; later downs are dropped while it is active.
               if (this.activePointerId != -1) {
                  break;
               }

               this.downX = (int)event.getX(event.getActionIndex());
               this.downY = (int)event.getY(event.getActionIndex());
               this.lastX = this.downX;
               this.lastY = this.downY;
               this.lastDownTime = SystemClock.uptimeMillis();
               this.cancelMouseDownRunnable();
               if (!this.isPositionInView(this.downX, this.downY)) {
                  this.ignoredPointerId = pointerId;
                  break;
               }

               this.activePointerId = pointerId;
               // Screen mode with a shown cursor: the cursor jumps to the touch point with an
               // absolute move, this thread waits 5 ms, and then the left button is pressed, so
               // the press follows the move.
               if (this.mouseMode == TouchMode.TOUCH_MODE_SCREEN && this.showMouse) {
                  this.moveCursor(this.downX, this.downY, 0, 0, true, false);

                  try {
                     Thread.sleep(5L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }

                  this.sendLeftButtonEvent(true);
               } else if (this.mouseMode == TouchMode.TOUCH_MODE_MOUSE || this.mouseMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) {
                  this.leftButtonPressed = false;
                  this.mouseDownRunnable = () -> {
                     this.onMouseHoldTimeout();
                  };
                  this.handler.postDelayed(this.mouseDownRunnable, 500L);
               }
               break;
            case 1:
            case 3:
            case 6:
               int x = (int)event.getX(event.getActionIndex());
               int y = (int)event.getY(event.getActionIndex());
               if (pointerId == this.ignoredPointerId) {
                  this.ignoredPointerId = -1;
               } else if (pointerId == this.activePointerId) {
                  this.activePointerId = -1;
                  this.ignoredPointerId = -1;
                  // Screen mode with a shown cursor releases the button that was pressed on down.
                  if (this.mouseMode == TouchMode.TOUCH_MODE_SCREEN) {
                     if (this.showMouse) {
                        this.sendLeftButtonEvent(false);
                     } else {
                        // A short tap without movement counts as a click
                        int offsetX = x - this.downX;
                        int offsetY = y - this.downY;
                        int duration = 200;
                        long now = SystemClock.uptimeMillis();
                        // A down at (100,100) and an up at (103,98) after 150 ms sends a click. An
                        // up after 250 ms, or one 6 px away, sends nothing.
                        if (now - this.lastDownTime < (long)duration && Math.abs(offsetX) < 5 && Math.abs(offsetY) < 5) {
                           this.sendClick();
                        }
                     }
                  } else if (this.mouseMode == TouchMode.TOUCH_MODE_MOUSE) {
                     if (this.mouseDownRunnable != null) {
                        this.cancelMouseDownRunnable();
                        this.sendClick();
                     } else if (this.leftButtonPressed) {
                        this.sendLeftButtonEvent(false);
                     }
                  }
               }
               break;
            case 2:
               for(int i = 0; i < event.getPointerCount(); ++i) {
                  int moveX = (int)event.getX(i);
                  int moveY = (int)event.getY(i);
                  int curPointerId = event.getPointerId(i);
                  if (this.mouseMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                     this.sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_MOVE, moveX, moveY, i, curPointerId, i == event.getPointerCount() - 1);
                  } else {
                     if (curPointerId != this.activePointerId || this.ignoredPointerId == curPointerId) {
                        continue;
                     }

                     int offsetX = moveX - this.lastX;
                     int offsetY = moveY - this.lastY;
                     // Moving more than 5 px from the down point before the hold fires cancels it,
                     // so the touch becomes a pure drag.
                     if ((this.mouseMode == TouchMode.TOUCH_MODE_MOUSE || this.mouseMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) && this.mouseDownRunnable != null && (Math.abs(moveX - this.downX) > 5 || Math.abs(moveY - this.downY) > 5)) {
                        this.cancelMouseDownRunnable();
                     }

                     // With the cursor hidden and absolute mode not forced, relative deltas are
                     // sent. Otherwise, mouse mode moves the cursor by deltas from its current
                     // spot, and other modes place the cursor at the finger with an absolute move.
                     if (!this.showMouse && !Boolean.TRUE.equals(this.forceAbsoluteMode)) {
                        this.sendRelMouseEvent(moveX - this.lastX, moveY - this.lastY, false);
                     } else if (this.mouseMode == TouchMode.TOUCH_MODE_MOUSE) {
                        this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, offsetX, offsetY, false, false);
                     } else {
                        this.moveCursor(moveX, moveY, offsetX, offsetY, true, false);
                     }

                     this.lastX = moveX;
                     this.lastY = moveY;
                  }
               }
         }

         return false;
      }
   }

   /**
    * Applies an external delta by the same rule as touch moves. It sends a relative message when
    * the cursor is hidden and absolute mode is not forced, and otherwise moves the cursor
    * relatively and sends an absolute message.
    */
   public void touchMoveOffset(int dx, int dy) {
      if (!this.showMouse && !Boolean.TRUE.equals(this.forceAbsoluteMode)) {
         this.sendRelMouseEvent(dx, dy, false);
      } else {
         this.moveCursor(this.canvasPosition.x, this.canvasPosition.y, dx, dy, false, false);
      }
   }

   /**
    * Stores the start offset multiplied by scale, then redraws; 20 at scale 1.5 becomes 30.
    */
   public void updateCursorOffset(int offsetStartX, int offsetStartY) {
      this.offsetX = (float)offsetStartX * this.scale;
      this.offsetY = (float)offsetStartY * this.scale;
      this.updateMouse();
   }

   /**
    * Acts only while the cursor is hidden. canvasPosition follows the given point inside the
    * render view (floats truncated), so later relative cursor moves start from it.
    */
   public void updateLocalPos(float x, float y) {
      if (!this.showMouse) {
         View renderView = this.videoView.getRenderView().getView();
         if (renderView != null) {
            int viewX = renderView.getLeft();
            int viewY = renderView.getTop();
            this.canvasPosition.x = viewX + (int)x;
            this.canvasPosition.y = viewY + (int)y;
         }
      }
   }

   /**
    * The fields are copied into locals before posting, so the posted draw uses this call's values
    * even if they change before it runs. Nothing happens when the video view has no cursor image
    * view.
    */
   public void updateMouse() {
      ImageView cursorView = this.videoView.getCursorImageView();
      if (cursorView != null) {
         boolean isShowMouse = this.showMouse;
         Bitmap bitmap = this.cursorBitmap;
         int canvasPositionX = this.canvasPosition.x;
         int canvasPositionY = this.canvasPosition.y;
         float currentOffsetStartX = this.offsetX;
         float currentOffsetStartY = this.offsetY;
         float currentScale = this.scale;
         cursorView.post(() -> {
            this.updateCursorView(isShowMouse, cursorView, bitmap, currentScale, canvasPositionX, currentOffsetStartX, canvasPositionY, currentOffsetStartY);
         });
      }
   }
}
