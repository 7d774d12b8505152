package transform;

import options.Options;
import resource.Data;

public interface Transformer {
    /**
     * Returns the transformed data for the given options; callers use the returned value, not the
     * argument.
     */
    Data apply(Data data, Options input);
}
