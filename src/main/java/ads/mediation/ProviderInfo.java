/*
 * A message with four optional fields: provider_ (field 1, bit 1), data_ bytes (field 2, bit 2),
 * name_ (field 3, bit 4) and url_ (field 4, bit 8). a() sizes and caches them, b() writes them in
 * field order, and j() handles creation, merging, parsing and the parser through SwitchMapHolder.
 * Parsing stores only numbers that NetworkProvider.forNumber recognises, and getProvider turns the
 * stored number back into a constant.
 */
package ads.mediation;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.v_2;
import i0.z_2;

public final class ProviderInfo extends c0_2 {

  public static volatile v_2 parser;

  public int flags;
  /**
   * Stays 0 until set, and 0 reads as UNKNOWN.
   */
  public int provider_;

  public final NetworkProvider getProvider() {
    // A number outside 0 to 6, such as 9 written straight into the public field, gives UNKNOWN
    // instead of null.
    NetworkProvider result = NetworkProvider.forNumber(provider_);
    return result == null ? NetworkProvider.UNKNOWN : result;
  }

  public i0.l_2 data_ = i0.l_2.b;

  public String name_ = "";

  public String url_ = "";

  /** The network's ad id (name, field 3). */
  public final String getAdId() {
    return name_;
  }

  /** The ad id used after the first load when presence bit 8 is set (url, field 4). */
  public final String getSecondaryAdId() {
    return url_;
  }

  /** The network's data (field 2), the key its load failures are recorded under. */
  public final i0.l_2 getSourceKey() {
    return data_;
  }

  @Override
  public final int a() {
    int size = c_2;
    // Returns the cached c_2 unless it is -1; nothing in this class resets it.
    if (size != -1) return size;

    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += i0.q_2
        .t(1, provider_);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += i0.q_2
        .i(2, data_);
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      size += i0.q_2
        .k(3, name_);
    }
    if (((flags & 0x00000008) == 0x00000008)) {
      size += i0.q_2
        .k(4, url_);
    }
    size += b.e();
    c_2 = size;
    return size;
  }

  @Override
  public final void b(i0.q_2 output) throws java.io.IOException {
    if (((flags & 0x00000001) == 0x00000001)) {
      output.o(1, provider_);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.d(2, data_);
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      output.f(3, name_);
    }
    if (((flags & 0x00000008) == 0x00000008)) {
      output.f(4, url_);
    }
    b.b(output);
  }

  @Override
  public final Object j(
      a0_2 method,
      Object arg0, Object arg1) {
    switch (SwitchMapHolder.SWITCH_MAP[method.ordinal()]) {
      case 1: {
        return new ProviderInfo();
      }
      case 4: {
        // MultiTypeBuilder(0, 0) keeps the code at 0, so the builder is seeded with
        // ProviderInfo.defaultInstance.
        return new MultiTypeBuilder(0, 0);
      }
      case 7: {
        return defaultInstance;
      }
      case 3: {
        return null;
      }
      case 5: {
        b0_2 visitor = (b0_2) arg0;
        ProviderInfo other = (ProviderInfo) arg1;
        // f takes both values and then both presence flags, while e and n take presence first.
        provider_ = visitor.f(provider_, other.provider_,
            (flags & 0x00000001) == 0x00000001, (other.flags & 0x00000001) == 0x00000001);
        data_ = visitor.e((flags & 0x00000002) == 0x00000002, data_,
            (other.flags & 0x00000002) == 0x00000002, other.data_);
        name_ = visitor.n(
            (flags & 0x00000004) == 0x00000004, name_,
            (other.flags & 0x00000004) == 0x00000004, other.name_);
        url_ = visitor.n(
            (flags & 0x00000008) == 0x00000008, url_,
            (other.flags & 0x00000008) == 0x00000008, other.url_);
        // Bits are combined only for z_2.a. For example, flags 3 merged with 12 gives 15.
        if (visitor == z_2.a) {
          flags |= other.flags;
        }
        return this;
      }
      case 6: {
        i0.n_2 input = (i0.n_2) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint. Values 0 to 6 are stored and set bit 1; any other
                // value, such as 7, goes to l(1, 7) and leaves provider_ and bit 1 unchanged.
                case 8: {
                  int rawValue = input.r();
                      NetworkProvider value = NetworkProvider.forNumber(rawValue);
                      if (value == null) {
                        l(1, rawValue);
                      } else {
                        flags |= 0x00000001;
                        provider_ = rawValue;
                      }
                  break;
                }
                // Tags 18, 26 and 34 are the length-delimited fields 2, 3 and 4, and a later
                // occurrence overwrites the earlier value.
                case 18: {
                  flags |= 0x00000002;
                  data_ = input.q();
                  break;
                }
                case 26: {
                  // The string is read before the bit is set, so a failing read leaves flags
                  // unchanged.
                  String s = input.p();
                  flags |= 0x00000004;
                  name_ = s;
                  break;
                }
                case 34: {
                  String s = input.p();
                  flags |= 0x00000008;
                  url_ = s;
                  break;
                }
                default: {
                  // Tags not handled above go to n, and the loop ends when n returns false.
                  if (!n(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.appbrain.e.o_2 e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.appbrain.e.o_2(e.getMessage()));
          }
      }
      // The parse case falls through to here after its loop and returns defaultInstance, so this
      // case must stay directly after case 6.
      case 2: {
        return defaultInstance;
      }
      case 8: {
        if (parser == null) {            synchronized (ProviderInfo.class) {
            if (parser == null) {
              parser = new v_2(defaultInstance);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Built during class initialization, before any call can reach j; the static block then calls
   * q() on it.
   */
  public static final ProviderInfo defaultInstance = new ProviderInfo();

  static {
    defaultInstance.q();
  }
}
