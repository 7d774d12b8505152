/*
 * Holds a small message with an optional string (field 1), an optional int64 (field 2) and a
 * repeated string list (field 3); bits 1 and 2 of presenceBits track the two singular fields.
 * AppConfig parses its field-11 entries through this class's parser, so the wire layout here
 * decides how those nested entries are read. Size, write, merge and parse follow the same pattern
 * as AppConfig: presence bits decide what is written, frozen lists are copied before the first
 * append, and dynamicMethod serves each runtime operation.
 */
package app.proto;

import ads.mediation.MultiTypeBuilder;
import app.proto.lite.DefaultParser;
import app.proto.lite.CodedReader;
import app.proto.lite.MergeVisitor;
import app.proto.lite.MergeVisitors;
import app.proto.lite.MethodToInvoke;
import app.proto.lite.ProtoList;
import app.proto.lite.ProtoParser;
import app.proto.lite.ProtoWriter;
import app.proto.lite.ListBase;
import app.proto.lite.EmptyProtoList;
import com.appbrain.proto.InvalidProtocolException;
import java.io.IOException;

public final class Event3 extends ProtoParser {
  public static volatile DefaultParser PARSER;

  /**
   * Bit 1 marks text_ as set and bit 2 marks timestamp_; size, write and merge test only these
   * bits.
   */
  public int presenceBits;
  public long timestamp_;
  public String text_ = "";
  public ProtoList items_ = EmptyProtoList.EMPTY;

  /**
   * Caches the total in memoizedSize, where -1 means not yet counted. Example: text_ "hi" with bit
   * 1 set and nothing else counts 1 tag byte, 1 length byte and 2 data bytes, 4 in all, plus any
   * unknown fields.
   */
  @Override
  public final int getSerializedSize() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1) return memoizedSize;

    memoizedSize = 0;
    if ((presenceBits & 1) == 1) {
      memoizedSize += ProtoWriter
            .computeStringSize(1, text_);
    }
    if ((presenceBits & 2) == 2) {
      memoizedSize += ProtoWriter
            .computeInt64Size(2, timestamp_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < items_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) items_.get(i));
      }
      memoizedSize += dataSize;
      // Field 3 has the one-byte tag 26, so each item adds one byte beyond its length-prefixed
      // data.
      memoizedSize += 1 * items_.size();
    }
    memoizedSize += unknownFields.getSerializedSize();
    this.memoizedSize = memoizedSize;
    return memoizedSize;
  }

  /**
   * Writes field 1, then field 2, then each item of field 3, in the same order getSerializedSize
   * counts them.
   */
  @Override
  public final void writeTo(ProtoWriter writer) throws IOException {
    if ((presenceBits & 1) == 1) {
      writer.writeString(1, text_);
    }
    if ((presenceBits & 2) == 2) {
      writer.writeInt64(2, timestamp_);
    }
    for (int i = 0; i < items_.size(); i++) {
      writer.writeString(3, (String) items_.get(i));
    }
    unknownFields.writeTo(writer);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new Event3();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case NEW_BUILDER: {
        return new MultiTypeBuilder(5, 0);
      }
      // Merges other into this message; only the default visitor also ORs in the other message's
      // presence bits.
      case VISIT: {
        MergeVisitor visitor = (MergeVisitor) arg0;
        Event3 other = (Event3) arg1;
        text_ = visitor.visitString(
            (presenceBits & 1) == 1, text_,
            (other.presenceBits & 1) == 1, other.text_);
        timestamp_ = visitor.visitLong(
            (presenceBits & 2) == 2, timestamp_,
            (other.presenceBits & 2) == 2, other.timestamp_);
        items_ = visitor.visitStringList(items_, other.items_);
        if (visitor == MergeVisitors.DEFAULT) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // items_ is the only list here, so it is the only thing to freeze.
      case MAKE_IMMUTABLE: {
        ((ListBase) items_).modifiable = false;
        return null;
      }
      // Only arg0 is read here. Tag 10 is field 1 length-delimited, 16 is field 2 as a varint and
      // 26 is field 3 length-delimited; a zero tag or a false parseUnknownField ends the loop.
      case MERGE_FROM_STREAM: {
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
              case 10: {
                String s = reader.readString();
                presenceBits |= 1;
                text_ = s;
                break;
              }
              case 16: {
                presenceBits |= 2;
                timestamp_ = reader.readInt64();
                break;
              }
              case 26: {
                String s = reader.readString();
                // A frozen items_ list is swapped for a mutable copy before appending.
                if (!((ListBase) items_).modifiable) {
                  items_ = mutableCopy(items_);
                }
                items_.add(s);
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
          // Both kinds of failure leave as a RuntimeException whose cause is an
          // InvalidProtocolException.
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
      // Built lazily under the class lock; the volatile field lets later callers skip the lock.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (Event3.class) {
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
   * Frozen at class load. IS_INITIALIZED, GET_DEFAULT_INSTANCE and a finished stream merge return
   * it, and the shared parser is built around it.
   */
  public static final Event3 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Event3();
    DEFAULT_INSTANCE.makeImmutable();
  }

}
