/*
 * Holds a message of four optional singular fields: an int32 (field 3), an int64 (field 4) and two
 * strings (fields 5 and 6), each with its own bit in presenceBits. getSerializedSize and writeTo
 * include a field only when its bit is set, and parsing sets the bit for each field it reads, so a
 * value read in is written back out. NEW_BUILDER returns a MetricLite, which is bound to this
 * class's frozen default instance.
 */
package app.proto;

import app.proto.lite.DefaultParser;
import app.proto.lite.CodedReader;
import app.proto.lite.MergeVisitor;
import app.proto.lite.MergeVisitors;
import app.proto.lite.MethodToInvoke;
import app.proto.lite.ProtoParser;
import app.proto.lite.ProtoWriter;
import com.appbrain.proto.InvalidProtocolException;
import java.io.IOException;

public final class Metric extends ProtoParser {
  public static volatile DefaultParser PARSER;

  /**
   * Bits 1, 2, 4 and 8 mark level_, elapsedMillis_, source_ and detail_ as set; e.g. 5 means only
   * level_ and source_ are set.
   */
  public int presenceBits;
  public int level_;
  public long elapsedMillis_;
  public String source_ = "";
  public String detail_ = "";

  /**
   * A cached size other than -1 is returned unchanged. Example: with only level_ = 7 set, the size
   * is a 1-byte tag plus a 1-byte varint, so 2 bytes plus any unknown fields.
   */
  @Override
  public final int getSerializedSize() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1) return memoizedSize;

    memoizedSize = 0;
    if ((presenceBits & 1) == 1) {
      memoizedSize += ProtoWriter
            .computeInt32Size(3, level_);
    }
    if ((presenceBits & 2) == 2) {
      memoizedSize += ProtoWriter
            .computeInt64Size(4, elapsedMillis_);
    }
    if ((presenceBits & 4) == 4) {
      memoizedSize += ProtoWriter
            .computeStringSize(5, source_);
    }
    if ((presenceBits & 8) == 8) {
      memoizedSize += ProtoWriter
            .computeStringSize(6, detail_);
    }
    memoizedSize += unknownFields.getSerializedSize();
    this.memoizedSize = memoizedSize;
    return memoizedSize;
  }

  @Override
  public final void writeTo(ProtoWriter writer) throws IOException {
    if ((presenceBits & 1) == 1) {
      writer.writeInt32(3, level_);
    }
    if ((presenceBits & 2) == 2) {
      writer.writeInt64(4, elapsedMillis_);
    }
    if ((presenceBits & 4) == 4) {
      writer.writeString(5, source_);
    }
    if ((presenceBits & 8) == 8) {
      writer.writeString(6, detail_);
    }
    unknownFields.writeTo(writer);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new Metric();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case NEW_BUILDER: {
        return new MetricLite();
      }
      case VISIT: {
        MergeVisitor visitor = (MergeVisitor) arg0;
        Metric other = (Metric) arg1;
        // visitInt takes the two values first and the two presence flags last, unlike the other
        // visit calls here, which pair each flag with its value.
        level_ = visitor.visitInt(
            level_, other.level_,
            (presenceBits & 1) == 1, (other.presenceBits & 1) == 1);
        elapsedMillis_ = visitor.visitLong(
            (presenceBits & 2) == 2, elapsedMillis_,
            (other.presenceBits & 2) == 2, other.elapsedMillis_);
        source_ = visitor.visitString(
            (presenceBits & 4) == 4, source_,
            (other.presenceBits & 4) == 4, other.source_);
        detail_ = visitor.visitString(
            (presenceBits & 8) == 8, detail_,
            (other.presenceBits & 8) == 8, other.detail_);
        // Only the default visitor merges presence, so a field set in either message stays set.
        if (visitor == MergeVisitors.DEFAULT) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // There are no list fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case MERGE_FROM_STREAM: {
        // Tags 24 and 32 are fields 3 and 4 as varints, and 42 and 50 are fields 5 and 6 as
        // length-delimited strings. Other tags go to parseUnknownField, whose false return ends
        // the loop.
        CodedReader reader = (CodedReader) arg0;

        boolean done = false;
        try {
          while (!done) {
            int tag = reader.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 24: {
                presenceBits |= 1;
                level_ = reader.readInt32();
                break;
              }
              case 32: {
                presenceBits |= 2;
                elapsedMillis_ = reader.readInt64();
                break;
              }
              case 42: {
                String s = reader.readString();
                presenceBits |= 4;
                source_ = s;
                break;
              }
              case 50: {
                String s = reader.readString();
                presenceBits |= 8;
                detail_ = s;
                break;
              }
              default: {
                if (!parseUnknownField(tag, reader)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolException e) {
          // A read failure surfaces as a RuntimeException wrapping an InvalidProtocolException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolException(e.getMessage()));
        } finally {
        }
        // falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking builds one DefaultParser around DEFAULT_INSTANCE and shares it with
      // every later caller.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (Metric.class) {
            if (PARSER == null) {
              PARSER = new DefaultParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Created and frozen at class load; each MetricLite builder is constructed from it.
   */
  public static final Metric DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Metric();
    DEFAULT_INSTANCE.makeImmutable();
  }

}
