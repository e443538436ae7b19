/*
 * Computes the size a video view should take for a pair of parent MeasureSpecs. Callers store the
 * video's pixel size, sample aspect ratio, rotation and an aspect mode through the setters, then
 * call doMeasure with the specs and read the result back with getMeasuredWidth and
 * getMeasuredHeight. The setters only store values, so doMeasure must run again after any of them
 * changes. The view is held weakly and is only handed back by getView.
 */
package com.media.atkit.rtmp.widgets;

import android.view.View;

import java.lang.ref.WeakReference;

public final class MeasureHelper {
    private int measuredWidth;
    private int measuredHeight;

    private int videoWidth;
    private int videoHeight;
    /**
     * Rotation in degrees; only 90 and 270 change the result, by swapping the specs and, in modes
     * 4 and 5, inverting the fixed ratio.
     */
    private int videoRotation;
    /**
     * Sample aspect ratio as numerator over denominator; it is applied only when both are
     * positive, so leaving them at zero means square pixels.
     */
    private int sampleAspectNum;
    private int sampleAspectDen;
    /**
     * Mode 0 fits inside the spec, 1 fills it and overflows one side, 3 returns the specs
     * unchanged, 4 and 5 fit to a fixed 16:9 or 4:3, and any other value fits without growing past
     * the video's own size.
     */
    private int aspectRatioMode = 0;

    /**
     * Held weakly so this helper does not keep the view alive; getView returns null once the view
     * is collected.
     */
    private WeakReference<View> viewRef;

    public MeasureHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int sampleAspectNum, int sampleAspectDen) {
        this.sampleAspectNum = sampleAspectNum;
        this.sampleAspectDen = sampleAspectDen;
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatioMode = aspectRatio;
    }

    /**
     * The result is written to measuredWidth and measuredHeight rather than returned. At 90 or 270
     * degrees the two specs are swapped first, so all sizing below runs in the video's unrotated
     * frame and the stored width and height are in that frame too.
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //旋转90或270度时交换宽高的MeasureSpec
        if (videoRotation == 90 || videoRotation == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        // Fallback used when the video size is still unknown: getDefaultSize gives the spec size
        // for AT_MOST and EXACTLY, and the video size, possibly 0, for UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // Mode 3 skips all ratio handling and also the final cap to the video size.
        if (aspectRatioMode == 3) {
            //直接使用传入的MeasureSpec
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec) ;
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            width = widthSpecSize;
            height = heightSpecSize;
            //步骤1-计算SizeSpec的ratio
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                // Width over height of the box, compared with the display ratio to decide which
                // side binds.
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float displayAspectRatio;
                switch (aspectRatioMode) {
                    //使用指定的ratio
                    case 4:
                        // Mode 4 uses 16:9 and mode 5 uses 4:3, each inverted to 9:16 or 3:4 when
                        // the video is turned a quarter turn.
                        displayAspectRatio = videoRotation == 90 || videoRotation == 270 ? 0.5625F : 1.7777778F;
                        break;
                    case 5:
                        displayAspectRatio = videoRotation == 90 || videoRotation == 270 ? 0.75F : 1.3333334F;
                        break;
                    //使用视频原始ratio
                    default:
                        displayAspectRatio = (float) videoWidth / videoHeight;
                        if (sampleAspectNum > 0 && sampleAspectDen > 0) {
                            // Example: a 1440x1080 frame with sample ratio 4:3 gives 1.333 * 4 / 3
                            // = 1.778, the same display ratio as 1920x1080.
                            displayAspectRatio = displayAspectRatio * sampleAspectNum / sampleAspectDen;
                        }
                        break;
                }
                // True when the picture is relatively wider than the box. Example: box 1080x1920
                // (0.5625) and video 1920x1080 (1.778) gives true.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                switch (aspectRatioMode) {
                    //有的部分会被裁剪掉
                    case 1:
                        // Fill: the side chosen makes the picture cover the whole box, so the
                        // other side exceeds the spec. With the example above, height 1920 and
                        // width 1920 * 1.778 = 3413.
                        if (shouldBeWider) {
                            height = heightSpecSize;
                            width = (int) (height * displayAspectRatio);
                        } else {
                            width = widthSpecSize;
                            height = (int) ((float) width / displayAspectRatio);
                        }
                        break;
                    case 0:
                    case 4:
                    case 5:
                        // Fit: the picture touches two edges and stays inside the box. With the
                        // example, width 1080 and height 1080 / 1.778 = 607.
                        if (shouldBeWider) {
                            // 填充左右边缘
                            width = widthSpecSize;
                            height = (int) ((float) width / displayAspectRatio);
                        } else {
                            // 填充上下边缘
                            height = heightSpecSize;
                            //按照ratio得到Width
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                    default:
                        //不超过视频原始尺寸
                        if (shouldBeWider) {
                            width = Math.min(videoWidth, widthSpecSize);
                            height = (int) ((float) width / displayAspectRatio);
                        } else {
                            height = Math.min(videoHeight, heightSpecSize);
                            width = (int) ((float) height * displayAspectRatio);
                        }
                        break;
                }

            } else {
                if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // 按视频比例放入指定尺寸内
                    int widthCanBeSize = videoWidth * heightSpecSize;
                    int heightCanBeSize = videoHeight * widthSpecSize;
                    if (widthCanBeSize < heightCanBeSize) {
                        width = widthCanBeSize / videoHeight;
                        height = heightSpecSize;
                    } else {
                        width = widthSpecSize;
                        height = heightCanBeSize / videoWidth;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    // 宽度固定,按视频比例计算高度
                    width = widthSpecSize;
                    // Integer math keeps the video ratio; the height is then capped only when the
                    // parent gave an upper bound, which can break that ratio.
                    height = width * videoHeight / videoWidth;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize)
                        height = heightSpecSize;
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    //等比例缩放
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // 未定义状态  只能按照视频源ratio
                    width = videoWidth;
                    height = videoHeight;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                        width = height * videoWidth / videoHeight;
                    }
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = width * videoHeight / videoWidth;
                    }
                }
            }
            //超过视频原始尺寸时使用原始尺寸
            if (aspectRatioMode != 0 && aspectRatioMode != 1 && aspectRatioMode != 4 && aspectRatioMode != 5
                    && (width > videoWidth || height > videoHeight)) {
                // Modes other than 0, 1, 4 and 5 never exceed the video's own size: if either side
                // is larger, both snap back to the video size, even after an EXACTLY spec.
                width = videoWidth;
                height = videoHeight;
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public View getView() {
        View view = viewRef == null ? null : viewRef.get();
        return view;
    }

    /**
     * Returns the rotation exactly as stored, without normalizing it.
     */
    public int getVideoRotationDegree() {
        return videoRotation;
    }
}
