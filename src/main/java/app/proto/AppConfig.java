/*
 * Holds a message of sixteen fields: nine repeated string lists, two int lists, a float list, a
 * list of nested Event3 messages, and three singular fields whose presence is tracked in
 * presenceBits. getSerializedSize and writeTo walk the fields in ascending field-number order, 1
 * through 16, so the size they count matches the bytes written. dynamicMethod serves each runtime
 * operation: it creates instances, merges another message through a visitor, freezes lists, parses
 * from a CodedReader and hands out the shared parser. While parsing, a list that is not modifiable
 * is replaced by a mutable copy before the first append, and field-11 entries are read through
 * Event3's parser.
 */
package app.proto;

import ads.mediation.MultiTypeBuilder;
import app.proto.lite.DefaultParser;
import app.proto.lite.ExtensionRegistryLite;
import app.proto.lite.CodedReader;
import app.proto.lite.EmptyProtoList;
import app.proto.lite.FloatArrayList;
import app.proto.lite.FloatList;
import app.proto.lite.IntArrayList;
import app.proto.lite.IntList;
import app.proto.lite.ListBase;
import app.proto.lite.MergeVisitor;
import app.proto.lite.MergeVisitors;
import app.proto.lite.MessageLite;
import app.proto.lite.MethodToInvoke;
import app.proto.lite.ProtoList;
import app.proto.lite.ProtoParser;
import app.proto.lite.ProtoWriter;
import com.appbrain.proto.InvalidProtocolException;
import java.io.IOException;

public final class AppConfig extends ProtoParser {
  /**
   * Built lazily by GET_PARSER and then shared by every caller; it is volatile so the
   * double-checked locking there publishes a fully built parser.
   */
  public static volatile DefaultParser PARSER;

  /**
   * Presence flags for the singular fields: 1 for name_ (field 8), 2 for enabled_ (field 9) and 4
   * for label_ (field 12). Size, write and merge test these bits, not the values, so an empty
   * name_ with bit 1 set is still written.
   */
  public int presenceBits;
  /**
   * Every list field starts as the shared empty list; parsing swaps in a mutable copy before
   * appending whenever the current list is not modifiable.
   */
  public ProtoList tags_ = EmptyProtoList.EMPTY;
  public ProtoList labels_ = EmptyProtoList.EMPTY;
  public ProtoList hosts_ = EmptyProtoList.EMPTY;
  public ProtoList paths_ = EmptyProtoList.EMPTY;
  public ProtoList urls_ = EmptyProtoList.EMPTY;
  public ProtoList keys_ = EmptyProtoList.EMPTY;
  public IntList codes_ = IntArrayList.EMPTY;
  public String name_ = "";
  public boolean enabled_;
  public ProtoList notes_ = EmptyProtoList.EMPTY;
  public ProtoList events_ = EmptyProtoList.EMPTY;
  public String label_ = "";
  public IntList counts_ = IntArrayList.EMPTY;
  public ProtoList aliases_ = EmptyProtoList.EMPTY;
  /**
   * Weights are written as one fixed32 entry per float under field 15; parsing accepts both that
   * form and a packed run.
   */
  public FloatList weights_ = FloatArrayList.EMPTY;
  public ProtoList extras_ = EmptyProtoList.EMPTY;

  public AppConfig() {
  }

