/*
 * Base of on-demand actions; a subclass puts the work in show().
 */
package app.ads;

/**
 * An action run on demand: posted through DispatchTask kind 9, and run by HttpFetcher before each
 * request when one is set as its policy (it may throw to stop the request).
 */
public abstract class ShowTask {
    public abstract void show();
}
