/*
 * Holds a picture record from a response: typename, id, original and thumbnail URLs with their
 * widths and heights, a download count, and creation and update timestamps. The static fields
 * array gives each field an index, and read and marshaller both walk it from 0 to 10 in the same
 * order, so that table is what ties parsing and writing together. The timestamps are DATETIME
 * custom scalars read with readCustomType and written with writeCustom, while the five counts are
 * primitive ints.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

import org.joda.time.DateTime;


import app.scalars.CustomType;

public final class PictureFieldsFragment {
    public static final app.common.Companions Companion;
    public static final ResponseField[] fields;
    public final DateTime createdAt;
    public final DateTime updatedAt;
    /**
     * The int fields cannot be null, and equals compares them with ==.
     */
    public final int downloadsCount;
    public final String id;
    public final int originalHeight;
    public final String originalUrl;
    public final int originalWidth;
    public final String thumbnailUrl;
    public final int thumbnailHeight;
    public final int thumbnailWidth;
    public final String typename;

    static {
        Companion = new app.common.Companions(23, 0);
        // Index map: 0 typename, 1 id, 2 originalUrl, 3 originalWidth, 4 originalHeight, 5
        // thumbnailUrl, 6 thumbnailWidth, 7 thumbnailHeight, 8 downloadsCount, 9 createdAt, 10
        // updatedAt; read and marshaller hard-code these positions.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("id", "id", false), FieldFactory.forString("originalUrl", "originalUrl", false), FieldFactory.forInt("originalWidth", "originalWidth"), FieldFactory.forInt("originalHeight", "originalHeight"), FieldFactory.forString("thumbnailUrl", "thumbnailUrl", false), FieldFactory.forInt("thumbnailWidth", "thumbnailWidth"), FieldFactory.forInt("thumbnailHeight", "thumbnailHeight"), FieldFactory.forInt("downloadsCount", "downloadsCount"), ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null), ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null)};
    }

    /**
     * The parameter downloadCount is stored in downloadsCount; arguments follow the fields array
     * order, not the declaration order.
     */
    public PictureFieldsFragment(String typename, String id, String originalUrl, int originalWidth, int originalHeight, String thumbnailUrl, int thumbnailWidth, int thumbnailHeight, int downloadCount, DateTime createdAt, DateTime updatedAt) {
        super();
        this.typename = typename;
        this.id = id;
        this.originalUrl = originalUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.downloadsCount = downloadCount;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }


    /**
     * Reads the fragment's fields from the response object; every field is required.
     */
    public static PictureFieldsFragment read(ResponseReader reader) {
        // Each read uses the entry at the matching index, so the order of calls here mirrors the
        // table.
        String typename = reader.readString(fields[0]);
        String id = reader.readString(fields[1]);
        String originalUrl = reader.readString(fields[2]);
        // Each readInt result is assigned to a primitive int, so a null value would fail on
        // unboxing with a NullPointerException.
        int originalWidth = reader.readInt(fields[3]);
        int originalHeight = reader.readInt(fields[4]);
        String thumbnailUrl = reader.readString(fields[5]);
        int thumbnailWidth = reader.readInt(fields[6]);
        int thumbnailHeight = reader.readInt(fields[7]);
        int downloadsCount = reader.readInt(fields[8]);
        // The casts hold because indexes 9 and 10 come from ResponseField.forCustomType, and the
        // results are assigned to DateTime directly.
        DateTime createdAt = reader.readCustomType((ResponseField.CustomTypeField) fields[9]);
        DateTime updatedAt = reader.readCustomType((ResponseField.CustomTypeField) fields[10]);
        return new PictureFieldsFragment(typename, id, originalUrl, originalWidth, originalHeight, thumbnailUrl, thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PictureFieldsFragment)) {
            return false;
        }
        if (com.bumptech.glide.c.f(this.typename, ((PictureFieldsFragment) o).typename)) {
            if (com.bumptech.glide.c.f(this.id, ((PictureFieldsFragment) o).id)) {
                if (com.bumptech.glide.c.f(this.originalUrl, ((PictureFieldsFragment) o).originalUrl)) {
                    // Int fields are compared by value, while strings and dates go through the
                    // same helper call.
                    if (this.originalWidth == ((PictureFieldsFragment) o).originalWidth) {
                        if (this.originalHeight == ((PictureFieldsFragment) o).originalHeight) {
                            if (com.bumptech.glide.c.f(this.thumbnailUrl, ((PictureFieldsFragment) o).thumbnailUrl)) {
                                if (this.thumbnailWidth == ((PictureFieldsFragment) o).thumbnailWidth) {
                                    if (this.thumbnailHeight == ((PictureFieldsFragment) o).thumbnailHeight) {
                                        if (this.downloadsCount == ((PictureFieldsFragment) o).downloadsCount) {
                                            if (com.bumptech.glide.c.f(this.createdAt, ((PictureFieldsFragment) o).createdAt)) {
                                                return com.bumptech.glide.c.f(this.updatedAt, ((PictureFieldsFragment) o).updatedAt);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return false;
    }


    @Override
    public int hashCode() {
        // Folds fields in array order with multiplier 31: typename, id and originalUrl through
        // a_2.d, then originalWidth and originalHeight added as raw ints, thumbnailUrl through
        // a_2.d, thumbnailWidth and thumbnailHeight added raw, then downloadsCount, createdAt and
        // updatedAt; int overflow wraps around.
        return this.updatedAt.hashCode() + (this.createdAt.hashCode() + ((this.thumbnailHeight + (this.thumbnailWidth + androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.thumbnailUrl, (this.originalHeight + (this.originalWidth + androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.originalUrl, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.id, this.typename.hashCode() * 0x1F, 0x1F), 0x1F)) * 0x1F) * 0x1F, 0x1F)) * 0x1F) * 0x1F + this.downloadsCount) * 0x1F) * 0x1F;
    }


    @Override
    public String toString() {
        return "PictureFieldsFragment(__typename=" + this.typename + ", id=" + this.id + ", originalUrl=" + this.originalUrl + ", originalWidth=" + this.originalWidth + ", originalHeight=" + this.originalHeight + ", thumbnailUrl=" + this.thumbnailUrl + ", thumbnailWidth=" + this.thumbnailWidth + ", thumbnailHeight=" + this.thumbnailHeight + ", downloadsCount=" + this.downloadsCount + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // Writes all eleven entries in index order, using writeString, writeInt or writeCustom
            // according to each entry's kind.
            writer.writeString(fields[0], typename);
            writer.writeString(fields[1], id);
            writer.writeString(fields[2], originalUrl);
            writer.writeInt(fields[3], originalWidth);
            writer.writeInt(fields[4], originalHeight);
            writer.writeString(fields[5], thumbnailUrl);
            writer.writeInt(fields[6], thumbnailWidth);
            writer.writeInt(fields[7], thumbnailHeight);
            writer.writeInt(fields[8], downloadsCount);
            writer.writeCustom((ResponseField.CustomTypeField) fields[9], createdAt);
            writer.writeCustom((ResponseField.CustomTypeField) fields[10], updatedAt);
        };
    }
}
