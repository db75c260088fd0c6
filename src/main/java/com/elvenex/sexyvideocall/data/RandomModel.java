/*
 * Gson maps the JSON key url to this field by name, so renaming the field stops it from being
 * read.
 */
package com.elvenex.sexyvideocall.data;

/**
 * One video of the list at the database's DataKey node, read by Gson from the node's JSON and
 * from the VIDEOLIST cache.
 */
public class RandomModel {
    public String url;
}
