package app.di;

/**
 * The data an operation's response carries.
 */
public interface ResponseData {
}
