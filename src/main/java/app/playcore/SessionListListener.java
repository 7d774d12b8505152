/*
 * Handles a successful session-list lookup. It offers to a producer channel only those
 * split-install session states whose session id is not already in a given set. The set is read
 * here and never added to.
 */
package app.playcore;

import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

public final class SessionListListener implements OnSuccessListener {
    public final ProducerScope $scope;
    public final Set $seenSessionIds;

    public SessionListListener(ProducerScope producerScope, LinkedHashSet linkedHashSet) {
        this.$scope = producerScope;
        this.$seenSessionIds = linkedHashSet;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is assumed to be a list of session states; any other type fails at the
        // cast.
        List<SplitInstallSessionState> list = (List) obj;
        com.bumptech.glide.c.p(list, "sessionList");
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object element : iterable) {
            // sessionId() is boxed to an Integer before the lookup, so the set must hold Integer
            // ids for any match to occur. For example, sessions 3, 4 and 5 with the set {4} keep 3
            // and 5, in list order.
            if (!this.$seenSessionIds.contains(((SplitInstallSessionState) element).sessionId())) {
                arrayList.add(element);
            }
        }
        // Offering happens only after filtering has finished. An empty list, or one whose ids are
        // all seen, offers nothing.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SplitInstallSessionState splitInstallSessionState = (SplitInstallSessionState) it.next();
            TaskUtilsKt.tryOffer(this.$scope, splitInstallSessionState);
        }
    }
}
