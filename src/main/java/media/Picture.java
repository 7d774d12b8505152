package media;

/**
 * An object that a ChecksumPool hands out and takes back.
 */
public interface Picture {
}
