/*
 * One public string field, id, which is null until assigned.
 */
package com.media.atkit.beans;

public class ResolutionInfo {
    public String id;
}
