// Stand-in for Play Billing's BillingFlowParams (not served).
package billing;

import java.util.ArrayList;
import java.util.List;

import params.TypedOptions;

public final class FlowParams {
    public boolean hasPackageName;
    public TypedOptions options;
    public ArrayList extras;
    public List productParamsList;
}
