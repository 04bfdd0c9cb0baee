/*
 * Callback fired when a sales user is picked for reassignment, passing that user's record.
 */
package com.transaction.listners;

import com.transaction.model.SalesUserResponse;

public interface ReassignClickListener{
    void onReassignClickListener(SalesUserResponse model);
}
