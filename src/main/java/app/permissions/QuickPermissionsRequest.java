/*
 * Mutable description of one runtime permission request: who asks, which permissions, and whether
 * and how rationale and permanently denied cases are handled. It also holds three optional
 * callbacks and arrays for the denied results. The constructor gives defaults (both handling
 * switches on, empty messages, no callbacks, empty result arrays), so callers change only the
 * fields that differ. equals, hashCode and toString each use all eleven fields, and nine of them
 * can be reassigned, so a request's hash can change after it is stored in a hash-based collection.
 */
package app.permissions;

import java.util.Arrays;

/**
 * Holds information about a runtime permissions request.
 *
 * target: the fragment requesting the permissions
 * permissions: which permissions this request asks for
 * handleRationale: should the rationale be handled
 * rationaleMessage: custom rationale message
 * handlePermanentlyDenied: should this request handle the permanently denied permissions
 * permanentlyDeniedMessage: custom permanently denied message
 * rationaleMethod: rationale callback function
 * permanentDeniedMethod: permanently denied callback function
 * permissionsDeniedMethod: denied permissions callback function
 * deniedPermissions: permissions that have been denied
 * permanentlyDeniedPermissions: permissions that have been permanently denied
 */
public final class QuickPermissionsRequest {
    public final ListValue target;
    public final String[] permissions;
    public boolean handleRationale;
    public String rationaleMessage;
    public boolean handlePermanentlyDenied;
    public String permanentlyDeniedMessage;
    public kotlin.jvm.functions.Function1 rationaleMethod;
    public kotlin.jvm.functions.Function1 permanentDeniedMethod;
    public kotlin.jvm.functions.Function1 permissionsDeniedMethod;
    /**
     * Starts as an empty array rather than null.
     */
    public String[] deniedPermissions;
    public String[] permanentlyDeniedPermissions;

    public QuickPermissionsRequest(ListValue target, String[] permissions) {
        // Two distinct empty arrays, one for each result field.
        String[] noDeniedPermissions = new String[0];
        String[] noPermanentlyDeniedPermissions = new String[0];
        com.bumptech.glide.c.p(permissions, "permissions");
        this.target = target;
        this.permissions = permissions;
        handleRationale = true;
        rationaleMessage = "";
        handlePermanentlyDenied = true;
        permanentlyDeniedMessage = "";
        rationaleMethod = null;
        permanentDeniedMethod = null;
        permissionsDeniedMethod = null;
        deniedPermissions = noDeniedPermissions;
        permanentlyDeniedPermissions = noPermanentlyDeniedPermissions;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal to itself without comparing fields.
        if (this == o) {
            return true;
        }
        // Also false for null, because instanceof rejects it.
        if (!(o instanceof QuickPermissionsRequest)) {
            return false;
        }
        QuickPermissionsRequest other = (QuickPermissionsRequest) o;
        return com.bumptech.glide.c.f(target, other.target)
                && com.bumptech.glide.c.f(permissions, other.permissions)
                && handleRationale == other.handleRationale
                && com.bumptech.glide.c.f(rationaleMessage, other.rationaleMessage)
                && handlePermanentlyDenied == other.handlePermanentlyDenied
                && com.bumptech.glide.c.f(permanentlyDeniedMessage, other.permanentlyDeniedMessage)
                && com.bumptech.glide.c.f(rationaleMethod, other.rationaleMethod)
                && com.bumptech.glide.c.f(permanentDeniedMethod, other.permanentDeniedMethod)
                && com.bumptech.glide.c.f(permissionsDeniedMethod, other.permissionsDeniedMethod)
                && com.bumptech.glide.c.f(deniedPermissions, other.deniedPermissions)
                && com.bumptech.glide.c.f(permanentlyDeniedPermissions, other.permanentlyDeniedPermissions);
    }

    @Override
    public final int hashCode() {
        // Each field is added, then the sum is multiplied by 31; null references add 0 and
        // booleans add 1 or 0. Worked case: handleRationale is added at the third step and then
        // multiplied by 31 eight more times. Flipping it alone therefore changes the hash by 31^8
        // in wrapping int arithmetic.
        int result = (target != null ? target.hashCode() : 0) * 31;
        // Arrays.hashCode hashes array contents, so arrays with the same permissions hash alike,
        // and an empty array gives 1.
        result = (result + (permissions != null ? Arrays.hashCode(permissions) : 0)) * 31;
        result = (result + (handleRationale ? 1 : 0)) * 31;
        result = (result + (rationaleMessage != null ? rationaleMessage.hashCode() : 0)) * 31;
        result = (result + (handlePermanentlyDenied ? 1 : 0)) * 31;
        result = (result + (permanentlyDeniedMessage != null ? permanentlyDeniedMessage.hashCode() : 0)) * 31;
        result = (result + (rationaleMethod != null ? rationaleMethod.hashCode() : 0)) * 31;
        result = (result + (permanentDeniedMethod != null ? permanentDeniedMethod.hashCode() : 0)) * 31;
        result = (result + (permissionsDeniedMethod != null ? permissionsDeniedMethod.hashCode() : 0)) * 31;
        result = (result + (deniedPermissions != null ? Arrays.hashCode(deniedPermissions) : 0)) * 31;
        return result + (permanentlyDeniedPermissions != null ? Arrays.hashCode(permanentlyDeniedPermissions) : 0);
    }

    @Override
    public final String toString() {
        // Renders every field in declaration order, with arrays through Arrays.toString; for
        // example, two denied permissions print as [a, b] and none print as [].
        return androidx.compose.foundation.lazy.staggeredgrid.a_2.p(new StringBuilder("QuickPermissionsRequest(target=")
                .append(target).append(", permissions=").append(Arrays.toString(permissions))
                .append(", handleRationale=").append(handleRationale)
                .append(", rationaleMessage=").append(rationaleMessage)
                .append(", handlePermanentlyDenied=").append(handlePermanentlyDenied)
                .append(", permanentlyDeniedMessage=").append(permanentlyDeniedMessage)
                .append(", rationaleMethod=").append(rationaleMethod)
                .append(", permanentDeniedMethod=").append(permanentDeniedMethod)
                .append(", permissionsDeniedMethod=").append(permissionsDeniedMethod)
                .append(", deniedPermissions=").append(Arrays.toString(deniedPermissions))
                .append(", permanentlyDeniedPermissions="),
                Arrays.toString(permanentlyDeniedPermissions), ")");
    }
}
