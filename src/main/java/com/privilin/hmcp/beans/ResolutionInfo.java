/*
 * Plain holder whose single public name field is read and written directly.
 */
package com.privilin.hmcp.beans;

/**
 * A stream resolution the player offers, by its display name.
 */
public class ResolutionInfo {
    public String name;
}
