/*
 * A message with two optional fields, payload_ bytes as field 1 and provider_ as field 2, tracked
 * by bits 1 and 2 in flags. a() computes and caches the size, b() writes the fields in order, and
 * j() dispatches through SwitchMapHolder to create, merge, parse or return the lazily built
 * parser. AdUnitConfig parses one of these for each tag-34 record it reads.
 */
package ads.mediation;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.v_2;
import i0.z_2;

public final class NetworkConfig extends c0_2 {

  public static volatile v_2 parser;

  public int flags;
  public i0.l_2 payload_ = i0.l_2.b;

  /**
   * Starts at 1 without its presence bit, so it is neither sized nor written until parsing or a
   * merge sets bit 2.
   */
  public int provider_ = 1;

  @Override
  public final int a() {
    int size = c_2;
    // Returns the cached c_2 unless it is -1; nothing in this class resets it.
    if (size != -1) return size;

    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += i0.q_2
        .i(1, payload_);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += i0.q_2
        .t(2, provider_);
    }
    size += b.e();
    c_2 = size;
    return size;
  }

  @Override
  public final void b(i0.q_2 output) throws java.io.IOException {
    if (((flags & 0x00000001) == 0x00000001)) {
      output.d(1, payload_);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.o(2, provider_);
    }
    b.b(output);
  }

  @Override
  public final Object j(
      a0_2 method,
      Object arg0, Object arg1) {
    switch (SwitchMapHolder.SWITCH_MAP[method.ordinal()]) {
      case 1: {
        return new NetworkConfig();
      }
      case 4: {
        return new NetworkConfigBuilder();
      }
      case 7: {
        return defaultInstance;
      }
      // The message has no list field, so this case changes nothing and returns null.
      case 3: {
        return null;
      }
      case 5: {
        b0_2 visitor = (b0_2) arg0;
        NetworkConfig other = (NetworkConfig) arg1;
        // e takes presence before value, while f takes both values first and then both presence
        // flags.
        payload_ = visitor.e((flags & 0x00000001) == 0x00000001, payload_,
            (other.flags & 0x00000001) == 0x00000001, other.payload_);
        provider_ = visitor.f(provider_, other.provider_,
            (flags & 0x00000002) == 0x00000002, (other.flags & 0x00000002) == 0x00000002);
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
                // Tag 10 is field 1 with wire type 2; tag 16 is field 2 with wire type 0.
                case 10: {
                  flags |= 0x00000001;
                  payload_ = input.q();
                  break;
                }
                case 16: {
                  // Unlike ProviderInfo, which keeps 0 because forNumber maps it to UNKNOWN, a raw
                  // 0 here goes to l(2, 0) and leaves provider_ and bit 2 unchanged.
                  int rawValue = input.r();
                      // Only values 1 to 6 are stored; any other value is handed to l().
                      if (rawValue < 1 || rawValue > 6) {
                        l(2, rawValue);
                      } else {
                        flags |= 0x00000002;
                        provider_ = rawValue;
                      }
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
      // The parse case has no return of its own; when its loop ends, control falls through to here
      // and returns defaultInstance, so this case must stay right after case 6.
      case 2: {
        return defaultInstance;
      }
      case 8: {
        if (parser == null) {            synchronized (NetworkConfig.class) {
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
  public static final NetworkConfig defaultInstance = new NetworkConfig();

  static {
    defaultInstance.q();
  }
}
