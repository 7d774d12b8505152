package com.appbrain;

/**
 * Marks a class whose name and members the shrinker must keep (the JavaScript bridges).
 */
public interface KeepClass {
}
