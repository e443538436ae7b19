// Stand-in for me.jessyan.autosize.internal.CustomAdapt (AndroidAutoSize, not on Maven Central):
// a screen that names its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