  /**
   * Sums the encoded length of every field and caches it in memoizedSize, where -1 means not yet
   * counted; any other cached value is returned at once without recounting the fields.
   */
  @Override
  public final int getSerializedSize() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1) return memoizedSize;

    memoizedSize = 0;
    {
      // Fields 1 to 15 have one-byte tags, so each string adds its length-prefixed data plus one
      // tag byte; e.g. tags_ holding "ab" and "c" counts 3 + 2 data bytes and 2 tag bytes, 7 in
      // all.
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) tags_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * tags_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < labels_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) labels_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * labels_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < hosts_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) hosts_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * hosts_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < paths_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) paths_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * paths_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < urls_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) urls_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * urls_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < keys_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) keys_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * keys_.size();
    }
    {
      int dataSize = 0;
      // Each code gets its own tag byte because writeTo emits every code as a separate field-7
      // entry, not as a packed run.
      for (int i = 0; i < codes_.size(); i++) {
        dataSize += ProtoWriter.computeEnumSizeNoTag(((IntArrayList) codes_).getInt(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * codes_.size();
    }
    if ((presenceBits & 1) == 1) {
      memoizedSize += ProtoWriter
            .computeStringSize(8, name_);
    }
    if ((presenceBits & 2) == 2) {
      // computeBoolSize takes only the field number: a bool encodes as one tag byte and one value
      // byte, whatever enabled_ holds.
      memoizedSize += ProtoWriter
            .computeBoolSize(9);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < notes_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) notes_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * notes_.size();
    }
    // computeMessageSize covers the field-11 tag, the length prefix and the nested event's own
    // size.
    for (int i = 0; i < events_.size(); i++) {
      memoizedSize += ProtoWriter
            .computeMessageSize(11, (MessageLite) events_.get(i));
    }
    if ((presenceBits & 4) == 4) {
      memoizedSize += ProtoWriter
            .computeStringSize(12, label_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < counts_.size(); i++) {
        dataSize += ProtoWriter.computeEnumSizeNoTag(((IntArrayList) counts_).getInt(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * counts_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < aliases_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) aliases_.get(i));
      }
      memoizedSize += dataSize;
      memoizedSize += 1 * aliases_.size();
    }
    // Each weight is a fixed 4-byte float plus a one-byte field-15 tag, so three weights add 15
    // bytes.
    memoizedSize += 4 * weights_.size();
    memoizedSize += 1 * weights_.size();
    {
      int dataSize = 0;
      for (int i = 0; i < extras_.size(); i++) {
        dataSize += ProtoWriter.computeStringSizeNoTag((String) extras_.get(i));
      }
      memoizedSize += dataSize;
      // Field 16 is the first number whose tag needs two varint bytes (16 << 3 | 2 = 130), so each
      // extra costs two tag bytes on top of its data.
      memoizedSize += 2 * extras_.size();
    }
    // Bytes kept from unrecognised fields during parsing are counted here and written back in
    // writeTo, so they survive a parse-and-write round trip.
    memoizedSize += unknownFields.getSerializedSize();
    this.memoizedSize = memoizedSize;
    return memoizedSize;
  }

  /**
   * Writes the fields in ascending number order, using the same presence tests and element counts
   * as getSerializedSize; a change to one must be mirrored in the other, or the cached size will
   * disagree with the bytes written.
   */
  @Override
  public final void writeTo(ProtoWriter writer) throws IOException {
    for (int i = 0; i < tags_.size(); i++) {
      writer.writeString(1, (String) tags_.get(i));
    }
    for (int i = 0; i < labels_.size(); i++) {
      writer.writeString(2, (String) labels_.get(i));
    }
    for (int i = 0; i < hosts_.size(); i++) {
      writer.writeString(3, (String) hosts_.get(i));
    }
    for (int i = 0; i < paths_.size(); i++) {
      writer.writeString(4, (String) paths_.get(i));
    }
    for (int i = 0; i < urls_.size(); i++) {
      writer.writeString(5, (String) urls_.get(i));
    }
    for (int i = 0; i < keys_.size(); i++) {
      writer.writeString(6, (String) keys_.get(i));
    }
    // Codes are written unpacked, each as its own field-7 varint, even though parsing also accepts
    // the packed form.
    for (int i = 0; i < codes_.size(); i++) {
      writer.writeInt32(7, ((IntArrayList) codes_).getInt(i));
    }
    if ((presenceBits & 1) == 1) {
      writer.writeString(8, name_);
    }
    if ((presenceBits & 2) == 2) {
      writer.writeBool(9, enabled_);
    }
    for (int i = 0; i < notes_.size(); i++) {
      writer.writeString(10, (String) notes_.get(i));
    }
    for (int i = 0; i < events_.size(); i++) {
      writer.writeMessage(11, (MessageLite) events_.get(i));
    }
    if ((presenceBits & 4) == 4) {
      writer.writeString(12, label_);
    }
    for (int i = 0; i < counts_.size(); i++) {
      writer.writeInt32(13, ((IntArrayList) counts_).getInt(i));
    }
    for (int i = 0; i < aliases_.size(); i++) {
      writer.writeString(14, (String) aliases_.get(i));
    }
    // Reads the backing array directly once ensureIndexInRange has checked i, and writes the raw
    // IEEE bits, which keeps NaN payloads intact.
    for (int i = 0; i < weights_.size(); i++) {
      FloatArrayList list = (FloatArrayList) weights_;
      list.ensureIndexInRange(i);
      float value = list.array[i];
      writer.writeFixed32(15, Float.floatToRawIntBits(value));
    }
    for (int i = 0; i < extras_.size(); i++) {
      writer.writeString(16, (String) extras_.get(i));
    }
    // Unknown fields are written last, after all known ones.
    unknownFields.writeTo(writer);
  }

  /**
   * The runtime calls this single entry point for each operation named by MethodToInvoke. arg0 and
   * arg1 mean different things in each case, and an operation with no case throws
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppConfig();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case NEW_BUILDER: {
        return new MultiTypeBuilder(4, 0);
      }
      // Merges other into this message field by field, letting the visitor choose each result.
      // Singular fields pass both presence flags so the visitor can tell an unset field from one
      // set to its default value.
      case VISIT: {
        MergeVisitor visitor = (MergeVisitor) arg0;
        AppConfig other = (AppConfig) arg1;
        tags_ = visitor.visitStringList(tags_, other.tags_);
        labels_ = visitor.visitStringList(labels_, other.labels_);
        hosts_ = visitor.visitStringList(hosts_, other.hosts_);
        paths_ = visitor.visitStringList(paths_, other.paths_);
        urls_ = visitor.visitStringList(urls_, other.urls_);
        keys_ = visitor.visitStringList(keys_, other.keys_);
        codes_ = visitor.visitIntList(codes_, other.codes_);
        name_ = visitor.visitString(
            (presenceBits & 1) == 1, name_,
            (other.presenceBits & 1) == 1, other.name_);
        enabled_ = visitor.visitBoolean(
            (presenceBits & 2) == 2, enabled_,
            (other.presenceBits & 2) == 2, other.enabled_);
        notes_ = visitor.visitStringList(notes_, other.notes_);
        events_ = visitor.visitStringList(events_, other.events_);
        label_ = visitor.visitString(
            (presenceBits & 4) == 4, label_,
            (other.presenceBits & 4) == 4, other.label_);
        counts_ = visitor.visitIntList(counts_, other.counts_);
        aliases_ = visitor.visitStringList(aliases_, other.aliases_);
        weights_ = visitor.visitFloatList(weights_, other.weights_);
        extras_ = visitor.visitStringList(extras_, other.extras_);
        // Presence bits are combined only for the default merge visitor, so a field set in either
        // message counts as set afterwards; e.g. bit 1 here and bit 4 in other give 5.
        if (visitor == MergeVisitors.DEFAULT) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Turns off modifiable on every list field, including any that still point at the shared
      // empty list, so a later parse has to copy a list before appending; singular fields need no
      // freezing.
      case MAKE_IMMUTABLE: {
        ((ListBase) tags_).modifiable = false;
        ((ListBase) labels_).modifiable = false;
        ((ListBase) hosts_).modifiable = false;
        ((ListBase) paths_).modifiable = false;
        ((ListBase) urls_).modifiable = false;
        ((ListBase) keys_).modifiable = false;
        ((ListBase) codes_).modifiable = false;
        ((ListBase) notes_).modifiable = false;
        ((ListBase) events_).modifiable = false;
        ((ListBase) counts_).modifiable = false;
        ((ListBase) aliases_).modifiable = false;
        ((ListBase) weights_).modifiable = false;
        ((ListBase) extras_).modifiable = false;
        return null;
      }
      // Reads tags until it gets a zero tag or parseUnknownField returns false. Each tag is the
      // field number shifted left three bits with the wire type in the low bits, so 10 is field 1
      // length-delimited and 56 is field 7 as a varint.
      case MERGE_FROM_STREAM: {
        CodedReader reader = (CodedReader) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Copy-on-write: a frozen list, such as the shared empty one, is replaced by a
                // mutable copy before the first add.
                if (!((ListBase) tags_).modifiable) {
                  tags_ = mutableCopy(tags_);
                }
                tags_.add(s);
                break;
              }
              case 18: {
                String s = reader.readString();
                if (!((ListBase) labels_).modifiable) {
                  labels_ = mutableCopy(labels_);
                }
                labels_.add(s);
                break;
              }
              case 26: {
                String s = reader.readString();
                if (!((ListBase) hosts_).modifiable) {
                  hosts_ = mutableCopy(hosts_);
                }
                hosts_.add(s);
                break;
              }
              case 34: {
                String s = reader.readString();
                if (!((ListBase) paths_).modifiable) {
                  paths_ = mutableCopy(paths_);
                }
                paths_.add(s);
                break;
              }
              case 42: {
                String s = reader.readString();
                if (!((ListBase) urls_).modifiable) {
                  urls_ = mutableCopy(urls_);
                }
                urls_.add(s);
                break;
              }
              case 50: {
                String s = reader.readString();
                if (!((ListBase) keys_).modifiable) {
                  keys_ = mutableCopy(keys_);
                }
                keys_.add(s);
                break;
              }
              // Field 7 as a single unpacked varint (wire type 0).
              case 56: {
                if (!((ListBase) codes_).modifiable) {
                  codes_ = mutableCopy(codes_);
                }
                ((IntArrayList) codes_).addInt(reader.readInt32());
                break;
              }
              case 58: {
                // Packed field 7 (wire type 2). pushLimit bounds the read to the length just read,
                // values are read until that limit is used up, and popLimit restores the outer
                // limit. The copy is made only for a non-empty run, so a zero-length run leaves a
                // frozen list in place.
                int byteLimit = reader.pushLimit(reader.readInt32());
                if (!((ListBase) codes_).modifiable && reader.bytesUntilLimit() > 0) {
                  codes_ = mutableCopy(codes_);
                }
                while (reader.bytesUntilLimit() > 0) {
                  ((IntArrayList) codes_).addInt(reader.readInt32());
                }
                reader.popLimit(byteLimit);
                break;
              }
              // Bit 1 is set even when the string read is empty, so name_ will be written back.
              case 66: {
                String s = reader.readString();
                presenceBits |= 1;
                name_ = s;
                break;
              }
              case 72: {
                presenceBits |= 2;
                enabled_ = reader.readBool();
                break;
              }
              case 82: {
                String s = reader.readString();
                if (!((ListBase) notes_).modifiable) {
                  notes_ = mutableCopy(notes_);
                }
                notes_.add(s);
                break;
              }
              // Each field-11 entry is parsed as a nested Event3 with Event3's shared parser and
              // the caller's extension registry.
              case 90: {
                if (!((ListBase) events_).modifiable) {
                  events_ = mutableCopy(events_);
                }
                events_.add((Event3) reader.readMessage(Event3.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;
              }
              case 98: {
                String s = reader.readString();
                presenceBits |= 4;
                label_ = s;
                break;
              }
              // Field 13 accepts the same single and packed forms as field 7, through tags 104 and
              // 106.
              case 104: {
                if (!((ListBase) counts_).modifiable) {
                  counts_ = mutableCopy(counts_);
                }
                ((IntArrayList) counts_).addInt(reader.readInt32());
                break;
              }
              case 106: {
                int byteLimit = reader.pushLimit(reader.readInt32());
                if (!((ListBase) counts_).modifiable && reader.bytesUntilLimit() > 0) {
                  counts_ = mutableCopy(counts_);
                }
                while (reader.bytesUntilLimit() > 0) {
                  ((IntArrayList) counts_).addInt(reader.readInt32());
                }
                reader.popLimit(byteLimit);
                break;
              }
              case 114: {
                String s = reader.readString();
                if (!((ListBase) aliases_).modifiable) {
                  aliases_ = mutableCopy(aliases_);
                }
                aliases_.add(s);
                break;
              }
              // Packed floats for field 15. The length counts bytes at four per float, so the copy
              // reserves size + length / 4 slots; e.g. 2 existing weights and a 12-byte run give
              // capacity 5.
              case 122: {
                int length = reader.readInt32();
                int byteLimit = reader.pushLimit(length);
                if (!((ListBase) weights_).modifiable && reader.bytesUntilLimit() > 0) {
                  weights_ = ((FloatArrayList) weights_).mutableCopyWithCapacity(weights_.size() + length / 4);
                }
                while (reader.bytesUntilLimit() > 0) {
                  float value = reader.readFloat();
                  FloatArrayList list = (FloatArrayList) weights_;
                  list.addFloat(value, list.size);
                }
                reader.popLimit(byteLimit);
                break;
              }
              // A single fixed32 float (wire type 5). A frozen list is copied with room for 10
              // entries when empty or for double its size otherwise; e.g. 4 weights give capacity
              // 8.
              case 125: {
                if (!((ListBase) weights_).modifiable) {
                  int size = weights_.size();
                  weights_ = ((FloatArrayList) weights_).mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                }
                float value = reader.readFloat();
                FloatArrayList list = (FloatArrayList) weights_;
                list.addFloat(value, list.size);
                break;
              }
              // Tag 130 is field 16 length-delimited, which is read as a two-byte varint tag.
              case 130: {
                String s = reader.readString();
                if (!((ListBase) extras_).modifiable) {
                  extras_ = mutableCopy(extras_);
                }
                extras_.add(s);
                break;
              }
              // Unrecognised tags are kept by parseUnknownField, and a false return ends the loop.
              default: {
                if (!parseUnknownField(tag, reader)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolException e) {
          // An InvalidProtocolException is wrapped unchanged. Any other IOException is first
          // turned into an InvalidProtocolException carrying its message, so callers see a single
          // cause type.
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
      // Double-checked locking: the unsynchronised check skips the lock once PARSER is set, and
      // the second check inside the lock stops two threads from both building a parser.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (AppConfig.class) {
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
   * GET_PARSER builds its parser around this instance, and IS_INITIALIZED, GET_DEFAULT_INSTANCE
   * and a finished stream merge all return it.
   */
  public static final AppConfig DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new AppConfig();
    // Freezing the default turns off modifiable on its lists, so parsing into a new instance that
    // shares them copies them before any add.
    DEFAULT_INSTANCE.makeImmutable();
  }

}
