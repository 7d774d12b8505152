/*
 * Holds a form field key together with the file to send for that field.
 */
package app.fetch;

import com.apollographql.apollo.api.FileUpload;

public final class UploadPart {
    public final String key;
    public final FileUpload file;

    public UploadPart(String key, String mimetype, FileUpload fileUpload) {
        this.key = key;
        this.file = fileUpload;
    }
}
