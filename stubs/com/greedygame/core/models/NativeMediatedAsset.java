package com.greedygame.core.models;

/**
 * Stand-in for the GreedyGame SDK's native ad assets (not served by any registry): the texts and
 * image urls its callers read.
 */
public class NativeMediatedAsset {
    /** Icon url. */
    public String d;
    /** Title. */
    public String c;
    /** Description. */
    public String e;
    /** Main image url. */
    public String f;
    /** Call to action. */
    public String g;
}
