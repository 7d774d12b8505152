/*
 * Immutable value for an event made of an optional integer code, a required payload and a required
 * priority, read back through the Event getters. The constructor rejects a null payload or
 * priority, so equals and hashCode can use them directly and only code needs null handling.
 */
package app.event;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class AutoValueEvent extends Event {

    public final Integer code;
    public final Object payload;
    public final Priority priority;


    /**
     * A null payload throws before priority is checked, so when both are null the message names
     * the payload.
     */
    public AutoValueEvent(Integer code, Object payload, Priority priority) {
        this.code = code;

        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;

            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Event) {
            Event event = (Event) o;
            Integer code = this.code;
            // A break leaves this labeled block, skips the payload and priority checks and falls
            // through to return false.
            check:
            {
                if (code == null) {
                    if (event.getCode() != null) {
                        break check;
                    }
                } else if (!code.equals(event.getCode())) {
                    break check;
                }

                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }


    @Override
    public Object getPayload() {
        return this.payload;
    }


    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        int codeHash;
        if (code == null) {
            codeHash = 0;
        } else {
            codeHash = code.hashCode();
        }

        // Folds code, payload and priority with XOR 1000003 and multiply by 1000003 between steps;
        // a null code starts the fold at 0, so the first step gives (0 ^ 1000003) * 1000003.
        return ((codeHash ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
