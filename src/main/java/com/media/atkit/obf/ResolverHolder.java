/*
 * Holds one Resolver shared by all users, created when this class is first loaded.
 */
package com.media.atkit.obf;

public abstract class ResolverHolder {
    public static final Resolver RESOLVER = new Resolver();
}
