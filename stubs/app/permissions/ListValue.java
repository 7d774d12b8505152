// Stand-in for the quick-permissions library's permission-checker fragment (the library is not on
// the class path): the fragment a QuickPermissionsRequest belongs to. The request only keeps it
// and compares it.
package app.permissions;

import androidx.fragment.app.Fragment;

public class ListValue extends Fragment {
}
