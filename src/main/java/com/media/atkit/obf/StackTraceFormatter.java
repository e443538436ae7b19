/*
 * Builds text from an exception and its chain of causes. Each level shows its toString line and
 * its "at" frames, and trailing frames shared with the wrapping exception are removed.
 * getStackFrames gets the frames of one throwable from its printed stack trace, and getFullTrace
 * joins the levels.
 */
package com.media.atkit.obf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public abstract class StackTraceFormatter {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 获得异常的详细信息
     */
    public static String getFullTrace(Throwable ex) {
        List<Throwable> throwable = new ArrayList<Throwable>();
        // 将所有异常以及异常的cause放入到数组中
        while (ex != null && !throwable.contains(ex)) {
            throwable.add(ex);
            ex = ex.getCause();
        }

        // Throwable的数量
        int throwableSize = throwable.size();
        List<String> traces = new ArrayList<String>();

        // 边界条件：Throwable size为1，输出单独exception
        // 需要输出所有Throwable
        List<String> tempFrames = getStackFrames(throwable.get(throwableSize - 1));
        for (int i = throwableSize - 1; i >= 0; i--) {
            List<String> frames = null;
            if (i != 0) {
                // 获取i-1即Caused by上层的Throwable信息
                List<String> upperFrames = getStackFrames(throwable.get(i - 1));
                frames = tempFrames;
                int tempFrameSize = tempFrames.size() - 1;
                int upperFrameSize = upperFrames.size() - 1;
                // 隐藏上层Throwable和当前层相同的StackTraceElement
                while (tempFrameSize >= 0 && upperFrameSize >= 0) {
                    String temp = tempFrames.get(tempFrameSize);
                    String upper = upperFrames.get(upperFrameSize);
                    if (temp.equals(upper)) {
                        frames.remove(tempFrameSize);
                    }
                    tempFrameSize--;
                    upperFrameSize--;
                }
                // 使用i-1做为Temp Frames供下一次隐藏处理
                tempFrames = upperFrames;
            } else {

                frames = tempFrames;
            }

            if (i == throwableSize - 1) {
                traces.add((throwable.get(i)).toString());
            } else {
                // Only the first entry written, the deepest cause, has no "Caused by:" prefix.
                traces.add(" Caused by: " + (throwable.get(i)).toString());
            }
            // 添加frames到traces
            traces.addAll(frames);
        }

        StringBuilder builder = new StringBuilder();
        for (String line : traces){
            builder.append(line).append(LINE_SEPARATOR);
        }

        return builder.toString();
    }

    /**
     * 获得一个异常的详细信息
     */
    public static ArrayList<String> getStackFrames(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter, true);
        throwable.printStackTrace(printWriter);

        String trace = stringWriter.toString();
        // StringTokenizer treats each character of the separator as a delimiter and skips empty
        // tokens, so "\r\n" gives no blank lines.
        StringTokenizer stringTokenizer = new StringTokenizer(trace,
                LINE_SEPARATOR);

        ArrayList<String> frames = new ArrayList<String>();
        boolean hasExceptionName = false;

        // 遍历StackTrace
        while (stringTokenizer.hasMoreTokens()) {
            String remaining = stringTokenizer.nextToken();
            int nextFrameIndex = remaining.indexOf("at");
            // A line counts as a frame when only whitespace comes before its first "at". Header
            // lines are skipped until the first frame. After that, the first non-frame line, such
            // as "Caused by:" or "... n more", ends collection.
            if (nextFrameIndex != -1) {
                String word = remaining.substring(0, nextFrameIndex).trim();
                if (word.isEmpty()) {
                    frames.add(remaining);
                    hasExceptionName = true;
                } else if (hasExceptionName) {
                    break;
                }
            } else if (hasExceptionName) {
                break;
            }
        }
        return frames;
    }

}
